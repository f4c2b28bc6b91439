package gq.arcstudio.bnmsr.util;

import java.util.HashMap;
import java.util.Map;

import gq.arcstudio.bnmsr.model.ItemStyle;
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
        String style = path;
        String stype = strings[5];
        int    value = 0;
        if (style.contains(strings[31])) {
            stype = strings[31];
            value = 1;
        } else if (style.contains(strings[6])) {
            stype = strings[6];
            value = 2;
        } else if (style.contains(strings[41])) {
            stype = strings[41];
            value = 3;
        } else {
            // Fall back to the variant stored in the stack's NBT
            CompoundTag compoundTag = itemStack.m_41783_();
            if (compoundTag != null) {
                if (compoundTag.m_128441_(strings[43])) {
                    switch (compoundTag.m_128451_(strings[43])) {
                        case 0 -> {
                            stype = strings[5];
                            value = 0;
                        }
                        case 2 -> {
                            stype = strings[31];
                            value = 1;
                        }
                        case 3 -> {
                            stype = strings[6];
                            value = 2;
                        }
                        case 4 -> {
                            stype = strings[41];
                            value = 3;
                        }
                    }
                } else if (compoundTag.m_128441_(strings[32])) {
                    switch (compoundTag.m_128451_(strings[32])) {
                        case 0 -> {
                            stype = strings[5];
                            value = 0;
                        }
                        case 2 -> {
                            stype = strings[31];
                            value = 1;
                        }
                        case 3 -> {
                            stype = strings[6];
                            value = 2;
                        }
                        case 4 -> {
                            stype = strings[41];
                            value = 3;
                        }
                    }
                }
            }
        }
        return new ItemVariant(stype, value);
    }
    
    public static Item getItem(ItemStyle style, String materialType) {
        String[] strings = nameTable.get(materialType);
        if (strings == null) strings = nameTable.get(ItemCatalog.strings[5]);
        String string = strings[style.ordinal()];
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(ItemCatalog.strings[26], string));
    }
    
    public static ItemStack createStack(ItemStyle style, String type, int tier) {
        Item item = getItem(style, type);
        if (item == null) return ItemStack.f_41583_;
        ItemStack   itemStack   = new ItemStack(item);
        String      namespace   = ForgeRegistries.ITEMS.getKey(item).m_135815_();
        CompoundTag compoundTag = new CompoundTag();
        if (namespace.equals(strings[7]))
            compoundTag.m_128405_(strings[15], tier + 1);
        else if (namespace.equals(strings[19]))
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
        String data = "";
        int dataLength = "".length();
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
            data = "";
            dataLength = "".length();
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
