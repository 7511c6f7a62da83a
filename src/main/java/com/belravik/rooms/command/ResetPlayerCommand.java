/*
 * Registers /resetplayer in two forms: with a targets selector it resets every matched player and
 * reports how many, and without one it resets the sender. Both forms go through resetPlayer, which
 * makes no score or inventory calls and only runs the health and food calls.
 */
package com.belravik.rooms.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7157;

public class ResetPlayerCommand {

    public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess, class_2170.class_5364 environment) {
        dispatcher.register(
                class_2170.method_9247("resetplayer")
                        .requires(source -> source.method_9259(2))

                        .then(
                                class_2170.method_9244("targets", class_2186.method_9308())
                                        .executes(ResetPlayerCommand::executeWithTargets)
                        )

                        .executes(ResetPlayerCommand::executeSelf)
        );
    }

    /**
     * Used when no targets argument is given; only a sender that is a class_3222 is reset, and any
     * other sender gets an error and 0.
     */
    private static int executeSelf(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();
        Object sender = source.method_9228();

        if (sender instanceof class_3222 player) {
            resetPlayer(player);
            player.method_7353(class_2561.method_43470("§aYour state has been restored!"), false);
            return 1;
        } else {
            source.method_9213(class_2561.method_43470("This command can only be used by a player"));
            return 0;
        }
    }

    private static int executeWithTargets(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_2168 source = context.getSource();
        // A CommandSyntaxException from reading the selector propagates out of this method to
        // Brigadier instead of being caught here.
        Collection<class_3222> targets = class_2186.method_9312(context, "targets");

        int count = 0;
        for (class_3222 player : targets) {
            resetPlayer(player);
            count++;
        }

        // count changes in the loop, so a final copy is captured by the lambda. With three matched
        // players the feedback reads "Players restored: 3" and 3 is returned; zero players send no
        // feedback and return 0.
        int finalCount = count;
        if (finalCount > 0) {
            source.method_9226(() -> class_2561.method_43470("§aPlayers restored: " + finalCount), true);
        }

        return count;
    }

    private static void resetPlayer(class_3222 player) {
        player.method_6012();
        player.method_6033(player.method_6063());
        player.method_7344().method_7580(20);
        player.method_7344().method_7581(20.0F);
        // Unlike /joingame, this also passes 0.0F to method_35218 after setting food and
        // saturation.
        player.method_7344().method_35218(0.0F);

        System.out.println("[Rooms] Player " + player.method_5477().getString() + " restored via /resetplayer");
    }
}
