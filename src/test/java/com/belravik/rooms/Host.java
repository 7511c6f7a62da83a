package com.belravik.rooms;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import net.minecraft.class_3222;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;

/**
 * Starts the stand-in server (which loads the mod from fabric.mod.json) and types console lines into it,
 * keeping what the server prints.
 */
final class Host {
    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    static MinecraftServer server;

    private Host() {}

    static void start() throws InterruptedException {
        PrintStream console = System.out;
        // Every byte goes to the real console and to OUT; the lock is there because the server
        // thread prints while the test thread reads.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                console.write(b);
                synchronized (OUT) {
                    OUT.write(b);
                }
            }
        }, true, StandardCharsets.UTF_8));
        server = Main.start();
    }

    // Types the lines and answers what was printed meanwhile, up to the server's next tick
    static String run(String... lines) throws InterruptedException {
        // Only text after this mark is returned.
        int mark = printed().length();
        for (String line : lines) {
            Main.console(line);
        }
        // The empty line ends the batch, so the answer holds what the lines printed.
        Main.console("");
        return printed().substring(mark);
    }

    static String printed() {
        synchronized (OUT) {
            return OUT.toString(StandardCharsets.UTF_8);
        }
    }

    // Reads state on the server thread
    static <T> T get(Supplier<T> read) {
        AtomicReference<T> value = new AtomicReference<>();
        // join blocks until the task has run, and the AtomicReference carries the value back
        // across the threads.
        server.submit(() -> value.set(read.get())).join();
        return value.get();
    }

    static class_3222 player(String name) { return get(() -> server.method_3760().getPlayer(name)); }
}
