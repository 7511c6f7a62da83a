// Stand-in for Minecraft's World (class_1937): keeps its block states, block entities, entities and game rules.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 implements class_1922 {
    public final boolean field_9236;
    private final MinecraftServer server;
    private final Map<Long, class_2680> blocks = new HashMap<>();
    private final Map<Long, class_2586> blockEntities = new HashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private final class_1928 gameRules = new class_1928();

    protected class_1937(MinecraftServer server, boolean isClient) {
        this.server = server;
        this.field_9236 = isClient;
    }

    public MinecraftServer method_8503() { return server; }

    public class_1928 method_8450() { return gameRules; }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos.method_10063(), class_2246.field_10124.method_9564());
    }

    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos.method_10063()); }

    public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); }

    // A chest gets a new, empty block entity; any other change drops the old one
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        long key = pos.method_10063();
        if (state.equals(method_8320(pos))) {
            return false;
        }
        // Any change drops the block entity, even when the block stays the same, so a chest given
        // a new state here comes back empty; Minecraft keeps the block entity in that case. The
        // flags are ignored, so no neighbor updates happen.
        blockEntities.remove(key);
        if (state.method_26204() == class_2246.field_10124) {
            blocks.remove(key);
        } else {
            blocks.put(key, state);
        }
        if (state.method_26204() == class_2246.field_10034) {
            blockEntities.put(key, new class_2595());
        }
        return true;
    }

    /**
     * This always sets air and ignores move; Minecraft leaves the block's fluid, such as water, in
     * its place.
     */
    public boolean method_8650(class_2338 pos, boolean move) { return method_8652(pos, class_2246.field_10124.method_9564(), 3); }

    // Breaks the block; with drops, the block and an inventory's contents fall as item entities
    public boolean method_8651(class_2338 pos, boolean drop, class_1297 breaker) {
        class_2680 state = method_8320(pos);
        if (state.method_45474()) {
            return false;
        }
        if (drop) {
            // This drops the block's own item, not the loot-table results Minecraft would give.
            List<class_1799> drops = new ArrayList<>(List.of(new class_1799(state.method_26204())));
            if (method_8321(pos) instanceof class_1263 inventory) {
                for (int slot = 0; slot < inventory.size(); slot++) {
                    if (!inventory.getStack(slot).isEmpty()) {
                        drops.add(inventory.getStack(slot));
                    }
                }
            }
            for (class_1799 stack : drops) {
                method_8649(new class_1542(this, pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, stack));
            }
        }
        return method_8650(pos, false);
    }

    // This world has no spawn protection and no border, so a player may change blocks anywhere
    public boolean method_8505(class_1657 player, class_2338 pos) { return true; }

    public boolean method_8649(class_1297 entity) { return entities.add(entity); }

    void removeEntity(class_1297 entity) { entities.remove(entity); }

    public List<class_1297> getEntities() { return entities; }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && box.contains(entity.method_23317(), entity.method_23318(), entity.method_23321())
                    && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }
}
