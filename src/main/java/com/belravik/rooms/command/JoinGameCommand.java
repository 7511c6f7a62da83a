/*
 * Handles /joingame for the calling player only. It clears that player's score, runs the player
 * reset calls, then hands the player alone to LobbyManager.createLobbies and sends two chat
 * confirmations.
 */
package com.belravik.rooms.command;

import com.belravik.rooms.game.LobbyManager;
import com.belravik.rooms.game.ScoreManager;
import com.mojang.brigadier.CommandDispatcher;

import java.util.Collections;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7157;

/**
 * /joingame command: resets the player's score and state and puts the player into a lobby.
 */
public class JoinGameCommand {

    /**
     * No requires predicate is attached, so any source may run it; non-player sources are turned
     * away inside the handler instead.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess, class_2170.class_5364 environment) {
        dispatcher.register(
                class_2170.method_9247("joingame")
                        .executes(ctx -> {
                            class_2168 src = ctx.getSource();
                            class_3222 player = src.method_44023();

                            // method_44023 can give null when the source is not a player, so this
                            // guard must stay ahead of every player call below.
                            if (player == null) {
                                src.method_9213(class_2561.method_43470("❌ This command is only available to players!"));
                                return 0;
                            }

                            // The score is reset by UUID before the lobby call, so the player
                            // enters the lobby with a cleared score.
                            ScoreManager.resetPlayerScore(player.method_5667());

                            player.method_31548().method_5448();

                            player.method_6012();
                            player.method_6033(player.method_6063());

                            player.method_7344().method_7580(20); // food level (0-20)
                            player.method_7344().method_7581(20.0F); // saturation (0.0-20.0)

                            // A fixed-size one-element list is passed, so createLobbies sees only
                            // this player and not the rest of the server.
                            LobbyManager.createLobbies(player.method_51469(), Collections.singletonList(player));

                            player.method_7353(class_2561.method_43470("§a✓ You have been reloaded into the lobby!"), false);
                            player.method_7353(class_2561.method_43470("§7Your score has been reset"), false);

                            System.out.println("[Rooms] Player " + player.method_5477().getString() + " reloaded into lobby");
                            return 1;
                        })
        );
    }
}
