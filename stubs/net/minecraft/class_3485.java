// Stand-in for Minecraft's StructureTemplateManager (class_3485): reads data/NAMESPACE/structures/PATH.nbt from the classpath.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.kyori.adventure.nbt.BinaryTagIO;

public class class_3485 {
    private final Map<class_2960, Optional<class_3499>> templates = new HashMap<>();

    public Optional<class_3499> method_15094(class_2960 id) { return templates.computeIfAbsent(id, this::load); }

    private Optional<class_3499> load(class_2960 id) {
        String path = "data/" + id.getNamespace() + "/structures/" + id.getPath() + ".nbt";
        try (InputStream in = class_3485.class.getClassLoader().getResourceAsStream(path)) {
            return in == null ? Optional.empty() : Optional.of(new class_3499(BinaryTagIO.unlimitedReader().read(in, BinaryTagIO.Compression.GZIP)));
        } catch (IOException e) {
            // A read error throws here, while Minecraft logs it and returns empty.
            throw new UncheckedIOException(e);
        }
    }
}
