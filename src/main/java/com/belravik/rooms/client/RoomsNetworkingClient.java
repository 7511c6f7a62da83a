/*
 * Client half of config syncing: registerClient listens on CONFIG_SYNC and copies the four
 * received settings into RoomsConfig, while sendConfigUpdate writes the same four to
 * UPDATE_CONFIG. Both sides use one field order: a var-int chance, then the blindness, team mode
 * and friendly fire booleans.
 */
package com.belravik.rooms.client;

import com.belravik.rooms.config.RoomsConfig;
import com.belravik.rooms.network.RoomsNetworking;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2540;

public final class RoomsNetworkingClient {
	private RoomsNetworkingClient() {
	}

	public static void registerClient() {
		ClientPlayNetworking.registerGlobalReceiver(
				RoomsNetworking.CONFIG_SYNC,
				(client, handler, buf, responseSender) -> {
					int eventChance = buf.method_10816();
					boolean blindnessMode = buf.readBoolean();
					boolean teamMode = buf.readBoolean();
					boolean friendlyFire = buf.readBoolean();
					// The buffer is read on the networking thread, but the RoomsConfig writes are
					// deferred through client.execute so they run on the client thread.
					client.execute(() -> {
						RoomsConfig.setEventRoomChance(eventChance);
						RoomsConfig.setBlindnessMode(blindnessMode);
						RoomsConfig.setTeamMode(teamMode);
						RoomsConfig.setFriendlyFire(friendlyFire);
					});
				}
		);
	}

	public static void sendConfigUpdate(int eventRoomChance, boolean blindnessMode, boolean teamMode, boolean friendlyFire) {
		// When the channel is unavailable this returns without sending, and the caller's local
		// RoomsConfig change stays in place.
		if (!ClientPlayNetworking.canSend(RoomsNetworking.UPDATE_CONFIG)) {
			return;
		}
		class_2540 buf = PacketByteBufs.create();
		buf.method_10804(eventRoomChance);
		buf.writeBoolean(blindnessMode);
		buf.writeBoolean(teamMode);
		buf.writeBoolean(friendlyFire);
		ClientPlayNetworking.send(RoomsNetworking.UPDATE_CONFIG, buf);
	}
}
