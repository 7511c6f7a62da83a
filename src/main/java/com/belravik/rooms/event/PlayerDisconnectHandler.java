/*
 * On each disconnect, first drops the player from the lobby if they are in it. Then, only while a
 * game runs and the player is in ScoreManager's game list, it routes them through
 * SpectatorManager.onPlayerDeath. The two checks are independent, so a player found in both gets
 * both treatments.
 */
package com.belravik.rooms.event;

import com.belravik.rooms.game.LobbyManager;
import com.belravik.rooms.game.ScoreManager;
import com.belravik.rooms.game.SpectatorManager;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_3222;

public class PlayerDisconnectHandler {
    public static void register() {
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            class_3222 player = handler.method_32311();

            // Удаляем из лобби
            if (LobbyManager.isInLobby(player)) {
                System.out.println("[Rooms] Player " + player.method_5477().getString() + " left the lobby");
                LobbyManager.removePlayer(player);
            }

            // Обрабатываем выход из игры (если игра активна)
            if (ScoreManager.isGameActive()) {
                // Checked only while a game is active, so a disconnect between games skips the
                // death handling.
                boolean wasInGame = ScoreManager.getGamePlayers().contains(player);
                if (wasInGame) {
                    System.out.println("[Rooms] Player " + player.method_5477().getString() + " disconnected during game");
                    // Обрабатываем выход как смерть игрока
                    SpectatorManager.onPlayerDeath(player);
                }
            }
        });

        System.out.println("[Rooms] PlayerDisconnectHandler registered");
    }
}
