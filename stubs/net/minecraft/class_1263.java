// Stand-in for Minecraft's Inventory (class_1263).
package net.minecraft;

public interface class_1263 extends class_3829 {
    int size();

    class_1799 getStack(int slot);

    void method_5447(int slot, class_1799 stack);
}
