package gq.arcstudio.bnmsr.util;

import java.util.HashMap;
import java.util.Map;

import gq.arcstudio.bnmsr.types.Device;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemVariants {

    // 物品变体对照表
    public static final Map<String, String[]> variants;
    private static final String[] names;
    static {
        // 字符串表分两段解密：首段首条长度 20，次段首条长度 26，其后每条长度写在条目之前
        String[] decoded = new String[35];
        int count = 0;
        String encoded = "gF\u001cP)\u001f\u0007HP\u0015Z#\u0010\u0008HB\u000fT)\u000f\u0005zL\u000bZ#\rgF\u001cP)\u001f\u0007HS\u0015\\(\u0019\rgF\u001cP)\u001f\u0007HS\u0015\\(\u0019\u0010gF\u001cP)\u001f\u0007HE\u001c]\u0019\u001d\u0002cJ\u0006rN\u0014_/\u0019\u0012gF\u001cP)\u001f\u0007HS\u0015\\(\u00193cJ\u0018A bM\u0014U/\u0019\u0008HP\t\\(\u0019\u001fHM\u001c@2\u0015\rd|\u0018K2\u0019\u0002dJ\u0012]\u0006zB\u0004F4\u001d\u0006rN\u0014_/\u0019\u0005vQ\u001a\\5\u0005zL\u000bZ#\u0006rN\u0014_/\u0019\u0015gF\u001cP)\u001f\u0007HP\u0015Z#\u0010\u0008HF\u0010Z*\u0015\t\u0005vQ\u001a\\5\u0016gF\u001cP)\u001f\u0007HA\u0012K\u0019\u001d\u000ftF\u000el2\u0015\te\u0011gF\u001cP)\u001f\u0007HA\u0012K\u0019\u001d\u000ftF\u000e\u0005zL\u000bZ#\u0012gF\u001cP)\u001f\u0007HE\u001c]\u0019\u0019\u0001~O\u0014V\u0016gF\u001cP)\u001f\u0007HA\u0012K\u0019\u001d\u000ftF\u000el2\u0015\te\u0014gF\u001cP)\u001f\u0007HP\u0015Z#\u0010\u0008HN\u0012E/\u0019\u0013gF\u001cP)\u001f\u0007HP\u0015Z#\u0010\u0008HB\u0013G/\u0011gF\u001cP)\u001f\u0007HA\u0012K\u0019\u001d\u000ftF\u000e\u0004vM\tZ\u0012gF\u001cP)\u001f\u0007HS\u0015\\(\u00193cJ\u0018A\u0006zB\u0004F4\u001d\u0005vQ\u001a\\5\u0004vM\tZ\u0011gF\u001cP)\u001f\u0007HE\u001c]\u0019\u0011\u0003aJ\u0018\u0004vM\tZ\u0012gF\u001cP)\u001f\u0007HE\u001c]\u0019\u0011\rnV\u000fR\u0015gF\u001cP)\u001f\u0007HP\u0015Z#\u0010\u0008HN\u001cJ3\u000e\r";
        int length = encoded.length();
        int chunkLength = 20;
        int offset = -1;
        boolean lastPart = false;
        while (true) {
            offset++;
            char[] chars = encoded.substring(offset, offset + chunkLength).toCharArray();
            for (int i = 0; i < chars.length; i++)
                chars[i] ^= (i % 7 == 0 ? 23 : i % 7 == 1 ? 35 : (i % 7 == 2 ? 125 : (i % 7 == 3) ? 51 : (i % 7 == 4) ? 70 : (i % 7 == 5) ? 124 : 108));
            decoded[count++] = new String(chars).intern();
            if ((offset += chunkLength) < length) {
                chunkLength = encoded.charAt(offset);
                continue;
            }
            if (lastPart) {
                break;
            }
            lastPart = true;
            encoded = "yB\u000eG?\u001d\u001fHN\u0014A'\u001f\u0000r|\u000eG)\u0012\td|\u0010\\\"\u001ayB\u000eG?\u001d\u001fHN\u0014A'\u001f\u0000r|\u000eG)\u0012\td|\u0010\\\"\u0011gF\u001cP)\u001f\u0007HE\u001c]\u0019\u001d\u001epL\u000e";
            length = encoded.length();
            chunkLength = 26;
            offset = -1;
        }
        names = decoded;
        variants = new HashMap<>();
        variants.put(names[8], new String[]{names[30], names[31], names[3], names[16]});
        variants.put(names[29], new String[]{names[4], names[21], names[3], names[16]});
        variants.put(names[26], new String[]{names[34], names[0], names[3], names[16]});
        variants.put(names[11], new String[]{names[28], names[20], names[3], names[16]});
        variants.put(names[12], new String[]{names[18], names[13], names[3], names[16]});
    }

    public static class VariantInfo {
        public final String variant;
        public final int tier;

        public VariantInfo(String variant, int tier) {
            this.variant = variant;
            this.tier = tier;
        }
    }

    // 从物品获取变体信息
    public static VariantInfo getVariant(ItemStack stack) {
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        if (key == null) return new VariantInfo(names[25], 0);
        String path = key.m_135827_();
        if (path.equals(names[33])) {
            path = key.m_135815_();
        } else if (path.equals(names[7])) {
            path = key.m_135815_();
        } else {
            return new VariantInfo(names[25], 0);
        }

        String variant = names[8];
        int tier = 0;
        if (path.contains(names[27])) {
            variant = names[23];
            tier = 1;
        } else if (path.contains(names[10])) {
            variant = names[14];
            tier = 2;
        } else if (path.contains(names[17])) {
            variant = names[1];
            tier = 3;
        } else if (path.contains(names[9])) {
            variant = names[5];
            tier = 4;
        } else {
            CompoundTag tag = stack.m_41783_();
            if (tag != null) {
                tier = tag.m_128441_(names[6]) ? tag.m_128451_(names[24]) : (tag.m_128441_(names[15]) ? tag.m_128451_(names[19]) : 0);
                switch (tier) {
                    case 1:
                        variant = names[29];
                        break;
                    case 2:
                        variant = names[26];
                        break;
                    case 3:
                        variant = names[11];
                        break;
                    case 4:
                        variant = names[12];
                        break;
                }
            }
        }
        return new VariantInfo(variant, tier);
    }

    // 通用物品获取
    public static Item getItem(Device type, String variant) {
        String[] items = variants.get(variant);
        if (items == null) items = variants.get(names[8]); // 未知变体时回退到默认条目
        String path = items[type.ordinal()];
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(names[32], path));
    }

    // 通用物品组合获取
    public static ItemStack createStack(Device type, String variant, int tier) {
        Item item = getItem(type, variant);
        if (item == null) return ItemStack.f_41583_;

        ItemStack stack = new ItemStack(item);
        String path = ForgeRegistries.ITEMS.getKey(item).m_135815_();
        CompoundTag tag = new CompoundTag();

        boolean dirty = false;
        if (path.equals(names[2])) {
            if (tier > 0) {
                tag.m_128405_(names[24], tier);
            }
        } else if (path.equals(names[22])) {
            dirty = tier > 0;
        }

        if (dirty) tag.m_128405_(names[19], tier);
        stack.m_41751_(tag);
        return stack;
    }
}
