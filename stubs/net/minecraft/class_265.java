// Stand-in for Minecraft's VoxelShape (class_265): no physics here, so a shape holds nothing.
package net.minecraft;

public class class_265 {
}
