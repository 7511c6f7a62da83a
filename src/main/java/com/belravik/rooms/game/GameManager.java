/*
 * Drives the start and forced end of a round by calling the score, team, room, lobby, spectator
 * and timer managers in a fixed order. startGame asks RoomPlacer for rooms sized to the player
 * count and falls back to the lobby when too few start positions come back. Otherwise it puts
 * every player on the rooms_hidden team, resets them, sets up scores and teams, teleports each
 * player to the start matching its list index, and starts the timer before the banner.
 * forceEndGame tears the same pieces down and takes players off that team. isMiniGameActive
 * reports whether any of three managers still holds state.
 */
package com.belravik.rooms.game;

import com.belravik.rooms.config.RoomsConfig;
import com.belravik.rooms.event.FogHandler;
import com.belravik.rooms.room.RoomPlacer;

import java.util.List;

import net.minecraft.class_2168;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_268;
import net.minecraft.class_269;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Main class for managing mini-game state.
 * Coordinates lobby, room generation, and game flow.
 */
public class GameManager {

    /**
     * Starts the mini-game for all players after lobby countdown.
     */
    public static void startGame(class_3218 world, List<class_3222> players) {
        System.out.println("[Rooms] Starting generation for " + players.size() + " players");

        // Rooms are generated first because the start positions read on the next line come from
        // RoomPlacer's state after this call.
        RoomPlacer.generateRooms(world, players.size());

        List<class_2338> starts = RoomPlacer.getStartPositions();
        System.out.println("[Rooms] Generated start positions: " + starts.size());

        // Player i takes start i, so there must be at least one start per player. Example: 4
        // players and 3 starts give the error, no score or team setup runs, and every player is
        // sent back to a freshly built lobby instead.
        if (starts.size() < players.size()) {
            System.err.println("[Rooms] ERROR: Not enough start positions! Need: " + players.size()
                    + ", Available: " + starts.size());
            broadcastError(world, "§c§lERROR: Not enough rooms generated! Please report this bug.");
            LobbyManager.createLobbies(world, players);
            return;
        }

        // The team is looked up by name and created only when the lookup gives null, so later
        // games reuse the same team.
        class_268 team = world.method_14170().method_1153("rooms_hidden");
        if (team == null) {
            team = world.method_14170().method_1171("rooms_hidden");
        }

        for (class_3222 player : players) {
            world.method_14170().method_1172(player.method_5820(), team);
        }

        // Pre-reset all players before game start so state is clean
        for (class_3222 player : players) {
            class_2168 source = world.method_8503().method_3739();
            world.method_8503().method_3734().method_44252(source, "gamemode survival @a");
            world.method_8503().method_3734().method_44252(source, "clear @a");
            world.method_8503().method_3734().method_44252(source, "effect clear @a");
            world.method_8503().method_3734().method_44252(source, "resetplayer @a");
            System.out.println("[Rooms] Player " + player.method_5477().getString() + " state reset before game start");
        }

        // Scores are set up before teams are formed and before anyone is teleported.
        ScoreManager.startGame(players);

        // Team mode needs both the config switch and at least two players. With one player the
        // code falls through to reset, which clears team state left over from an earlier game, and
        // the isTeamMode check below then picks the solo banner.
        if (RoomsConfig.isTeamMode() && players.size() >= 2) {
            TeamManager.createTeams(players, world);
            System.out.println("[Rooms] Team mode activated with " + TeamManager.getTeamCount() + " teams");
        } else {
            TeamManager.reset();
        }

        for (int i = 0; i < players.size(); i++) {
            // Each player stands at their start offset by 4, 1, 4, and adding 0.5 to x and z
            // centres them on the block. Example: start (100, 64, 200) gives feet (104, 65, 204)
            // and a teleport to 104.5, 65, 204.5.
            class_2338 feetPos = starts.get(i).method_10069(4, 1, 4);
            class_3222 player = players.get(i);
            player.method_20620(feetPos.method_10263() + 0.5, feetPos.method_10264(), feetPos.method_10260() + 0.5);

            FogHandler.applyInitialFog(player);

            System.out.println("[Rooms] Player " + player.method_5477().getString() + " teleported to " + feetPos);
        }

        // The round timer starts only after every player has been placed.
        RoundTimer.start(world);

        world.method_8503().method_3760().method_43514(
                class_2561.method_43470("\u00a7e\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501"), false);
        // The banner follows TeamManager's state as set above rather than the config flag, so a
        // team-mode config with a single player still shows the solo lines.
        if (TeamManager.isTeamMode()) {
            world.method_8503().method_3760().method_43514(
                    class_2561.method_43470("§6§l    TEAM GAME STARTED!"), false);
            world.method_8503().method_3760().method_43514(
                    class_2561.method_43470("§7Teams of 2 players"), false);
            world.method_8503().method_3760().method_43514(
                    class_2561.method_43470("§7Last team standing wins!"), false);
        } else {
            world.method_8503().method_3760().method_43514(
                    class_2561.method_43470("§6§l    GAME STARTED!"), false);
            world.method_8503().method_3760().method_43514(
                    class_2561.method_43470("§7Find and eliminate other players"), false);
            world.method_8503().method_3760().method_43514(
                    class_2561.method_43470("§7Last player standing wins!"), false);
        }
        world.method_8503().method_3760().method_43514(
                class_2561.method_43470("\u00a7e\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501"), false);
    }

