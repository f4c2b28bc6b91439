package gq.arcstudio.bnmsr.network;

import java.util.function.Supplier;

import gq.arcstudio.bnmsr.types.Device;
import gq.arcstudio.bnmsr.util.ItemVariants;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStatePacket {
    private final Device device;
    
    public ItemStatePacket(Device device) {this.device = device;}
    
    public static void encode(ItemStatePacket msg, FriendlyByteBuf buf) {
        buf.m_130068_(msg.device);
    }
    
    public static ItemStatePacket decode(FriendlyByteBuf buf) {
        return new ItemStatePacket(buf.m_130066_(Device.class));
    }
    
    public static void handle(ItemStatePacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;
            ItemStack currentStack = player.m_21120_(InteractionHand.MAIN_HAND);
            if (currentStack.m_41619_()) return;
            
            ItemVariants.VariantInfo info = ItemVariants.getVariant(currentStack);
            Item targetItem = ItemVariants.getItem(msg.device, info.variant);
            if (targetItem != null) {
                // 获取目标物品注册名
                ResourceLocation key = ForgeRegistries.ITEMS.getKey(targetItem);
                if (key == null) return;
                String registryName = key.m_135815_();
                // 复制旧物品 NBT
                ItemStack newStack = new ItemStack(targetItem);
                CompoundTag newTag = currentStack.m_41782_() ? currentStack.m_41783_().m_6426_() : new CompoundTag();
                // 按目标物品写入或移除等级数据
                if (registryName.equals(strings[1])) {
                    if (info.tier > 0) {
                        newTag.m_128405_(strings[3], info.tier);
                    } else {
                        newTag.m_128473_(strings[4]);
                    }
                } else if (registryName.equals(strings[5])) {
                    if (info.tier > 0) {
                        newTag.m_128405_(strings[2], info.tier);
                    } else {
                        newTag.m_128473_(strings[6]);
                    }
                }
                // 如果是手机或盒子，写入玩家 UUID 和布尔标记
                if (msg.device == Device.PHONE) {
                    newTag.m_128359_(strings[0], player.m_6302_());
                    newTag.m_128379_("bnmsr_bound", true);
                } else if (msg.device == Device.BOX) {
                    newTag.m_128359_(strings[0], player.m_6302_());
                    newTag.m_128379_("bnmsr_bound", true);
                }
                newStack.m_41751_(newTag);
                // 替换玩家手中的物品
                player.m_21008_(InteractionHand.MAIN_HAND, newStack);
            }
        });
        context.setPacketHandled(true);
    }
    
    private static final String[] strings;
    
    // 解码混淆字符串表
    static {
        String[] decoded = new String[7];
        int count = 0;
        String source = "9\"[3Q";
        int sourceLength = "9\"[3Q".length();
        char segmentLength = '\u0005';
        int offset = -1;
        outer:
        while (true) {
            offset++;
            String segment = source.substring(offset, offset + segmentLength);
            int state = -1;
            while (true) {
                char[] chars = segment.toCharArray();
                for (int j = 0; j < chars.length; j++) {
                    int key;
                    switch (j % 7) {
                        case 0:
                            key = 86;
                            break;
                        case 1:
                            key = 85;
                            break;
                        case 2:
                            key = 53;
                            break;
                        case 3:
                            key = 86;
                            break;
                        case 4:
                            key = 35;
                            break;
                        case 5:
                            key = 25;
                            break;
                        default:
                            key = 22;
                            break;
                    }
                    chars[j] = (char) (chars[j] ^ key);
                }
                String value = new String(chars).intern();
                if (state == 0) {
                    decoded[count++] = value;
                    if ((offset += segmentLength) < sourceLength) {
                        segmentLength = source.charAt(offset);
                    } else {
                        break outer;
                    }
                } else {
                    decoded[count++] = value;
                    if ((offset += segmentLength) < sourceLength) {
                        segmentLength = source.charAt(offset);
                        continue outer;
                    }
                    source = "&0T5Lz}\t7Z.|xu50F\u0012&0T5Lz}\t%]9M|I\"<P$\u0016&0T5Lz}\t7Z.|xu50F\tWps$\u0016&0T5Lz}\t7Z.|xu50F\tWps$\r&0T5Lz}\t%]9M|\u0012&0T5Lz}\t%]9M|I\"<P$";
                    sourceLength = "&0T5Lz}\t7Z.|xu50F\u0012&0T5Lz}\t%]9M|I\"<P$\u0016&0T5Lz}\t7Z.|xu50F\tWps$\u0016&0T5Lz}\t7Z.|xu50F\tWps$\r&0T5Lz}\t%]9M|\u0012&0T5Lz}\t%]9M|I\"<P$".length();
                    segmentLength = '\u0011';
                    offset = -1;
                }
                offset++;
                segment = source.substring(offset, offset + segmentLength);
                state = 0;
            }
        }
        strings = decoded;
    }
}
