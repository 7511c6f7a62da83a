// Stand-in for Minecraft's Scoreboard (class_269): teams with members, objectives, display slots and scores.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_269 {
    private final Map<String, class_268> teams = new HashMap<>();
    private final Map<String, class_268> teamsByPlayer = new HashMap<>();
    private final Map<String, class_266> objectives = new HashMap<>();
    private final Map<String, Map<class_266, class_267>> scores = new LinkedHashMap<>();
    private final class_266[] slots = new class_266[19];

    public class_268 method_1153(String name) { return teams.get(name); }

    /**
     * A taken name replaces the old team here, unlike Minecraft, which throws.
     */
    public class_268 method_1171(String name) {
        class_268 team = new class_268(name);
        teams.put(name, team);
        return team;
    }

    public boolean method_1172(String player, class_268 team) {
        class_268 old = teamsByPlayer.put(player, team);
        if (old != null) {
            old.getPlayerList().remove(player);
        }
        return team.getPlayerList().add(player);
    }

    public void method_1157(String player, class_268 team) {
        if (!teamsByPlayer.remove(player, team)) {
            throw new IllegalStateException(player + " is not on team " + team.getName());
        }
        team.getPlayerList().remove(player);
    }

    public class_268 method_1164(String player) { return teamsByPlayer.get(player); }

    /**
     * Only the display name is kept, and a taken name is replaced, unlike Minecraft, which throws.
     */
    public class_266 method_1168(String name, class_274 criterion, class_2561 displayName, class_274.class_275 renderType) {
        class_266 objective = new class_266(displayName);
        objectives.put(name, objective);
        return objective;
    }

    public class_266 method_1170(String name) { return objectives.get(name); }

    public void method_1158(int slot, class_266 objective) { slots[slot] = objective; }

    public class_266 getObjectiveForSlot(int slot) { return slots[slot]; }

    public Collection<String> method_1178() { return scores.keySet(); }

    // Without an objective, all of the holder's scores go
    public void method_1155(String player, class_266 objective) {
        Map<class_266, class_267> held = scores.get(player);
        if (held != null && objective != null) {
            held.remove(objective);
        }
        if (held != null && (objective == null || held.isEmpty())) {
            scores.remove(player);
        }
    }

    public class_267 method_1180(String player, class_266 objective) {
        return scores.computeIfAbsent(player, p -> new LinkedHashMap<>()).computeIfAbsent(objective, o -> new class_267(player));
    }

    /**
     * Scores come unsorted, in the order holders were first scored; Minecraft sorts them.
     */
    public List<class_267> getAllPlayerScores(class_266 objective) {
        List<class_267> found = new ArrayList<>();
        for (Map<class_266, class_267> held : scores.values()) {
            if (held.containsKey(objective)) {
                found.add(held.get(objective));
            }
        }
        return found;
    }
}
