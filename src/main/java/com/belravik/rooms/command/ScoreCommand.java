/*
 * Registers two commands built on ScoreManager. /score, behind the method_9259(2) check, either
 * stores a new maximum score or, with no argument, prints the current one. /wins has no requires
 * predicate, reads every recorded win count and sorts the entries from most to fewest wins. It
 * prints one line per entry whose player is online, framed by header and footer lines.
 */
package com.belravik.rooms.command;

import com.belravik.rooms.game.ScoreManager;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7157;

public class ScoreCommand {

    public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess, class_2170.class_5364 environment) {
        dispatcher.register(
                class_2170.method_9247("score")
                        .requires(source -> source.method_9259(2))

                        .then(class_2170.method_9244("maxScore", IntegerArgumentType.integer(1, 100))
                                .executes(ctx -> {
                                    int maxScore = IntegerArgumentType.getInteger(ctx, "maxScore");

                                    ScoreManager.setMaxScore(maxScore);

                                    ctx.getSource().method_9226(() -> class_2561.method_43470("§a✓ Max score set to: §e" + maxScore), true);
                                    return 1;
                                })
                        )

                        // Bez parametrov - ukáž aktuálnu hodnotu
                        .executes(ctx -> {
                            // With no argument, the stored maximum is only read and reported.
                            int currentMax = ScoreManager.getMaxScore();
                            ctx.getSource().method_9226(() -> class_2561.method_43470("§eCurrent max score: §a" + currentMax), false);
                            return 1;
                        })
        );

        // /wins command - zobraz všetky wins
        dispatcher.register(
                class_2170.method_9247("wins")
                        .executes(ctx -> {
                            class_2168 src = ctx.getSource();
                            Map<UUID, Integer> allWins = ScoreManager.getAllWins();

                            // An empty map ends the command early with a notice but still returns
                            // 1, so it counts as success.
                            if (allWins.isEmpty()) {
                                src.method_9226(() -> class_2561.method_43470("§eNo win statistics yet"), false);
                                return 1;
                            }

                            // Zoradenie podľa wins (descending)
                            List<Map.Entry<UUID, Integer>> sortedWins = new ArrayList<>(allWins.entrySet());
                            // Comparing b to a gives descending order: wins of 2, 5 and 3 are
                            // listed as 5, 3, 2. List.sort is stable, so ties keep the order the
                            // map's entry set produced.
                            sortedWins.sort((a, b) -> b.getValue().compareTo(a.getValue()));

                            src.method_9226(() -> class_2561.method_43470("§e\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501"), false);
                            src.method_9226(() -> class_2561.method_43470("§6§l    WIN STATISTICS"), false);
                            src.method_9226(() -> class_2561.method_43470("§e\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501"), false);

                            for (Map.Entry<UUID, Integer> entry : sortedWins) {
                                UUID uuid = entry.getKey();
                                int wins = entry.getValue();

                                // Only online players are listed
                                class_3222 player = null;
                                // Each entry scans the whole online list, so the work grows with
                                // entries times online players. Entries with no match are skipped,
                                // which can leave the header and footer with no rows between them.
                                for (class_3222 p : src.method_9211().method_3760().method_14571()) {
                                    if (p.method_5667().equals(uuid)) {
                                        player = p;
                                        break;
                                    }
                                }

                                if (player != null) {
                                    String playerName = player.method_5477().getString();
                                    // playerName and wins are declared fresh in each iteration, so
                                    // the lambda captures each entry's own values.
                                    src.method_9226(() -> class_2561.method_43470("§f  " + playerName + ": §6" + wins + " §7wins"), false);
                                }
                            }

                            src.method_9226(() -> class_2561.method_43470("§e\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501"), false);

                            return 1;
                        })
        );
    }
}
