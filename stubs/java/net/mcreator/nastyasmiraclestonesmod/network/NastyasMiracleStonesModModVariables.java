// Stand-in for Nastya's Miracle Stones's NastyasMiracleStonesModModVariables: the player variables (a capability of each player) and the map variables, with their client sync.
package net.mcreator.nastyasmiraclestonesmod.network;

import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class NastyasMiracleStonesModModVariables {
    public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
    });

    @Mod.EventBusSubscriber(modid = "nastyas_miracle_stones_mod", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class PlayerVariablesProvider implements ICapabilityProvider, INBTSerializable<CompoundTag> {
        @SubscribeEvent
        public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
            if (event.getObject() instanceof Player)
                event.addCapability(new ResourceLocation("nastyas_miracle_stones_mod", "player_variables"), new PlayerVariablesProvider());
        }

        private final PlayerVariables playerVariables = new PlayerVariables();
        private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

        @Override
        public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
            return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
        }

        @Override
        public CompoundTag serializeNBT() {
            return playerVariables.writeNBT();
        }
    }

    public static class PlayerVariables {
        /** The dimension of the player's miracle box, as its ResourceKey prints (e.g. "ResourceKey[minecraft:dimension / minecraft:overworld]"). */
        public String miracle_box_dimension = "";
        /** The UUID (getStringUUID) of the Sentiplayer the player last interacted with. */
        public String selected_sentiplyer_uuid = "";
        /** The miraculous the transformation key uses ("ladybug", "cat", ...; empty: the first one worn). */
        public String miraculous_mode = "";
        /** Whether the player is transformed, and with which miraculous. */
        public boolean transformed = false;
        public String transformation = "";

        /** Sends the values to the player's client: here, copies them into the client player's own variables. */
        public void syncPlayerVariables(Entity entity) {
            if (entity instanceof ServerPlayer serverPlayer) {
                Minecraft minecraft = Minecraft.m_91087_();
                Player clientPlayer = minecraft == null ? null : minecraft.f_91074_;
                if (clientPlayer != null && clientPlayer != serverPlayer && clientPlayer.m_20148_().equals(serverPlayer.m_20148_())) {
                    CompoundTag data = writeNBT();
                    clientPlayer.getCapability(PLAYER_VARIABLES_CAPABILITY, null).ifPresent(variables -> variables.readNBT(data));
                }
            }
        }

        public CompoundTag writeNBT() {
            CompoundTag nbt = new CompoundTag();
            nbt.m_128359_("miracle_box_dimension", miracle_box_dimension);
            nbt.m_128359_("selected_sentiplyer_uuid", selected_sentiplyer_uuid);
            nbt.m_128359_("miraculous_mode", miraculous_mode);
            nbt.m_128379_("transformed", transformed);
            nbt.m_128359_("transformation", transformation);
            return nbt;
        }

        public void readNBT(CompoundTag nbt) {
            miracle_box_dimension = nbt.m_128461_("miracle_box_dimension");
            selected_sentiplyer_uuid = nbt.m_128461_("selected_sentiplyer_uuid");
            miraculous_mode = nbt.m_128461_("miraculous_mode");
            transformed = nbt.m_128471_("transformed");
            transformation = nbt.m_128461_("transformation");
        }
    }

    public static class MapVariables {
        private static final Map<MinecraftServer, MapVariables> SERVER_SIDE = new WeakHashMap<>();
        static MapVariables clientSide = new MapVariables();
        /** While set, the Sentiplayer's armour may be taken out of its inventory. */
        public boolean take_sentiplayer_armor = false;

        /** The server's map variables for a world of a server, else the client's copy. */
        public static MapVariables get(LevelAccessor world) {
            MinecraftServer server = world.m_7654_();
            if (server == null)
                return clientSide;
            synchronized (SERVER_SIDE) {
                return SERVER_SIDE.computeIfAbsent(server, s -> new MapVariables());
            }
        }

        /** Sends the server's values to the client: here, copies them into the client's copy. */
        public void syncData(LevelAccessor world) {
            if (world.m_7654_() != null && this != clientSide)
                clientSide.read(this.save(new CompoundTag()));
        }

        public void read(CompoundTag nbt) {
            take_sentiplayer_armor = nbt.m_128471_("take_sentiplayer_armor");
        }

        public CompoundTag save(CompoundTag nbt) {
            nbt.m_128379_("take_sentiplayer_armor", take_sentiplayer_armor);
            return nbt;
        }
    }
}
