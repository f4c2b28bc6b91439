// The example host: starts the stand-in game with Nastya's Miracle Stones, Curios and BNMSR loaded as Forge
// loads them (mixins applied by the stand-in ModLauncher), then plays one short session of BNMSR's jobs.
import net.mcreator.nastyasmiraclestonesmod.entity.SentiplayerEntity;
import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModEnchantments;
import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModEntities;
import net.mcreator.nastyasmiraclestonesmod.network.NastyasMiracleStonesModModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class PlaySession {
    /**
     * Built when the class loads, before main runs, so Minecraft.m_91087_() already returns this
     * client while mods load; the Sentiplayer renderer registration skips itself when that call
     * gives null.
     */
    private static final Minecraft MC = new Minecraft();

    public static void main(String[] args) {
        ModLoader.loadMods();
        IntegratedServer server = MC.joinSingleplayer("Dev");
        // get(0) relies on the player joinSingleplayer just added being first in the list; its
        // name "Dev" must also match the amokatized_player tag set further down.
        ServerPlayer player = server.getPlayers().get(0);
        System.out.println("== Mods loaded: " + ModLoader.getModIds());

        player.m_8960_().m_135988_(server.m_129889_().m_136041_(new ResourceLocation("adventure/hero_of_the_village")), "voluntary_exile");
        NastyasMiracleStonesModModVariables.PlayerVariables variables = player.getCapability(NastyasMiracleStonesModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
        variables.miracle_box_dimension = "ResourceKey[minecraft:dimension / minecraft:overworld]";
        // The sync copies the values into the client player's variables only when that player is a
        // different object with an equal m_20148_(); joinSingleplayer builds both players from one
        // GameProfile.
        variables.syncPlayerVariables(player);
        System.out.println("\n== hero_of_the_village done, miracle box linked to the overworld; typed: /bnmsr debug box_access");
        // The command goes out through the client's connection (m_91403_()), and one tick runs
        // before the server player's collected chat lines are printed.
        MC.m_91403_().sendCommand("/bnmsr debug box_access");
        MC.runTick();
        player.messages.forEach(line -> System.out.println("  [chat] " + line.getString()));

        System.out.println("\n== A movie yo-yo in hand, the weapon-mode key (V) pressed");
        ItemStack yoyo = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("nastyas_miracle_stones_mod", "yoyo_movie")));
        player.m_21008_(InteractionHand.MAIN_HAND, yoyo);
        MC.f_91074_.m_21008_(InteractionHand.MAIN_HAND, yoyo.m_41777_());
        // 86, 87 and 340 are GLFW's key codes for V, W and left shift.
        key(86, true);
        for (int i = 0; i < 8; i++) MC.runTick();
        System.out.println("  screen: " + MC.f_91080_.getClass().getSimpleName() + ", options: " + MC.lastFrame.texts);
        System.out.println("  icons: " + MC.lastFrame.items);
        // The window's GUI size is 427 by 240, so its centre is (213, 120) by integer halves; x =
        // 293 lies 80 to the right of it.
        MC.f_91067_.onMove(MC.m_91268_().m_85439_(), 213 + 80, 120);
        System.out.println("  mouse moved right of the centre (the second option); key released");
        key(86, false);
        MC.runTick();
        System.out.println("  screen: " + MC.f_91080_ + "; server player's hand: " + player.m_21120_(InteractionHand.MAIN_HAND));

        System.out.println("\n== A spectator takes control of their Sentiplayer");
        SentiplayerEntity senti = NastyasMiracleStonesModModEntities.SENTIPLAYER.m_20615_(server.m_129783_());
        senti.m_6034_(2.0D, 0.0D, 0.0D);
        server.m_129783_().m_7967_(senti);
        ItemStack bound = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("nastyas_miracle_stones_mod", "peacock_miraculous")));
        bound.m_41663_(NastyasMiracleStonesModModEnchantments.AMOKATIZED.get(), 1);
        // These tags name this Sentiplayer's UUID string and the player "Dev", tying the
        // amokatized peacock miraculous to both.
        bound.m_41784_().m_128359_("amokatized_uuid", senti.m_20149_());
        bound.m_41784_().m_128359_("amokatized_player", "Dev");
        // The item goes into slot 8 on both sides, since the server and client player each keep
        // their own inventory list.
        player.m_150109_().f_35974_.set(8, bound);
        MC.f_91074_.m_150109_().f_35974_.set(8, bound.m_41777_());
        player.m_143403_(GameType.SPECTATOR);
        player.m_9213_(senti);
        // Two ticks pass before the camera entity, m_91288_(), is read; joinSingleplayer had set
        // it to the client player.
        MC.runTick();
        MC.runTick();
        System.out.println("  camera: " + MC.m_91288_().getClass().getSimpleName() + " at " + senti.m_20185_() + ", " + senti.m_20189_());
        key(87, true);
        key(340, true);
        // W and shift stay held over five ticks, and each tick prints the Sentiplayer's position,
        // its pose and its persistent bnmsr_controlled integer.
        for (int i = 1; i <= 5; i++) {
            MC.runTick();
            System.out.printf("  tick %d, W and shift held: Sentiplayer at (%.2f, %.2f), pose %s, bnmsr_controlled=%d%n", i,
                    senti.m_20185_(), senti.m_20189_(), senti.m_20089_(), senti.getPersistentData().m_128451_("bnmsr_controlled"));
        }
        key(87, false);
        key(340, false);
        // Emptying slot 8 on both sides removes the amokatized item before one more tick, after
        // which the camera and the client player's messages are printed.
        player.m_150109_().f_35974_.set(8, ItemStack.f_41583_);
        MC.f_91074_.m_150109_().f_35974_.set(8, ItemStack.f_41583_);
        MC.runTick();
        System.out.println("  the amokatized item dropped: camera " + MC.m_91288_().getClass().getSimpleName() + ", action bar: "
                + MC.f_91074_.messages.stream().map(Component::getString).toList());
    }

    private static void key(int key, boolean down) {
        // The arguments follow GLFW's key callback: the window handle, the key, scancode 0, action
        // 1 to press or 0 to release, and no modifiers.
        MC.f_91068_.m_90893_(MC.m_91268_().m_85439_(), key, 0, down ? 1 : 0, 0);
    }
}
