// Stand-in for Minecraft's Team (class_268): a name, its members and the name tag rule.
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;

public class class_268 extends class_270 {
    private final String name;
    private final Set<String> members = new LinkedHashSet<>();
    private class_272 nameTagVisibilityRule = class_272.field_1442;

    public class_268(String name) { this.name = name; }

    public String getName() { return name; }

    public Set<String> getPlayerList() { return members; }

    public class_272 getNameTagVisibilityRule() { return nameTagVisibilityRule; }

    /**
     * Minecraft also notifies the scoreboard of this change; this stub does not.
     */
    public void method_1149(class_272 rule) { nameTagVisibilityRule = rule; }
}
