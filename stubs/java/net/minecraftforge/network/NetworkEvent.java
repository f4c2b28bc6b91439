// Stand-in for Forge 47's NetworkEvent: the context a packet handler receives on the server.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final MinecraftServer server;
        private final ServerPlayer sender;

        public Context(MinecraftServer server, ServerPlayer sender) {
            this.server = server;
            this.sender = sender;
        }

        public ServerPlayer getSender() { return sender; }

        /** Runs the work on the server's thread, at its next tick. */
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            return CompletableFuture.runAsync(work, server);
        }

        public void setPacketHandled(boolean packetHandled) { }
    }
}
