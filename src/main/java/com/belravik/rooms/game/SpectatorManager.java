/*
 * Tracks, in one static list shared by every method, the UUIDs of players recorded as dead while
 * ScoreManager reports an active game, and switches those players with
 * method_7336(class_1934.field_9219). onPlayerDeath is the entry point: it records a UUID once,
 * then moves the player to a random game player not in the list. enableSpectatorMode acts only on
 * UUIDs already recorded, so onPlayerDeath must run first. reset empties the list and nulls the
 * room origin and world, and clearSpectatorRoom needs both of those set before it does anything.
 */
package com.belravik.rooms.game;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1934;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class SpectatorManager {

    /**
     * Shared across all games until reset. contains() is a linear scan, and the list's type does
     * not prevent duplicates; the check in onPlayerDeath does.
     */
    private static final List<UUID> deadPlayers = new ArrayList<>();
    /**
     * Corner of the box that clearSpectatorRoom empties. It and spectatorWorld must both be
     * non-null for that method to act, and reset sets both to null.
     */
    private static class_2338 spectatorRoomOrigin = null;
    private static class_3218 spectatorWorld = null;

    /**
     * Обработать смерть игрока
     */
    public static void onPlayerDeath(class_3222 player) {
        // Deaths outside an active game are ignored, so those players never enter the list and
        // enableSpectatorMode will refuse them.
        if (!ScoreManager.isGameActive()) {
            return;
        }

        UUID uuid = player.method_5667();

        // A second death of the same player returns here, so the messages and teleport happen once
        // per player until reset clears the list.
        if (deadPlayers.contains(uuid)) {
            return;
        }

        // Added before the teleport so that teleportToRandomAlivePlayer, which skips listed UUIDs,
        // cannot pick this player as its own target.
        deadPlayers.add(uuid);
        System.out.println("[Rooms] Player " + player.method_5477().getString() + " moved to spectator mode");

        // Переводим в спектаторы
        player.method_7336(class_1934.field_9219);

        // Телепортируемся к случайному живому игроку
        teleportToRandomAlivePlayer(player);

        // Сообщение
        player.method_7353(class_2561.method_43470("§c☠ You died!"), false);
        player.method_7353(class_2561.method_43470("§7You can spectate alive players"), false);
        player.method_7353(class_2561.method_43470("§7Wait for the round to end"), false);
    }

    /**
     * Телепортировать спектатора к случайному живому игроку
     */
    private static void teleportToRandomAlivePlayer(class_3222 spectator) {
        // Candidates are game players whose UUID is not in the dead list and who are not the
        // spectator object itself.
        List<class_3222> alivePlayers = new ArrayList<>();

        for (class_3222 player : ScoreManager.getGamePlayers()) {
            if (!deadPlayers.contains(player.method_5667()) && player != spectator) {
                alivePlayers.add(player);
            }
        }

        // With no candidates, for example when the last game player died, the spectator is not
        // moved and gets no "Spectating" line.
        if (!alivePlayers.isEmpty()) {
            // Math.random() is in [0, 1), so with 3 candidates the product stays below 3 and the
            // cast yields 0, 1 or 2, always a valid index.
            class_3222 target = alivePlayers.get((int) (Math.random() * alivePlayers.size()));
            spectator.method_20620(
                    target.method_23317(),
                    target.method_23318(),
                    target.method_23321()
            );

            spectator.method_7353(
                    class_2561.method_43470("§7Spectating: §e" + target.method_5477().getString()),
                    true
            );

            System.out.println("[Rooms] Spectator " + spectator.method_5477().getString() +
                    " teleported to " + target.method_5477().getString());
        }
    }

    /**
     * Построить комнату спекта
     */
    private static void buildSpectatorRoom(class_3218 world, class_2338 origin) {
        // Builds an 11 by 6 by 11 box from origin: floor at y 0, ceiling at y 5, walls on the
        // outer ring of y 1 to 4, then an emptied 9 by 4 by 9 interior.
        System.out.println("[Rooms] Creating spectator room at " + origin);

        int width = 11;
        int height = 6;
        int length = 11;

        // Пол
        for (int x = 0; x < width; x++) {
            for (int z = 0; z < length; z++) {
                world.method_8501(origin.method_10069(x, 0, z), class_2246.field_10540.method_9564());
            }
        }

        // Потолок
        for (int x = 0; x < width; x++) {
            for (int z = 0; z < length; z++) {
                world.method_8501(origin.method_10069(x, height - 1, z), class_2246.field_10499.method_9564());
            }
        }

        // Стены
        for (int y = 1; y < height - 1; y++) {
            // Corner columns are set by both inner loops; the second write puts the same block
            // there.
            for (int x = 0; x < width; x++) {
                world.method_8501(origin.method_10069(x, y, 0), class_2246.field_10272.method_9564());
                world.method_8501(origin.method_10069(x, y, length - 1), class_2246.field_10272.method_9564());
            }
            for (int z = 0; z < length; z++) {
                world.method_8501(origin.method_10069(0, y, z), class_2246.field_10272.method_9564());
                world.method_8501(origin.method_10069(width - 1, y, z), class_2246.field_10272.method_9564());
            }
        }

        // Очищаем воздух
        for (int x = 1; x < width - 1; x++) {
            for (int y = 1; y < height - 1; y++) {
                for (int z = 1; z < length - 1; z++) {
                    world.method_8501(origin.method_10069(x, y, z), class_2246.field_10124.method_9564());
                }
            }
        }

        // Декоративные элементы
        world.method_8501(origin.method_10069(2, 3, 2), class_2246.field_10171.method_9564());
        // Offsets 2 and width - 3 = 8 place the four blocks symmetrically at height 3, two
        // positions in from the outer edge on both axes.
        world.method_8501(origin.method_10069(width - 3, 3, 2), class_2246.field_10171.method_9564());
        world.method_8501(origin.method_10069(2, 3, length - 3), class_2246.field_10171.method_9564());
        world.method_8501(origin.method_10069(width - 3, 3, length - 3), class_2246.field_10171.method_9564());
    }

    /**
     * Выдать предмет спекта
     */
    private static void giveSpectatorItem(class_3222 player) {
        // Именованный компас в слот 4
        class_1799 compass = new class_1799(class_1802.field_8251);
        compass.method_7977(class_2561.method_43470("§e§lSpectator Mode"));
        player.method_31548().method_5447(4, compass);
    }

    /**
     * Активировать спектатор мод
     */
    public static void enableSpectatorMode(class_3222 player) {
        // Only players that onPlayerDeath recorded since the last reset may switch; any other
        // player returns here with no message.
        if (!deadPlayers.contains(player.method_5667())) {
            return;
        }

        player.method_7336(class_1934.field_9219);

        player.method_7353(class_2561.method_43470("§a✓ Spectator mode enabled"), false);
        player.method_7353(class_2561.method_43470("§7You can spectate alive players"), false);

        System.out.println("[Rooms] Player " + player.method_5477().getString() + " switched to spectator mode");
    }

    /**
     * Проверить, мертв ли игрок
     */
    public static boolean isDeadPlayer(UUID uuid) {
        return deadPlayers.contains(uuid);
    }

    /**
     * Сбросить данные спектаторов
     */
    public static void reset() {
        // Must run between games; otherwise players who died in an earlier game stay excluded as
        // teleport targets and onPlayerDeath ignores their next death.
        deadPlayers.clear();
        spectatorRoomOrigin = null;
        spectatorWorld = null;
        System.out.println("[Rooms] Spectator room reset");
    }

    /**
     * Удалить спектаторскую комнату
     */
    public static void clearSpectatorRoom() {
        // Both values are needed; after reset they are null and this returns without touching any
        // world.
        if (spectatorRoomOrigin == null || spectatorWorld == null) {
            return;
        }

        int width = 11;
        int height = 6;
        int length = 11;

        // Unlike buildSpectatorRoom, this covers the whole 11 by 6 by 11 box, floor and ceiling
        // included: 726 positions in all.
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                for (int z = 0; z < length; z++) {
                    spectatorWorld.method_8501(
                            spectatorRoomOrigin.method_10069(x, y, z),
                            class_2246.field_10124.method_9564()
                    );
                }
            }
        }

        System.out.println("[Rooms] Spectator room removed");
    }

    /**
     * Получить список мертвых игроков
     */
    public static List<UUID> getDeadPlayers() {
        // Returns a copy, so changes by the caller do not reach the shared list and deaths
        // recorded later do not appear in it.
        return new ArrayList<>(deadPlayers);
    }
}
