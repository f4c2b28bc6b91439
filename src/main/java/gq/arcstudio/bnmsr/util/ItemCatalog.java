package gq.arcstudio.bnmsr.util;

import java.util.HashMap;
import java.util.Map;

import gq.arcstudio.bnmsr.types.ItemStyle;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * <p>ClassName: ItemCatalog</p>
 */
public class ItemCatalog {
    public static final Map<String, String[]> nameTable;
    private static final String[] strings;
    
    public static ItemVariant classify(ItemStack itemStack) {
        ResourceLocation resourceLocation = ForgeRegistries.ITEMS.getKey(itemStack.m_41720_());
        if (resourceLocation == null) return new ItemVariant(strings[5], 0);
        // Only items from the two known namespaces are classified by their path
        String path = resourceLocation.m_135827_().equals(strings[3]) || resourceLocation.m_135827_().equals(strings[42]) ? resourceLocation.m_135815_() : null;
        if (path == null) return new ItemVariant(strings[5], 0);
        String type = strings[5];
        int    mode = 0;
        if (path.contains(strings[31])) {
            type = strings[31];
            mode = 1;
        } else if (path.contains(strings[6])) {
            type = strings[6];
            mode = 2;
        } else if (path.contains(strings[41])) {
            type = strings[41];
            mode = 3;
        } else {
            // Fall back to the variant stored in the stack's NBT
            CompoundTag compoundTag = itemStack.m_41783_();
            if (compoundTag != null) {
                if (compoundTag.m_128441_(strings[43])) {
                    switch (compoundTag.m_128451_(strings[43])) {
                        case 0 -> {
                            type = strings[5];
                            mode = 0;
                        }
                        case 2 -> {
                            type = strings[31];
                            mode = 1;
                        }
                        case 3 -> {
                            type = strings[6];
                            mode = 2;
                        }
                        case 4 -> {
                            type = strings[41];
                            mode = 3;
                        }
                    }
                } else if (compoundTag.m_128441_(strings[32])) {
                    switch (compoundTag.m_128451_(strings[32])) {
                        case 0 -> {
                            type = strings[5];
                            mode = 0;
                        }
                        case 2 -> {
                            type = strings[31];
                            mode = 1;
                        }
                        case 3 -> {
                            type = strings[6];
                            mode = 2;
                        }
                        case 4 -> {
                            type = strings[41];
                            mode = 3;
                        }
                    }
                }
            }
        }
        return new ItemVariant(type, mode);
    }
    
