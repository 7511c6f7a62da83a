/*
 * On the server side, lets a player whom SpectatorManager lists as dead switch to spectator mode
 * by using an item of type class_1802.field_8251. Any other use is returned unchanged through
 * method_22430.
 */
package com.belravik.rooms.event;

import com.belravik.rooms.game.SpectatorManager;

import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1271;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3222;

public class SpectatorItemHandler {
    public static void register() {
        UseItemCallback.EVENT.register((player, world, hand) -> {
            if (world.field_9236) return class_1271.method_22430(player.method_5998(hand));

            class_1799 stack = player.method_5998(hand);

            if (stack.method_7909() == class_1802.field_8251 && SpectatorManager.isDeadPlayer(player.method_5667())) {
                // The cast comes after the early return on world.field_9236.
                SpectatorManager.enableSpectatorMode((class_3222) player);
                return class_1271.method_22427(stack);
            }

            return class_1271.method_22430(stack);
        });
    }
}
