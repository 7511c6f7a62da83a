// Stand-in for Minecraft's StructureTemplate (class_3499): a structure file's size and blocks, placed unmirrored and unrotated.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.kyori.adventure.nbt.BinaryTag;
import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.kyori.adventure.nbt.ListBinaryTag;

/**
 * Returns true even when the structure has no blocks, where Minecraft's StructureTemplate returns
 * false.
 */
public class class_3499 {
    private final class_2382 size;
    private final Map<class_2338, class_2680> blocks = new LinkedHashMap<>();

    class_3499(CompoundBinaryTag nbt) {
        size = vector(nbt.getList("size"));
        List<class_2680> palette = new ArrayList<>();
        for (BinaryTag entry : nbt.getList("palette")) {
            // Only each palette entry's Name is read, giving the block's default state; Minecraft
            // also applies the entry's Properties.
            palette.add(class_2248.byId(((CompoundBinaryTag) entry).getString("Name")).method_9564());
        }
        for (BinaryTag entry : nbt.getList("blocks")) {
            CompoundBinaryTag block = (CompoundBinaryTag) entry;
            blocks.put(vector(block.getList("pos")), palette.get(block.getInt("state")));
        }
    }

    private static class_2338 vector(ListBinaryTag list) { return new class_2338(list.getInt(0), list.getInt(1), list.getInt(2)); }

    public class_2382 method_15160() { return size; }

    public boolean method_15172(class_5425 world, class_2338 pos, class_2338 pivot, class_3492 placementData, class_5819 random, int flags) {
        blocks.forEach((offset, state) -> world.method_8652(pos.method_10069(offset.method_10263(), offset.method_10264(), offset.method_10260()), state, flags));
        return true;
    }
}
