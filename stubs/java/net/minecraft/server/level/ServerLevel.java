// Stand-in for Minecraft 1.20.1's ServerLevel: the server's flat world, ticking its entities.
package net.minecraft.server.level;

import java.util.UUID;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
    }

    @Override
    public MinecraftServer m_7654_() { return server; }

    public Entity m_8791_(UUID uuid) {
        for (Entity entity : entities.values()) {
            if (entity.m_20148_().equals(uuid)) return entity;
        }
        return null;
    }

    /**
     * Ticks only the entities, with none of the game's time, weather or block updates.
     */
    public void m_8793_() {
        for (Entity entity : entities()) entity.m_8119_();
    }
}
