// Stand-in for Forge 47's SimpleChannel: keeps each message class's codec and handler; sendToServer encodes,
// decodes and hands the message to its handler on the integrated server, the server's player as sender.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    private record Registration<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    private final Map<Class<?>, Registration<?>> messages = new LinkedHashMap<>();

    public List<Class<?>> getMessageTypes() { return new ArrayList<>(messages.keySet()); }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        // Ignores the index, which Forge writes ahead of each message as its discriminator.
        messages.put(type, new Registration<>(encoder, decoder, handler));
    }

    @SuppressWarnings("unchecked")
    public <M> void sendToServer(M message) {
        Registration<M> registration = (Registration<M>) messages.get(message.getClass());
        if (registration == null) throw new IllegalArgumentException("Unregistered message " + message.getClass());
        FriendlyByteBuf buf = new FriendlyByteBuf();
        registration.encoder().accept(message, buf);
        M received = registration.decoder().apply(buf);
        MinecraftServer server = Minecraft.m_91087_().m_91092_();
        NetworkEvent.Context context = new NetworkEvent.Context(server, server.getPlayers().get(0));
        // Runs the handler at once on the client thread, where Forge runs it later on the server's
        // network thread.
        registration.handler().accept(received, () -> context);
    }
}
