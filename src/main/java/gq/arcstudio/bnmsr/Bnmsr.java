/*
 * Registers a Forge mod and adds a server command, /bnmsr debug box_access, that reports three
 * checks for the calling player. The checks are whether the player has no venom effect from one
 * mod namespace, whether hero_of_the_village is done, and whether the dimension stored in their
 * capability NBT matches the dimension they are in. parseDimension turns the stored dimension text
 * into a plain id for that comparison. A client-only nested class logs a message built at class
 * load during client setup.
 */
package gq.arcstudio.bnmsr;

import com.mojang.logging.LogUtils;

import gq.arcstudio.bnmsr.network.BnmsrPacketHandler;

import net.minecraft.advancements.Advancement;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

@Mod("bnmsr")
public class Bnmsr {
  public static final String MODID = "bnmsr";
  public static final Logger LOGGER = LogUtils.getLogger();

  public Bnmsr() {
    // commonSetup goes on the mod bus, while register(this) puts this instance on the Forge game
    // bus so that the non-static onRegisterCommands receives RegisterCommandsEvent.
    FMLJavaModLoadingContext.get().getModEventBus().addListener(this::commonSetup);
    MinecraftForge.EVENT_BUS.register(this);
    ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    BnmsrPacketHandler.register();
  }

  private void commonSetup(final FMLCommonSetupEvent event) {
    LOGGER.info("BNMSR Common Setup");
  }

  @SubscribeEvent
  public void onRegisterCommands(RegisterCommandsEvent event) {
    event.getDispatcher().register(Commands.m_82127_(MODID)
      .then(Commands.m_82127_("debug")
        .then(Commands.m_82127_("box_access")
          .executes(context -> {
            ServerPlayer player = context.getSource().m_81375_();

            // 1. Check Venom
            boolean hasVenom = player.m_21220_().stream().anyMatch(effect -> {
              ResourceLocation key = ForgeRegistries.MOB_EFFECTS.getKey(effect.m_19544_());
              return key != null && key.m_135827_().equals("nastyas_miracle_stones_mod") && key.m_135815_().contains("venom");
            });

            // 2. Check Advancement
            ResourceLocation advId = new ResourceLocation("minecraft", "adventure/hero_of_the_village");
            Advancement adv = player.m_20194_().m_129889_().m_136041_(advId);
            // A missing advancement gives false without asking for progress.
            boolean hasAdvancement = adv != null && player.m_8960_().m_135996_(adv).m_8193_();

            // 3. Check Dimension
            String rawDim = "";
            // The first namespace's player_variables win; the second is read only when the first
            // is absent or gives an empty string, and rawDim stays "" if neither exists.
            CompoundTag nbt = player.serializeNBT();
            CompoundTag forgeCaps = nbt.m_128469_("ForgeCaps");
            if (forgeCaps.m_128441_("nastyas_miracle_stones_mod:player_variables")) {
              rawDim = forgeCaps.m_128469_("nastyas_miracle_stones_mod:player_variables").m_128461_("miracle_box_dimension");
            }
            if (rawDim.isEmpty() && forgeCaps.m_128441_("unified_stones_nastias_extension:player_variables")) {
              rawDim = forgeCaps.m_128469_("unified_stones_nastias_extension:player_variables").m_128461_("miracle_box_dimension");
            }

            String boxDim = parseDimension(rawDim);
            String actualDim = player.m_9236_().m_46472_().m_135782_().toString();
            // An empty parsed dimension never counts as a match.
            boolean dimMatch = !boxDim.isEmpty() && boxDim.equals(actualDim);


            // rawDim is reassigned above, so the lambda below cannot capture it; this final copy
            // exists for that lambda.
            String finalBoxDim = rawDim;

            context.getSource().m_288197_(() -> Component.m_237113_("§6BNMSR Box Access Debug:"), false);
            // The negation makes "true" mean the player passes this check.
            context.getSource().m_288197_(() -> Component.m_237113_("§e- No Venom: §f" + !hasVenom), false);
            context.getSource().m_288197_(() -> Component.m_237113_("§e- Advancement: §f" + hasAdvancement), false);
            context.getSource().m_288197_(() -> Component.m_237113_("§e- Dimension Match: §f" + dimMatch + " §8(Raw: " + finalBoxDim + ", Parsed: " + boxDim + ", Current: " + actualDim + ")"), false);

            // Returns 1 as the command's success count.
            return 1;
          }))));
  }

  /**
   * Text after the last "/" is trimmed and loses one trailing "]", so
   * "ResourceKey[minecraft:dimension / minecraft:the_nether]" becomes "minecraft:the_nether";
   * input without "/" comes back unchanged, and null gives "".
   */
  public static String parseDimension(String dim) {
    if (dim == null || dim.isEmpty()) return "";
    if (dim.contains("/")) {
      String part = dim.substring(dim.lastIndexOf("/") + 1).trim();
      if (part.endsWith("]")) {
        return part.substring(0, part.length() - 1);
      }
      return part;
    }
    return dim;
  }

  @Mod.EventBusSubscriber(modid = "bnmsr", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
  public static class ClientModEvents {
    public static int flowState;
    private static final String setupMessage;

    // Decodes the client setup log message
    static {
      // Each char is XORed with a key chosen by its index mod 7, so indexes 0 to 5 have their own
      // keys and index 6 uses the default.
      char[] chars = "p0ZlQa=^\u0017rQwa-W\nbO".toCharArray();
      for (int i = 0; i < chars.length; i++) {
        int key;
        switch (i % 7) {
          case 0:
            key = 50;
            break;
          case 1:
            key = 126;
            break;
          case 2:
            key = 23;
            break;
          case 3:
            key = 63;
            break;
          case 4:
            key = 3;
            break;
          case 5:
            key = 65;
            break;
          default:
            key = 126;
            break;
        }
        chars[i] = (char) (chars[i] ^ key);
      }
      setupMessage = new String(chars).intern();
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
      // Runs only on the client dist, once per client setup event.
      LOGGER.info(setupMessage);
    }
  }
}
