// Stand-in for Minecraft's BlockEntity (class_2586): the extra state a block keeps in the world.
package net.minecraft;

public class class_2586 {
}
