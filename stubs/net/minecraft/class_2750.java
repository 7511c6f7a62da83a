// Stand-in for Minecraft's DoorHinge (class_2750).
package net.minecraft;

public enum class_2750 {
    field_12588;

    @Override
    public String toString() { return "left"; }
}
