// Stand-in for Minecraft's BackgroundRenderer (class_758) and its FogType (class_4596): FogRendererMixin's target,
// which the stand-in neither renders nor applies.
package net.minecraft;

public class class_758 {
    public enum class_4596 {
    }
}
