// Stand-in for Minecraft's StatusEffects (class_1294): the ones the mod names, by their ids.
package net.minecraft;

public final class class_1294 {
    public static final class_1291 field_5912 = new class_1291("glowing");
    public static final class_1291 field_5919 = new class_1291("blindness");
}
