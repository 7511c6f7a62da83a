// Stand-in for Minecraft's TntEntity (class_1541): lit TNT with its fuse (it does not explode here).
package net.minecraft;

import java.util.UUID;

public class class_1541 extends class_1297 {
    private final int fuse = 80;

    public class_1541(class_1937 world, double x, double y, double z) { super(world, "tnt", UUID.randomUUID(), x, y, z); }

    @Override
    public String toString() { return "tnt fuse " + fuse + at(); }
}
