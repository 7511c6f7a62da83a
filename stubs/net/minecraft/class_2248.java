// Stand-in for Minecraft's Block (class_2248): an id, its default state, and the block registry.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2248 extends class_4970 implements class_1935 {
    private static final Map<String, class_2248> REGISTRY = new HashMap<>();
    private final String id;
    protected class_2680 defaultState;

    public class_2248(String id) {
        this.id = id;
        this.defaultState = new class_2680(this, Map.of());
        REGISTRY.put(id, this);
    }

    // Looks a block up by id, with or without "minecraft:"
    public static class_2248 byId(String id) {
        class_2246.field_10124.getClass(); // loads Blocks, which registers them
        return REGISTRY.get(id.replace("minecraft:", ""));
    }

    public class_2680 method_9564() { return defaultState; }

    public class_5250 method_9518() { return class_2561.method_43470(id); }

    @Override
    public class_1792 method_8389() { return class_1792.of(id, 0); }

    @Override
    public String toString() { return id; }
}
