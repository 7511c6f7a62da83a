/*
 * Each server tick, turns sneaking into a ready toggle. A lobby player's ready state flips once,
 * on the tick their sneak starts, found by comparing it with the value stored per UUID on the
 * previous tick.
 */
package com.belravik.rooms.event;

import com.belravik.rooms.game.LobbyManager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3222;

public class LobbyReadyHandler {
    private static final Map<UUID, Boolean> previousSneakState = new HashMap<>();

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3222 player : server.method_3760().method_14571()) {
                UUID uuid = player.method_5667();
                boolean isSneaking = player.method_5715();
                boolean wasSneaking = previousSneakState.getOrDefault(uuid, false);

                if (isSneaking && !wasSneaking) {
                    if (LobbyManager.isInLobby(player)) {
                        LobbyManager.toggleReady(player);
                    }
                }
                // Stored for everyone, in the lobby or not, so a player who joins the lobby
                // mid-sneak must release and sneak again. A player first seen sneaking counts as a
                // new press, since absent entries read false.
                previousSneakState.put(uuid, isSneaking);
            }
        });
    }
}
