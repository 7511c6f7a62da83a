/*
 * Watches ScoreManager.isGameActive each tick and touches the scoreboard only when that value
 * changes. On start it finds or creates the team rooms_hidden and sets its visibility to
 * field_1443, and on end it sets field_1442. The nametagsHidden flag records which change was last
 * applied.
 */
package com.belravik.rooms.event;

import com.belravik.rooms.game.ScoreManager;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_268;
import net.minecraft.class_269;
import net.minecraft.class_270;

public class NametagHandler {
    private static boolean nametagsHidden = false;

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            boolean gameActive = ScoreManager.isGameActive();

            if (gameActive && !nametagsHidden) {
                hideNametags(server.method_3845());
                nametagsHidden = true;
            } else if (!gameActive && nametagsHidden) {
                showNametags(server.method_3845());
                nametagsHidden = false;
            }
        });
    }

    private static void hideNametags(class_269 scoreboard) {
        class_268 team = scoreboard.method_1153("rooms_hidden");
        if (team == null) {
            // Created on first use and never removed here, so later games reuse the same team.
            team = scoreboard.method_1171("rooms_hidden");
        }
        team.method_1149(class_270.class_272.field_1443);
        System.out.println("[Rooms] Player nametags hidden");
    }

    private static void showNametags(class_269 scoreboard) {
        class_268 team = scoreboard.method_1153("rooms_hidden");
        // If the team was never created there is nothing to restore, but the log line still
        // prints.
        if (team != null) {
            team.method_1149(class_270.class_272.field_1442);
        }
        System.out.println("[Rooms] Player nametags shown");
    }
}
