/*
 * Keeps one lobby room per player, where players toggle readiness, and hands the group to
 * GameManager.startGame once all of them are ready. createLobbies builds a 7×5×7 room per player,
 * teleports each player into it and marks everyone unready. toggleReady flips a flag and recolours
 * that room's walls; when every flag is true, a background thread counts down three seconds and
 * then queues the game start through execute. Unreadying, disconnecting or forceEnd cancels the
 * countdown. All state is static and shared, and cleanup resets it.
 */
package com.belravik.rooms.game;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.class_2168;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Manages the lobby where players confirm readiness before starting the game.
 */
public class LobbyManager {

    /**
     * The keys are the lobby members: isInLobby and toggleReady test membership here, and the
     * values give the ready count.
     */
    private static final Map<UUID, Boolean> playerReadyStatus = new HashMap<>();
    /**
     * Each member's room origin, used later to recolour the walls and to clear the room.
     */
    private static final Map<UUID, class_2338> playerLobbyPositions = new HashMap<>();
    /**
     * Set by createLobbies and nulled by cleanup; colorLobby and the countdown do nothing while it
     * is null.
     */
    private static class_3218 lobbyWorld = null;
    /**
     * Copy-on-write because the countdown thread iterates this list through broadcast while
     * players may be removed elsewhere; each iteration works on a snapshot and cannot throw
     * ConcurrentModificationException.
     */
    private static List<class_3222> waitingPlayers = new CopyOnWriteArrayList<>();
    /**
     * True from the moment everyone is ready until the countdown is canceled or cleanup runs; it
     * stops a second countdown thread from starting.
     */
    private static boolean countdownActive = false;
    private static Thread countdownThread = null;

    /**
     * Creates lobbies for all players with no round winner.
     */
    public static void createLobbies(class_3218 world, List<class_3222> players) {
        createLobbies(world, players, null);
    }

    /**
     * Creates lobbies for all players with support for round winner highlighting.
     */
    public static void createLobbies(class_3218 world, List<class_3222> players, UUID roundWinnerUuid) {
        // Each call replaces all earlier lobby state, including the ready flags, and takes its own
        // copy of the player list.
        lobbyWorld = world;
        waitingPlayers = new CopyOnWriteArrayList<>(players);
        playerReadyStatus.clear();
        playerLobbyPositions.clear();
        countdownActive = false;

        System.out.println("[Rooms] Creating lobby for " + players.size() + " players");

        // Rooms sit 25 blocks above the value returned by method_8615; if that value were 63, the
        // floor would be at y 88.
        int lobbyHeight = world.method_8615() + 13 + 2 + 10;

        for (int i = 0; i < players.size(); i++) {
            class_3222 player = players.get(i);

            // Rooms are laid out along the x axis 20 blocks apart, which leaves a 13-block gap
            // between the 7-wide rooms. Example: the third player (i = 2) gets origin x 40, z 0.
            class_2338 lobbyOrigin = new class_2338(i * 20, lobbyHeight, 0);

            // A null UUID means there is no winner. Otherwise only the player with that UUID gets
            // the extra chat line, and the room itself is built the same way for everyone.
            boolean isRoundWinner = roundWinnerUuid != null && player.method_5667().equals(roundWinnerUuid);
            buildLobbyRoom(world, lobbyOrigin, isRoundWinner);

            // The offset 3, 1, 3 is the centre of the 7×7 room, standing on the floor. With the
            // 0.5 added, the third player lands at 43.5, floor + 1, 3.5.
            class_2338 spawnPos = lobbyOrigin.method_10069(3, 1, 3);
            player.method_20620(spawnPos.method_10263() + 0.5, spawnPos.method_10264(), spawnPos.method_10260() + 0.5);

            // Everyone starts unready, so the countdown needs a SHIFT from each player.
            playerReadyStatus.put(player.method_5667(), false);
            playerLobbyPositions.put(player.method_5667(), lobbyOrigin);

            class_2168 source = world.method_8503().method_3739();
            world.method_8503().method_3734().method_44252(source, "gamemode survival @a");
            world.method_8503().method_3734().method_44252(source, "clear @a");
            world.method_8503().method_3734().method_44252(source, "effect clear @a");
            world.method_8503().method_3734().method_44252(source, "resetplayer @a");

            player.method_7353(class_2561.method_43470("\u00a7e\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501"), false);
            player.method_7353(class_2561.method_43470("§6§l    ROOMS MINI-GAME"), false);
            player.method_7353(class_2561.method_43470(""), false);
            player.method_7353(class_2561.method_43470("§7Press §a§lSHIFT§7 to confirm readiness"), false);
            player.method_7353(class_2561.method_43470("§7The game starts when everyone is ready"), false);
            player.method_7353(class_2561.method_43470("\u00a7e\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501"), false);

            if (isRoundWinner) {
                player.method_7353(class_2561.method_43470("§6§l⭐ You are the round winner!"), false);
            }

            System.out.println("[Rooms] Player " + player.method_5477().getString() + " teleported to lobby " + spawnPos);
        }
    }

