/*
 * Plays three players through the lobby, a round and a short game in @Order sequence, each test
 * building on the state the last one left. Before all tests Alice (operator), Bob and Carol join,
 * and startgame builds their lobbies at x 0, 20 and 40. The first test only toggles readiness and
 * the second starts the round. The third ends it, the fourth plays to a lowered max score, and the
 * fifth ends the game with a player who joined late.
 */
package com.belravik.rooms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belravik.rooms.game.ScoreManager;
import com.belravik.rooms.room.RoomPlacer;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

// Jobs 3, 4, 5, 15, 16 and 23: three players go through the lobby, a round in the maze and back
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class RoundTest {
    @BeforeAll
    static void start() throws Exception {
        Host.start();
        Host.run("join Alice op", "join Bob", "join Carol", "startgame");
    }

    /**
     * Returns the console answer for the block at pos, which lists any container slots after the
     * block's name.
     */
    private static String blockAt(class_2338 pos) throws Exception {
        return Host.run("block " + pos.method_10263() + " " + pos.method_10264() + " " + pos.method_10260());
    }

    @Test
    @Order(1)
    void shiftTogglesReadyAndUnreadyCancelsTheCountdown() throws Exception {
        // Two sneaks toggle Bob ready and then unready, so his lobby glass at 20 89 3 must be red
        // again.
        String out = Host.run("sneak Bob", "sneak Bob", "block 20 89 3");
        assertTrue(out.contains("[Bob] §a✓ You are ready!"), out);
        assertTrue(out.contains("[Bob] §c✗ Readiness canceled\n[Rooms] Lobby for Bob colored red\n  red_stained_glass\n"), out);
        out = Host.run("sneak Alice", "block 0 89 0", "block 20 89 0");
        assertTrue(out.contains("  green_stained_glass\n  red_stained_glass\n"), out);
        // Only Alice of the three is ready, so Bob's action bar reads 1/3.
        assertEquals("§e[Lobby] §7Ready: §a1§7/§e3", Host.player("Bob").actionBar);
        assertTrue(Host.run("sneak Alice", "block 0 89 0").contains("Readiness canceled\n[Rooms] Lobby for Alice colored red"));

        // All three get ready and Bob withdraws before the countdown ends, so 3.5 seconds must
        // pass with no START! and no active game.
        out = Host.run("sneak Alice", "sneak Bob", "sneak Carol", "sneak Bob", "wait 3.5");
        assertTrue(out.contains("EVERYONE IS READY!"), out);
        assertTrue(out.contains("COUNTDOWN CANCELED!"), out);
        assertFalse(out.contains("START!"), out);
        assertFalse(Host.get(ScoreManager::isGameActive));
    }

    @Test
    @Order(2)
    void allReadyBuildsTheMazeWithEachPlayerInAStartRoom() throws Exception {
        // Bob's sneak makes all three ready again, and 3.5 seconds is enough for the countdown to
        // start the round.
        Host.run("sneak Bob", "wait 3.5");
        assertTrue(Host.get(ScoreManager::isGameActive));
        Set<class_2338> starts = new HashSet<>();
        for (String name : new String[] {"Alice", "Bob", "Carol"}) {
            class_2338 feet = Host.player(name).method_24515();
            starts.add(feet);
            String chest = blockAt(feet);
            // A chest must stand at each player's feet, holding a wooden item in slot 0 and
            // leather in slot 2, or else listing a netherite hoe.
            assertTrue(chest.startsWith("  chest\n  slot 0: 1 wooden_") && chest.contains("slot 2: 1 leather_")
                    || chest.contains("netherite_hoe"), chest);
        }
        // Three distinct feet positions prove that no two players share a start room.
        assertEquals(3, starts.size());

        class_3218 world = Host.server.getOverworld();
        List<class_2338> rooms = Host.get(RoomPlacer::getAllRoomPositions);
        assertTrue(Host.run("listrooms").contains("Room list (" + rooms.size() + " total)"));
        assertTrue(blockAt(new class_2338(8, 64, 4)).startsWith("  dark_oak_door[facing=east,half=lower"));
        assertTrue(blockAt(new class_2338(-2, 61, -2)).startsWith("  bedrock"));
        // EVENT rooms have redstone torches and a filled chest; staircase rooms an open floor and torches
        assertTrue(Host.get(() -> rooms.stream().anyMatch(room -> world.method_8320(room.method_10069(1, 1, 1)).method_26204() == class_2246.field_10523
                && !((net.minecraft.class_2595) world.method_8321(room.method_10069(4, 1, 4))).getStack(0).isEmpty())));
        assertTrue(Host.get(() -> rooms.stream().anyMatch(room -> world.method_8320(room.method_10069(4, 0, 4)).method_45474()
                && world.method_8320(room.method_10069(1, 1, 1)).method_26204() == class_2246.field_10336)));

        // After 1.2 seconds the hidden name-tag team, the timer and the sidebar must exist;
        // contains leaves the rest of the timer text unchecked.
        String out = Host.run("wait 1.2", "player Alice", "sidebar");
        assertTrue(out.contains("team: rooms_hidden (name tags never)"), out);
        assertTrue(out.contains("action bar: §6⏱ §f2:5"), out);
        assertTrue(out.contains("  §6§lROOMS\n  §7§m------------ 15\n  §eGoal: §a10 14\n"), out);
        assertTrue(out.contains("  §fAlice: §e0 12\n"), out);
    }

    @Test
    @Order(3)
    void lastOneStandingScoresAndEveryoneReturnsToTheLobby() throws Exception {
        // Alice kills Bob and then Carol dies, so Alice is the last one standing. Places give 3, 2
        // and 1 points in reverse order of death, and the door block at 8 64 4 is already air.
        String out = Host.run("attack Alice Bob 30", "kill Carol", "block 8 64 4");
        assertTrue(out.contains("Bob §7was killed by §cAlice"), out);
        assertTrue(out.contains("1st place: Alice §e(+3 points)"), out);
        assertTrue(out.contains("2nd place: Carol §e(+2 points)"), out);
        assertTrue(out.contains("3rd place: Bob §e(+1 point)"), out);
        assertTrue(out.endsWith("  air\n"), out);

        // After 5.5 seconds everyone is back in survival in their own lobby, Alice at 3.5 and
        // Carol at 40 + 3.5 = 43.5. Name tags show again, and the sidebar lists Alice 3, Carol 2
        // and Bob 1.
        out = Host.run("wait 5.5", "player Alice", "player Carol", "sidebar");
        assertTrue(Host.player("Alice").messages.contains("§6§l⭐ You are the round winner!"));
        assertTrue(out.contains("Alice at 3.5 89.0 3.5, survival"), out);
        assertTrue(out.contains("Carol at 43.5 89.0 3.5, survival"), out);
        assertTrue(out.contains("team: rooms_hidden (name tags always)"), out);
        assertTrue(out.contains("  §fAlice: §e3 12\n  §fCarol: §e2 11\n  §fBob: §e1 10\n"), out);
    }

    @Test
    @Order(4)
    void reachingTheMaxScoreWinsTheGame() throws Exception {
        // With the max score lowered to 4, Alice's 3 points plus 3 for outliving Bob and Carol
        // again make 6, so she wins the game and all scores are then cleared.
        Host.run("score 4", "sneak Alice", "sneak Bob", "sneak Carol", "wait 3.5");
        String out = Host.run("kill Bob", "kill Carol", "wins");
        assertTrue(out.contains("GAME WINNER: Alice"), out);
        assertTrue(out.contains("§f  Alice: §61 §7wins"), out);
        assertTrue(Host.get(ScoreManager::getAllScores).isEmpty());
    }

    @Test
    @Order(5)
    void endGameReachesAPlayerWhoJoinedLater() throws Exception {
        // wait 5.5 lets the finished round return everyone to the lobby. Dave, who joined only
        // after that, must still get the end message.
        assertTrue(Host.run("wait 5.5", "join Dave", "endgame").contains("[Dave] §c§l⚠ THE MINI-GAME WAS ENDED BY AN ADMIN!"));
    }
}
