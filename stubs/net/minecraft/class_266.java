// Stand-in for Minecraft's ScoreboardObjective (class_266).
package net.minecraft;

public class class_266 {
    /**
     * Keeps no name, criterion or render type, unlike the game's objective.
     */
    private final class_2561 displayName;

    public class_266(class_2561 displayName) { this.displayName = displayName; }

    public class_2561 getDisplayName() { return displayName; }
}
