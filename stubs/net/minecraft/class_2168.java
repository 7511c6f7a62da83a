// Stand-in for Minecraft's ServerCommandSource (class_2168): the console (no player) or a player running a command.
package net.minecraft;

import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class class_2168 implements class_2172 {
    private final MinecraftServer server;
    private final class_3222 player;
    private final int level;

    public class_2168(MinecraftServer server, class_3222 player, int level) {
        this.server = server;
        this.player = player;
        this.level = level;
    }

    @Override
    public boolean method_9259(int level) { return this.level >= level; }

    public MinecraftServer method_9211() { return server; }

    public class_3218 method_9225() { return server.getOverworld(); }

    public class_1297 method_9228() { return player; }

    public class_3222 method_44023() { return player; }

    public void method_9213(class_2561 message) { output(message); }

    // A player sees feedback only while sendCommandFeedback is on; the console always does
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        if (player == null || method_9225().method_8450().method_20746(class_1928.field_19400).get()) {
            output(feedback.get());
        }
    }

    private void output(class_2561 message) {
        if (player != null) {
            player.method_7353(message, false);
        } else {
            System.out.println("[Server] " + message.getString());
        }
    }
}
