/*
 * While ScoreManager reports an active game, reports each class_3222 death to ScoreManager along
 * with an attacker when one is found, and passes each respawned player to SpectatorManager.
 */
package com.belravik.rooms.event;

import com.belravik.rooms.game.ScoreManager;
import com.belravik.rooms.game.SpectatorManager;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.minecraft.class_3222;

public class PlayerDeathHandler {
    public static void register() {
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            if (entity instanceof class_3222 victim && ScoreManager.isGameActive()) {
                class_3222 killer = null;
                // killer stays null unless the damage source's method_5529 result is a class_3222,
                // so onPlayerDeath may receive null as the killer.
                if (damageSource.method_5529() instanceof class_3222 attacker) {
                    killer = attacker;
                }

                ScoreManager.onPlayerDeath(victim, killer);
            }
        });

        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
            if (ScoreManager.isGameActive()) {
                SpectatorManager.onPlayerDeath(newPlayer);
            }
        });
    }
}