    public static Item getItem(ItemStyle style, String materialType) {
        String[] names = nameTable.get(materialType);
        if (names == null) names = nameTable.get(strings[5]);
        String itemName = names[style.ordinal()];
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(strings[26], itemName));
    }
    
    public static ItemStack createStack(ItemStyle style, String type, int tier) {
        Item item = getItem(style, type);
        if (item == null) return ItemStack.f_41583_;
        ItemStack   itemStack   = new ItemStack(item);
        String      itemName    = ForgeRegistries.ITEMS.getKey(item).m_135815_();
        CompoundTag compoundTag = new CompoundTag();
        if (itemName.equals(strings[7]))
            compoundTag.m_128405_(strings[15], tier + 1);
        else if (itemName.equals(strings[19]))
            compoundTag.m_128405_(strings[47], tier + 1);
        String path = strings[20];
        String name = strings[1];
        if (style == ItemStyle.CLASSIC) {
            path = strings[27];
            name = strings[9];
        } else if (style == ItemStyle.EXTENDED) {
            path = strings[18];
            name = strings[33];
        } else if (style == ItemStyle.POLE) {
            path = strings[8];
            name = strings[24];
        } else if (style == ItemStyle.UMBRELLA) {
            path = strings[34];
            name = strings[21];
        }
        compoundTag.m_128359_(strings[4], path);
        compoundTag.m_128359_(strings[23], path);
        compoundTag.m_128359_(strings[40], name);
        compoundTag.m_128379_(strings[22], true);
        itemStack.m_41751_(compoundTag);
        return itemStack;
    }
    
    static {
        // Decodes the string table: length-prefixed chunks XORed with a 7-value key
        String[] decoded = new String[49];
        int count = 0;
        String data = "\u0011X\u001f2\u0000v6\u0000\\\u0007\u0001\u0014D5\u001cM\u0002\u0004\u001b]\u0007\u0008\u0017\u0011X\u001f2\u0006o5\u0014_4\u001e\u001dr1\u001e]4\u001d\u0000i$\u001e\\\u001a\u001cX\u0018\u0019\u000cz'-T\u0002\u001f\u0014x8\u0017f\u0018\u0019\u001au1\u0001f\u0006\u0002\u0011\t\u0015\\\u0008\u0006\u001aZ:\u001bT\u0005\u0010U\n\u000e\u001e\u0005\u0015K\u000e\u0008\u001b\t\u0011X\u001f2\u0005s;\u001c\\\u0018\u0013W\u0002\u0000\u0014o=\u001dWE\u000e\u0014o\u000b\u0001M\n\u000b\u00135$\u001dU\u000e\u0007\u0011U\n\u001e\u0006r7\u0006\u0002L\u0019\u001d\u0019~\u0013\u0011X\u001f2\u0006o5\u0014_4\u000f\u001ac\u000b\u0013Z\u0008\u0008\u0006\u0014\u0011X\u001f2\u0016z \u0013Z\u0007\u0014\u0006v\u000b\u0002L\u0019\u001d\u0019~\t\u0011X\u001f2\u0005s;\u001c\\\u0012\u0011X\u001f2\u0016z \u0013Z\u0007\u0014\u0006v\u000b\u0013W\u001f\u0004\u000e\u0011X\u001f2\u0005s;\u001c\\4\u0019\u001c~&\u0010\u0011X\u001f2\u0006o5\u0014_4\u001d\u0000i$\u001e\\\u0013\u0011X\u001f2\u0016z \u0013Z\u0007\u0014\u0006v\u000b\u0015K\u000e\u0008\u001b\u001c\u0013W\u0002\u0000\u0014o=\u001dWE\u000e\u0014o\u000b\u0001M\n\u000b\u001351\nM\u000e\u0003\u0011~0\u0013\u0011X\u001f2\u0006o5\u0014_4\u000f\u001ac\u000b\u0013Z\u0008\u0008\u0006\u0018\u0013W\u0002\u0000\u0014o=\u001dWE\u000e\u0014o\u000b\u0001M\n\u000b\u00135=\u0016U\u000e\u0008\u0007T\t\u001f\u0010w8\u0013\u0010\u0010W\u0006\u001e\u0007D2\u001bA\u000e\t*z:\u001bT\n\u0015\\\u0008\u0006\u001aD5\u001cP\u0006\u0004\u0002V\u0007\u0008\u0013\u0011X\u001f2\u0016z \u0013Z\u0007\u0014\u0006v\u000b\u0010U\n\u000e\u001e\u001a\u001cX\u0018\u0019\u000cz'-T\u0002\u001f\u0014x8\u0017f\u0018\u0019\u001au1\u0001f\u0006\u0002\u0011\u001b\u0013W\u0002\u0000\u0014o=\u001dWE\u000e\u0014o\u000b\u0001M\n\u000b\u001357\u001eX\u0018\u001e\u001cx\u0012\u0011X\u001f2\u0000v6\u0000\\\u0007\u0001\u0014D6\u001eX\u0008\u0006\u0005\u0010U\n\u000e\u001e\u0013\u0011X\u001f2\u0000v6\u0000\\\u0007\u0001\u0014D$\u0007K\u001b\u0001\u0010\u0006\u0002L\u0019\u001d\u0019~";
        int dataLength = "\u0011X\u001f2\u0000v6\u0000\\\u0007\u0001\u0014D5\u001cM\u0002\u0004\u001b]\u0007\u0008\u0017\u0011X\u001f2\u0006o5\u0014_4\u001e\u001dr1\u001e]4\u001d\u0000i$\u001e\\\u001a\u001cX\u0018\u0019\u000cz'-T\u0002\u001f\u0014x8\u0017f\u0018\u0019\u001au1\u0001f\u0006\u0002\u0011\t\u0015\\\u0008\u0006\u001aZ:\u001bT\u0005\u0010U\n\u000e\u001e\u0005\u0015K\u000e\u0008\u001b\t\u0011X\u001f2\u0005s;\u001c\\\u0018\u0013W\u0002\u0000\u0014o=\u001dWE\u000e\u0014o\u000b\u0001M\n\u000b\u00135$\u001dU\u000e\u0007\u0011U\n\u001e\u0006r7\u0006\u0002L\u0019\u001d\u0019~\u0013\u0011X\u001f2\u0006o5\u0014_4\u000f\u001ac\u000b\u0013Z\u0008\u0008\u0006\u0014\u0011X\u001f2\u0016z \u0013Z\u0007\u0014\u0006v\u000b\u0002L\u0019\u001d\u0019~\t\u0011X\u001f2\u0005s;\u001c\\\u0012\u0011X\u001f2\u0016z \u0013Z\u0007\u0014\u0006v\u000b\u0013W\u001f\u0004\u000e\u0011X\u001f2\u0005s;\u001c\\4\u0019\u001c~&\u0010\u0011X\u001f2\u0006o5\u0014_4\u001d\u0000i$\u001e\\\u0013\u0011X\u001f2\u0016z \u0013Z\u0007\u0014\u0006v\u000b\u0015K\u000e\u0008\u001b\u001c\u0013W\u0002\u0000\u0014o=\u001dWE\u000e\u0014o\u000b\u0001M\n\u000b\u001351\nM\u000e\u0003\u0011~0\u0013\u0011X\u001f2\u0006o5\u0014_4\u000f\u001ac\u000b\u0013Z\u0008\u0008\u0006\u0018\u0013W\u0002\u0000\u0014o=\u001dWE\u000e\u0014o\u000b\u0001M\n\u000b\u00135=\u0016U\u000e\u0008\u0007T\t\u001f\u0010w8\u0013\u0010\u0010W\u0006\u001e\u0007D2\u001bA\u000e\t*z:\u001bT\n\u0015\\\u0008\u0006\u001aD5\u001cP\u0006\u0004\u0002V\u0007\u0008\u0013\u0011X\u001f2\u0016z \u0013Z\u0007\u0014\u0006v\u000b\u0010U\n\u000e\u001e\u001a\u001cX\u0018\u0019\u000cz'-T\u0002\u001f\u0014x8\u0017f\u0018\u0019\u001au1\u0001f\u0006\u0002\u0011\u001b\u0013W\u0002\u0000\u0014o=\u001dWE\u000e\u0014o\u000b\u0001M\n\u000b\u001357\u001eX\u0018\u001e\u001cx\u0012\u0011X\u001f2\u0000v6\u0000\\\u0007\u0001\u0014D6\u001eX\u0008\u0006\u0005\u0010U\n\u000e\u001e\u0013\u0011X\u001f2\u0000v6\u0000\\\u0007\u0001\u0014D$\u0007K\u001b\u0001\u0010\u0006\u0002L\u0019\u001d\u0019~".length();
        int chunkLength = 17;
        int offset = -1;
        boolean lastPart = false;
        while (true) {
            offset++;
            char[] chars = data.substring(offset, offset + chunkLength).toCharArray();
            for (int i = 0, len = chars.length; len > i; i++) {
                chars[i] ^= switch (i % 7) {
                    case 0 -> 114;
                    case 1 -> 57;
                    case 2 -> 107;
                    case 3 -> 109;
                    case 4 -> 117;
                    case 5 -> 27;
                    default -> 84;
                };
            }
            decoded[count++] = new String(chars).intern();
            if ((offset += chunkLength) < dataLength) {
                chunkLength = data.charAt(offset);
                continue;
            }
            if (lastPart) break;
            lastPart = true;
            data = "\u0011X\u001f2\u0006o5\u0014_4\u000f\u001ac\u000b\u0013Z\u0008\u0008\u0006D \u001b\\\u0019\u0008\u0017A\u001f\u0008\u001b\u007f1\u0016\u001b\u0013W\u0002\u0000\u0014o=\u001dWE\u000e\u0014o\u000b\u0007T\t\u001f\u0010w8\u0013\u0017\u0004\u001d\u0010u\u0015\u0011X\u001f2\u0006o5\u0014_4\u001e\u001dr1\u001e]4\u000c\u001bo=\u0016\u0011X\u001f2\u0006o5\u0014_4\u001e\u001dr1\u001e]4\u000f\u0019z7\u0019\u0016\u0011X\u001f2\u0006o5\u0014_4\u001e\u001dr1\u001e]4\n\u0007~1\u001c\u0004\u0013W\u001f\u0004\u0005\u0015K\u000e\u0008\u001b\u000f\u0010W\u0006\u001e\u0007D5\u001cP\u00062\u001bz9\u0017\u0004\u0013W\u001f\u0004 \u0007W\u0002\u000b\u001c~0-J\u001f\u0002\u001b~'-W\n\u001e\u0001r5\u0001f\u000e\u0015\u0001~:\u0001P\u0004\u0003\u000e\u0011X\u001f2\u0005s;\u001c\\4\u0019\u001c~&\u000e\u0011X\u001f2\u0006o5\u0014_4\u000c\u001bo=\u0012\u0011X\u001f2\u0000v6\u0000\\\u0007\u0001\u0014D3\u0000\\\u000e\u0003\u000f\u0011X\u001f2\u0006o5\u0014_4\u000f\u0019z7\u0019\u0018\u0011X\u001f2\u0006o5\u0014_4\u000f\u001ac\u000b\u0013Z\u0008\u0008\u0006D \u001b\\\u0019\u000f\u0011X\u001f2\u0006o5\u0014_4\n\u0007~1\u001c";
            dataLength = "\u0011X\u001f2\u0006o5\u0014_4\u000f\u001ac\u000b\u0013Z\u0008\u0008\u0006D \u001b\\\u0019\u0008\u0017A\u001f\u0008\u001b\u007f1\u0016\u001b\u0013W\u0002\u0000\u0014o=\u001dWE\u000e\u0014o\u000b\u0007T\t\u001f\u0010w8\u0013\u0017\u0004\u001d\u0010u\u0015\u0011X\u001f2\u0006o5\u0014_4\u001e\u001dr1\u001e]4\u000c\u001bo=\u0016\u0011X\u001f2\u0006o5\u0014_4\u001e\u001dr1\u001e]4\u000f\u0019z7\u0019\u0016\u0011X\u001f2\u0006o5\u0014_4\u001e\u001dr1\u001e]4\n\u0007~1\u001c\u0004\u0013W\u001f\u0004\u0005\u0015K\u000e\u0008\u001b\u000f\u0010W\u0006\u001e\u0007D5\u001cP\u00062\u001bz9\u0017\u0004\u0013W\u001f\u0004 \u0007W\u0002\u000b\u001c~0-J\u001f\u0002\u001b~'-W\n\u001e\u0001r5\u0001f\u000e\u0015\u0001~:\u0001P\u0004\u0003\u000e\u0011X\u001f2\u0005s;\u001c\\4\u0019\u001c~&\u000e\u0011X\u001f2\u0006o5\u0014_4\u000c\u001bo=\u0012\u0011X\u001f2\u0000v6\u0000\\\u0007\u0001\u0014D3\u0000\\\u000e\u0003\u000f\u0011X\u001f2\u0006o5\u0014_4\u000f\u0019z7\u0019\u0018\u0011X\u001f2\u0006o5\u0014_4\u000f\u001ac\u000b\u0013Z\u0008\u0008\u0006D \u001b\\\u0019\u000f\u0011X\u001f2\u0006o5\u0014_4\n\u0007~1\u001c".length();
            chunkLength = 24;
            offset = -1;
        }
        strings = decoded;
    }

    public static class ItemVariant {
        public final String name;
        public final int mode;

        public ItemVariant(String name, int mode) {
            this.name = name;
            this.mode = mode;
        }
    }

    static {
        nameTable = new HashMap<>();
        nameTable.put(strings[38], new String[]{strings[35], strings[0], strings[44], strings[44], strings[44], strings[14], strings[13], strings[11]});
        nameTable.put(strings[29], new String[]{strings[36], strings[28], strings[46], strings[46], strings[46], strings[25], strings[7], strings[19]});
        nameTable.put(strings[10], new String[]{strings[2], strings[30], strings[16], strings[16], strings[16], strings[12], strings[7], strings[19]});
        nameTable.put(strings[39], new String[]{strings[37], strings[45], strings[48], strings[48], strings[48], strings[17], strings[7], strings[19]});
    }
}
