/*
 * Handles uses of blocks whose type is class_2323. Where world.field_9236 is false, it reads the
 * block's boolean field_10945 property and writes the state back at the same position with that
 * property inverted.
 */
package com.belravik.rooms.event;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_2248;
import net.minecraft.class_2323;
import net.minecraft.class_2680;

public class DoorSoundHandler {
    public static void register() {
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            class_2680 state = world.method_8320(hitResult.method_17777());
            class_2248 block = state.method_26204();

            if (block instanceof class_2323) {
                if (!world.field_9236) {
                    boolean isOpen = state.method_11654(class_2323.field_10945);
                    world.method_8652(
                            hitResult.method_17777(),
                            state.method_11657(class_2323.field_10945, !isOpen),
                            10
                    );
                }
                // Doors get field_5812 on both sides, not only where the state was changed, so
                // both sides answer the click the same way.
                return class_1269.field_5812;
            }

            return class_1269.field_5811;
        });
    }
}
