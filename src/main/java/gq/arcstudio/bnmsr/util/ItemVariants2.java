package gq.arcstudio.bnmsr.util;

import java.util.HashMap;
import java.util.Map;

import gq.arcstudio.bnmsr.types.ItemKind;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemVariants2 {
    public static final Map<String, String[]> variants = new HashMap<>();
    private static final String[] strings;

    public static class VariantInfo {
        public final String type;
        public final int tier;

        public VariantInfo(String type, int tier) {
            this.type = type;
            this.tier = tier;
        }
    }

    public static VariantInfo getVariant(ItemStack stack) {
        boolean halted = CuriosUtils.halted;

        var key = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        if (halted && key != null) {
            // Reduced path: only the first tier marker of the path is inspected
            int tier = key.m_135815_().contains(strings[8]) ? 1 : 0;
            if (stack.m_41783_() != null) stack.m_41783_().m_128441_(strings[35]);
            return new VariantInfo(tier == 1 ? strings[8] : strings[7], tier);
        }
        if (key != null && (key.m_135827_().equals(strings[4]) || key.m_135827_().equals(strings[41]))) {
            String path = key.m_135815_();


            String type = strings[7];
            int tier = 0;

            if (path.contains(strings[8])) {
                type = strings[8];
                tier = 1;
            } else if (path.contains(strings[6])) {
                type = strings[6];
                tier = 2;
            } else if (path.contains(strings[21])) {
                type = strings[21];
                tier = 3;
            } else if (path.contains(strings[13])) {
                type = strings[13];
                tier = 4;
            } else if (path.contains(strings[44])) {
                type = strings[44];
                tier = 5;
            } else {
                CompoundTag tag = stack.m_41783_();
                if (tag != null) {
                    if (tag.m_128441_(strings[35])) {
                        tier = tag.m_128451_(strings[25]);
                    } else if (tag.m_128441_(strings[40])) {
                        tier = tag.m_128451_(strings[9]);
                    } else if (tag.m_128441_(strings[32])) {
                        tier = tag.m_128451_(strings[16]);
                    }
                    switch (tier) {
                        default:
                            break;
                        case 1:
                            type = strings[8];
                            break;
                        case 2:
                            type = strings[6];
                            break;
                        case 3:
                            type = strings[21];
                            break;
                        case 4:
                            type = strings[13];
                            break;
                        case 5:
                            type = strings[44];
                            break;
                    }
                }
            }

            return new VariantInfo(type, tier);
        } else {
            return new VariantInfo(strings[7], 0);
        }
    }

    public static Item getItem(ItemKind kind, String type) {
        boolean halted = CuriosUtils.halted;

        var slots = variants.get(type);
        if (!halted && slots == null) {
            slots = variants.get(strings[7]);
        }
        String itemName = slots[kind.ordinal()];
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(strings[30], itemName));
    }

    public static ItemStack createStack(ItemKind kind, String type, int tier) {
        boolean halted = CuriosUtils.halted;

        Item item = getItem(kind, type);
        if (item == null) {
            return ItemStack.f_41583_;
        }
        ItemStack stack = new ItemStack(item);
        String itemName = ForgeRegistries.ITEMS.getKey(item).m_135815_();
        CompoundTag tag = new CompoundTag();
        if (halted) {
            if (itemName.equals(strings[37])) {
                tag.m_128405_(strings[16], tier);
            }
        } else if (itemName.equals(strings[37])) {
            tag.m_128405_(strings[25], tier);
        } else if (itemName.equals(strings[38])) {
            tag.m_128405_(strings[9], tier);
        } else if (itemName.equals(strings[0])) {
            tag.m_128405_(strings[16], tier);
        }
        stack.m_41751_(tag);
        return stack;
    }

    static {
        String[] decoded = new String[45];
        int count = 0;
        String blob = "\\,\nVP\u0003*]\u001c\u0012Zl\u00046V\u000f\\,\nVP\u0003*]\u001c\u0012Zl\u00046V\r\\,\nVP\u0012-D'\u001a[z\u0006\u000f\\,\nVP\u000c,V7\u0016KP\u00030B\u001aK\"\u0000Mv\u00006z.\u001aKn\u0002)@\u001c\u0000M`\u000f V\u001c\u001eVk\u001c\\,\nVP\u0000.P.\u0012f\u007f\u00147L%\nfb\u00086Q&\u0001fm\u0014\"\u0005H,\u0005Pj\u0007F/\u0012J|\u0008&\u0004D-\u0007P\u000f\\,\nVP\u0011-J-\u0016f{\u0008 W\u0013\\,\nVP\u0012-L&\u001f]P\u0002)D0\u0000Pl\u0016\\,\nVP\u0012-L&\u001f]P\u000c,V7\u0016KP\u00030B\u0008W&\u0005\\n\r A\u0008V+\u0012]f\u00030B\u000c\\,\nVP\u00121J1\u0012^j\u0014\\,\nVP\u0012-L&\u001f]P\u0012-D'\u001a[z\u0006\u0014\\,\nVP\u0003*]\u001c\u0012Zl\u00046V\u001c\u0007Pj\u0013\nH*\u0000Mj\u0013\u001aG6\u0014\t\\,\nVP\u0000+Q*\u0010\\,\nVP\u0012-L&\u001f]P\u0000+Q*\r\\,\nVP\u0013 S&\u0012Uj\u0005\u0008W&\u0005\\n\r A\u0011\\,\nVP\u0012-L&\u001f]P\u000c*S*\u0016\u0014\\,\nVP\u0012-L&\u001f]P\u0013 S&\u0012Uj\u0005\u0008V+\u0012]f\u00030B\u0011\\,\nVP\u00121J1\u0012^j>1L&\u0001\n\\,\nVP\u0011-J-\u0016\u0005H,\u0005Pj\u0016\\,\nVP\u0000.P.\u0012f\u007f\u00147L%\nfn\u000f1L\n\\,\nVP\u000c*S*\u0016";
        int blobLength = "\\,\nVP\u0003*]\u001c\u0012Zl\u00046V\u000f\\,\nVP\u0003*]\u001c\u0012Zl\u00046V\r\\,\nVP\u0012-D'\u001a[z\u0006\u000f\\,\nVP\u000c,V7\u0016KP\u00030B\u001aK\"\u0000Mv\u00006z.\u001aKn\u0002)@\u001c\u0000M`\u000f V\u001c\u001eVk\u001c\\,\nVP\u0000.P.\u0012f\u007f\u00147L%\nfb\u00086Q&\u0001fm\u0014\"\u0005H,\u0005Pj\u0007F/\u0012J|\u0008&\u0004D-\u0007P\u000f\\,\nVP\u0011-J-\u0016f{\u0008 W\u0013\\,\nVP\u0012-L&\u001f]P\u0002)D0\u0000Pl\u0016\\,\nVP\u0012-L&\u001f]P\u000c,V7\u0016KP\u00030B\u0008W&\u0005\\n\r A\u0008V+\u0012]f\u00030B\u000c\\,\nVP\u00121J1\u0012^j\u0014\\,\nVP\u0012-L&\u001f]P\u0012-D'\u001a[z\u0006\u0014\\,\nVP\u0003*]\u001c\u0012Zl\u00046V\u001c\u0007Pj\u0013\nH*\u0000Mj\u0013\u001aG6\u0014\t\\,\nVP\u0000+Q*\u0010\\,\nVP\u0012-L&\u001f]P\u0000+Q*\r\\,\nVP\u0013 S&\u0012Uj\u0005\u0008W&\u0005\\n\r A\u0011\\,\nVP\u0012-L&\u001f]P\u000c*S*\u0016\u0014\\,\nVP\u0012-L&\u001f]P\u0013 S&\u0012Uj\u0005\u0008V+\u0012]f\u00030B\u0011\\,\nVP\u00121J1\u0012^j>1L&\u0001\n\\,\nVP\u0011-J-\u0016\u0005H,\u0005Pj\u0016\\,\nVP\u0000.P.\u0012f\u007f\u00147L%\nfn\u000f1L\n\\,\nVP\u000c*S*\u0016".length();
        int chunkLength = 15;
        int offset = -1;
        boolean lastBlob = false;
        // Strings are stored XOR-masked in length-prefixed chunks spread over two blobs
        while (true) {
            offset++;
            char[] chars = blob.substring(offset, offset + chunkLength).toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int mask;
                switch (i % 7) {
                    case 0:
                        mask = 37;
                        break;
                    case 1:
                        mask = 67;
                        break;
                    case 2:
                        mask = 115;
                        break;
                    case 3:
                        mask = 57;
                        break;
                    case 4:
                        mask = 15;
                        break;
                    case 5:
                        mask = 97;
                        break;
                    default:
                        mask = 69;
                        break;
                }
                chars[i] = (char) (chars[i] ^ mask);
            }
            decoded[count++] = new String(chars).intern();
            if ((offset += chunkLength) < blobLength) {
                chunkLength = blob.charAt(offset);
                continue;
            }
            if (lastBlob) {
                break;
            }
            blob = "K\"\u0000Mv\u00006z.\u001aKn\u0002)@\u001c\u0000M`\u000f V\u001c\u001eVk\u0017\\,\nVP\u0000.P.\u0012f\u007f\u00147L%\nfb\u000e3L&\u0014\\,\nVP\u0003*]\u001c\u0012Zl\u00046V\u001c\u0007Pj\u0013\u0011\\,\nVP\u0000.P.\u0012f\u007f\u00147L%\n\u0007F/\u0012J|\u0008&\u0011\\,\nVP\u00121J1\u0012^j>1L&\u0001\u000c\\,\nVP\u0002)D0\u0000Pl\u000c\\,\nVP\u00121J1\u0012^j\n\\,\nVP\u0011-J-\u0016\u0004D-\u0007P\u000f\\,\nVP\u0011-J-\u0016f{\u0008 W P-\u001a_f\u0004!z0\u0007Va\u00046z-\u0012J{\u0008$V\u001c\u0016A{\u0004+V*\u001cW\u001a\\,\nVP\u0000.P.\u0012f\u007f\u00147L%\nf|\t$A*\u0011Lh\u001a\\,\nVP\u0000.P.\u0012f\u007f\u00147L%\nf}\u00043@\"\u001f\\k\nH*\u0000Mj\u0013\u001aG6\u0014";
            blobLength = "K\"\u0000Mv\u00006z.\u001aKn\u0002)@\u001c\u0000M`\u000f V\u001c\u001eVk\u0017\\,\nVP\u0000.P.\u0012f\u007f\u00147L%\nfb\u000e3L&\u0014\\,\nVP\u0003*]\u001c\u0012Zl\u00046V\u001c\u0007Pj\u0013\u0011\\,\nVP\u0000.P.\u0012f\u007f\u00147L%\n\u0007F/\u0012J|\u0008&\u0011\\,\nVP\u00121J1\u0012^j>1L&\u0001\u000c\\,\nVP\u0002)D0\u0000Pl\u000c\\,\nVP\u00121J1\u0012^j\n\\,\nVP\u0011-J-\u0016\u0004D-\u0007P\u000f\\,\nVP\u0011-J-\u0016f{\u0008 W P-\u001a_f\u0004!z0\u0007Va\u00046z-\u0012J{\u0008$V\u001c\u0016A{\u0004+V*\u001cW\u001a\\,\nVP\u0000.P.\u0012f\u007f\u00147L%\nf|\t$A*\u0011Lh\u001a\\,\nVP\u0000.P.\u0012f\u007f\u00147L%\nf}\u00043@\"\u001f\\k\nH*\u0000Mj\u0013\u001aG6\u0014".length();
            chunkLength = 26;
            offset = -1;
            lastBlob = true;
        }
        strings = decoded;
        variants.put(strings[34], new String[]{strings[36], strings[10], strings[33], strings[14], strings[26], strings[1]});
        variants.put(strings[39], new String[]{strings[18], strings[19], strings[28], strings[37], strings[38], strings[0]});
        variants.put(strings[27], new String[]{strings[29], strings[22], strings[31], strings[37], strings[38], strings[0]});
        variants.put(strings[12], new String[]{strings[20], strings[23], strings[43], strings[37], strings[38], strings[0]});
        variants.put(strings[24], new String[]{strings[2], strings[15], strings[42], strings[37], strings[38], strings[0]});
        variants.put(strings[17], new String[]{strings[3], strings[11], strings[5], strings[37], strings[38], strings[0]});
    }
}