    /**
     * Builds a lobby room without the winner flag.
     */
    private static void buildLobbyRoom(class_3218 world, class_2338 origin) {
        buildLobbyRoom(world, origin, false);
    }

    /**
     * Builds a lobby room; the winner flag only affects the log message.
     */
    private static void buildLobbyRoom(class_3218 world, class_2338 origin, boolean isWinner) {
        // The room is 7 wide, 5 tall and 7 long: floor at y 0, ceiling at y 4, and walls on the
        // outer ring for y 1 to 3.
        int width = 7;
        int height = 5;
        int length = 7;

        // Build floor
        for (int x = 0; x < width; x++) {
            for (int z = 0; z < length; z++) {
                world.method_8501(origin.method_10069(x, 0, z), class_2246.field_10205.method_9564());
            }
        }

        // Build ceiling
        for (int x = 0; x < width; x++) {
            for (int z = 0; z < length; z++) {
                world.method_8501(origin.method_10069(x, height - 1, z), class_2246.field_10171.method_9564());
            }
        }

        // Build walls
        for (int y = 1; y < height - 1; y++) {
            for (int x = 0; x < width; x++) {
                world.method_8501(origin.method_10069(x, y, 0), class_2246.field_10272.method_9564());
                world.method_8501(origin.method_10069(x, y, length - 1), class_2246.field_10272.method_9564());
            }
            for (int z = 0; z < length; z++) {
                world.method_8501(origin.method_10069(0, y, z), class_2246.field_10272.method_9564());
                world.method_8501(origin.method_10069(width - 1, y, z), class_2246.field_10272.method_9564());
            }
        }

        // Clear interior
        for (int x = 1; x < width - 1; x++) {
            for (int y = 1; y < height - 1; y++) {
                for (int z = 1; z < length - 1; z++) {
                    // The 5×3×5 interior inside the walls is written last, replacing whatever was
                    // left there from an earlier build or from terrain.
                    world.method_8501(origin.method_10069(x, y, z), class_2246.field_10124.method_9564());
                }
            }
        }

        System.out.println("[Rooms] Lobby built" + (isWinner ? " (winner)" : ""));
    }

    /**
     * Toggles a player's ready status when they press SHIFT.
     */
    public static void toggleReady(class_3222 player) {
        UUID uuid = player.method_5667();

        // Players without a ready entry are not in a lobby, so pressing SHIFT does nothing for
        // them.
        if (!playerReadyStatus.containsKey(uuid)) {
            return;
        }

        boolean newStatus = !playerReadyStatus.get(uuid);
        playerReadyStatus.put(uuid, newStatus);

        // Going ready may complete the set and start the countdown. Going unready only recolours
        // the walls and, if a countdown is running, stops it and tells everyone who canceled.
        if (newStatus) {
            player.method_7353(class_2561.method_43470("§a✓ You are ready! Waiting for other players..."), false);
            colorLobby(player, true);
            broadcastStatus();
            checkAllReady();
        } else {
            player.method_7353(class_2561.method_43470("§c✗ Readiness canceled"), false);
            colorLobby(player, false);
            broadcastStatus();
            if (countdownActive) {
                cancelCountdown();
                broadcast("§c§l✗ COUNTDOWN CANCELED!");
                broadcast("§7Player " + player.method_5477().getString() + " canceled readiness");
            }
        }
    }

