// Stand-in for Minecraft 1.20.1's ClientLevel: the client's copy of the world, ticking its entities.
package net.minecraft.client.multiplayer;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel(ResourceKey<Level> dimension) {
        super(dimension, true);
    }

    public void m_104804_() {
        for (Entity entity : entities()) entity.m_8119_();
    }
}
