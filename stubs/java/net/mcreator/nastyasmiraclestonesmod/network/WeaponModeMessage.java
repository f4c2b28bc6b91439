// Stand-in for Nastya's Miracle Stones's WeaponModeMessage: the packet the weapon mode key sends; the server runs WeaponModePriNazhatiiKlavishiProcedure for the sender.
package net.mcreator.nastyasmiraclestonesmod.network;

import java.util.function.Supplier;
import net.mcreator.nastyasmiraclestonesmod.NastyasMiracleStonesModMod;
import net.mcreator.nastyasmiraclestonesmod.procedures.WeaponModePriNazhatiiKlavishiProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(modid = "nastyas_miracle_stones_mod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class WeaponModeMessage {
    int type, pressedms;

    public WeaponModeMessage(int type, int pressedms) {
        this.type = type;
        this.pressedms = pressedms;
    }

    public WeaponModeMessage(FriendlyByteBuf buffer) {
        this(buffer.readInt(), buffer.readInt());
    }

    public static void buffer(WeaponModeMessage message, FriendlyByteBuf buffer) {
        buffer.writeInt(message.type);
        buffer.writeInt(message.pressedms);
    }

    public static void handler(WeaponModeMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // This stub calls the procedure without first checking that the chunk at the sender's
        // position is loaded, unlike MCreator's generated handler, which returns early in that
        // case.
        context.enqueueWork(() -> {
            if (message.type == 0)
                WeaponModePriNazhatiiKlavishiProcedure.execute(context.getSender());
        });
        context.setPacketHandled(true);
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        NastyasMiracleStonesModMod.addNetworkMessage(WeaponModeMessage.class, WeaponModeMessage::buffer, WeaponModeMessage::new, WeaponModeMessage::handler);
    }
}
