// Stand-in for Minecraft's AbstractTeam (class_270) and its VisibilityRule (class_272).
package net.minecraft;

public abstract class class_270 {
    public enum class_272 {
        field_1442,
        field_1443;

        @Override
        public String toString() { return this == field_1442 ? "always" : "never"; }
    }
}
