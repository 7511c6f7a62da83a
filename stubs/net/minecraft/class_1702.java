// Stand-in for Minecraft's HungerManager (class_1702): food, saturation and exhaustion.
package net.minecraft;

public class class_1702 {
    private int foodLevel = 20;
    private float saturation = 5.0F;
    private float exhaustion;

    public void method_7580(int foodLevel) { this.foodLevel = foodLevel; }

    public void method_7581(float saturation) { this.saturation = saturation; }

    public void method_35218(float exhaustion) { this.exhaustion = exhaustion; }

    @Override
    public String toString() { return "food " + foodLevel + " saturation " + saturation + " exhaustion " + exhaustion; }
}
