package gq.arcstudio.bnmsr.client;

import gq.arcstudio.bnmsr.util.BnmsrUtils;

import net.mcreator.nastyasmiraclestonesmod.client.renderer.SentiplayerRenderer;
import net.mcreator.nastyasmiraclestonesmod.entity.SentiplayerEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.resources.ResourceLocation;

public class BnmsrClientUtils {
  public static boolean useFallbackTexture = false;
  private static final String fallbackTexturePath;

  // Decodes the fallback texture path
  static {
    char[] chars = "O\u001d&F\u0017}yH\u000b?@\u0017\"~\u0002\u0016%A\u000c3t\u0002\u0000.[\u0011.}A\u00122P\u0017\u0018kL\u001f'W\u0004$f\u0003\u0003%R".toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 7) {
        case 0:
          key = 45;
          break;
        case 1:
          key = 115;
          break;
        case 2:
          key = 75;
          break;
        case 3:
          key = 53;
          break;
        case 4:
          key = 101;
          break;
        case 5:
          key = 71;
          break;
        default:
          key = 13;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    fallbackTexturePath = new String(chars).intern();
  }

  public static ResourceLocation getSentiplayerTexture(SentiplayerEntity entity) {
    boolean flag = useFallbackTexture;
    EntityRenderer<?> renderer = Minecraft.m_91087_().m_91290_().m_114382_(entity);
    if (!flag) {
      if (!(renderer instanceof SentiplayerRenderer)) {
        ResourceLocation location = new ResourceLocation(fallbackTexturePath);
        if (flag) {
          BnmsrUtils.flowFlag = !BnmsrUtils.flowFlag;
        }
        return location;
      }
    }
    return ((SentiplayerRenderer) renderer).getTextureLocation(entity);
  }
}
