// Stand-in for Minecraft 1.20.1's ServerPlayer: game mode, spectator camera, advancements and command source.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    private final MinecraftServer server;
    private final PlayerAdvancements advancements = new PlayerAdvancements();
    private Entity camera;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, profile);
        this.server = server;
    }

    public MinecraftServer m_20194_() { return server; }

    /** The server player's moves come from its client: its own tick runs no physics. */
    @Override
    public void m_8119_() { m_6075_(); }

    public PlayerAdvancements m_8960_() { return advancements; }

    public Entity m_8954_() { return camera == null ? this : camera; }

    /** Spectates the entity (a spectator's click on it), or the player itself for null. */
    public void m_9213_(Entity entity) {
        camera = entity == null ? this : entity;
        if (camera != this) m_6034_(camera.m_20185_(), camera.m_20186_(), camera.m_20189_());
    }

    public boolean m_143403_(GameType gameType) {
        gameMode = gameType;
        if (gameType != GameType.SPECTATOR) camera = null;
        return true;
    }

    public void m_213846_(Component message) { m_5661_(message, false); }

    public CommandSourceStack m_20203_() { return new CommandSourceStack(this); }
}
