// Stand-in for Minecraft's ChestBlockEntity (class_2595): 27 slots.
package net.minecraft;

public class class_2595 extends class_2586 implements class_1263 {
    private final class_1661 slots = new class_1661(27);

    @Override
    public int size() { return slots.size(); }

    @Override
    public class_1799 getStack(int slot) { return slots.getStack(slot); }

    @Override
    public void method_5447(int slot, class_1799 stack) { slots.method_5447(slot, stack); }

    @Override
    public void method_5448() { slots.method_5448(); }
}
