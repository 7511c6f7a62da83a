/*
 * Types the mod's console commands through Host.run in @Order sequence, each test relying on what
 * the earlier ones left. Alice, an operator, and Bob join in the second test. The third sets the
 * max score and reads it back. The later tests work on the lobby that /joingame rebuilt. Output is
 * matched as text, so message wording and block names must stay exactly as written.
 */
package com.belravik.rooms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

// Jobs 2 and 7 to 13, typed at the console as an admin and players would
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ConsoleCommandsTest {
    @BeforeAll
    static void start() throws Exception {
        Host.start();
    }

    @Test
    @Order(1)
    void commandsThatNeedAGameOrPlayersRefuse() throws Exception {
        // Before anyone joins, each command must refuse with its own message instead of failing.
        assertTrue(Host.run("startgame").contains("No players are online!"));
        assertTrue(Host.run("listrooms").contains("Rooms have not been generated yet!"));
        assertTrue(Host.run("endgame").contains("No active mini-game to end!"));
        assertTrue(Host.run("wins").contains("No win statistics yet"));
        assertTrue(Host.run("teststructure").contains("available to players only"));
    }

    @Test
    @Order(2)
    void startGameGivesEachPlayerALobby() throws Exception {
        // Lobbies lie 20 blocks apart along x, Alice's at 0 88 0 and Bob's at 20 88 0, so Bob
        // stands at 20 + 3.5 = 23.5, 89, 3.5.
        String out = Host.run("join Alice op", "join Bob", "startgame", "block 0 88 0", "block 20 88 0", "block 26 90 3", "player Bob");
        assertTrue(out.contains("  gold_block\n  gold_block\n  red_stained_glass\n"), out);
        assertTrue(out.contains("Bob at 23.5 89.0 3.5"), out);
        assertTrue(out.contains("[Bob] §7Press §a§lSHIFT§7 to confirm readiness"), out);
        // only ops may start a game
        assertFalse(Host.run("as Bob startgame").contains("Creating lobby"));
    }

    @Test
    @Order(3)
    void scoreSetsAndShowsTheMaximum() throws Exception {
        assertTrue(Host.run("score 5").contains("Max score set to: §e5"));
        assertTrue(Host.run("score").contains("Current max score: §a5"));
        // Values outside 1 to 100 fail while parsing, with IntegerArgumentType's message, and the
        // last line checks that the stored maximum stayed 5.
        assertTrue(Host.run("score 0").contains("Integer must not be less than 1, found 0"));
        assertTrue(Host.run("score 101").contains("Integer must not be more than 100, found 101"));
        assertTrue(Host.run("score").contains("Current max score: §a5"));
    }

    @Test
    @Order(4)
    void joinGameResetsThePlayerIntoALobby() throws Exception {
        Host.run("give Bob compass");
        String out = Host.run("as Bob joingame", "player Bob");
        assertTrue(out.contains("You have been reloaded into the lobby!"), out);
        // After joingame, Bob's lobby is rebuilt at the origin, so he stands at 3.5 instead of
        // 23.5, and the compass given to him is gone from his hand.
        assertTrue(out.contains("Bob at 3.5 89.0 3.5"), out);
        assertTrue(out.contains("hand: 0 air"), out);
    }

    @Test
    @Order(5)
    void resetPlayerRestoresHealthAndFood() throws Exception {
        Host.run("attack Alice Bob 6");
        // After the 6-point attack and this method_7580(3) call, made on the server thread through
        // Host.get, resetplayer must bring Bob back to the full values asserted below.
        Host.get(() -> {
            Host.server.method_3760().getPlayer("Bob").method_7344().method_7580(3);
            return null;
        });
        String out = Host.run("resetplayer Bob", "player Bob");
        assertTrue(out.contains("health 20.0, food 20 saturation 20.0 exhaustion 0.0"), out);
        // A console line has no player behind it, so resetplayer without a name is refused.
        assertTrue(Host.run("resetplayer").contains("This command can only be used by a player"));
    }

    @Test
    @Order(6)
    void testStructurePlacesTheTemplateEastOfThePlayer() throws Exception {
        // Alice stands in her lobby at 3 89 3: the structure goes to 8 89 3
        String out = Host.run("as Alice teststructure", "block 8 89 3", "block 10 89 5", "block 9 90 4");
        assertTrue(out.contains("  stone_bricks\n  stone_bricks\n  glowstone\n"), out);
    }

    @Test
    @Order(7)
    void endGameRemovesTheLobbies() throws Exception {
        // since /joingame, the one lobby is Bob's at 0 88 0
        String out = Host.run("endgame", "block 0 88 0");
        assertTrue(out.contains("Mini-game ended! Rooms removed, scores reset."), out);
        // endsWith checks the answer to the last line typed, so the gold block at 0 88 0 must now
        // be air.
        assertTrue(out.endsWith("  air\n"), out);
        assertTrue(Host.run("endgame").contains("No active mini-game to end!"));
    }
}
