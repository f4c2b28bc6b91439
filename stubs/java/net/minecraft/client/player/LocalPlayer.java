// Stand-in for Minecraft 1.20.1's LocalPlayer: the client's player, moved by its keyboard input
// (read at the start of its tick), flying up and down while spectating.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec3;

public class LocalPlayer extends Player {
    public Input f_108618_;

    public LocalPlayer(Minecraft minecraft, ClientLevel level, GameProfile profile) {
        super(level, profile);
        this.f_108618_ = new KeyboardInput(minecraft.f_91066_);
    }

    /** The game mode the server tells the client its player has. */
    public void setGameMode(GameType gameType) { gameMode = gameType; }

    @Override
    public void m_8119_() {
        f_108618_.m_214106_();
        super.m_8119_();
    }

    @Override
    public void m_8107_() {
        f_20900_ = f_108618_.f_108566_;
        f_20902_ = f_108618_.f_108567_;
        f_20899_ = f_108618_.f_108572_;
        m_20260_(f_108618_.f_108573_);
        // Only spectators get this push here; Minecraft checks flying instead and pushes three
        // times the flying speed.
        if (m_5833_()) {
            int vertical = (f_108618_.f_108572_ ? 1 : 0) - (f_108618_.f_108573_ ? 1 : 0);
            Vec3 motion = m_20184_();
            m_20256_(new Vec3(motion.f_82479_, motion.f_82480_ + vertical * 0.15D, motion.f_82481_));
        }
        super.m_8107_();
    }
}
