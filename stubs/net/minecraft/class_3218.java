// Stand-in for Minecraft's ServerWorld (class_3218): the server's one world, sea level 63. No world generation.
package net.minecraft;

import java.util.Random;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_5425 {
    private final long seed = new Random().nextLong();
    private final class_5819 random = new class_5819() { };
    private final class_3485 structureTemplateManager = new class_3485();

    public class_3218(MinecraftServer server) { super(server, false); }

    public class_2995 method_14170() { return method_8503().method_3845(); }

    public class_3485 method_14183() { return structureTemplateManager; }

    public long method_8412() { return seed; }

    public int method_8615() { return 63; }

    public class_5819 method_8409() { return random; }

    public class_2791 method_22350(class_2338 pos) { return method_8497(pos.method_10263() >> 4, pos.method_10260() >> 4); }

    /**
     * Gives a new chunk on each call, where the game returns the chunk loaded at that position.
     */
    public class_2818 method_8497(int chunkX, int chunkZ) { return new class_2818(); }
}
