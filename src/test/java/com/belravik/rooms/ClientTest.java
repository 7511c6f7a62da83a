/*
 * Checks the operator-only J menu on the game client and the round trip of config changes to the
 * server, all driven by console lines typed through Host.run. The tests run in @Order sequence and
 * share the config and the open screen. The second test clicks in the menu the first one opened,
 * and the third starts from the state the slider left. Alice joins as an operator and Bob without,
 * once before all tests.
 */
package com.belravik.rooms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belravik.rooms.client.RoomsNetworkingClient;
import com.belravik.rooms.config.RoomsConfig;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

// Job 24: the J menu on the game client and the config sent to the server and back
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ClientTest {
    @BeforeAll
    static void start() throws Exception {
        Host.start();
        Host.run("join Alice op", "join Bob");
    }

    @Test
    @Order(1)
    void jOpensTheMenuOnlyForAnOperator() throws Exception {
        // Bob is no operator, so J must print only the refusal and leave no screen open.
        String out = Host.run("client Bob", "key J", "screen");
        assertTrue(out.contains("[Bob] You need operator permissions to open this menu.\n  no screen"), out);
        out = Host.run("client Alice", "key J", "screen");
        // With team mode off, the friendly fire button is listed as hidden.
        assertTrue(out.contains("  Custom Menu\n  [EVENT room chance: 42%]\n  [§aBlindness mode: OFF]\n  [§cTeam mode: OFF]\n"
                + "  [§aFriendly fire: OFF] hidden\n  [Close]\n"), out);
    }

    @Test
    @Order(2)
    void buttonsAndSliderChangeTheConfig() throws Exception {
        String out = Host.run("click Team mode", "screen");
        assertTrue(out.contains("Config updated - Event: 42%, Blindness: false, Teams: true, FriendlyFire: false"), out);
        assertTrue(out.contains("  [§aTeam mode: ON]\n  [§aFriendly fire: OFF]\n"), out);
        Host.run("click Friendly fire", "click Blindness");
        assertTrue(RoomsConfig.isFriendlyFire() && RoomsConfig.isBlindnessMode());
        // Turning team mode off hides the friendly fire button again, but it keeps the ON value
        // set above.
        assertTrue(Host.run("click Team mode", "screen").contains("  [§cFriendly fire: ON] hidden\n"));

        assertTrue(Host.run("slide 100", "screen").contains("  [EVENT room chance: 100%]\n"));
        Host.run("slide 0");
        // Sliding to 0 must leave a chance of 1, not 0, so the lowest chance the slider can give
        // is 1.
        assertEquals(1, RoomsConfig.getEventRoomChance());
        assertTrue(Host.run("click Close", "screen").contains("  no screen"));
    }

    @Test
    @Order(3)
    void anUpdateReachesTheServerAndComesBackThroughConfigSync() throws Exception {
        // Only output printed after this mark counts, so config lines from the earlier tests can't
        // satisfy the checks.
        int mark = Host.printed().length();
        Host.get(() -> {
            RoomsNetworkingClient.sendConfigUpdate(77, false, true, false);
            return null;
        });
        String out = Host.printed().substring(mark);
        int applied = out.indexOf("Config updated - Event: 77%, Blindness: false, Teams: true, FriendlyFire: false");
        assertTrue(applied > 0, out);
        // The server's update line must come first and the client's chance-changed line after it,
        // which shows the sync came back.
        assertTrue(out.indexOf("EVENT room chance changed to: 77%", applied) > 0, out);
        // a player who is no operator can't change the config
        Host.run("client Bob");
        Host.get(() -> {
            RoomsNetworkingClient.sendConfigUpdate(5, true, false, true);
            return null;
        });
        // Bob's update must change nothing: the chance stays at the 77 set above.
        assertEquals(77, RoomsConfig.getEventRoomChance());
    }
}