    /**
     * Checks whether a mini-game is currently active (rooms generated or lobby present).
     */
    public static boolean isMiniGameActive() {
        // True while the scores, the lobby or the placed rooms still hold any state, so a game
        // counts as active from lobby creation until all three have been reset.
        return ScoreManager.isGameActive() || LobbyManager.isActive() || RoomPlacer.hasRooms();
    }

    /**
     * Forcefully ends the mini-game (admin command) and resets all state.
     */
    public static void forceEndGame(class_3218 world) {
        System.out.println("[Rooms] Force ending mini-game...");

        // The timer is stopped before any other state is torn down.
        RoundTimer.stop();

        // The player list is read once, before teardown, and is used only for the per-player loop
        // below.
        List<class_3222> players = world.method_8503().method_3760().method_14571();

        // Rooms, lobbies (including any countdown), spectators and scores are all reset before the
        // per-player cleanup runs.
        RoomPlacer.destroyAllRooms(world);
        LobbyManager.forceEnd(world);
        SpectatorManager.reset();
        SpectatorManager.clearSpectatorRoom();
        ScoreManager.forceEndGame();

        class_268 hiddenTeam = world.method_14170().method_1153("rooms_hidden");

        for (class_3222 player : players) {
            class_2168 source = world.method_8503().method_3739();
            world.method_8503().method_3734().method_44252(source, "gamemode survival @a");
            world.method_8503().method_3734().method_44252(source, "clear @a");
            world.method_8503().method_3734().method_44252(source, "effect clear @a");
            world.method_8503().method_3734().method_44252(source, "resetplayer @a");

            // A player leaves rooms_hidden only when the team exists and that player's current
            // team is that same team, so membership in any other team is left untouched.
            if (hiddenTeam != null && player.method_5682().method_3845().method_1164(player.method_5820()) == hiddenTeam) {
                player.method_5682().method_3845().method_1157(player.method_5820(), hiddenTeam);
            }
        }

        clearScoreboard(world);

        world.method_8503().method_3760().method_43514(
                class_2561.method_43470("§c§l⚠ THE MINI-GAME WAS ENDED BY AN ADMIN!"), false);
        world.method_8503().method_3760().method_43514(
                class_2561.method_43470("§7All rooms removed, scores reset"), false);

        System.out.println("[Rooms] Mini-game fully ended");
    }

    /**
     * Clears the scoreboard sidebar after game end.
     */
    private static void clearScoreboard(class_3218 world) {
        class_269 scoreboard = world.method_14170();
        scoreboard.method_1158(1, null);
    }

    /**
     * Logs an error and broadcasts a message to all players.
     */
    private static void broadcastError(class_3218 world, String message) {
        // The message goes to every player through the same broadcast call as the banners, and
        // also to the error stream with the [Rooms] prefix.
        world.method_8503().method_3760().method_43514(class_2561.method_43470(message), false);
        System.err.println("[Rooms] " + message);
    }
}
