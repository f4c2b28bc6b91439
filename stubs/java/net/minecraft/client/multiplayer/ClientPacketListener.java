// Stand-in for Minecraft 1.20.1's ClientPacketListener: the client's connection, handing packets and commands
// to the integrated server.
package net.minecraft.client.multiplayer;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public class ClientPacketListener {
    private final MinecraftServer server;
    private final ServerGamePacketListenerImpl serverSide;
    private final ClientAdvancements advancements = new ClientAdvancements();

    public ClientPacketListener(MinecraftServer server, ServerGamePacketListenerImpl serverSide) {
        this.server = server;
        this.serverSide = serverSide;
    }

    public ClientAdvancements m_105145_() { return advancements; }

    @SuppressWarnings("unchecked")
    public void m_104955_(Packet<?> packet) {
        // Vanilla sends it over the connection; here the integrated server runs the handler on its
        // own thread.
        server.execute(() -> ((Packet<ServerGamePacketListenerImpl>) packet).m_5797_(serverSide));
    }

    public void sendCommand(String command) {
        server.execute(() -> server.m_129892_().m_230957_(serverSide.f_9743_.m_20203_(), command));
    }
}
