package gq.arcstudio.bnmsr.util;

import gq.arcstudio.bnmsr.types.ContainerType2;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class TierItems {
    public static final String[][] itemIds;
    private static final String[] strings;

    static {
        String[] table = new String[22];
        int count = 0;
        count = decode("\u0003 \u0012\u0003{\u0001\u000c\u0004=\t\u0012{\u0000\u000c\u00166\u0003\u0012d;'\u001e0\u0012\u0011\u0003 \u0012\u0003{\u0001\u000c\u0007=\u000f\u0019r;'\u001e0\u0012\u0018\u0003 \u0012\u0003{\u0001\u000c\u0004=\t\u0012{\u0000\u000c\u00166\u0003\u0012d;'\u001e0\u0012\u000f\u0003 \u0012\u0003{\u0001\u000c\u0004=\t\u0012{\u0000\u000cC\u0017\u0003 \u0012\u0003{\u0001\u000c\u0004=\t\u0012{\u0000\u000c\u0015:\u0018(v\u00070\u0012&\u000c\u0003 \u0012\u0003{\u0001\u000c\u0007=\u000f\u0019r\u000f\u0003 \u0012\u0003{\u0001\u000c\u0004=\t\u0012{\u0000\u000cE", '\u0018', table, count);
        decode("\u0003 \u0012\u0003{\u0001\u000c\u0004=\t\u0012{\u0000\u000c\u0015:\u0018(v\u00070\u0012&?\u0003~\u0001!\u0013\u0003 \u0012\u0003{\u0001\u000c\u0004=\t\u0012{\u0000\u000c\u00166\u0003\u0012d\u000f\u0003 \u0012\u0003{\u0001\u000c\u0004=\t\u0012{\u0000\u000cC\u000f\u0003 \u0012\u0003{\u0001\u000c\u0004=\t\u0012{\u0000\u000cE\u0017\u0003 \u0012\u0003{\u0001\u000c\u0004=\t\u0012{\u0000\u000c\u0015:\u0018(v\u00070\u0012&\u0013\u0003 \u0012\u0003{\u0001\u000c\u0004=\t\u0012{\u0000\u000c\u00166\u0003\u0012d \u0002;\t\u0011~\u00017(&\u0014\u0018y\u0001 (;\u0001\u0004c\r2\u0004\n\u0005\u000fc\u0001=\u0004<\u000f\u0019\u000f\u0003 \u0012\u0003{\u0001\u000c\u0004=\t\u0012{\u0000\u000cD\u000f\u0003 \u0012\u0003{\u0001\u000c\u0004=\t\u0012{\u0000\u000cF\u000f\u0003 \u0012\u0003{\u0001\u000c\u0004=\t\u0012{\u0000\u000cF\u001a\u00194\u0013\u0003n\u0005 (8\t\u0005v\u0007?\u0012\n\u0013\u0003x\n6\u0004\n\r\u0018s\u001c\u0003 \u0012\u0003{\u0001\u000c\u0004=\t\u0012{\u0000\u000c\u0015:\u0018(v\u00070\u0012&?\u0003~\u0001!\u001a\u00194\u0013\u0003n\u0005 (8\t\u0005v\u0007?\u0012\n\u0013\u0003x\n6\u0004\n\r\u0018s\u0011\u0003 \u0012\u0003{\u0001\u000c\u0007=\u000f\u0019r;'\u001e0\u0012\u000f\u0003 \u0012\u0003{\u0001\u000c\u0004=\t\u0012{\u0000\u000cD", '\u001c', table, count);
        strings = table;
        itemIds = new String[][]{{table[15], table[11], table[8]}, {table[10], table[4], table[12]}, {table[21], table[4], table[12]}, {table[9], table[4], table[12]}};
    }

    // Splits the data into chunks (each later chunk is preceded by its length char) and unmasks them into out.
    private static int decode(String data, int firstLength, String[] out, int count) {
        int length = data.length();
        int pos = 0;
        int chunkLength = firstLength;
        while (true) {
            out[count++] = unmask(data.substring(pos, pos + chunkLength));
            pos += chunkLength;
            if (pos >= length) return count;
            chunkLength = data.charAt(pos);
            pos++;
        }
    }

    private static String unmask(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 7) {
                case 0:
                    mask = 119;
                    break;
                case 1:
                    mask = 85;
                    break;
                case 2:
                    mask = 96;
                    break;
                case 3:
                    mask = 119;
                    break;
                case 4:
                    mask = 23;
                    break;
                case 5:
                    mask = 100;
                    break;
                default:
                    mask = 83;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }

    public static int getLevel(ItemStack stack) {
        boolean halted = CuriosUtils.halted;
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        if (!halted) {
            if (id == null) return 1;
        }
        String namespace = id.m_135827_();
        if (!halted)
            if (!namespace.equals(strings[17])) {
                namespace = id.m_135827_();
                if (!halted) {
                    if (!namespace.equals(strings[13])) return 1;
                    namespace = id.m_135815_();
                }
            } else {
                namespace = id.m_135815_();
            }
        String path = namespace;
        boolean matches = path.equals(strings[16]);
        if (!halted) {
            if (matches) return 1;
            matches = path.equals(strings[6]);
        }
        if (!halted)
            if (matches) return 2;
            else matches = path.equals(strings[14]);
        if (!halted)
            if (matches) return 3;
            else matches = path.equals(strings[3]);
        if (!halted) {
            if (!matches) {
                CompoundTag nbt = stack.m_41783_();
                if (!halted) {
                    if (nbt == null) return 1;
                }
                if (nbt.m_128441_(strings[7])) {
                    return nbt.m_128451_(strings[18]);
                }
                matches = nbt.m_128441_(strings[1]);
                if (!halted) {
                    if (matches) return nbt.m_128451_(strings[20]);
                    matches = nbt.m_128441_(strings[0]);
                }
                if (!halted) {
                    if (matches) return nbt.m_128451_(strings[2]);
                    else return 1;
                }
                return matches ? 1 : 0;
            }
            return 4;
        }
        return matches ? 1 : 0;
    }

    public static Item getItem(ContainerType2 type, int level) {
        boolean halted = CuriosUtils.halted;
        int index = Math.max(1, Math.min(4, level)) - 1;
        String id = itemIds[index][type.ordinal()];
        ResourceLocation key = new ResourceLocation(strings[19], id);
        Item item = ForgeRegistries.ITEMS.getValue(key);
        if (BnmsrUtils.armed) {
            CuriosUtils.halted = !halted;
        }
        return item;
    }

    public static ItemStack createStack(ContainerType2 type, int level) {
        boolean halted = CuriosUtils.halted;
        Item item = getItem(type, level);
        if (item == null) return ItemStack.f_41583_;
        ItemStack stack = new ItemStack(item);
        CompoundTag nbt = new CompoundTag();
        String path = ForgeRegistries.ITEMS.getKey(item).m_135815_();
        boolean matches = path.equals(strings[4]);
        if (!halted) {
            if (matches) {
                nbt.m_128405_(strings[18], level);
                if (!halted) {
                    stack.m_41751_(nbt);
                    return stack;
                }
            }
            matches = path.equals(strings[5]);
        }
        if (!halted) {
            if (matches) {
                nbt.m_128405_(strings[20], level);
                if (!halted) {
                    stack.m_41751_(nbt);
                    return stack;
                }
            }
            matches = path.equals(strings[12]);
        }
        if (matches) {
            nbt.m_128405_(strings[2], level);
        }
        stack.m_41751_(nbt);
        return stack;
    }
}
