/*
 * Starts the server and checks that all eight of the mod's commands are children of the
 * dispatcher's root. It then reads three game rules on the server thread through Host.get: the
 * first and third must be off and the second on.
 */
package com.belravik.rooms;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1928;

// Job 1: the mod loads through fabric.mod.json, registers its commands and sets the game rules at world load
class LoadTest {
    @Test
    void loadsCommandsAndGameRules() throws Exception {
        Host.start();
        for (String command : new String[] {"startgame", "teststructure", "listrooms", "score", "wins", "joingame", "resetplayer", "endgame"}) {
            assertNotNull(Host.server.method_3734().getDispatcher().getRoot().getChild(command), command);
        }
        class_1928 rules = Host.get(() -> Host.server.getOverworld().method_8450());
        assertFalse(rules.method_20746(class_1928.field_19400).get());
        assertTrue(rules.method_20746(class_1928.field_20638).get());
        assertFalse(rules.method_20746(class_1928.field_19390).get());
    }
}
