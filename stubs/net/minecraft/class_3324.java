// Stand-in for Minecraft's PlayerManager (class_3324): the online players; joining, leaving and respawning.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.MinecraftServer;

public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();

    public class_3324(MinecraftServer server) { this.server = server; }

    public List<class_3222> method_14571() { return players; }

    public void method_43514(class_2561 message, boolean overlay) {
        for (class_3222 player : players) {
            player.method_7353(message, overlay);
        }
    }

    public class_3222 getPlayer(String name) {
        // Throws when no one matches, where the game's getPlayer gives null.
        return players.stream().filter(p -> p.method_5820().equals(name)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("No player named " + name + " is online"));
    }

    public class_3222 join(String name, boolean op) {
        class_3222 player = new class_3222(server.getOverworld(), name, op ? 4 : 0);
        players.add(player);
        System.out.println(name + " joined the game");
        return player;
    }

    public void leave(class_3222 player) {
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.networkHandler, server);
        players.remove(player);
        System.out.println(player.method_5820() + " left the game");
    }

    // The same player comes back at the world's spawn
    public void respawnPlayer(class_3222 player) {
        player.resetForRespawn();
        player.method_20620(0.5, server.getOverworld().method_8615() + 1, 0.5);
        // Passes the same object as old and new player; the game builds a new player entity on
        // respawn, so the two differ.
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(player, player, false);
    }
}
