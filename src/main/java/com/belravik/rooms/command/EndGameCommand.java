/*
 * Registers /endgame, which, for sources passing the method_9259(2) check, asks GameManager to
 * force-end the running mini-game. It then reports the result to the source and to the console.
 */
package com.belravik.rooms.command;

import com.belravik.rooms.game.GameManager;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_7157;

public class EndGameCommand {

    public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess, class_2170.class_5364 environment) {
        dispatcher.register(
                class_2170.method_9247("endgame")
                        .requires(source -> source.method_9259(2))
                        .executes(ctx -> {
                            class_2168 src = ctx.getSource();

                            // The active check runs first, so forceEndGame is only called while a
                            // mini-game is running; otherwise the source gets an error and
                            // Brigadier receives 0, marking the command as failed.
                            if (!GameManager.isMiniGameActive()) {
                                src.method_9213(class_2561.method_43470("❌ No active mini-game to end!"));
                                return 0;
                            }

                            GameManager.forceEndGame(src.method_9225());

                            // Feedback and the console line come only after forceEndGame returns.
                            src.method_9226(() -> class_2561.method_43470("§a✓ Mini-game ended! Rooms removed, scores reset."), true);
                            System.out.println("[Rooms] Mini-game forcibly ended by admin");

                            return 1;
                        })
        );
    }
}
