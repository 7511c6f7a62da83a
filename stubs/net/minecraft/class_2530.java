// Stand-in for Minecraft's TntBlock (class_2530): priming spawns a lit TNT entity.
package net.minecraft;

public class class_2530 extends class_2248 {
    public class_2530(String id) { super(id); }

    public static void method_10738(class_1937 world, class_2338 pos) {
        world.method_8649(new class_1541(world, pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5));
    }
}
