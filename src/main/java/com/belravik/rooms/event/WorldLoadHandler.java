/*
 * Runs on every server world load and sets three boolean game rules in that world's rule set,
 * passing the server to each update. With several worlds, the rules are written and logged once
 * per world.
 */
package com.belravik.rooms.event;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;
import net.minecraft.class_1928;

public class WorldLoadHandler {
    public static void register() {
        ServerWorldEvents.LOAD.register((server, world) -> {
            class_1928 gameRules = world.method_8450();

            // Убираем лишние сообщения в чате
            gameRules.method_20746(class_1928.field_19400).method_20758(false, server);

            // Быстрый респавн
            gameRules.method_20746(class_1928.field_20638).method_20758(true, server);

            // Отключаем мобов
            gameRules.method_20746(class_1928.field_19390).method_20758(false, server);

            System.out.println("[Rooms] Gamerules set: sendCommandFeedback=false, doImmediateRespawn=true, doMobSpawning=false");
        });
    }
}
