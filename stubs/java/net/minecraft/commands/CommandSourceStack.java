// Stand-in for Minecraft 1.20.1's CommandSourceStack: who runs a command and where its feedback goes.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
    private final Entity entity;

    public CommandSourceStack(Entity entity) {
        this.entity = entity;
    }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer player) return player;
        throw new CommandSyntaxException("A player is required to run this command here");
    }

    /**
     * allowLogging is ignored here; when it is true, the game also sends the message to operators
     * and the server log.
     */
    public void m_288197_(Supplier<Component> message, boolean allowLogging) {
        if (entity instanceof ServerPlayer player) player.m_213846_(message.get());
    }

    public void m_81352_(Component message) {
        if (entity instanceof ServerPlayer player) player.m_213846_(message);
    }
}
