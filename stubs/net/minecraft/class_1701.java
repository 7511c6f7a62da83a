// Stand-in for Minecraft's TntMinecartEntity (class_1701): unlit (fuse -1) until primed.
package net.minecraft;

public class class_1701 extends class_1688 {
    private int fuseTicks = -1;

    public class_1701(class_1937 world, double x, double y, double z) { super(world, "tnt_minecart", x, y, z); }

    public int method_7577() { return fuseTicks; }

    /**
     * This only sets the fuse; Minecraft also plays a priming sound.
     */
    public void method_7575() { fuseTicks = 80; }

    @Override
    public String toString() { return "tnt_minecart fuse " + fuseTicks + at(); }
}
