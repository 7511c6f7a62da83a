/*
 * Registers /listrooms, which prints every position from RoomPlacer.getAllRoomPositions as a
 * numbered chat line. Each line carries a ready-made /tp command to the same coordinates.
 */
package com.belravik.rooms.command;

import com.belravik.rooms.room.RoomPlacer;
import com.mojang.brigadier.CommandDispatcher;

import java.util.List;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_7157;

public class ListRoomsCommand {

    public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess, class_2170.class_5364 environment) {
        dispatcher.register(
                class_2170.method_9247("listrooms")
                        .requires(source -> source.method_9259(2))
                        .executes(ctx -> {
                            class_2168 src = ctx.getSource();
                            // An empty list is treated as rooms not yet generated, so the command
                            // reports an error and returns 0 without printing a header.
                            List<class_2338> allRooms = RoomPlacer.getAllRoomPositions();

                            if (allRooms.isEmpty()) {
                                src.method_9213(class_2561.method_43470("❌ Rooms have not been generated yet! Use /startgame"));
                                return 0;
                            }

                            // The header shows the list size; for example, 12 stored positions
                            // give "(12 total)".
                            src.method_9226(() -> class_2561.method_43470("§e=== Room list (" + allRooms.size() + " total) ==="), false);

                            for (int i = 0; i < allRooms.size(); i++) {
                                class_2338 pos = allRooms.get(i);
                                // The printed coordinates come from method_10069(3, 1, 3) applied
                                // to the stored position, not from the stored position itself, so
                                // both the displayed text and the /tp target use this derived
                                // value.
                                class_2338 center = pos.method_10069(3, 1, 3);
                                // A copy of i is needed because the feedback lambda can only
                                // capture effectively final locals; numbering is 1-based, so index
                                // 0 prints as #1.
                                int finalI = i;
                                src.method_9226(() -> class_2561.method_43470(
                                                "§a#" + (finalI + 1) + ": §f" +
                                                        center.method_10263() + " " +
                                                        center.method_10264() + " " +
                                                        center.method_10260() +
                                                        " §7(/tp @s " +
                                                        center.method_10263() + " " +
                                                        center.method_10264() + " " +
                                                        center.method_10260() + ")"
                                        ),
                                        false);
                            }

                            // Returns 1 regardless of how many rooms were listed.
                            return 1;
                        })
        );
    }
}