    /**
     * Colors the lobby walls based on player ready status.
     */
    private static void colorLobby(class_3222 player, boolean isReady) {
        class_2338 lobbyOrigin = playerLobbyPositions.get(player.method_5667());
        if (lobbyOrigin == null || lobbyWorld == null) {
            return;
        }

        int width = 7;
        int height = 5;
        int length = 7;

        class_2248 coloredBlock = isReady ? class_2246.field_10357 : class_2246.field_10272;

        for (int y = 1; y < height - 1; y++) {
            for (int x = 0; x < width; x++) {
                class_2338 pos = lobbyOrigin.method_10069(x, y, 0);
                class_2248 currentBlock = lobbyWorld.method_8320(pos).method_26204();
                // Only positions holding one of the two wall blocks are replaced, so any other
                // block standing in a wall position is kept. The x loops and the z loops both
                // cover the four corner columns, which are simply set twice.
                if (currentBlock == class_2246.field_10272 || currentBlock == class_2246.field_10357) {
                    lobbyWorld.method_8501(pos, coloredBlock.method_9564());
                }
            }
            for (int x = 0; x < width; x++) {
                class_2338 pos = lobbyOrigin.method_10069(x, y, length - 1);
                class_2248 currentBlock = lobbyWorld.method_8320(pos).method_26204();
                if (currentBlock == class_2246.field_10272 || currentBlock == class_2246.field_10357) {
                    lobbyWorld.method_8501(pos, coloredBlock.method_9564());
                }
            }
            for (int z = 0; z < length; z++) {
                class_2338 pos = lobbyOrigin.method_10069(0, y, z);
                class_2248 currentBlock = lobbyWorld.method_8320(pos).method_26204();
                if (currentBlock == class_2246.field_10272 || currentBlock == class_2246.field_10357) {
                    lobbyWorld.method_8501(pos, coloredBlock.method_9564());
                }
            }
            for (int z = 0; z < length; z++) {
                class_2338 pos = lobbyOrigin.method_10069(width - 1, y, z);
                class_2248 currentBlock = lobbyWorld.method_8320(pos).method_26204();
                if (currentBlock == class_2246.field_10272 || currentBlock == class_2246.field_10357) {
                    lobbyWorld.method_8501(pos, coloredBlock.method_9564());
                }
            }
        }

        System.out.println("[Rooms] Lobby for " + player.method_5477().getString() + " colored " + (isReady ? "green" : "red"));
    }

    /**
     * Broadcasts the current ready count to all waiting players.
     */
    private static void broadcastStatus() {
        // Counts the true flags against all entries; for example, 2 of 3 ready shows "Ready: 2/3".
        int ready = (int) playerReadyStatus.values().stream().filter(b -> b).count();
        int total = playerReadyStatus.size();

        class_2561 statusMsg = class_2561.method_43470("§e[Lobby] §7Ready: §a" + ready + "§7/§e" + total);

        for (class_3222 player : waitingPlayers) {
            player.method_7353(statusMsg, true);
        }
    }

    /**
     * Checks whether all players are ready and starts the countdown if so.
     */
    private static void checkAllReady() {
        // Stops a second thread from starting when the ready state is checked again, for example
        // after a disconnect.
        if (countdownActive) {
            return;
        }

        // allMatch returns true on an empty map, which is why the waiting list must also be
        // non-empty.
        boolean allReady = playerReadyStatus.values().stream().allMatch(b -> b);

        if (allReady && !waitingPlayers.isEmpty()) {
            countdownActive = true;
            startCountdown();
        }
    }

    /**
     * Starts a background countdown thread (3-2-1-START).
     */
    private static void startCountdown() {
        for (class_3222 player : waitingPlayers) {
            player.method_7353(class_2561.method_43470("§a§l✓ EVERYONE IS READY!"), false);
            player.method_7353(class_2561.method_43470("§eThe game starts in §c3 seconds§e..."), false);
        }

        // The thread sleeps one second between messages. An interrupt during a sleep throws
        // InterruptedException, which ends the thread with a log line. The Thread.interrupted
        // checks catch an interrupt that arrives between sleeps.
        countdownThread = new Thread(() -> {
            try {
                Thread.sleep(1000);
                if (Thread.interrupted()) {
                    return;
                }
                broadcast("§c§l2...");

                Thread.sleep(1000);
                if (Thread.interrupted()) {
                    return;
                }
                broadcast("§c§l1...");

                Thread.sleep(1000);
                if (Thread.interrupted()) {
                    return;
                }
                broadcast("§a§lSTART!");

                if (lobbyWorld != null) {
                    // The game start is queued through execute instead of running on the countdown
                    // thread.
                    lobbyWorld.method_8503().execute(() -> {
                        // A cancel can land after START is broadcast but before the queued task
                        // runs; this check drops the start in that case.
                        if (!countdownActive) return;
                        // Take the lobby state before clearing it, so lobbies recreated by startGame survive
                        class_3218 world = lobbyWorld;
                        // cleanup clears waitingPlayers in place, so the list is copied first;
                        // otherwise startGame would receive an empty list.
                        List<class_3222> players = new ArrayList<>(waitingPlayers);
                        cleanup();
                        if (world != null) {
                            GameManager.startGame(world, players);
                        }
                    });
                }
            } catch (InterruptedException e) {
                System.out.println("[Rooms] Countdown canceled");
            }
        });
        countdownThread.start();
    }

