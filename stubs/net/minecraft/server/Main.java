// Stand-in for the dedicated server's launcher and console: starts the server, then takes one console line at a time
// from standard input. Besides commands, the lines do what real players, their game clients and an admin would do.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Comparator;

import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1541;
import net.minecraft.class_1688;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1263;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_266;
import net.minecraft.class_267;
import net.minecraft.class_268;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_339;
import net.minecraft.class_357;
import net.minecraft.class_364;
import net.minecraft.class_1701;

/**
 * Unlike the real server console, which hands every line to the command dispatcher, only lines
 * whose first word matches no case in run reach the commands here; join, kill, give, stop and the
 * other cases are handled directly.
 */
public final class Main {
    private static MinecraftServer server;

    private Main() {}

    public static void main(String[] args) throws Exception {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; server.isRunning() && (line = in.readLine()) != null; ) {
            console(line);
        }
        server.stop();
        System.exit(0);
    }

    public static MinecraftServer start() throws InterruptedException {
        server = MinecraftServer.start();
        return server;
    }

    // One console line: "wait SECONDS" pauses the input; any other line runs on the server thread
    public static void console(String line) throws InterruptedException {
        String[] words = line.trim().split(" +");
        if (words[0].equals("wait")) {
            // Minecraft's console has no wait; here it holds back the next input line for the
            // given seconds, fractions included.
            Thread.sleep((long) (Double.parseDouble(words[1]) * 1000));
        } else {
            server.submit(() -> run(line.trim(), words)).join();
        }
    }

    private static void run(String line, String[] a) {
        class_3218 world = server.getOverworld();
        class_310 client = server.getClient();
        try {
            switch (a[0]) {
                case "" -> { }
                case "join" -> server.method_3760().join(a[1], a.length > 2 && a[2].equals("op"));
                case "leave" -> server.method_3760().leave(player(a[1]));
                case "as" -> server.method_3734().method_44252(player(a[1]).getCommandSource(), line.split(" +", 3)[2]);
                case "sneak" -> player(a[1]).setSneaking(true);
                case "attack" -> hurt(player(a[2]), player(a[1]), a.length > 3 ? Float.parseFloat(a[3]) : 4.0F);
                // Unlike the kill command, this only deals Float.MAX_VALUE damage with no
                // attacker, then leaves any respawn to hurt.
                case "kill" -> hurt(player(a[1]), null, Float.MAX_VALUE);
                // Unlike the give command, this overwrites whatever the player's selected slot
                // holds instead of adding the items to the inventory.
                case "give" -> player(a[1]).method_31548().method_5447(player(a[1]).method_31548().selectedSlot, new class_1799(item(a[2]), a.length > 3 ? Integer.parseInt(a[3]) : 1));
                case "use" -> UseItemCallback.EVENT.invoker().interact(player(a[1]), world, class_1268.field_5808);
                case "useblock" -> UseBlockCallback.EVENT.invoker().interact(player(a[1]), world, class_1268.field_5808,
                        new net.minecraft.class_3965(pos(a, 2), a.length > 5 ? face(a[5]) : class_2350.field_11036));
                case "hit" -> AttackBlockCallback.EVENT.invoker().interact(player(a[1]), world, class_1268.field_5808, pos(a, 2), class_2350.field_11036);
                case "setblock" -> world.method_8501(pos(a, 1), block(a[4]).method_9564());
                case "summon" -> summon(world, a);
                case "block" -> printBlock(world, pos(a, 1));
                case "player" -> printPlayer(player(a[1]));
                case "sidebar" -> printSidebar();
                case "entities" -> world.getEntities().stream().filter(e -> e instanceof class_1542 || e instanceof class_1541 || e instanceof class_1688)
                        .forEach(e -> System.out.println("  " + e));
                case "client" -> client.join(player(a[1]));
                case "key" -> client.keyBindings.stream().filter(k -> k.getCode() == Character.toUpperCase(a[1].charAt(0))).forEach(class_304::press);
                case "screen" -> printScreen(client);
                case "click" -> widget(client, line.split(" +", 2)[1]).onClick();
                case "slide" -> ((class_357) widget(client, "%")).setValue(Double.parseDouble(a[1]) / 100.0);
                // This only ends the tick loop; Minecraft's stop command also saves the worlds and
                // disconnects the players.
                case "stop" -> server.stop();
                default -> server.method_3734().method_44252(server.method_3739(), line);
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException | ClassCastException e) {
            System.out.println("Cannot do '" + line + "': " + e.getMessage());
        }
    }

    private static class_3222 player(String name) { return server.method_3760().getPlayer(name); }

    private static class_2338 pos(String[] a, int from) {
        return new class_2338(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
    }

    private static class_2350 face(String name) {
        return Arrays.stream(class_2350.values()).filter(d -> d.toString().equals(name)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no face " + name));
    }

    private static class_2248 block(String id) {
        class_2248 block = class_2248.byId(id);
        if (block == null) {
            throw new IllegalArgumentException("unknown block " + id);
        }
        return block;
    }

    private static class_1792 item(String id) {
        class_1792 item = class_1792.byId(id);
        if (item == null) {
            throw new IllegalArgumentException("unknown item " + id);
        }
        return item;
    }

    // The victim dies at 0 health and, doImmediateRespawn or not, respawns at once
    private static void hurt(class_3222 victim, class_1297 attacker, float amount) {
        victim.damage(new class_1282(attacker), amount);
        if (victim.getHealth() <= 0) {
            server.method_3760().respawnPlayer(victim);
        }
    }

    private static void summon(class_3218 world, String[] a) {
        if (!a[1].equals("tnt_minecart")) {
            throw new IllegalArgumentException("only tnt_minecart can be summoned");
        }
        world.method_8649(new class_1701(world, Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4])));
    }

    private static void printBlock(class_3218 world, class_2338 pos) {
        System.out.println("  " + world.method_8320(pos));
        if (world.method_8321(pos) instanceof class_1263 inventory) {
            printSlots(inventory);
        }
    }

    private static void printSlots(class_1263 inventory) {
        for (int slot = 0; slot < inventory.size(); slot++) {
            if (!inventory.getStack(slot).isEmpty()) {
                System.out.println("  slot " + slot + ": " + inventory.getStack(slot));
            }
        }
    }

    private static void printPlayer(class_3222 p) {
        class_268 team = server.method_3845().method_1164(p.method_5820());
        System.out.println("  " + p + ", " + p.getGameMode() + ", health " + p.getHealth() + ", " + p.method_7344());
        System.out.println("  effects: " + p.getStatusEffects().values());
        System.out.println("  hand: " + p.method_5998(class_1268.field_5808));
        printSlots(p.method_31548());
        System.out.println("  team: " + (team == null ? "none" : team.getName() + " (name tags " + team.getNameTagVisibilityRule() + ")"));
        System.out.println("  action bar: " + p.actionBar);
    }

    private static void printSidebar() {
        class_266 sidebar = server.method_3845().getObjectiveForSlot(1);
        if (sidebar == null) {
            System.out.println("  no sidebar");
            return;
        }
        System.out.println("  " + sidebar.getDisplayName().getString());
        server.method_3845().getAllPlayerScores(sidebar).stream().sorted(Comparator.comparingInt(class_267::getScore).reversed())
                .forEach(score -> System.out.println("  " + score.getPlayerName() + " " + score.getScore()));
    }

    private static void printScreen(class_310 client) {
        if (client.field_1755 == null) {
            System.out.println("  no screen");
            return;
        }
        System.out.println("  " + client.field_1755.getTitle().getString());
        for (class_364 child : client.field_1755.children()) {
            class_339 widget = (class_339) child;
            System.out.println("  [" + widget.getMessage().getString() + "]" + (widget.field_22764 ? "" : " hidden"));
        }
    }

    // The open screen's visible widget whose label contains the text
    private static class_339 widget(class_310 client, String text) {
        if (client.field_1755 == null) {
            throw new IllegalArgumentException("no screen is open");
        }
        return client.field_1755.children().stream().map(child -> (class_339) child)
                .filter(w -> w.field_22764 && w.getMessage().getString().contains(text)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no visible widget says " + text));
    }
}
