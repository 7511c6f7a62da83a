/*
 * Each server tick, while blindness mode and a game are both active, gives every game player a new
 * 40-tick class_1293 through method_6092. Renewing it every tick keeps it from lapsing, and
 * turning either switch off lets the last one run out.
 */
package com.belravik.rooms.event;

import com.belravik.rooms.config.RoomsConfig;
import com.belravik.rooms.game.ScoreManager;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_3222;

public class BlindnessModeHandler {
    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            if (!RoomsConfig.isBlindnessMode() || !ScoreManager.isGameActive()) return;

            for (class_3222 player : ScoreManager.getGamePlayers()) {
                player.method_6092(new class_1293(class_1294.field_5919, 40, 0, false, false, true));
            }
        });
    }
}
