// Stand-in for Minecraft 1.20.1's ServerGamePacketListenerImpl: handles one player's packets on the server.
package net.minecraft.server.network;

import net.minecraft.network.protocol.game.ServerboundTeleportToEntityPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class ServerGamePacketListenerImpl {
    public final ServerPlayer f_9743_;

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.f_9743_ = player;
    }

    public void m_5981_(ServerboundTeleportToEntityPacket packet) {
        if (!f_9743_.m_5833_()) return;
        for (ServerLevel level : f_9743_.m_20194_().m_129785_()) {
            Entity entity = packet.m_133681_(level);
            if (entity != null) {
                // Moves only the coordinates; the game also changes the player's level and copies
                // the entity's rotation.
                f_9743_.m_6034_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
                return;
            }
        }
    }
}
