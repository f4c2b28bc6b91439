// Stand-in for Minecraft 1.20.1's Minecraft: the client with its options, keyboard, window, screen, world,
// player, camera, connection and the integrated server of a singleplayer game; it renders nothing.
package net.minecraft.client;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.platform.Window;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static Minecraft instance;
    public final Options f_91066_ = new Options();
    public final KeyboardHandler f_91068_ = new KeyboardHandler(this);
    public final MouseHandler f_91067_ = new MouseHandler(this);
    /** What the last frame drew over the world. */
    public GuiGraphics lastFrame;
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public Entity f_91075_;
    public Screen f_91080_;
    private final Window window = new Window();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private ClientPacketListener connection;
    private IntegratedServer singleplayerServer;

    public Minecraft() {
        instance = this;
    }

    public static Minecraft m_91087_() { return instance; }

    public Window m_91268_() { return window; }
    public EntityRenderDispatcher m_91290_() { return entityRenderDispatcher; }
    public ClientPacketListener m_91403_() { return connection; }
    public IntegratedServer m_91092_() { return singleplayerServer; }
    public Entity m_91288_() { return f_91075_; }

    /**
     * Unlike Minecraft, the old screen's removed() is skipped here, and a null screen neither
     * grabs the mouse nor becomes a title or death screen.
     */
    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) {
            f_91067_.m_91602_();
            KeyMapping.m_90847_();
            screen.m_6575_(this, window.m_85445_(), window.m_85446_());
        }
    }

    /** Opens a new singleplayer world: the integrated server, the player on both sides, and the connection. */
    public IntegratedServer joinSingleplayer(String playerName) {
        singleplayerServer = new IntegratedServer(this);
        singleplayerServer.start();
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(playerName.getBytes(StandardCharsets.UTF_8)), playerName);
        ServerPlayer serverPlayer = new ServerPlayer(singleplayerServer, singleplayerServer.m_129783_(), profile);
        serverPlayer.m_6034_(0.0D, 0.0D, 0.0D);
        singleplayerServer.m_129783_().m_7967_(serverPlayer);
        singleplayerServer.getPlayers().add(serverPlayer);
        connection = new ClientPacketListener(singleplayerServer, new ServerGamePacketListenerImpl(serverPlayer));
        f_91073_ = new ClientLevel(serverPlayer.m_9236_().m_46472_());
        f_91074_ = new LocalPlayer(this, f_91073_, profile);
        f_91074_.m_20234_(serverPlayer.m_19879_());
        f_91073_.m_7967_(f_91074_);
        f_91075_ = f_91074_;
        f_91080_ = null;
        singleplayerServer.syncToClient();
        return singleplayerServer;
    }

    /**
     * Minecraft's tick also handles key bindings, the GUI and the renderers; this one ticks only
     * Forge's events, the screen and the level.
     */
    public void m_91398_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91080_ != null) f_91080_.m_86600_();
        if (f_91073_ != null) f_91073_.m_104804_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** One game tick of a singleplayer game: the client's tick, the integrated server's, then a frame of the open screen. */
    public void runTick() {
        m_91398_();
        // Minecraft ticks the integrated server on its own thread, not in step after the client as
        // here.
        if (singleplayerServer != null) singleplayerServer.tickFor(f_91074_);
        lastFrame = new GuiGraphics();
        if (f_91080_ != null) f_91080_.m_88315_(lastFrame, (int) f_91067_.m_91589_(), (int) f_91067_.m_91594_(), 0.0F);
    }
}
