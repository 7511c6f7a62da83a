package com.belravik.rooms.game;

import com.belravik.rooms.config.RoomsConfig;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1297;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * Registers server event handlers for the mini-game.
 */
public class EventHandler {

    /**
     * Registers all server event callbacks (damage blocking, etc.).
     */
    public static void register() {
        // Disable damage between teammates
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
            if (entity instanceof class_3222 victim) {
                // Check if the damager is another player
                class_1297 sourceEntity = source.method_5529();
                if (sourceEntity instanceof class_3222 attacker) {
                    // If team mode and FriendlyFire is off — block damage between teammates
                    if (TeamManager.isTeamMode() && TeamManager.areTeammates(victim, attacker)
                            && !RoomsConfig.isFriendlyFire()) {
                        attacker.method_7353(class_2561.method_43470("§c✗ You can't damage your teammate!"), true);
                        return false;
                    }
                }
            }
            return true;
        });

        System.out.println("[Rooms] Event handlers registered");
    }
}
