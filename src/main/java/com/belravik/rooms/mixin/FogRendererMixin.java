/*
 * Runs at the end of class_758's applyFog and, when the camera's entity is a class_1309 that has
 * class_1294.field_5919, overrides the shader fog range to run from 0 to 14.
 */
package com.belravik.rooms.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_4184;
import net.minecraft.class_758;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_758.class)
public class FogRendererMixin {

    /**
     * Injecting at RETURN makes these values replace whatever applyFog set; injecting earlier
     * would let the method's own code overwrite them.
     */
    @Inject(
            method = "applyFog",
            at = @At("RETURN")
    )
    private static void modifyFogDistance(class_4184 camera, class_758.class_4596 fogType, float viewDistance, boolean thickFog, float tickDelta, CallbackInfo ci) {
        // If the camera entity is not a class_1309, the fog keeps the values applyFog chose.
        class_1297 entity = camera.method_19331();

        // Сокращаем дистанцию тумана, если у сущности камеры есть эффект
        if (entity instanceof class_1309 livingEntity) {
            if (livingEntity.method_6059(class_1294.field_5919)) {
                RenderSystem.setShaderFogStart(0.0F);  // Туман начинается сразу у камеры
                RenderSystem.setShaderFogEnd(14.0F);   // Конец тумана за 14 блоков
            }
        }
    }
}
