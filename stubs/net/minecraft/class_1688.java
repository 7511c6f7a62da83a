// Stand-in for Minecraft's AbstractMinecartEntity (class_1688).
package net.minecraft;

import java.util.UUID;

public abstract class class_1688 extends class_1297 {
    protected class_1688(class_1937 world, String name, double x, double y, double z) { super(world, name, UUID.randomUUID(), x, y, z); }

    public boolean method_52172() { return world.method_8320(method_24515()).method_26204() == class_2246.field_10167; }
}
