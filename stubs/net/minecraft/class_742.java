// Stand-in for Minecraft's AbstractClientPlayerEntity (class_742).
package net.minecraft;

import java.util.UUID;

public abstract class class_742 extends class_1657 {
    protected class_742(String name, UUID uuid) { super(null, name, uuid, 0, 0, 0); }
}
