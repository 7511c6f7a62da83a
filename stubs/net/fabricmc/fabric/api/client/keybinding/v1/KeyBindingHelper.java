// Stand-in for Fabric API's KeyBindingHelper: adds the key binding to the client's controls.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;
import net.minecraft.class_310;

public final class KeyBindingHelper {
    private KeyBindingHelper() {}

    public static class_304 registerKeyBinding(class_304 keyBinding) {
        // Adds a repeated binding, where Fabric API throws.
        class_310.getInstance().keyBindings.add(keyBinding);
        return keyBinding;
    }
}
