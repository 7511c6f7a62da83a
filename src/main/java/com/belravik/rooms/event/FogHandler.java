/*
 * Registration only prints a log line and attaches no listener, and applyInitialFog leaves the
 * player untouched.
 */
package com.belravik.rooms.event;

import net.minecraft.class_3222;

public class FogHandler {
    private static int tickCounter = 0;

    public static void register() {
        System.out.println("[Rooms] FogHandler registered (blindness disabled)");
    }

    public static void applyInitialFog(class_3222 player) {
    }
}
