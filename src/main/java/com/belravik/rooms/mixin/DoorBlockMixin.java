/*
 * Mixin into class_4970 that runs at the start of its getCollisionShape. When the state's block is
 * a class_2323 and its field_10945 property is true, it sets class_259.method_1073() as the return
 * value, which cancels the rest of the original method. Every other state falls through to the
 * original code unchanged.
 */
package com.belravik.rooms.mixin;

import net.minecraft.class_1922;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_4970.class)
public class DoorBlockMixin {

    @Inject(method = "getCollisionShape", at = @At("HEAD"), cancellable = true)
    private void removeOpenDoorCollision(class_2680 state, class_1922 world, class_2338 pos, class_3726 context, CallbackInfoReturnable<class_265> cir) {
        // Проверяем, что это блок двери; у открытой двери нет коллизии
        if (state.method_26204() instanceof class_2323) {
            Boolean isOpen = state.method_11654(class_2323.field_10945);
            if (isOpen) {
                cir.setReturnValue(class_259.method_1073());
            }
        }
    }
}
