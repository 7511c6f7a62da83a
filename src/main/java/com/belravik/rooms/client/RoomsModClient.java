/*
 * Sets up the client by registering the config sync receiver and binding the J key under
 * "category.rooms". At the end of every client tick, each pending press opens CustomMenuScreen if
 * no screen is open and the player passes method_5687(2); otherwise the player gets a chat message
 * about operator permissions.
 */
package com.belravik.rooms.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

public class RoomsModClient implements ClientModInitializer {
    private static class_304 openMenuKey;
    
    @Override
    public void onInitializeClient() {
        RoomsNetworkingClient.registerClient();

        openMenuKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.rooms.open_menu",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_J,
            "category.rooms"
        ));
        
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Looping until method_1436 returns false consumes every press queued since the last
            // tick, so presses are not carried over into later ticks.
            while (openMenuKey.method_1436()) {
                if (client.field_1755 == null && client.field_1724 != null) {
                    if (client.field_1724.method_5687(2)) {
                        client.method_1507(new CustomMenuScreen(null));
                    } else {
                        client.field_1724.method_7353(
                            class_2561.method_43470("You need operator permissions to open this menu."),
                            false
                        );
                    }
                }
            }
        });
        
        System.out.println("[Rooms] Client initialized. J key registered.");
    }
}
