// Stand-in for Minecraft 1.20.1's MinecraftServer: its levels, players, advancements, commands,
// the tasks handed to it and the server tick (with Forge's ServerTickEvent).
package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import net.minecraft.advancements.Advancement;
import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer implements Executor {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final List<ServerPlayer> players = new ArrayList<>();
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private Commands commands;

    public MinecraftServer() {
        levels.put(Level.f_46428_, new ServerLevel(this, Level.f_46428_));
        levels.put(Level.f_46429_, new ServerLevel(this, Level.f_46429_));
        // The one advancement is added in code here; the game loads advancements from data packs.
        advancements.f_136027_.m_139333_(new Advancement(new ResourceLocation("adventure/hero_of_the_village"), "voluntary_exile"));
    }

    /** Starts the server: its commands are built, which lets the mods register theirs. */
    public void start() { commands = new Commands(); }

    public ServerLevel m_129783_() { return levels.get(Level.f_46428_); }
    public Iterable<ServerLevel> m_129785_() { return levels.values(); }
    public List<ServerPlayer> getPlayers() { return players; }
    public ServerAdvancementManager m_129889_() { return advancements; }
    public Commands m_129892_() { return commands; }

    /**
     * Always queues, even when called from the ticking thread; the game's server runs such a task
     * at once on its own thread.
     */
    @Override
    public void execute(Runnable task) { tasks.add(task); }

    public void m_5705_() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        for (ServerLevel level : levels.values()) level.m_8793_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }
}
