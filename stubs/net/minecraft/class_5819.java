// Stand-in for Minecraft's Random (class_5819): handed on, never drawn from by the mod.
package net.minecraft;

public interface class_5819 {
}