    /**
     * Cancels the countdown thread and resets the flag.
     */
    private static void cancelCountdown() {
        // Only a live thread is interrupted, and its reference is dropped so a later cancel or
        // cleanup cannot interrupt it again. The flag is cleared even when no thread was running.
        if (countdownThread != null && countdownThread.isAlive()) {
            countdownThread.interrupt();
            countdownThread = null;
        }
        countdownActive = false;
        System.out.println("[Rooms] Countdown stopped");
    }

    /**
     * Broadcasts a message to all waiting players.
     */
    private static void broadcast(String message) {
        for (class_3222 player : waitingPlayers) {
            player.method_7353(class_2561.method_43470(message), false);
        }
    }

    /**
     * Stops a running countdown and clears the lobby data.
     */
    private static void cleanup() {
        // This also runs from the task the countdown queued, where the thread may still be alive
        // and is interrupted on its way out.
        if (countdownThread != null && countdownThread.isAlive()) {
            countdownThread.interrupt();
            countdownThread = null;
        }

        playerReadyStatus.clear();
        playerLobbyPositions.clear();
        waitingPlayers.clear();
        lobbyWorld = null;
        countdownActive = false;
    }

    /**
     * Checks whether a player is currently in the lobby.
     */
    public static boolean isInLobby(class_3222 player) {
        return playerReadyStatus.containsKey(player.method_5667());
    }

    /**
     * Checks whether the lobby system is active (has players or countdown).
     */
    public static boolean isActive() {
        // True while any player, room position or countdown remains; this feeds
        // GameManager.isMiniGameActive.
        return !waitingPlayers.isEmpty() || !playerLobbyPositions.isEmpty() || countdownActive;
    }

    /**
     * Forcefully destroys all lobbies and cancels the countdown (admin command).
     */
    public static void forceEnd(class_3218 world) {
        // The countdown is canceled first so a pending countdown cannot start a game while the
        // rooms are being removed.
        cancelCountdown();

        // The positions are copied before the loop because cleanup below wipes the map.
        for (class_2338 lobbyOrigin : new ArrayList<>(playerLobbyPositions.values())) {
            clearLobbyRoom(world, lobbyOrigin);
        }

        cleanup();
        System.out.println("[Rooms] All lobbies destroyed");
    }

    /**
     * Clears a lobby room, setting all blocks to air.
     */
    private static void clearLobbyRoom(class_3218 world, class_2338 origin) {
        int width = 7;
        int height = 5;
        int length = 7;

        // Unlike the build, this covers the whole 7×5×7 box, floor and ceiling included, and
        // passes flag 2 to method_8652.
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                for (int z = 0; z < length; z++) {
                    world.method_8652(origin.method_10069(x, y, z), class_2246.field_10124.method_9564(), 2);
                }
            }
        }
    }

    /**
     * Removes a player from the lobby when they disconnect.
     */
    public static void removePlayer(class_3222 player) {
        UUID uuid = player.method_5667();

        playerReadyStatus.remove(uuid);
        playerLobbyPositions.remove(uuid);
        waitingPlayers.remove(player);

        System.out.println("[Rooms] Player " + player.method_5477().getString() + " removed from lobby");

        // Any departure during a countdown stops it, even when the leaving player was ready.
        if (countdownActive) {
            cancelCountdown();
            broadcast("§c§l✗ COUNTDOWN CANCELED!");
            broadcast("§7Player " + player.method_5477().getString() + " left the game");
        }

        // The remaining players are rechecked, so a departure can complete readiness: with 3
        // players and 2 ready, if the unready one leaves the count becomes 2/2 and a new countdown
        // starts. When no one is left, all lobby state is reset.
        if (!waitingPlayers.isEmpty()) {
            broadcastStatus();
            checkAllReady();
        } else {
            cleanup();
        }
    }
}
