/*
 * During an active game, each world tick scans a fixed box for class_1701 entities, then calls
 * method_7575 and logs the position of each one whose method_52172 is true and whose method_7577
 * is negative.
 */
package com.belravik.rooms.event;

import com.belravik.rooms.game.ScoreManager;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1701;
import net.minecraft.class_238;

public class TntMinecartHandler {
    public static void register() {
        ServerTickEvents.END_WORLD_TICK.register(world -> {
            if (!ScoreManager.isGameActive()) return;

            // Entities outside x and z from -1000 to 1000 and y from -64 to 320 are never checked.
            class_238 searchBox = new class_238(-1000, -64, -1000, 1000, 320, 1000);

            for (class_1701 tnt : world.method_8390(class_1701.class, searchBox, e -> true)) {
                if (tnt.method_52172() && tnt.method_7577() < 0) {
                    tnt.method_7575();
                    System.out.println("[Rooms] TNT minecart ignited on rails at " + tnt.method_24515());
                }
            }
        });

        System.out.println("[Rooms] TntMinecartHandler registered");
    }
}
