// Stand-in for Minecraft's Entity (class_1297): a named thing with a position in a world. No physics.
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public abstract class class_1297 {
    protected final class_1937 world;
    private final String name;
    private final UUID uuid;
    private double x;
    private double y;
    private double z;
    private boolean sneaking;

    protected class_1297(class_1937 world, String name, UUID uuid, double x, double y, double z) {
        this.world = world;
        this.name = name;
        this.uuid = uuid;
        method_20620(x, y, z);
    }

    public UUID method_5667() { return uuid; }

    public class_2561 method_5477() { return class_2561.method_43470(name); }

    public String method_5820() { return name; }

    public MinecraftServer method_5682() { return world == null ? null : world.method_8503(); }

    public void method_20620(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double method_23317() { return x; }

    public double method_23318() { return y; }

    public double method_23321() { return z; }

    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public boolean method_5715() { return sneaking; }

    public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }

    /**
     * This only takes the entity out of its world's list; Minecraft's discard also marks the
     * entity as removed, and this stub keeps no such state.
     */
    public void method_31472() { world.removeEntity(this); }

    protected String at() { return " at " + x + " " + y + " " + z; }

    @Override
    public String toString() { return name + at(); }
}
