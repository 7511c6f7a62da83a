// Stand-in for Fabric API's ClientPlayNetworking: the client's channel receivers; what it sends reaches the server's
// receiver for its player.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_634;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new ConcurrentHashMap<>();

    private ClientPlayNetworking() {}

    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) { return RECEIVERS.putIfAbsent(channel, handler) == null; }

    public static boolean canSend(class_2960 channel) { return class_310.getInstance().field_1724 != null && ServerPlayNetworking.hasReceiver(channel); }

    public static void send(class_2960 channel, class_2540 buf) { ServerPlayNetworking.receive(class_310.getInstance().field_1724.serverPlayer, channel, buf); }

    // A packet from the server to this player: the client gets it if it plays as them
    public static void receive(class_3222 player, class_2960 channel, class_2540 buf) {
        class_310 client = class_310.getInstance();
        PlayChannelHandler handler = RECEIVERS.get(channel);
        if (client.field_1724 != null && client.field_1724.serverPlayer == player && handler != null) {
            handler.receive(client, client.getNetworkHandler(), buf, null);
        }
    }

    @FunctionalInterface
    public interface PlayChannelHandler {
        void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
    }
}
