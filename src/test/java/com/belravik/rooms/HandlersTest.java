/*
 * Exercises the mod's event handlers with four players, Alice the only operator, in @Order
 * sequence sharing one world. Before all tests a TNT minecart is put on a rail at -20 64 -20, so
 * every test can see whether it has been ignited. The first test works outside any game and the
 * second in the lobby. The third and fourth play in the round that the second's countdown starts,
 * and the fourth ends it.
 */
package com.belravik.rooms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belravik.rooms.config.RoomsConfig;
import com.belravik.rooms.game.LobbyManager;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import net.minecraft.class_1934;
import net.minecraft.class_2338;
import net.minecraft.class_3222;

// Jobs 14 and 17 to 22: the handlers that act in and around a game
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class HandlersTest {
    @BeforeAll
    static void start() throws Exception {
        Host.start();
        Host.run("join Alice op", "join Bob", "join Carol", "join Dave", "setblock -20 64 -20 rail", "summon tnt_minecart -19.5 64 -19.5");
    }

    @Test
    @Order(1)
    void doorsToggleAndTntIgnitesOutsideAGame() throws Exception {
        Host.run("setblock 5 64 5 dark_oak_door");
        // Each use flips the door, so the same click run twice must give open=true and then
        // open=false.
        assertTrue(Host.run("useblock Alice 5 64 5", "block 5 64 5").contains("open=true]"));
        assertTrue(Host.run("useblock Alice 5 64 5", "block 5 64 5").contains("open=false]"));

        String out = Host.run("give Alice tnt 3", "useblock Alice 2 63 2", "entities", "block 2 64 2", "player Alice");
        // Clicking the top of 2 63 2 with TNT spawns a tnt entity with fuse 80 at 2.5 64.0 2.5
        // instead of placing a block. Outside a game, the minecart keeps fuse -1.
        assertTrue(out.contains("  tnt_minecart fuse -1 at -19.5 64.0 -19.5\n  tnt fuse 80 at 2.5 64.0 2.5\n  air\n"), out);
        assertTrue(out.contains("hand: 2 tnt"), out);
        // In survival the use costs one of the three TNT, leaving hand: 2; in creative the count
        // stays at 2.
        assertTrue(Host.run("gamemode creative Alice", "useblock Alice 3 63 3", "player Alice").contains("hand: 2 tnt"));
        // no room above the clicked face: nothing is placed
        assertTrue(Host.run("useblock Alice 5 63 5", "block 5 64 5").contains("dark_oak_door"));
        // a hit block that is not a chest stays
        assertTrue(Host.run("hit Alice 5 64 5", "block 5 64 5").contains("dark_oak_door"));
    }

    @Test
    @Order(2)
    void leavingALobbyCancelsTheCountdown() throws Exception {
        Host.get(() -> {
            // Blindness is switched on here so that later checks can show it is applied only once
            // the round runs, not in the lobby.
            RoomsConfig.setBlindnessMode(true);
            return null;
        });
        class_3222 dave = Host.player("Dave");
        String out = Host.run("startgame", "sneak Alice", "sneak Bob", "sneak Carol", "sneak Dave", "leave Dave");
        assertTrue(out.contains("COUNTDOWN CANCELED!"), out);
        assertFalse(Host.get(() -> LobbyManager.isInLobby(dave)));
        // the three left are all ready, so the countdown starts again
        assertTrue(out.lastIndexOf("The game starts in") > out.indexOf("COUNTDOWN CANCELED!"), out);
        assertFalse(Host.run("player Alice").contains("blindness"));
    }

    @Test
    @Order(3)
    void inAGameBlindnessSpectatorsMinecartsChestsAndLeaving() throws Exception {
        // wait 3.5 lets the restarted countdown finish, so Alice now has blindness and the
        // minecart carries fuse 80.
        String out = Host.run("wait 3.5", "player Alice", "entities");
        assertTrue(out.contains("effects: [blindness 1"), out);
        assertTrue(out.contains("  tnt_minecart fuse 80 at -19.5 64.0 -19.5"), out);

        class_2338 chest = Host.player("Alice").method_24515();
        String at = chest.method_10263() + " " + chest.method_10264() + " " + chest.method_10260();
        // a player who may not modify the world leaves the chest whole
        assertTrue(Host.run("gamemode adventure Alice", "hit Alice " + at, "block " + at, "gamemode survival Alice").contains("  chest\n"));
        out = Host.run("hit Alice " + at, "entities");
        assertTrue(out.contains("  item 1 chest at ") && out.contains("  item 1 leather_"), out);

        // the living can't switch with a compass
        assertFalse(Host.run("give Alice compass", "use Alice").contains("Spectator mode enabled"));
        // Bob dies into spectator mode and must be moved to the x and z of a living player, Alice
        // or Carol.
        out = Host.run("kill Bob", "player Bob");
        assertTrue(out.contains("Bob §7died") && out.contains("§c☠ You died!"), out);
        assertTrue(out.contains(", spectator,"), out);
        class_3222 bob = Host.player("Bob");
        class_3222 alice = Host.player("Alice");
        class_3222 carol = Host.player("Carol");
        assertTrue(bob.method_23317() == alice.method_23317() && bob.method_23321() == alice.method_23321()
                || bob.method_23317() == carol.method_23317() && bob.method_23321() == carol.method_23321());
        // Bob is put back in survival by hand, so that the compass use below is what sets
        // spectator mode again.
        Host.run("gamemode survival Bob", "give Bob compass");
        assertTrue(Host.run("use Bob").contains("[Bob] §a✓ Spectator mode enabled"));
        assertEquals(class_1934.field_9219, bob.getGameMode());

        // A player leaving mid-round is reported and is left in spectator mode.
        out = Host.run("leave Carol");
        assertTrue(out.contains("Player Carol disconnected during game"), out);
        assertEquals(class_1934.field_9219, carol.getGameMode());
    }

    @Test
    @Order(4)
    void afterTheRoundBlindnessEndsAndDropsAreCleared() throws Exception {
        // With Bob dead and Carol gone, killing Alice ends the round. After 2.5 seconds no dropped
        // item may remain, the minecart must still be there, and Alice's effects list must be
        // empty.
        String out = Host.run("kill Alice", "wait 2.5", "entities", "player Alice");
        assertTrue(out.contains("ROUND OVER!"), out);
        assertFalse(out.contains("  item "), out);
        assertTrue(out.contains("  tnt_minecart fuse 80"), out);
        assertTrue(out.contains("effects: []"), out);
    }
}
