// Stand-in for Minecraft's ServerPlayerEntity (class_3222): a connected player with a game mode.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class class_3222 extends class_1657 {
    public final class_3244 networkHandler = new class_3244(this);
    public final int permissionLevel;
    private class_1934 gameMode = class_1934.field_9215;

    // Offline mode: the UUID follows from the name
    public class_3222(class_3218 world, String name, int permissionLevel) {
        super(world, name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), 0.5, world.method_8615() + 1, 0.5);
        this.permissionLevel = permissionLevel;
    }

    public class_3218 method_51469() { return (class_3218) world; }

    public class_1934 getGameMode() { return gameMode; }

    /**
     * This stub only stores the mode; Minecraft also updates abilities and tells the client.
     */
    public boolean method_7336(class_1934 mode) {
        if (mode == gameMode) {
            return false;
        }
        gameMode = mode;
        return true;
    }

    @Override
    public boolean method_7337() { return gameMode == class_1934.field_9220; }

    // Adventure and spectator players may not change blocks
    @Override
    public boolean method_7294() { return gameMode == class_1934.field_9215 || gameMode == class_1934.field_9220; }

    @Override
    public boolean method_5687(int level) { return permissionLevel >= level; }

    public class_2168 getCommandSource() { return new class_2168(method_5682(), this, permissionLevel); }
}
