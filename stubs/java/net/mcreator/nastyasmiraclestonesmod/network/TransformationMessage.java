// Stand-in for Nastya's Miracle Stones's TransformationMessage: the packet the transformation key sends; the server runs TransformationPriNazhatiiKlavishiProcedure for the sender.
package net.mcreator.nastyasmiraclestonesmod.network;

import java.util.function.Supplier;
import net.mcreator.nastyasmiraclestonesmod.NastyasMiracleStonesModMod;
import net.mcreator.nastyasmiraclestonesmod.procedures.TransformationPriNazhatiiKlavishiProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(modid = "nastyas_miracle_stones_mod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class TransformationMessage {
    int type, pressedms;

    public TransformationMessage(int type, int pressedms) {
        this.type = type;
        this.pressedms = pressedms;
    }

    public TransformationMessage(FriendlyByteBuf buffer) {
        this(buffer.readInt(), buffer.readInt());
    }

    public static void buffer(TransformationMessage message, FriendlyByteBuf buffer) {
        buffer.writeInt(message.type);
        buffer.writeInt(message.pressedms);
    }

    public static void handler(TransformationMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // This stub runs the procedure without first checking that the chunk at the sender's
        // position is loaded, unlike MCreator's generated handler, which returns early in that
        // case.
        context.enqueueWork(() -> {
            Player entity = context.getSender();
            if (message.type == 0)
                TransformationPriNazhatiiKlavishiProcedure.execute(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
        });
        context.setPacketHandled(true);
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        NastyasMiracleStonesModMod.addNetworkMessage(TransformationMessage.class, TransformationMessage::buffer, TransformationMessage::new, TransformationMessage::handler);
    }
}
