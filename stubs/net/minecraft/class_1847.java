// Stand-in for Minecraft's Potions (class_1847): the ones the mod names, by their ids.
package net.minecraft;

public final class class_1847 {
    public static final class_1842 field_8963 = new class_1842("healing");
    public static final class_1842 field_8975 = new class_1842("weakness");
    public static final class_1842 field_8978 = new class_1842("strength");
    public static final class_1842 field_8982 = new class_1842("poison");
    public static final class_1842 field_8986 = new class_1842("regeneration");
    public static final class_1842 field_8987 = new class_1842("fire_resistance");
    public static final class_1842 field_8996 = new class_1842("slowness");
    public static final class_1842 field_8997 = new class_1842("invisibility");
    public static final class_1842 field_9004 = new class_1842("harming");
    public static final class_1842 field_9005 = new class_1842("swiftness");
}
