// Stand-in for Minecraft's Enchantment (class_1887).
package net.minecraft;

public class class_1887 {
    private final String id;

    public class_1887(String id) { this.id = id; }

    @Override
    public String toString() { return id; }
}
