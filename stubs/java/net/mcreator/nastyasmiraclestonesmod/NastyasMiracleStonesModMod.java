// Stand-in for Nastya's Miracle Stones's NastyasMiracleStonesModMod: the mod class; registers its content, its Curios slots and its network channel, and runs queued server work.
package net.mcreator.nastyasmiraclestonesmod;

import com.mojang.logging.LogUtils;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModAttributes;
import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModEnchantments;
import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModItems;
import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModMobEffects;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import org.slf4j.Logger;
import top.theillusivec4.curios.api.CuriosApi;

@Mod("nastyas_miracle_stones_mod")
public class NastyasMiracleStonesModMod {
    public static final Logger LOGGER = LogUtils.getLogger();
    public static final String MODID = "nastyas_miracle_stones_mod";
    /** The miraculous Curios slot of each hero (the mode name the player variables hold), one slot each. */
    public static final Map<String, String> MIRACULOUS_SLOTS = new LinkedHashMap<>();
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
    private static int messageID = 0;
    private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

    static {
        MIRACULOUS_SLOTS.put("ladybug", "ladybug_miraculous");
        MIRACULOUS_SLOTS.put("cat", "cat_miraculous");
        MIRACULOUS_SLOTS.put("butterfly", "butterfly_miraculous_slot");
        MIRACULOUS_SLOTS.put("fox", "fox_miraculous_slot");
        MIRACULOUS_SLOTS.put("turtle", "turtle_miraculous_slot");
        MIRACULOUS_SLOTS.put("bee", "bee_miraculous_slot");
        MIRACULOUS_SLOTS.put("wolf", "wolf_miraculous_slot");
        MIRACULOUS_SLOTS.put("spirit", "spirit_miraculous_slot");
        MIRACULOUS_SLOTS.put("toad", "toad_miraculous_slot");
        MIRACULOUS_SLOTS.put("peacock", "peacock_miraculous_slot");
    }

    public NastyasMiracleStonesModMod() {
        MinecraftForge.EVENT_BUS.register(this);
        for (String slot : MIRACULOUS_SLOTS.values())
            CuriosApi.registerSlotType(slot, 1);
        LOGGER.info("Registered {} items, effect {}, attribute {}, enchantment {}",
                NastyasMiracleStonesModModItems.ITEMS.size(), NastyasMiracleStonesModModMobEffects.VENOM.getId(),
                NastyasMiracleStonesModModAttributes.SENTIMONSTERSITTING.getId(), NastyasMiracleStonesModModEnchantments.AMOKATIZED.getId());
    }

    public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder,
            BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
        PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
        messageID++;
    }

    /** Runs the action on the server thread once the given number of server ticks has passed. */
    public static void queueServerWork(int tick, Runnable action) {
        workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
    }

    @SubscribeEvent
    public void tick(TickEvent.ServerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
            workQueue.forEach(work -> {
                work.setValue(work.getValue() - 1);
                if (work.getValue() <= 0)
                    actions.add(work);
            });
            actions.forEach(e -> e.getKey().run());
            workQueue.removeAll(actions);
        }
    }
}
