/*
 * Lets an operator-level player change four RoomsConfig values from the client, and pushes the
 * current values to every connected player. Only players who pass `method_5687(2)` are accepted.
 * The receiver reads an int and three booleans, applies them on the server thread, then calls
 * `syncConfigToAllPlayers`. That method writes the same four fields, in the same order, into a
 * `CONFIG_SYNC` packet.
 */
package com.belravik.rooms.network;

import com.belravik.rooms.config.RoomsConfig;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public final class RoomsNetworking {
    private RoomsNetworking() {}

    public static final class_2960 CONFIG_SYNC = new class_2960("rooms", "config_sync");
    public static final class_2960 UPDATE_CONFIG = new class_2960("rooms", "update_config");

    public static void registerServer() {
        ServerPlayNetworking.registerGlobalReceiver(UPDATE_CONFIG, (server, player, handler, buf, responseSender) -> {
            if (!player.method_5687(2)) return;
            // Fields are read here, before `server.execute`, because Fabric releases the buffer
            // once this callback returns. The read order (one int, then three booleans) must match
            // the write order in `syncConfigToAllPlayers`.
            int eventChance = buf.method_10816();
            boolean blindnessMode = buf.readBoolean();
            boolean teamMode = buf.readBoolean();
            boolean friendlyFire = buf.readBoolean();

            server.execute(() -> {
                RoomsConfig.setEventRoomChance(eventChance);
                RoomsConfig.setBlindnessMode(blindnessMode);
                RoomsConfig.setTeamMode(teamMode);
                RoomsConfig.setFriendlyFire(friendlyFire);

                System.out.println("[Rooms] Config updated - Event: " + eventChance + "%, Blindness: " + blindnessMode + ", Teams: " + teamMode + ", FriendlyFire: " + friendlyFire);

                syncConfigToAllPlayers(server);
            });
        });

        System.out.println("[Rooms] Server networking registered");
    }

    public static void syncConfigToAllPlayers(MinecraftServer server) {
        class_2540 buf = PacketByteBufs.create();
        buf.method_10804(RoomsConfig.getEventRoomChance());
        buf.writeBoolean(RoomsConfig.isBlindnessMode());
        buf.writeBoolean(RoomsConfig.isTeamMode());
        buf.writeBoolean(RoomsConfig.isFriendlyFire());

        for (class_3222 player : PlayerLookup.all(server)) {
            // Each player's send gets its own buffer, so the packets for different players share
            // no read state.
            class_2540 copy = new class_2540(buf.copy());
            ServerPlayNetworking.send(player, CONFIG_SYNC, copy);
        }
    }
}
