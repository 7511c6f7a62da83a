// Stand-in for Minecraft's ClientPlayerEntity (class_746): the game client's own player, mirroring its server player.
package net.minecraft;

public class class_746 extends class_742 {
    public final class_3222 serverPlayer;

    public class_746(class_3222 serverPlayer) {
        super(serverPlayer.method_5820(), serverPlayer.method_5667());
        this.serverPlayer = serverPlayer;
    }

    @Override
    public boolean method_7337() { return serverPlayer.method_7337(); }

    @Override
    public boolean method_7294() { return serverPlayer.method_7294(); }

    @Override
    public boolean method_5687(int level) { return serverPlayer.method_5687(level); }
}
