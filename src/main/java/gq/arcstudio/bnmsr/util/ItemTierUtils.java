package gq.arcstudio.bnmsr.util;

import gq.arcstudio.bnmsr.types.ContainerType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemTierUtils {

  private static final String[] lookupKeys;
  public static final String[][] tierItemNames;

  public static int getSlotType(ItemStack stack) {
    ResourceLocation loc = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
    if (loc == null) {
      return 1;
    }
    if (!loc.m_135827_().equals(lookupKeys[15]) && !loc.m_135827_().equals(lookupKeys[19])) {
      return 1;
    }
    String path = loc.m_135815_();
    if (path.equals(lookupKeys[22])) {
      return 1;
    }
    if (path.equals(lookupKeys[10]) || path.equals(lookupKeys[17])) {
      return 2;
    }
    if (path.equals(lookupKeys[12]) || path.equals(lookupKeys[29])) {
      return 3;
    }
    if (path.equals(lookupKeys[13]) || path.equals(lookupKeys[25])) {
      return 4;
    }
    if (path.equals(lookupKeys[26]) || path.equals(lookupKeys[18]) || path.equals(lookupKeys[5])) {
      return 5;
    }
    // Items without a fixed tier carry it in their tag
    CompoundTag tag = stack.m_41783_();
    if (tag == null) {
      return 1;
    }
    if (tag.m_128441_(lookupKeys[2])) {
      return tag.m_128451_(lookupKeys[1]);
    } else {
      if (tag.m_128441_(lookupKeys[3])) {
        return tag.m_128451_(lookupKeys[16]);
      } else {
        return 1;
      }
    }
  }

  public static Item getItemForTier(ContainerType type, int tier) {
    tier = Math.max(1, Math.min(5, tier));
    String itemId = tierItemNames[tier - 1][type.ordinal()];
    return ForgeRegistries.ITEMS.getValue(new ResourceLocation(lookupKeys[23], itemId));
  }

  public static ItemStack createStack(ContainerType type, int tier) {
    Item item = getItemForTier(type, tier);
    if (item == null) {
      return ItemStack.f_41583_;
    }
    ItemStack stack = new ItemStack(item);
    CompoundTag tag = new CompoundTag();
    String path = ForgeRegistries.ITEMS.getKey(item).m_135815_();
    if (path.equals(lookupKeys[30])) {
      tag.m_128405_(lookupKeys[1], tier);
      stack.m_41751_(tag);
      return stack;
    }
    if (path.equals(lookupKeys[20])) {
      tag.m_128405_(lookupKeys[16], tier);
    } 
    stack.m_41751_(tag);
    return stack;
  }

  // Decodes the lookup keys from two length-prefixed encoded blocks
  static {
    String[] keys = new String[31];
    int count = 0;
    String encoded = "u\u0004X\r\u001azVr\rY\rX";
    int length = "u\u0004X\r\u001azVr\rY\rX".length();
    char chunkLength = '\f';
    int offset = -1;
    boolean secondBlock = false;
    while (true) {
      offset += 1;
      String chunk = encoded.substring(offset, offset + chunkLength);
      char[] chars = chunk.toCharArray();
      for (int index = 0; index < chars.length; index++) {
        chars[index] = (char) (chars[index] ^ switch (index % 7) {
          case 0 -> 23;
          case 1 -> 97;
          case 2 -> 61;
          case 3 -> 82;
          case 4 -> 105;
          case 5 -> 18;
          default -> 63;
        });
      }
      keys[count++] = new String(chars).intern();
      if ((offset += chunkLength) < length) {
        chunkLength = encoded.charAt(offset);
        continue;
      }
      if (secondBlock) {
        break;
      }
      encoded = "u\u0004X\r\u0019zPy\u0004b&\u0000wM\u000eu\u0004X\r\u0019zPy\u0004b&\u0000wM u\u0004X\r\u001abVy\u000fT<\u000eMKx\u0011b0\u0006j`v\u0002^7\u001aa`c\u0008X \u000eu\u0004X\r\u001abVy\u000fT<\u000eM\n\na\u0004S=\u0004MVc\u0004P\u000cu\u0004X\r\u001azVr\rY\r\\\u001bu\u0004X\r\u001abVy\u000fT<\u000eMKx\u0011b0\u0006j`v\u0002^7\u001aa\u0012u\u0004X\r\u001abVy\u000fT<\u000eMKx\u0011bc\u000eu\u0004X\r\u001abVy\u000fT<\u000eM\u000c\u000eu\u0004X\r\u001abVy\u000fT<\u000eM\r\u000cu\u0004X\r\u001azVr\rY\rZ\u000eu\u0004X\r\u001abVy\u000fT<\u000eM\u000c\u000eu\u0004X\r\u001abVy\u000fT<\u000eM\u000b\tu\u0004X\r\u0019zPy\u0004\u001ay\u0000N&\u0010sLH\u000cT \u0008qSr>N&\u0006|Zd>P=\r u\u0004X\r\u001abVy\u000fT<\u000eMKx\u0011b0\u0006j`v\u0002^7\u001aa`c\u0008X \u000cu\u0004X\r\u001azVr\rY\r[\u000cu\u0004X\r\u001azVr\rY\r\\ b\u000fT4\u0000w[H\u0012I=\u0007wLH\u000f\\!\u001d{^d>X*\u001dwQd\u0008R<\u001bu\u0004X\r\u001abVy\u000fT<\u000eMKx\u0011b0\u0006j`v\u0002^7\u001aa\u000eu\u0004X\r\u001abVy\u000fT<\u000eM\r\u0012u\u0004X\r\u001abVy\u000fT<\u000eMKx\u0011bc\u001ay\u0000N&\u0010sLH\u000cT \u0008qSr>N&\u0006|Zd>P=\r\u000cu\u0004X\r\u001azVr\rY\r]\u000cu\u0004X\r\u001azVr\rY\r]\u000eu\u0004X\r\u001abVy\u000fT<\u000eM\n\u000cu\u0004X\r\u001azVr\rY\r[\u000eu\u0004X\r\u001abVy\u000fT<\u000eM\u000b\u000cu\u0004X\r\u001azVr\rY\rZ\tu\u0004X\r\u0019zPy\u0004";
      length = "u\u0004X\r\u0019zPy\u0004b&\u0000wM\u000eu\u0004X\r\u0019zPy\u0004b&\u0000wM u\u0004X\r\u001abVy\u000fT<\u000eMKx\u0011b0\u0006j`v\u0002^7\u001aa`c\u0008X \u000eu\u0004X\r\u001abVy\u000fT<\u000eM\n\na\u0004S=\u0004MVc\u0004P\u000cu\u0004X\r\u001azVr\rY\r\\\u001bu\u0004X\r\u001abVy\u000fT<\u000eMKx\u0011b0\u0006j`v\u0002^7\u001aa\u0012u\u0004X\r\u001abVy\u000fT<\u000eMKx\u0011bc\u000eu\u0004X\r\u001abVy\u000fT<\u000eM\u000c\u000eu\u0004X\r\u001abVy\u000fT<\u000eM\r\u000cu\u0004X\r\u001azVr\rY\rZ\u000eu\u0004X\r\u001abVy\u000fT<\u000eM\u000c\u000eu\u0004X\r\u001abVy\u000fT<\u000eM\u000b\tu\u0004X\r\u0019zPy\u0004\u001ay\u0000N&\u0010sLH\u000cT \u0008qSr>N&\u0006|Zd>P=\r u\u0004X\r\u001abVy\u000fT<\u000eMKx\u0011b0\u0006j`v\u0002^7\u001aa`c\u0008X \u000cu\u0004X\r\u001azVr\rY\r[\u000cu\u0004X\r\u001azVr\rY\r\\ b\u000fT4\u0000w[H\u0012I=\u0007wLH\u000f\\!\u001d{^d>X*\u001dwQd\u0008R<\u001bu\u0004X\r\u001abVy\u000fT<\u000eMKx\u0011b0\u0006j`v\u0002^7\u001aa\u000eu\u0004X\r\u001abVy\u000fT<\u000eM\r\u0012u\u0004X\r\u001abVy\u000fT<\u000eMKx\u0011bc\u001ay\u0000N&\u0010sLH\u000cT \u0008qSr>N&\u0006|Zd>P=\r\u000cu\u0004X\r\u001azVr\rY\r]\u000cu\u0004X\r\u001azVr\rY\r]\u000eu\u0004X\r\u001abVy\u000fT<\u000eM\n\u000cu\u0004X\r\u001azVr\rY\r[\u000eu\u0004X\r\u001abVy\u000fT<\u000eM\u000b\u000cu\u0004X\r\u001azVr\rY\rZ\tu\u0004X\r\u0019zPy\u0004".length();
      chunkLength = 14;
      offset = -1;
      secondBlock = true;
    }
    lookupKeys = keys;
    tierItemNames = new String[][] { new String[] { lookupKeys[8], lookupKeys[0], lookupKeys[14], lookupKeys[7] }, new String[] { lookupKeys[21], lookupKeys[27], lookupKeys[14], lookupKeys[7] }, new String[] { lookupKeys[9], lookupKeys[11], lookupKeys[14], lookupKeys[7] },
        new String[] { lookupKeys[28], lookupKeys[24], lookupKeys[14], lookupKeys[7] }, new String[] { lookupKeys[4], lookupKeys[6], lookupKeys[14], lookupKeys[7] } };
  }
}
