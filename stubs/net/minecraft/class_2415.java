// Stand-in for Minecraft's BlockMirror (class_2415).
package net.minecraft;

/**
 * Only one constant here; Minecraft's BlockMirror has three.
 */
public enum class_2415 {
    field_11302
}
