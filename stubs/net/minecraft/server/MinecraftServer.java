// Stand-in for Minecraft's dedicated server (MinecraftServer): loads the mods through Fabric Loader, one world, then
// 20 ticks a second on its own thread: queued tasks, one console line, the tick events and the game client's tick.
package net.minecraft.server;

import java.util.Queue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2995;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;

public class MinecraftServer {
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final Queue<Runnable> consoleLines = new ConcurrentLinkedQueue<>();
    private boolean shiftReleased;
    private final class_3324 playerManager = new class_3324(this);
    private final class_2995 scoreboard = new class_2995();
    private final class_310 client = new class_310(this::execute);
    private class_2170 commandManager;
    private class_3218 overworld;
    private Thread thread;
    private volatile boolean running = true;

    // Starts the server thread and waits until its world has loaded
    public static MinecraftServer start() throws InterruptedException {
        MinecraftServer server = new MinecraftServer();
        CountDownLatch loaded = new CountDownLatch(1);
        server.thread = new Thread(() -> {
            server.load();
            loaded.countDown();
            server.run();
        }, "Server thread");
        server.thread.start();
        loaded.await();
        return server;
    }

    private void load() {
        FabricLoaderImpl.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoaderImpl.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        commandManager = new class_2170(class_2170.class_5364.field_25420);
        overworld = new class_3218(this);
        ServerWorldEvents.LOAD.invoker().onWorldLoad(this, overworld);
        System.out.println("Done! Type a console line, or stop");
    }

    private void run() {
        long next = System.nanoTime();
        while (running) {
            try {
                tick();
            } catch (RuntimeException e) {
                e.printStackTrace();
                System.out.println("The server crashed");
                running = false;
            }
            next += 50_000_000L;
            long wait = (next - System.nanoTime()) / 1_000_000L;
            if (wait > 0) {
                try {
                    Thread.sleep(wait);
                } catch (InterruptedException e) {
                    running = false;
                }
            }
        }
    }

    private void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
        Runnable line = shiftReleased ? null : consoleLines.poll();
        if (line != null) {
            line.run();
        }
        for (class_3222 player : playerManager.method_14571()) {
            player.tickStatusEffects();
        }
        ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(overworld);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
        client.tick();
        // A SHIFT press lasts one tick, and the next tick, without SHIFT, takes no console line
        shiftReleased = false;
        for (class_3222 player : playerManager.method_14571()) {
            shiftReleased |= player.method_5715();
            player.setSneaking(false);
        }
    }

    // On the server thread a task runs at once; from any other thread it waits for the next tick
    public void execute(Runnable task) {
        if (Thread.currentThread() == thread) {
            task.run();
        } else {
            tasks.add(task);
        }
    }

    // Runs one console line's work on the server thread, one line a tick
    public CompletableFuture<Void> submit(Runnable consoleLine) {
        CompletableFuture<Void> done = new CompletableFuture<>();
        consoleLines.add(() -> {
            try {
                consoleLine.run();
                done.complete(null);
            } catch (RuntimeException e) {
                done.completeExceptionally(e);
            }
        });
        return done;
    }

    public boolean isRunning() { return running; }

    public void stop() { running = false; }

    public class_3218 getOverworld() { return overworld; }

    public class_310 getClient() { return client; }

    public class_3324 method_3760() { return playerManager; }

    public class_2995 method_3845() { return scoreboard; }

    public class_2170 method_3734() { return commandManager; }

    public class_2168 method_3739() { return new class_2168(this, null, 4); }
}
