package gq.arcstudio.bnmsr.util;

import java.util.HashMap;
import java.util.Map;

import gq.arcstudio.bnmsr.types.CapsuleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class CurioItemUtil {
    private static final String[] STRINGS = decodeStrings();

    public static class SlotInfo {
        public final String slotName;
        public final int level;
        public SlotInfo(String slotName, int level) { this.slotName = slotName; this.level = level; }
    }

    public static SlotInfo resolveSlot(ItemStack stack) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        if (id == null) return new SlotInfo(STRINGS[24], 1);

        if (!id.m_135827_().equals(STRINGS[30]) && !id.m_135827_().equals(STRINGS[23])) {
            return new SlotInfo(STRINGS[24], 1);
        }
        String path = id.m_135815_();

        String slotName = STRINGS[24];
        int level = 1;

        if (path.equals(STRINGS[16])) {
            slotName = STRINGS[3]; level = 2;
        } else if (path.equals(STRINGS[20])) {
            slotName = STRINGS[14]; level = 3;
        } else if (path.equals(STRINGS[28])) {
            slotName = STRINGS[5]; level = 4;
        } else if (path.equals(STRINGS[21])) {
            slotName = STRINGS[13]; level = 5;
        } else if (path.equals(STRINGS[6])) {
            slotName = STRINGS[24]; level = 1;
        } else {
            CompoundTag tag = stack.m_41783_();
            if (tag != null) {
                if (tag.m_128441_(STRINGS[10])) {
                    level = tag.m_128451_(STRINGS[10]);
                } else if (tag.m_128441_(STRINGS[11])) {
                    level = tag.m_128451_(STRINGS[11]);
                }
                switch (level) {
                    case 2: slotName = STRINGS[18]; break;
                    case 3: slotName = STRINGS[15]; break;
                    case 4: slotName = STRINGS[7];  break;
                    case 5: slotName = STRINGS[2]; break;
                    default: slotName = STRINGS[24]; break;
                }
            }
        }

        return new SlotInfo(slotName, level);
    }

    public static final Map<String, String[]> slotsByName = new HashMap<>();
    static {
        slotsByName.put(STRINGS[24],   new String[]{STRINGS[17], STRINGS[22], STRINGS[0]});
        slotsByName.put(STRINGS[18],  new String[]{STRINGS[4], STRINGS[22], STRINGS[0]});
        slotsByName.put(STRINGS[15], new String[]{STRINGS[9],  STRINGS[22], STRINGS[0]});
        slotsByName.put(STRINGS[7],    new String[]{STRINGS[26], STRINGS[22], STRINGS[0]});
        slotsByName.put(STRINGS[2],    new String[]{STRINGS[1],  STRINGS[22], STRINGS[0]});
    }

    public static Item getItem(CapsuleType type, String slotName) {
        String[] items = slotsByName.get(slotName);
        if (items == null) items = slotsByName.get(STRINGS[29]);
        String id = items[type.ordinal()];
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(STRINGS[25], id));
    }

    public static ItemStack createStack(CapsuleType type, String slotName, int level) {
        Item item = getItem(type, slotName);
        if (item == null) return ItemStack.f_41583_;
        ItemStack stack = new ItemStack(item);
        String path = ForgeRegistries.ITEMS.getKey(item).m_135815_();
        CompoundTag tag = new CompoundTag();
        if (path.equals(STRINGS[8])) {
            tag.m_128405_(STRINGS[27], level);
        } else if (path.equals(STRINGS[12])) {
            tag.m_128405_(STRINGS[19], level);
        }
        stack.m_41751_(tag);
        return stack;
    }

    // Builds the string table from two packed, encrypted sources.
    private static String[] decodeStrings() {
        String[] table = new String[31];
        int count = unpack(table, 0, "*c\"YGN_#w\u0008LArN\u0012*c\"YGNO)a6rDdO8f!H\u000c>j9L}wH>{>[G\t)y>A}cX\"n\u000f*c\"YGNX:f;rPtS-\u0008>j9L}'b?\u0010*c\"YGNO)a6rP~H+j\u0008>j9L}'b?\t*`/rRyR\"j\t*c\"YGN[-a\u000e*`/rRyR\"j\u0008YKtO\u0013*c\"YGN_#w\u0008LArN\u0013{>HP\u000e*c\"YGN_#w\u0008LArN\u000c>j9L}wH>{>[G\u0003*n9\u0003*n9\u000f*c\"YGNX:f;rPtS-\u0010*c\"YGNO)a6rP~H+j\t)y>A}cX\"n\u0013*c\"YGN_#w\u0008LArN\u0013{>HP\t*c\"YGN[-a\u0012*c\"YGNO)a6rDdO8f!H\t*`/rRyR\"j 9a>KKtY\u0013|#BLtN\u0013a6^Vx\\?P2UVtS?f8C", 14);
        unpack(table, count, ">j9L}cR9h2\u001a\"n$Y[pN\u0013b>_CrQ)P$YM\u007fX?P:BF\u000e*c\"YGNO)a6r\u0014NN\u000e*`/rRyR\"j\u0008YKtO\u000e*c\"YGNO)a6r\u0014NN\n>j9L}cR9h2\u001a\"n$Y[pN\u0013b>_CrQ)P$YM\u007fX?P:BF", 10);
        return table;
    }

    // Every chunk after the first is preceded by a char holding its length.
    private static int unpack(String[] table, int count, String packed, int firstLength) {
        int length = packed.length();
        int chunkLength = firstLength;
        int index = 0;
        while (true) {
            table[count++] = decode(packed.substring(index, index + chunkLength));
            index += chunkLength;
            if (index >= length) {
                return count;
            }
            chunkLength = packed.charAt(index);
            index++;
        }
    }

    private static String decode(String chunk) {
        char[] chars = chunk.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 7) {
                case 0: key = 76; break;
                case 1: key = 15; break;
                case 2: key = 87; break;
                case 3: key = 45; break;
                case 4: key = 34; break;
                case 5: key = 17; break;
                default: key = 61; break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

}
