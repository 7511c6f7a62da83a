// Stand-in for Minecraft's PlayerInventory (class_1661): 36 slots; the selected one is the main hand.
package net.minecraft;

import java.util.Arrays;

public class class_1661 implements class_1263 {
    private final class_1799[] slots;
    public int selectedSlot = 0;

    public class_1661() { this(36); }

    class_1661(int size) {
        slots = new class_1799[size];
        method_5448();
    }

    /**
     * This gives 36, while Minecraft's player inventory also counts armor and offhand slots,
     * giving 41.
     */
    @Override
    public int size() { return slots.length; }

    @Override
    public class_1799 getStack(int slot) { return slots[slot]; }

    @Override
    public void method_5447(int slot, class_1799 stack) { slots[slot] = stack; }

    @Override
    public void method_5448() { Arrays.fill(slots, class_1799.EMPTY); }

    public class_1799 getMainHandStack() { return slots[selectedSlot]; }
}
