// Stand-in for Minecraft's MinecraftClient (class_310): the one game client, ticked with the server. Renders nothing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    private static class_310 instance;
    public class_746 field_1724;
    public class_437 field_1755;
    public final List<class_304> keyBindings = new ArrayList<>();
    private final Executor executor;
    private class_634 networkHandler;

    public class_310(Executor executor) {
        this.executor = executor;
        instance = this;
    }

    public static class_310 getInstance() { return instance; }

    public void execute(Runnable task) { executor.execute(task); }

    public class_634 getNetworkHandler() { return networkHandler; }

    // Connects as that player
    public void join(class_3222 player) {
        field_1724 = new class_746(player);
        networkHandler = new class_634();
        method_1507(null);
    }

    // Opens a screen in a 427x240 scaled window, as the game does at its default size
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, 427, 240);
        }
    }

    public void tick() { ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this); }
}
