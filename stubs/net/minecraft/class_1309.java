// Stand-in for Minecraft's LivingEntity (class_1309): health, status effects, and damage through Fabric's events.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public abstract class class_1309 extends class_1297 {
    private float health = 20.0F;
    private final Map<class_1291, class_1293> effects = new LinkedHashMap<>();

    protected class_1309(class_1937 world, String name, UUID uuid, double x, double y, double z) { super(world, name, uuid, x, y, z); }

    public float getHealth() { return health; }

    public void method_6033(float health) { this.health = Math.max(0.0F, Math.min(method_6063(), health)); }

    public float method_6063() { return 20.0F; }

    public boolean method_6012() {
        boolean had = !effects.isEmpty();
        effects.clear();
        return had;
    }

    public boolean method_6059(class_1291 effect) { return effects.containsKey(effect); }

    public boolean method_6092(class_1293 effect) {
        // Replaces any effect of the same type outright; the game merges the new effect into an
        // existing one, keeping the stronger or longer.
        effects.put(effect.getEffectType(), effect);
        return true;
    }

    public Map<class_1291, class_1293> getStatusEffects() { return effects; }

    public void tickStatusEffects() { effects.values().removeIf(effect -> !effect.tick()); }

    // Damage that ALLOW_DAMAGE lets through; at 0 health the entity dies (AFTER_DEATH)
    public boolean damage(class_1282 source, float amount) {
        if (health <= 0 || !ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)) {
            return false;
        }
        // The full amount comes off health, with no armour, absorption or invulnerability cooldown
        // as in the game.
        method_6033(health - amount);
        if (health <= 0) {
            ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
        }
        return true;
    }
}
