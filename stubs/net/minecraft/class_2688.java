// Stand-in for Minecraft's State (class_2688): an owner with property values; with() gives a new state.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public abstract class class_2688<O, S> {
    protected final O owner;
    private final Map<class_2769<?>, Comparable<?>> entries;

    protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> entries) {
        this.owner = owner;
        this.entries = entries;
    }

    protected abstract S create(O owner, Map<class_2769<?>, Comparable<?>> entries);

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) { return (T) entries.get(property); }

    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
        // Builds a new state on every call and accepts any property; the game returns its one
        // shared state per combination and throws for a property the block lacks.
        Map<class_2769<?>, Comparable<?>> changed = new LinkedHashMap<>(entries);
        changed.put(property, value);
        return create(owner, changed);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2688<?, ?> s && s.owner == owner && s.entries.equals(entries);
    }

    @Override
    public int hashCode() { return owner.hashCode() * 31 + entries.hashCode(); }

    @Override
    public String toString() {
        return owner + (entries.isEmpty() ? "" : entries.entrySet().stream()
                .map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining(",", "[", "]")));
    }
}
