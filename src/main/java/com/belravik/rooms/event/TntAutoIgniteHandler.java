/*
 * Replaces the usual placement of the field_8626 item. On the server it writes field_10375's
 * default state at targetPos, passes that position to class_2530.method_10738, calls method_8650
 * on it, and takes one item unless method_7337 holds for the player.
 */
package com.belravik.rooms.event;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2530;

public class TntAutoIgniteHandler {
    public static void register() {
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            class_1799 heldItem = player.method_5998(hand);

            if (heldItem.method_7909() != class_1802.field_8626) return class_1269.field_5811;

            if (world.field_9236) return class_1269.method_29236(world.field_9236);

            // Computed from the clicked block and the clicked side. When the state there fails
            // method_45474, the handler returns without placing or taking anything.
            var targetPos = hitResult.method_17777().method_10093(hitResult.method_17780());

            if (!world.method_8320(targetPos).method_45474()) {
                return class_1269.method_29236(world.field_9236);
            }

            world.method_8501(targetPos, class_2246.field_10375.method_9564());

            class_2530.method_10738(world, targetPos);

            world.method_8650(targetPos, false);

            if (!player.method_7337()) {
                heldItem.method_7934(1);
            }

            System.out.println("[Rooms] TNT placed and ignited at " + targetPos);
            return class_1269.field_5812;
        });
    }
}
