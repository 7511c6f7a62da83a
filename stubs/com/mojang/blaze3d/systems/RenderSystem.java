// Stand-in for Blaze3D's RenderSystem: keeps the fog distances it is given; renders nothing.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    private static float shaderFogStart;
    private static float shaderFogEnd;

    private RenderSystem() {}

    public static void setShaderFogStart(float start) { shaderFogStart = start; }

    public static void setShaderFogEnd(float end) { shaderFogEnd = end; }
}
