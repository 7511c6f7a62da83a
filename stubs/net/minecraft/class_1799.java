// Stand-in for Minecraft's ItemStack (class_1799): item, count, damage, custom name, enchantments and potion.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1799 {
    public static final class_1799 EMPTY = new class_1799(class_1792.of("air", 0), 0);
    private final class_1792 item;
    private int count;
    private int damage;
    private class_2561 customName;
    private final Map<class_1887, Integer> enchantments = new LinkedHashMap<>();
    class_1842 potion;

    public class_1799(class_1935 item) { this(item, 1); }

    public class_1799(class_1935 item, int count) {
        this.item = item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() { return isEmpty() ? EMPTY.item : item; }

    public boolean isEmpty() { return count <= 0; }

    public void method_7934(int amount) { count -= amount; }

    public int method_7936() { return item.getMaxDamage(); }

    /**
     * Stores the value as given; the game's setDamage stores at least zero.
     */
    public void method_7974(int damage) { this.damage = damage; }

    public class_1799 method_7977(class_2561 name) {
        customName = name;
        return this;
    }

    /**
     * A second call for the same enchantment replaces its level here; the game's addEnchantment
     * appends another entry.
     */
    public void method_7978(class_1887 enchantment, int level) { enchantments.put(enchantment, level); }

    @Override
    public String toString() {
        return count + " " + item + (damage > 0 ? " damage " + damage : "") + (customName != null ? " \"" + customName.getString() + "\"" : "")
                + (potion != null ? " potion " + potion : "") + (enchantments.isEmpty() ? "" : " " + enchantments);
    }
}
