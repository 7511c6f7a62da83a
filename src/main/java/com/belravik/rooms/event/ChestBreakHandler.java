package com.belravik.rooms.event;

import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_2246;

/**
 * Only chests are handled; any other block goes on to the game's usual handling untouched.
 */
public class ChestBreakHandler {
    public static void register() {
        AttackBlockCallback.EVENT.register((player, world, hand, pos, direction) -> {
            if (world.method_8320(pos).method_26204() != class_2246.field_10034) return class_1269.field_5811;

            if (world.field_9236) return class_1269.method_29236(world.field_9236);

            // Fabric fires this before the game's own checks: leave the chest to them where the player may not change blocks
            if (!player.method_7294() || !world.method_8505(player, pos)) return class_1269.field_5811;

            // The true flag gives drops: HandlersTest expects the chest and its contents lying as
            // items.
            world.method_8651(pos, true, player);

            System.out.println("[Rooms] Chest broken at " + pos);
            return class_1269.field_5812;
        });
    }
}
