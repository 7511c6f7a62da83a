/*
 * Registers a Brigadier literal command "teststructure" that loads the template identified as
 * rooms:start_room_1 and places it five blocks along x from the calling player. The executes
 * lambda runs in order: reject non-player sources, compute the target position, look up the
 * template, then place it. Each stage reports progress to the source, so a failed run shows how
 * far it got.
 */
package com.belravik.rooms.command;

import com.mojang.brigadier.CommandDispatcher;

import java.util.Optional;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3492;
import net.minecraft.class_3499;
import net.minecraft.class_7157;

public class TestStructureCommand {
    
    public static void register(
        CommandDispatcher<class_2168> dispatcher, 
        class_7157 registryAccess,
        class_2170.class_5364 environment
    ) {
        dispatcher.register(
            class_2170.method_9247("teststructure")
                .requires(source -> source.method_9259(2))
                .executes(ctx -> {
                    class_2168 src = ctx.getSource();
                    class_3218 world = src.method_9225();
                    class_3222 player = src.method_44023();
                    
                    // The target position comes from the player, so a source without one stops
                    // here and returns 0.
                    if (player == null) {
                        src.method_9213(class_2561.method_43470("This command is available to players only"));
                        return 0;
                    }
                    
                    // Offsets only x. For example, a player at (10, 64, -3) gives (15, 64, -3).
                    class_2338 pos = player.method_24515().method_10069(5, 0, 0);
                    
                    // Пробуем загрузить структуру вручную
                    class_2960 structureId = new class_2960("rooms", "start_room_1");
                    
                    src.method_9226(() -> class_2561.method_43470("§e[Test] Trying to load: " + structureId), false);
                    src.method_9226(() -> class_2561.method_43470("§e[Test] Placement position: " + pos), false);
                    
                    // The lookup yields an Optional rather than throwing, so a missing template is
                    // handled by the empty check that follows.
                    Optional<class_3499> templateOpt = world.method_14183().method_15094(structureId);
                    
                    // Returning 0 here means nothing is placed. The second message names the data
                    // path where the lookup expects the file.
                    if (templateOpt.isEmpty()) {
                        src.method_9213(class_2561.method_43470("§c[Test] ERROR: Structure not found!"));
                        src.method_9213(class_2561.method_43470("§c[Test] Check file: data/rooms/structures/start_room_1.nbt"));
                        return 0;
                    }
                    
                    class_3499 template = templateOpt.get();
                    src.method_9226(() -> class_2561.method_43470("§a[Test] ✓ Structure loaded! Size: " + template.method_15160()), false);
                    
                    // Пробуем разместить
                    class_3492 data = new class_3492()
                        .method_15125(class_2415.field_11302)
                        .method_15123(class_2470.field_11467)
                        .method_15133(false);
                    
                    // The same pos is passed for both position arguments, with the world's random
                    // and the flag value 2.
                    template.method_15172(
                        world,
                        pos,           // where
                        pos,           // anchor
                        data,
                        world.method_8409(), // random
                        2              // flags
                    );
                    
                    src.method_9226(() -> class_2561.method_43470("§a[Test] ✓ Structure placed at " + pos), false);
                    // Builds the text from pos's three coordinate getters, for example "/tp 15 64
                    // -3".
                    src.method_9226(() -> class_2561.method_43470("§a[Test] Teleport there: /tp " + pos.method_10263() + " " + pos.method_10264() + " " + pos.method_10260()), false);
                    
                    // Brigadier takes 1 as success, while the early exits return 0.
                    return 1;
                })
        );
    }
}
