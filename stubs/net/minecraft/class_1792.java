// Stand-in for Minecraft's Item (class_1792): an id, its durability, and the item registry.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1792 implements class_1935 {
    private static final Map<String, class_1792> REGISTRY = new HashMap<>();
    private final String id;
    private final int maxDamage;

    private class_1792(String id, int maxDamage) {
        this.id = id;
        this.maxDamage = maxDamage;
    }

    // The registered item with this id, registering it on first use
    public static class_1792 of(String id, int maxDamage) {
        return REGISTRY.computeIfAbsent(id, key -> new class_1792(key, maxDamage));
    }

    // Looks up an item that Items or Blocks names, or null
    public static class_1792 byId(String id) {
        class_1802.field_8251.getClass(); // loads Items, which registers them
        class_2248 block = class_2248.byId(id);
        return block != null ? block.method_8389() : REGISTRY.get(id.replace("minecraft:", ""));
    }

    public class_2561 method_7848() { return class_2561.method_43470(id); }

    int getMaxDamage() { return maxDamage; }

    @Override
    public class_1792 method_8389() { return this; }

    @Override
    public String toString() { return id; }
}
