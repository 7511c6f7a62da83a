/*
 * Splits a game's players into teams of two and answers team questions from a static UUID-to-team
 * map. createTeams must run first: it fills that map and currentPlayers, which getTeammatesNames
 * and getAliveTeamMembers scan, and sends each player a team message. Team numbers start at 1, and
 * a getPlayerTeam result of 0 means no team. getAliveTeams and getWinningTeam take the caller's
 * list of dead UUIDs, and reset empties all state, after which isTeamMode is false.
 */
package com.belravik.rooms.game;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class TeamManager {
    /**
     * Holds only players assigned by the last createTeams call; a missing key reads as team 0 in
     * getPlayerTeam.
     */
    private static final Map<UUID, Integer> playerTeams = new HashMap<>();
    private static int teamCount = 0;
    /**
     * Replaced with a copy in createTeams, so later changes to the caller's list do not alter it.
     */
    private static List<class_3222> currentPlayers = new ArrayList<>();

    /**
     * Создать команды для игроков
     * @param players список игроков
     * @param world текущий мир
     */
    public static void createTeams(List<class_3222> players, class_3218 world) {
        // Cleared before the empty check, so a call with no players also turns team mode off.
        playerTeams.clear();
        currentPlayers = new ArrayList<>(players);

        if (players.isEmpty()) {
            teamCount = 0;
            return;
        }

        // Перемешиваем игроков
        List<class_3222> shuffled = new ArrayList<>(players);
        // Pairing follows this shuffled order, so teams differ between games; the caller's list
        // keeps its order.
        Collections.shuffle(shuffled);

        // Количество команд = количество игроков / 2, с округлением вверх
        teamCount = (int) Math.ceil(shuffled.size() / 2.0);

        System.out.println("[Rooms] Creating " + teamCount + " teams for " + players.size() + " players");

        // Распределяем игроков по командам
        for (int i = 0; i < shuffled.size(); i++) {
            // Consecutive pairs share a number: indices 0 and 1 go to team 1, 2 and 3 to team 2.
            // With 5 players, index 4 is alone in team 3, matching teamCount = ceil(5 / 2.0) = 3.
            int teamNumber = (i / 2) + 1; // Команды начинаются с 1
            class_3222 player = shuffled.get(i);
            playerTeams.put(player.method_5667(), teamNumber);

            System.out.println("[Rooms] Player " + player.method_5477().getString() + " -> Team " + teamNumber);
        }

        // Отправляем сообщения о командах
        String[] teamColors = {"§c", "§9", "§a", "§e", "§d", "§b", "§6", "§5"};

        // Uses the unshuffled list; every player is already in the map, so message order does not
        // affect team numbers.
        for (class_3222 player : players) {
            int team = getPlayerTeam(player);
            // Colors repeat after 8 teams: team 9 gives (9 - 1) % 8 = 0 and reuses the first code.
            String color = teamColors[(team - 1) % teamColors.length];

            List<String> teammates = getTeammatesNames(player);
            // The lone player of an odd-sized game has no teammates and gets the "(none)" text.
            String teammatesStr = teammates.isEmpty() ? "§7(none)" : String.join("§7, ", teammates);

            player.method_7353(class_2561.method_43470("\u00a7e\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501"), false);
            player.method_7353(class_2561.method_43470("§6§l👥 YOUR TEAM: " + color + "Team " + team), false);
            player.method_7353(class_2561.method_43470("§7Teammates: " + teammatesStr), false);
            player.method_7353(class_2561.method_43470("§7Don't attack your teammates!"), false);
            player.method_7353(class_2561.method_43470("\u00a7e\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501"), false);
        }
    }

    /**
     * Получить номер команды игрока
     */
    public static int getPlayerTeam(class_3222 player) {
        return playerTeams.getOrDefault(player.method_5667(), 0);
    }

    /**
     * Проверить, в одной ли команде два игрока
     */
    public static boolean areTeammates(class_3222 player1, class_3222 player2) {
        if (player1 == null || player2 == null) return false;
        int team1 = getPlayerTeam(player1);
        int team2 = getPlayerTeam(player2);
        // Two players without a team both read 0, so the non-zero check keeps them from counting
        // as teammates.
        return team1 != 0 && team1 == team2;
    }

    /**
     * Получить список имён тиммейтов
     */
    public static List<String> getTeammatesNames(class_3222 player) {
        List<String> teammates = new ArrayList<>();
        int myTeam = getPlayerTeam(player);

        for (class_3222 p : currentPlayers) {
            // Compares UUIDs rather than references, so the asking player is skipped even when a
            // different object carries the same UUID.
            if (p.method_5667().equals(player.method_5667())) continue;
            Integer team = playerTeams.get(p.method_5667());
            // The null check leaves out players missing from the map; == then compares the unboxed
            // numbers.
            if (team != null && team == myTeam) {
                teammates.add(p.method_5477().getString());
            }
        }
        return teammates;
    }

    /**
     * Получить всех живых участников команды
     */
    public static List<class_3222> getAliveTeamMembers(int teamNumber, List<UUID> deadPlayers) {
        List<class_3222> alive = new ArrayList<>();
        for (class_3222 p : currentPlayers) {
            Integer team = playerTeams.get(p.method_5667());
            if (team != null && team == teamNumber && !deadPlayers.contains(p.method_5667())) {
                alive.add(p);
            }
        }
        return alive;
    }

    /**
     * Получить список живых команд (кроме мёртвых)
     */
    public static Set<Integer> getAliveTeams(List<UUID> deadPlayers) {
        Set<Integer> aliveTeams = new HashSet<>();
        // Reads the map, not currentPlayers, so a team stays alive while any UUID assigned to it
        // is absent from deadPlayers.
        for (Map.Entry<UUID, Integer> entry : playerTeams.entrySet()) {
            if (!deadPlayers.contains(entry.getKey())) {
                aliveTeams.add(entry.getValue());
            }
        }
        return aliveTeams;
    }

    /**
     * Получить номер команды-победителя, если осталась только одна команда
     */
    public static int getWinningTeam(List<UUID> deadPlayers) {
        Set<Integer> aliveTeams = getAliveTeams(deadPlayers);
        // Exactly one live team wins. Zero live teams, from all dead or no teams made, returns 0,
        // as do two or more; 0 is never a real team number.
        if (aliveTeams.size() == 1) {
            return aliveTeams.iterator().next();
        }
        return 0; // Ещё игра идёт
    }

    /**
     * Получить количество команд
     */
    public static int getTeamCount() {
        return teamCount;
    }

    /**
     * Проверить, активирован ли командный режим
     */
    public static boolean isTeamMode() {
        // True from a non-empty createTeams call until reset or an empty createTeams call.
        return !playerTeams.isEmpty();
    }

    /**
     * Сбросить данные команд
     */
    public static void reset() {
        playerTeams.clear();
        teamCount = 0;
        currentPlayers.clear();
        System.out.println("[Rooms] TeamManager reset");
    }
}
