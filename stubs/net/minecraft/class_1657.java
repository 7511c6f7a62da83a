// Stand-in for Minecraft's PlayerEntity (class_1657): inventory, hunger, permission level, chat and action bar.
package net.minecraft;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class class_1657 extends class_1309 {
    private class_1661 inventory = new class_1661();
    private class_1702 hungerManager = new class_1702();
    public final List<String> messages = new CopyOnWriteArrayList<>();
    public volatile String actionBar = "";

    protected class_1657(class_1937 world, String name, UUID uuid, double x, double y, double z) { super(world, name, uuid, x, y, z); }

    public abstract boolean method_7337();

    public abstract boolean method_5687(int level);

    public abstract boolean method_7294();

    public class_1661 method_31548() { return inventory; }

    public class_1702 method_7344() { return hungerManager; }

    /**
     * Ignores the hand, where Minecraft gives the offhand stack for OFF_HAND.
     */
    public class_1799 method_5998(class_1268 hand) { return inventory.getMainHandStack(); }

    // A chat line is printed with the player's name; an action bar text is kept
    public void method_7353(class_2561 message, boolean overlay) {
        if (overlay) {
            actionBar = message.getString();
        } else {
            messages.add(message.getString());
            System.out.println("[" + method_5820() + "] " + message.getString());
        }
    }

    // What respawning gives: full health, new hunger, no effects, an empty inventory
    public void resetForRespawn() {
        method_6033(method_6063());
        method_6012();
        hungerManager = new class_1702();
        inventory = new class_1661();
    }
}
