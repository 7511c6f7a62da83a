// Stand-in for Minecraft's Chunk (class_2791): here always loaded; the blocks live in the world.
package net.minecraft;

public class class_2791 {
}
