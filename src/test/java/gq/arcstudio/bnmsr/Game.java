package gq.arcstudio.bnmsr;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.mcreator.nastyasmiraclestonesmod.entity.SentiplayerEntity;
import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModEnchantments;
import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModEntities;
import net.mcreator.nastyasmiraclestonesmod.network.NastyasMiracleStonesModModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import top.theillusivec4.curios.api.CuriosApi;

/**
 * The game the tests play: the stand-in client with the mods loaded once the way Forge loads them
 * (mixins applied by the stand-in ModLauncher), a fresh singleplayer world for each test, and a player's hands.
 */
public final class Game {
    /**
     * GLFW key codes: 86 V, 71 G, 87 W, 340 left shift, 69 E.
     */
    public static final int WEAPON_MODE = 86, TRANSFORMATION = 71, FORWARD = 87, SHIFT = 340, INVENTORY = 69;
    /**
     * One client for all tests. Anything a test changes on it, such as held keys or renderers,
     * outlives the test unless put back.
     */
    public static final Minecraft MC = new Minecraft();
    /** What the mods logged while they were loaded. */
    public static final String LOAD_LOG;

    static {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Whatever the mods print to System.err while loading goes into LOAD_LOG. The finally
        // block restores the stream even if loading throws.
        System.setErr(new PrintStream(log, true));
        try {
            ModLoader.loadMods();
        } finally {
            System.setErr(err);
        }
        LOAD_LOG = log.toString();
    }

    private Game() {
    }

    public static ServerPlayer newWorld() {
        // Singleplayer has the one player "Dev", so index 0 is always that player.
        return MC.joinSingleplayer("Dev").getPlayers().get(0);
    }

    public static ServerPlayer serverPlayer() {
        return MC.m_91092_().getPlayers().get(0);
    }

    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) MC.runTick();
    }

    /** A key going down or up on the keyboard. */
    public static void key(int key, boolean down) {
        // Action 1 is press and 0 release, as in GLFW; scancode and modifiers are 0.
        MC.f_91068_.m_90893_(MC.m_91268_().m_85439_(), key, 0, down ? 1 : 0, 0);
    }

    public static ItemStack stack(String path) {
        return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("nastyas_miracle_stones_mod", path)));
    }

    /** Puts the stack in the main hand of the player on both sides, as the game's inventory sync does. */
    public static void hold(ItemStack stack) {
        // The client gets a copy, so changes on one side never show up on the other.
        serverPlayer().m_21008_(InteractionHand.MAIN_HAND, stack);
        MC.f_91074_.m_21008_(InteractionHand.MAIN_HAND, stack.m_41777_());
    }

    /** Holds the key down long enough for the radial menu to unfold, and returns the labels it shows. */
    public static List<String> openMenu(int key) {
        key(key, true);
        // 8 ticks is how long the menu takes to unfold. The labels come from the last rendered
        // frame.
        tick(8);
        return MC.lastFrame.texts;
    }

    /** Moves the mouse over option index of count, then releases the key. */
    public static void choose(int key, int index, int count) {
        // The angle runs clockwise from the top, to the middle of the option. Index 0 of 6 gives
        // π/6, so the pointer lands at (253.5, 50.7), 80 from the centre (213.5, 120).
        double angle = (index + 0.5) * 2 * Math.PI / count;
        MC.f_91067_.onMove(1L, 213.5 + 80 * Math.sin(angle), 120 - 80 * Math.cos(angle));
        key(key, false);
        tick(1);
    }

    public static NastyasMiracleStonesModModVariables.PlayerVariables variables(Player player) {
        return player.getCapability(NastyasMiracleStonesModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
    }

    /** No venom, hero_of_the_village done, and the miracle box linked to the overworld. */
    public static void meetBoxRequirements() {
        ServerPlayer player = serverPlayer();
        // The voluntary_exile criterion is what makes the advancement count as done for the box
        // checks.
        player.m_8960_().m_135988_(player.m_20194_().m_129889_().m_136041_(new ResourceLocation("adventure/hero_of_the_village")), "voluntary_exile");
        // Stored in the raw ResourceKey form. The sync and a tick carry it to the client.
        variables(player).miracle_box_dimension = "ResourceKey[minecraft:dimension / minecraft:overworld]";
        variables(player).syncPlayerVariables(player);
        tick(1);
    }

    /** Wears the stack in the Curios slot of the player on both sides. */
    public static void wear(String slot, ItemStack stack) {
        for (Player player : List.<Player>of(serverPlayer(), MC.f_91074_)) {
            // Each side gets its own copy in slot 0 of the named slot.
            CuriosApi.getCuriosHelper().getCuriosHandler(player).resolve().orElseThrow()
                    .getStacksHandler(slot).orElseThrow().getStacks().setStackInSlot(0, stack.m_41777_());
        }
    }

    public static SentiplayerEntity spawnSentiplayer(double x, double z) {
        // Spawned into the server overworld at y 0.
        SentiplayerEntity senti = NastyasMiracleStonesModModEntities.SENTIPLAYER.m_20615_(MC.m_91092_().m_129783_());
        senti.m_6034_(x, 0.0D, z);
        MC.m_91092_().m_129783_().m_7967_(senti);
        return senti;
    }

    /** An amokatized item naming the entity and the player, in hotbar slot 8 on both sides. */
    public static void carryAmokatized(String entityUuid, String playerName) {
        ItemStack bound = stack("peacock_miraculous");
        // The enchantment plus the uuid and player tags make the item name this entity and player.
        // Slot 8 is the last hotbar slot.
        bound.m_41663_(NastyasMiracleStonesModModEnchantments.AMOKATIZED.get(), 1);
        bound.m_41784_().m_128359_("amokatized_uuid", entityUuid);
        bound.m_41784_().m_128359_("amokatized_player", playerName);
        serverPlayer().m_150109_().f_35974_.set(8, bound);
        MC.f_91074_.m_150109_().f_35974_.set(8, bound.m_41777_());
    }

    /** The player spectates the Sentiplayer it carries the amokatized item of, and the client takes control. */
    public static SentiplayerEntity controlSentiplayer() {
        SentiplayerEntity senti = spawnSentiplayer(2.0D, 0.0D);
        carryAmokatized(senti.m_20149_(), "Dev");
        // Spectator mode first, then the camera on the Sentiplayer. Two ticks let the client take
        // control.
        serverPlayer().m_143403_(GameType.SPECTATOR);
        serverPlayer().m_9213_(senti);
        tick(2);
        return senti;
    }
}
