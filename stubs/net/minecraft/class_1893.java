// Stand-in for Minecraft's Enchantments (class_1893): the ones the mod names, by their ids.
package net.minecraft;

public final class class_1893 {
    public static final class_1887 field_9118 = new class_1887("sharpness");
    public static final class_1887 field_9121 = new class_1887("knockback");
}
