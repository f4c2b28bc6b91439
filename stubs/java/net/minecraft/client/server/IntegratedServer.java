// Stand-in for Minecraft 1.20.1's IntegratedServer: the server of a singleplayer game, and the packets passing
// between it and the client: the player's moves to it; entities, teleports, game mode and advancements back.
package net.minecraft.client.server;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/**
 * Runs the server in the caller's thread and copies state straight into the client's objects,
 * unlike the game, whose integrated server ticks on its own thread and reaches the client through
 * packets.
 */
public class IntegratedServer extends MinecraftServer {
    private final Minecraft minecraft;

    public IntegratedServer(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void tickFor(LocalPlayer player) {
        ServerPlayer serverPlayer = getPlayers().get(0);
        serverPlayer.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
        serverPlayer.m_146922_(player.m_146908_());
        serverPlayer.m_146926_(player.m_146909_());
        m_5705_();
        syncToClient();
    }

    public void syncToClient() {
        ServerPlayer serverPlayer = getPlayers().get(0);
        LocalPlayer player = minecraft.f_91074_;
        ClientLevel level = minecraft.f_91073_;
        player.setGameMode(serverPlayer.gameMode());
        if (serverPlayer.m_20185_() != player.m_20185_() || serverPlayer.m_20186_() != player.m_20186_() || serverPlayer.m_20189_() != player.m_20189_()) {
            player.m_6034_(serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_());
        }
        for (Entity entity : serverPlayer.m_9236_().entities()) {
            if (entity instanceof ServerPlayer) continue;
            Entity copy = level.m_6815_(entity.m_19879_());
            if (copy == null) {
                copy = entity.m_6095_().m_20615_(level);
                copy.m_20234_(entity.m_19879_());
                copy.m_20084_(entity.m_20148_());
                level.m_7967_(copy);
            }
            copy.m_6034_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
            copy.m_146922_(entity.m_146908_());
            copy.m_146926_(entity.m_146909_());
            copy.m_20124_(entity.m_20089_());
            copy.m_20260_(entity.m_6144_());
            copy.m_6858_(entity.m_20142_());
            if (entity instanceof LivingEntity living && copy instanceof LivingEntity livingCopy) {
                livingCopy.m_5616_(living.f_20885_);
                livingCopy.m_5618_(living.f_20883_);
            }
            entity.m_20088_().copyTo(copy.m_20088_());
        }
        minecraft.m_91403_().m_105145_().m_104399_(m_129889_().f_136027_.m_139344_(), serverPlayer.m_8960_().progress());
    }
}
