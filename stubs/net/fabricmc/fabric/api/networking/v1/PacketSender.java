// Stand-in for Fabric API's PacketSender: handed to receivers; the mod sends no replies through it.
package net.fabricmc.fabric.api.networking.v1;

/**
 * Declares no methods, unlike Fabric API's.
 */
public interface PacketSender {
}
