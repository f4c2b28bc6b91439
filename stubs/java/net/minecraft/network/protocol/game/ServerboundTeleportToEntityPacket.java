// Stand-in for Minecraft 1.20.1's ServerboundTeleportToEntityPacket: a spectator asks to be taken to an entity.
package net.minecraft.network.protocol.game;

import java.util.UUID;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.Entity;

/**
 * Unlike the game's packet, it cannot be read from or written to a buffer.
 */
public class ServerboundTeleportToEntityPacket implements Packet<ServerGamePacketListenerImpl> {
    private final UUID uuid;

    public ServerboundTeleportToEntityPacket(UUID uuid) {
        this.uuid = uuid;
    }

    public Entity m_133681_(ServerLevel level) { return level.m_8791_(uuid); }

    @Override
    public void m_5797_(ServerGamePacketListenerImpl handler) { handler.m_5981_(this); }
}
