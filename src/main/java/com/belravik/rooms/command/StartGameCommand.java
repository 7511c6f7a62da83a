/*
 * Registers /startgame, which, for sources passing the method_9259(2) check, passes the full
 * online player list and the source's method_9225 value to LobbyManager.createLobbies.
 */
package com.belravik.rooms.command;

import com.belravik.rooms.game.LobbyManager;
import com.mojang.brigadier.CommandDispatcher;

import java.util.List;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7157;

public class StartGameCommand {

    public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess, class_2170.class_5364 environment) {
        dispatcher.register(
                class_2170.method_9247("startgame")
                        .requires(source -> source.method_9259(2))
                        .executes(ctx -> {
                            class_2168 src = ctx.getSource();

                            List<class_3222> players = src.method_9211().method_3760().method_14571();
                            // With nobody online, the command errors and returns 0 before
                            // createLobbies is reached; on success it sends no feedback of its
                            // own.
                            if (players.isEmpty()) {
                                src.method_9213(class_2561.method_43470("❌ No players are online!"));
                                return 0;
                            }

                            // The list is handed over as returned, not copied.
                            LobbyManager.createLobbies(src.method_9225(), players);
                            return 1;
                        })
        );

    }
}
