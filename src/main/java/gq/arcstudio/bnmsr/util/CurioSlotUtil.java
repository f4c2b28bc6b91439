package gq.arcstudio.bnmsr.util;

import java.util.HashMap;
import java.util.Map;

import gq.arcstudio.bnmsr.types.DeviceType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class CurioSlotUtil {
    private static final String[] STRINGS = decodeStrings();

    public static class SlotResult {
        public final String slotName;
        public final int level;
        public SlotResult(String slotName, int level) {
            this.slotName = slotName;
            this.level = level;
        }
    }

    public static SlotResult resolveSlot(ItemStack stack) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        if (id == null) {
            return new SlotResult(STRINGS[18], 0);
        }

        if (!id.m_135827_().equals(STRINGS[13]) && !id.m_135827_().equals(STRINGS[19])) {
            return new SlotResult(STRINGS[18], 0);
        }
        String path = id.m_135815_();

        String slotName = STRINGS[18];
        int level = 0;

        if (path.contains(STRINGS[22])) {
            slotName = STRINGS[22]; level = 1;
        } else if (path.contains(STRINGS[17])) {
            slotName = STRINGS[17]; level = 2;
        } else if (path.contains(STRINGS[25])) {
            slotName = STRINGS[25]; level = 3;
        } else if (path.contains(STRINGS[28]) || path.contains(STRINGS[9])) {
            slotName = STRINGS[9]; level = 4;
        } else {
            CompoundTag tag = stack.m_41783_();
            if (tag != null) {
                if (tag.m_128441_(STRINGS[30])) {
                    level = tag.m_128451_(STRINGS[12]);
                } else if (tag.m_128441_(STRINGS[11])) {
                    level = tag.m_128451_(STRINGS[16]);
                }
                switch (level) {
                    case 1: slotName = STRINGS[22]; break;
                    case 2: slotName = STRINGS[17]; break;
                    case 3: slotName = STRINGS[25]; break;
                    case 4: slotName = STRINGS[9]; break;
                    default: slotName = STRINGS[18]; break;
                }
            }
        }

        return new SlotResult(slotName, level);
    }

    public static final Map<String, String[]> slotsByName = new HashMap<>();
    static {
        slotsByName.put(STRINGS[7],   new String[]{STRINGS[27], STRINGS[8], STRINGS[0], STRINGS[10]});
        slotsByName.put(STRINGS[20],  new String[]{STRINGS[23], STRINGS[6], STRINGS[4], STRINGS[24]});
        slotsByName.put(STRINGS[15], new String[]{STRINGS[1], STRINGS[3], STRINGS[4], STRINGS[24]});
        slotsByName.put(STRINGS[31],    new String[]{STRINGS[29], STRINGS[26], STRINGS[4], STRINGS[24]});
        slotsByName.put(STRINGS[2],  new String[]{STRINGS[14], STRINGS[21], STRINGS[4], STRINGS[24]});
    }

    public static Item getItem(DeviceType type, String slotName) {
        String[] items = slotsByName.get(slotName);
        if (items == null) items = slotsByName.get(STRINGS[18]);
        String id = items[type.ordinal()];
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(STRINGS[5], id));
    }

    public static ItemStack createStack(DeviceType type, String slotName, int level) {
        Item item = getItem(type, slotName);
        if (item == null) return ItemStack.f_41583_;
        ItemStack stack = new ItemStack(item);
        String path = ForgeRegistries.ITEMS.getKey(item).m_135815_();
        CompoundTag tag = new CompoundTag();
        if (path.equals(STRINGS[4])) {
            if (level > 0) tag.m_128405_(STRINGS[12], level);
        } else if (path.equals(STRINGS[24])) {
            if (level > 0) tag.m_128405_(STRINGS[16], level);
        }
        stack.m_41751_(tag);
        return stack;
    }

    // Builds the string table from two packed, encrypted sources.
    private static String[] decodeStrings() {
        String[] table = new String[32];
        int count = unpack(table, 0, "\u0016j\")42]\u0018f\t-9/U\u0011@><&+V\u001bk>\u0012\u0016j\")42]\u0018f\t>0.^+y73\u0007\u0019p8<##S\u0013\u0016j\")42]\u0018f\t.&/I\u0010@0<?\u0018\u0016j\")42]\u0018f\t-9/U\u0011@><&+V\u001bk>\u001a\u001a~%)(!H+r?/0#W\u0011@%)>.^\u0007@;25\u0019\u0016j\")42]\u0018f\t.&/I\u0010@48%4^\u0006y:$\u0008\u001c~!6</O\u001c\u0018\u0016j\")42]\u0018f\t.&/I\u0010@><&+V\u001bk>\u0007\u0019p8<##S\u0013\u0016j\")42]\u0018f\t?>8d\u0015|58\"\u0018\u0016j\")42]\u0018f\t?>8d\u0015|58\"\u001fO\u001dz$\u001d\u0016j\")42]\u0018f\t-9/U\u0011@><&+V\u001bk>\u0002%)^\u0006\u001a\u001a~%)(!H+r?/0#W\u0011@%)>.^\u0007@;25\u0016\u0016j\")42]\u0018f\t>0.^+r930#I\u001c\u0003\u0012~8\u0018\u0016j\")42]\u0018f\t?>8d\u0015|58\"\u001fO\u001dz$\u0003\u0012~8\u0008\u001c~!6</O\u001c \u0001q?;8%_+l\"2?%H+q7.%)Z\u0007@3%%%U\u0007v93\t\u0016z\")42]\u0018f\u0017\u0016j\")42]\u0018f\t.&/I\u0010@;2?!I\u0017w\t\u0016z\")42]\u0018f\u0018\u0016j\")42]\u0018f\t>0.^+}3)%%I\u0012s/\u0013\u0016j\")42]\u0018f\t?>8d\u0015|58\"\t\u0017w$$\"!W\u001dl\u0019\u0016j\")42]\u0018f\t.&/I\u0010@55#9H\u0015s?.\u0017\u0016j\")42]\u0018f\t>0.^+w7*:-T\u0000w\u0007\u0019p8<22S\u0018\u0016j\")42]\u0018f\t>0.^+|>/(3Z\u0018v%", 24);
        unpack(table, count, "\u0016j\")42]\u0018f\t-9/U\u0011@><&+V\u001bk>\u0002%)^\u0006\t\u0017w$$\"!W\u001dl", 29);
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
                case 0: key = 116; break;
                case 1: key = 31; break;
                case 2: key = 86; break;
                case 3: key = 93; break;
                case 4: key = 81; break;
                case 5: key = 64; break;
                default: key = 59; break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

}
