/*
 * Once every 20 server ticks, rebuilds the objective rooms_score for each online player. It clears
 * every entry, then writes lines whose score values count down from 15 so they stack in order. The
 * body lists players by their ScoreManager score, highest first, and falls back to all online
 * players when the game list is empty.
 */
package com.belravik.rooms.event;

import com.belravik.rooms.game.ScoreManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_267;
import net.minecraft.class_269;
import net.minecraft.class_274;
import net.minecraft.class_3222;

public class ScoreboardHandler {
    private static int tickCounter = 0;

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            tickCounter++;
            // Counts ticks and runs on the 20th, then resets, so ticks 1 through 19 return early.
            if (tickCounter < 20) return;
            tickCounter = 0;

            for (class_3222 player : server.method_3760().method_14571()) {
                updatePlayerScoreboard(player);
            }
        });
    }

    private static void updatePlayerScoreboard(class_3222 player) {
        // The scoreboard comes from the server, so each player in the loop rebuilds the same
        // shared objective.
        class_269 scoreboard = player.method_5682().method_3845();
        class_266 objective = scoreboard.method_1170("rooms_score");
        if (objective == null) {
            objective = scoreboard.method_1168(
                    "rooms_score",
                    class_274.field_1468,
                    class_2561.method_43470("§6§lROOMS"),
                    class_274.class_275.field_1472
            );
        }

        scoreboard.method_1158(1, objective);

        // Очищаем предыдущие записи (по копии, так как удаление меняет набор)
        for (String playerName : new ArrayList<>(scoreboard.method_1178())) {
            scoreboard.method_1155(playerName, objective);
        }

        // Получаем все счета из ScoreManager
        Map<UUID, Integer> allScores = ScoreManager.getAllScores();
        List<class_3222> allPlayers = ScoreManager.getGamePlayers();

        // With no game players, every online player is listed, scored from allScores or 0.
        if (allPlayers.isEmpty()) {
            allPlayers = player.method_5682().method_3760().method_14571();
        }

        // Сортируем копию списка игроков по очкам (по убыванию)
        List<class_3222> sortedPlayers = new ArrayList<>(allPlayers);
        sortedPlayers.sort((p1, p2) -> {
            int score1 = allScores.getOrDefault(p1.method_5667(), 0);
            int score2 = allScores.getOrDefault(p2.method_5667(), 0);
            // The arguments are swapped so higher scores sort first, and players with no entry
            // count as 0.
            return Integer.compare(score2, score1);
        });

        // Формируем строки
        int line = 15;

        // Разделитель
        addScore(scoreboard, objective, "§7§m------------", line--);

        // Цель
        addScore(scoreboard, objective, "§eGoal: §a" + ScoreManager.getMaxScore(), line--);

        // Пустая строка
        addScore(scoreboard, objective, " ", line--);

        // Список игроков и их очки
        for (class_3222 p : sortedPlayers) {
            int score = allScores.getOrDefault(p.method_5667(), 0);
            String playerName = p.method_5477().getString();
            // Names longer than 12 characters are cut to 12. Entries are keyed by their text, so
            // two lines with identical text, such as equal cut names with equal scores, collapse
            // into one.
            if (playerName.length() > 12) playerName = playerName.substring(0, 12);

            String scoreText = "§f" + playerName + ": §e" + score;
            addScore(scoreboard, objective, scoreText, line--);

            // Player lines start at 12, and once a player lands on 0 the counter reads -1 and the
            // loop stops, so at most 13 players show. With 3 players they take 12, 11 and 10, the
            // blank takes 9 and the bottom divider 8.
            if (line < 0) break;
        }

        // Пустая строка и нижний разделитель (текст отличается от верхнего, иначе строка одна)
        addScore(scoreboard, objective, "  ", line--);
        addScore(scoreboard, objective, "§7§m------------§r", line--);
    }

    private static void addScore(class_269 scoreboard, class_266 objective, String text, int score) {
        class_267 playerScore = scoreboard.method_1180(text, objective);
        playerScore.method_1128(score);
    }
}
