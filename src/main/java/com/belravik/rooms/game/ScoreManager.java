/*
 * Tracks placings in each round, points carried across rounds, and a count of game wins per player
 * that is never cleared. startGame() fixes the roster. onPlayerDeath() adds each player's first
 * death to deathOrder and calls checkGameEnd(), which ends the round once at most one player is
 * left in solo mode, or at most one team as reported by TeamManager. The ending methods stop
 * RoundTimer, destroy the rooms, award points and check whether anyone reached maxScore. After
 * five seconds on a separate thread they hand the lobby rebuild to the executor from
 * method_5682(). All state is static.
 */
package com.belravik.rooms.game;

import com.belravik.rooms.room.RoomPlacer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class ScoreManager {

    /**
     * Points carried between rounds. startGame keeps them through putIfAbsent; they are cleared
     * only when someone reaches maxScore or forceEndGame runs.
     */
    private static final Map<UUID, Integer> playerScores = new HashMap<>();
    /**
     * Set to 0 on each startGame and raised at most once per player per round, because the
     * deathOrder check guards the increment.
     */
    private static final Map<UUID, Integer> playerDeaths = new HashMap<>();
    /**
     * Never cleared here, including by forceEndGame.
     */
    private static final Map<UUID, Integer> playerWins = new HashMap<>();
    /**
     * Players in the order they first died this round, with index 0 dying first. It also decides
     * who is alive: anyone in gamePlayers who is not in this list.
     */
    private static final List<UUID> deathOrder = new ArrayList<>();
    private static boolean gameActive = false;
    /**
     * Roster copy. findPlayer and broadcast only reach players in it, so players outside it get no
     * messages and no placings by name.
     */
    private static List<class_3222> gamePlayers = new ArrayList<>();
    /**
     * Points needed to win the whole game; 10 unless setMaxScore changes it.
     */
    private static int maxScore = 10;

    public static void startGame(List<class_3222> players) {
        // НЕ сбрасываем count побед вообще!
        playerDeaths.clear();
        deathOrder.clear();
        // Copied so that later changes to the caller's list do not change the roster.
        gamePlayers = new ArrayList<>(players);
        gameActive = true;

        for (class_3222 player : players) {
            // putIfAbsent keeps earlier points and wins, while the put below resets deaths for the
            // new round.
            playerScores.putIfAbsent(player.method_5667(), 0);
            playerDeaths.put(player.method_5667(), 0);
            playerWins.putIfAbsent(player.method_5667(), 0);
        }
        System.out.println("[Rooms] Game started with " + players.size() + " players");
    }

    public static void onPlayerDeath(class_3222 victim, class_3222 killer) {
        // Deaths outside a running game are ignored entirely.
        if (!gameActive) return;

        UUID victimUuid = victim.method_5667();

        // A second death of the same player in one round changes neither the order nor the count,
        // so placings follow first deaths.
        if (!deathOrder.contains(victimUuid)) {
            deathOrder.add(victimUuid);
            playerDeaths.put(victimUuid, playerDeaths.getOrDefault(victimUuid, 0) + 1);
        }

        // A self-kill and a null killer both produce the plain "died" message.
        if (killer != null && killer != victim) {
            broadcast("§c☠ " + victim.method_5477().getString() + " §7was killed by §c" + killer.method_5477().getString());
        } else {
            broadcast("§c☠ " + victim.method_5477().getString() + " §7died");
        }

        checkGameEnd();
    }

    private static void checkGameEnd() {
        if (TeamManager.isTeamMode()) {
            // Командный режим
            Set<Integer> aliveTeams = TeamManager.getAliveTeams(deathOrder);
            if (aliveTeams.size() <= 1) {
                // With no team left, 0 is passed as the winner, and endRoundTeamMode then rewards
                // only players whose getPlayerTeam returns 0.
                int winningTeam = aliveTeams.isEmpty() ? 0 : aliveTeams.iterator().next();
                endRoundTeamMode(winningTeam);
            } else {
                broadcast("§e⚔ Teams remaining: §c" + aliveTeams.size());
            }
        } else {
            // Соло режим
            List<class_3222> alivePlayers = new ArrayList<>();
            for (class_3222 player : gamePlayers) {
                if (!deathOrder.contains(player.method_5667())) {
                    alivePlayers.add(player);
                }
            }

            // The round ends on the death that leaves one player. A one-player roster ends with
            // nobody alive, and the victim is ranked first.
            if (alivePlayers.size() <= 1) {
                endRound(alivePlayers);
            } else {
                broadcast("§e⚔ Players remaining: §c" + alivePlayers.size());
            }
        }
    }

    private static void endRound(List<class_3222> alivePlayers) {
        // Cleared first so that deaths during teardown are ignored by onPlayerDeath.
        gameActive = false;
        RoundTimer.stop();
        broadcast("§c§l⏱ Round timer stopped!");
        broadcast("§e━━━━━━━━━━━━━━━━━━━━━━━━━━━━");
        broadcast("§6§l    ROUND OVER!");
        broadcast("§e━━━━━━━━━━━━━━━━━━━━━━━━━━━━");
        if (!gamePlayers.isEmpty()) {
            // Uses the world of the first roster player.
            RoomPlacer.destroyAllRooms(gamePlayers.get(0).method_51469());
            System.out.println("[Rooms] Map destroyed after round end");
        }
        List<UUID> finalOrder = new ArrayList<>(deathOrder);
        // Reversed so the last to die comes first. Example: deaths A, B, C with D alive give C, B,
        // A, and the loop below puts D in front: D, C, B, A.
        Collections.reverse(finalOrder);

        for (class_3222 alive : alivePlayers) {
            finalOrder.add(0, alive.method_5667());
        }

        UUID roundWinnerUuid = null;
        // 1 место
        if (finalOrder.size() >= 1) {
            UUID first = finalOrder.get(0);
            roundWinnerUuid = first;
            playerScores.put(first, playerScores.getOrDefault(first, 0) + 3);
            // Points are added even when findPlayer returns null; only the message is skipped.
            class_3222 winner = findPlayer(first);
            if (winner != null) {
                broadcast("§a§l🏆 1st place: " + winner.method_5477().getString() + " §e(+3 points)");
            }
        }

        // 2 место
        if (finalOrder.size() >= 2) {
            UUID second = finalOrder.get(1);
            playerScores.put(second, playerScores.getOrDefault(second, 0) + 2);
            class_3222 secondPlace = findPlayer(second);
            if (secondPlace != null) {
                broadcast("§6§l🥈 2nd place: " + secondPlace.method_5477().getString() + " §e(+2 points)");
            }
        }

        // 3 место
        if (finalOrder.size() >= 3) {
            UUID third = finalOrder.get(2);
            playerScores.put(third, playerScores.getOrDefault(third, 0) + 1);
            class_3222 thirdPlace = findPlayer(third);
            if (thirdPlace != null) {
                broadcast("§c§l🥉 3rd place: " + thirdPlace.method_5477().getString() + " §e(+1 point)");
            }
        }

        broadcast("§e━━━━━━━━━━━━━━━━━━━━━━━━━━━━");
        showScoreboard();

        // Must follow the point awards, and it adds a game win as a side effect.
        UUID gameWinner = checkGameWinner();
        if (gameWinner != null) {
            class_3222 winnerPlayer = findPlayer(gameWinner);
            if (winnerPlayer != null) {
                int totalWins = playerWins.getOrDefault(gameWinner, 0);
                broadcast("§e━━━━━━━━━━━━━━━━━━━━━━━━━━━━");
                broadcast("§6§l✨ GAME WINNER: " + winnerPlayer.method_5477().getString() + " ✨");
                // Read before the clear below, which would otherwise leave no entry here.
                broadcast("§ePoints earned: §a" + playerScores.get(gameWinner) + "§e/§a" + maxScore);
                broadcast("§6§lTotal wins: §e" + totalWins);
                broadcast("§e━━━━━━━━━━━━━━━━━━━━━━━━━━━━");
            }
            // After a game win everyone restarts from zero; the next startGame puts 0 back through
            // putIfAbsent.
            playerScores.clear();
        }

        // Сохраняем UUID победителя для передачи
        final UUID finalRoundWinner = roundWinnerUuid;

        // The five-second sleep runs on its own thread so the executor is not blocked; the lobby
        // work is then posted back with execute.
        new Thread(() -> {
            try {
                Thread.sleep(5000);
                if (!gamePlayers.isEmpty()) {
                    if (gamePlayers.get(0).method_5682() != null) {
                        gamePlayers.get(0).method_5682().execute(() -> {
                            System.out.println("[Rooms] Returning players to lobby. Total players: " + gamePlayers.size());
                            SpectatorManager.reset();
                            SpectatorManager.clearSpectatorRoom();
                            // ВОССТАНАВЛИВАЕМ ИГРОКОВ ПЕРЕД СОЗДАНИЕМ ЛОББИ
                            if (!gamePlayers.isEmpty()) {
                                class_3218 world = gamePlayers.get(0).method_51469();
                                // The commands target @a, every player, not just the roster, and
                                // they run before createLobbies.
                                resetPlayers(world); // ← режим выживания, очистка инвентаря и эффектов
                                System.out.println("[Rooms] ScoreManager: All players reset");
                                // finalRoundWinner is null when no one was placed.
                                LobbyManager.createLobbies(world, gamePlayers, finalRoundWinner);
                            }
                        });
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }

    private static void endRoundTeamMode(int winningTeam) {
        gameActive = false;
        RoundTimer.stop();
        broadcast("§c§l⏱ Round timer stopped!");
        broadcast("§e━━━━━━━━━━━━━━━━━━━━━━━━━━━━");
        broadcast("§6§l    ROUND OVER!");
        broadcast("§e━━━━━━━━━━━━━━━━━━━━━━━━━━━━");

        if (!gamePlayers.isEmpty()) {
            RoomPlacer.destroyAllRooms(gamePlayers.get(0).method_51469());
            System.out.println("[Rooms] Map destroyed after round end");
        }

        List<class_3222> winners = new ArrayList<>();
        for (class_3222 player : gamePlayers) {
            if (TeamManager.getPlayerTeam(player) == winningTeam) {
                winners.add(player);
            }
        }

        // Only the first listed member of the winning team is passed on as round winner; it is
        // null when no roster player is on that team.
        UUID roundWinnerUuid = winners.isEmpty() ? null : winners.get(0).method_5667();

        if (!winners.isEmpty()) {
            broadcast("§a§l🏆 TEAM " + winningTeam + " WINS!");
            for (class_3222 winner : winners) {
                // Each member of the winning team gets 3 points; the other players get nothing,
                // unlike the 2 and 1 points given in solo mode.
                playerScores.put(winner.method_5667(), playerScores.getOrDefault(winner.method_5667(), 0) + 3);
                broadcast("§a  " + winner.method_5477().getString() + " §e(+3 points)");
            }
        }

        broadcast("§e━━━━━━━━━━━━━━━━━━━━━━━━━━━━");
        showScoreboard();

        UUID gameWinner = checkGameWinner();
        if (gameWinner != null) {
            class_3222 winnerPlayer = findPlayer(gameWinner);
            if (winnerPlayer != null) {
                broadcast("§6§l✨ GAME WINNER: " + winnerPlayer.method_5477().getString() + " ✨");
            }
            playerScores.clear();
        }

        new Thread(() -> {
            try {
                Thread.sleep(5000);
                if (!gamePlayers.isEmpty()) {
                    if (gamePlayers.get(0).method_5682() != null) {
                        gamePlayers.get(0).method_5682().execute(() -> {
                            SpectatorManager.reset();
                            SpectatorManager.clearSpectatorRoom();
                            // Unlike the solo path, this one does not call resetPlayers; it resets
                            // TeamManager instead.
                            TeamManager.reset();
                            if (!gamePlayers.isEmpty()) LobbyManager.createLobbies(gamePlayers.get(0).method_51469(), gamePlayers, roundWinnerUuid);
                        });
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }
    private static UUID checkGameWinner() {
        UUID winnerUuid = null;
        int maxPoints = 0;

        for (Map.Entry<UUID, Integer> entry : playerScores.entrySet()) {
            // A winner needs at least maxScore and strictly more than the best so far. With
            // maxScore 10, scores 11 and 12 pick 12. On a tie, the entry HashMap iterates first is
            // kept.
            if (entry.getValue() >= maxScore && entry.getValue() > maxPoints) {
                maxPoints = entry.getValue();
                winnerUuid = entry.getKey();
            }
        }

        if (winnerUuid != null) {
            // +1 к счетчику побед игры
            playerWins.put(winnerUuid, playerWins.getOrDefault(winnerUuid, 0) + 1);
            class_3222 p = findPlayer(winnerUuid);
            if (p != null) {
                System.out.println("[Rooms] Player " + p.method_5477().getString() +
                        " won with " + maxPoints + " points! Total wins: " +
                        playerWins.get(winnerUuid));
            }
        }

        return winnerUuid;
    }

    private static void showScoreboard() {
        broadcast("§6§l    TOTAL SCORE:");
        List<Map.Entry<UUID, Integer>> sortedScores = new ArrayList<>(playerScores.entrySet());
        // Sorted by points, highest first.
        sortedScores.sort((a, b) -> b.getValue().compareTo(a.getValue()));

        for (Map.Entry<UUID, Integer> entry : sortedScores) {
            class_3222 player = findPlayer(entry.getKey());
            // Scores of players outside the roster stay in the map but are not listed.
            if (player != null) {
                broadcast("§f  " + player.method_5477().getString() + ": §e" + entry.getValue() + "§7/§e" + maxScore + " points");
            }
        }
    }

    /**
     * Linear search of the roster; null for anyone not in it.
     */
    private static class_3222 findPlayer(UUID uuid) {
        for (class_3222 player : gamePlayers) {
            if (player.method_5667().equals(uuid)) return player;
        }
        return null;
    }

    private static void resetPlayers(class_3218 world) {
        // Runs the three commands through method_44252 with the source from method_3739.
        class_2168 source = world.method_8503().method_3739();
        world.method_8503().method_3734().method_44252(source, "gamemode survival @a");
        world.method_8503().method_3734().method_44252(source, "clear @a");
        world.method_8503().method_3734().method_44252(source, "effect clear @a");
    }

    private static void broadcast(String message) {
        // Reaches roster players only, and also writes each line to standard output.
        for (class_3222 player : gamePlayers) {
            player.method_7353(class_2561.method_43470(message), false);
        }
        System.out.println("[Rooms] " + message);
    }

    public static boolean isGameActive() { return gameActive; }

    public static int getScore(UUID playerUuid) { return playerScores.getOrDefault(playerUuid, 0); }

    /**
     * Returns a copy, so callers cannot change the stored scores.
     */
    public static Map<UUID, Integer> getAllScores() { return new HashMap<>(playerScores); }

    /**
     * Takes effect at the next checkGameWinner, so a stored score already at or above the new
     * value wins at the next round end.
     */
    public static void setMaxScore(int score) { maxScore = score; System.out.println("[Rooms] Max score set to: " + score); }

    public static int getMaxScore() { return maxScore; }

    /**
     * Returns the internal list itself, not a copy.
     */
    public static List<class_3222> getGamePlayers() { return gamePlayers; }

    public static int getWins(UUID playerUuid) { return playerWins.getOrDefault(playerUuid, 0); }

    public static Map<UUID, Integer> getAllWins() { return new HashMap<>(playerWins); }

    public static void resetPlayerScore(UUID playerUuid) {
        // Stores 0 even for an unknown UUID, which adds a new entry.
        playerScores.put(playerUuid, 0);
        System.out.println("[Rooms] Score reset for player " + playerUuid);
    }

    // Экстренный сброс игры и очков (счётчик побед сохраняется)
    public static void forceEndGame() {
        gameActive = false;
        playerScores.clear();
        playerDeaths.clear();
        deathOrder.clear();
        // Empties the list in place, so a list obtained earlier from getGamePlayers empties too,
        // and a pending lobby thread finds an empty roster and skips its work.
        gamePlayers.clear();
        System.out.println("[Rooms] ScoreManager: game force ended, all scores reset");
    }
}
