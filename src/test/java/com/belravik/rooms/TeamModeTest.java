/*
 * Plays one team-mode round with four players to check the team damage rules and team scoring.
 * Team mode is switched on through Host.get before startgame, so the players are split into teams,
 * read back with TeamManager.getPlayerTeam. Friendly fire starts off and is turned on midway, so
 * the same attack is checked under both settings.
 */
package com.belravik.rooms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belravik.rooms.config.RoomsConfig;
import com.belravik.rooms.game.ScoreManager;
import com.belravik.rooms.game.TeamManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.class_3222;

// Job 6: teams of two, teammates protected unless friendly fire is on, the last team standing scores
class TeamModeTest {
    @Test
    void teammatesAreProtectedAndTheLastTeamScores() throws Exception {
        Host.start();
        Host.get(() -> {
            RoomsConfig.setTeamMode(true);
            return null;
        });
        String out = Host.run("join Alice op", "join Bob", "join Carol", "join Dave", "startgame",
                "sneak Alice", "sneak Bob", "sneak Carol", "sneak Dave", "wait 3.5");
        assertTrue(out.contains("TEAM GAME STARTED!"), out);
        assertTrue(out.contains("YOUR TEAM: "), out);

        List<String> team1 = new ArrayList<>();
        List<String> team2 = new ArrayList<>();
        for (class_3222 player : Host.get(ScoreManager::getGamePlayers)) {
            (TeamManager.getPlayerTeam(player) == 1 ? team1 : team2).add(player.method_5820());
        }
        // Four players make teams of two, so team 2 also holds two players, which the kills below
        // rely on.
        assertEquals(2, team1.size());
        out = Host.run("attack " + team1.get(0) + " " + team1.get(1) + " 5");
        // With friendly fire off the 5 damage is blocked: health stays 20, and the attacker gets
        // the action bar message instead.
        assertEquals(20.0F, Host.player(team1.get(1)).getHealth());
        assertEquals("§c✗ You can't damage your teammate!", Host.player(team1.get(0)).actionBar);

        Host.get(() -> {
            RoomsConfig.setFriendlyFire(true);
            return null;
        });
        Host.run("attack " + team1.get(0) + " " + team1.get(1) + " 5");
        // Now the same hit lands: 20 - 5 = 15.
        assertEquals(15.0F, Host.player(team1.get(1)).getHealth());

        Host.run("attack " + team1.get(0) + " " + team2.get(0) + " 5");
        assertEquals(15.0F, Host.player(team2.get(0)).getHealth());

        // After the first kill both teams still have a living player, so 2 teams remain. The
        // second kill leaves team 1 alone, and each of its players gets 3 points while team 2's
        // get none.
        out = Host.run("kill " + team2.get(0), "kill " + team2.get(1));
        assertTrue(out.contains("Teams remaining: §c2"), out);
        assertTrue(out.contains("TEAM 1 WINS!"), out);
        assertEquals(3, ScoreManager.getScore(Host.player(team1.get(0)).method_5667()));
        assertEquals(3, ScoreManager.getScore(Host.player(team1.get(1)).method_5667()));
        assertEquals(0, ScoreManager.getScore(Host.player(team2.get(0)).method_5667()));
    }
}
