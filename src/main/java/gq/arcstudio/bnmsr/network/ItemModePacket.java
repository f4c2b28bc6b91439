package gq.arcstudio.bnmsr.network;

import gq.arcstudio.bnmsr.types.ItemStyle;
import gq.arcstudio.bnmsr.util.ItemCatalog;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemModePacket {

    private final ItemStyle style;
    private static final String[] keys;

    // decodes the packed string table
    static {
        String[] decoded = new String[9];
        int count = 0;
        String data = "Wh\u0011\u0018o'\u000fRo:%s+1Uj\u0006\"o\u0018Wh\u0011\u0018o'\u000fRo:%s+1Uj\u0006\"o\u000c\u001a]l\u0017\u0005[~\u000b\"n";
        int length = data.length();
        char chunkLength = '\u0013';
        int position = -1;
        outer:
        while (true) {
            position++;
            String chunk = data.substring(position, position + chunkLength);
            int stage = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                for (int index = 0; index < chars.length; index++) {
                    int mask;
                    switch (index % 7) {
                        case 0:
                            mask = 52;
                            break;
                        case 1:
                            mask = 9;
                            break;
                        case 2:
                            mask = 101;
                            break;
                        case 3:
                            mask = 71;
                            break;
                        case 4:
                            mask = 28;
                            break;
                        case 5:
                            mask = 83;
                            break;
                        default:
                            mask = 110;
                            break;
                    }
                    chars[index] = (char) (chars[index] ^ mask);
                }
                String value = new String(chars).intern();
                switch (stage) {
                    case 0:
                        decoded[count++] = value;
                        if ((position += chunkLength) < length) {
                            chunkLength = data.charAt(position);
                            break;
                        }
                        break outer;
                    default:
                        decoded[count++] = value;
                        if ((position += chunkLength) < length) {
                            chunkLength = data.charAt(position);
                            continue outer;
                        }
                        data = "Wh\u0011\u0018l;\u0001Zl\u000eWh\u0011\u0018l;\u0001Zl:3u6\u001c\tSl\u0006,s\u0012\u0000]d\nSl\u0006,s\u000c\u000fZ`\u0008\u000fVg\u00084n\u000c\u000fZ`\u0008\u0018r2\u0003Q\u0010Vg\u00084n\u000c\u0008]q\u0000#C2\u0000]d";
                        length = data.length();
                        chunkLength = '\t';
                        position = -1;
                        break;
                }
                position++;
                chunk = data.substring(position, position + chunkLength);
                stage = 0;
            }
        }
        keys = decoded;
    }

    public ItemModePacket(ItemStyle style) {
        this.style = style;
    }

    public static void encode(ItemModePacket msg, FriendlyByteBuf buf) {
        buf.m_130068_(msg.style);
    }

    public static ItemModePacket decode(FriendlyByteBuf buf) {
        return new ItemModePacket(buf.m_130066_(ItemStyle.class));
    }

    public static void handle(ItemModePacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;

            ItemStack mainHand = player.m_21120_(InteractionHand.MAIN_HAND);
            if (mainHand.m_41619_()) return;

            ItemCatalog.ItemVariant variant = ItemCatalog.classify(mainHand);
            Item targetItem = ItemCatalog.getItem(msg.style, variant.name);

            if (targetItem != null) {
                ResourceLocation key = ForgeRegistries.ITEMS.getKey(targetItem);
                if (key == null) return;
                String path = key.m_135815_();

                ItemStack newStack = new ItemStack(targetItem);
                CompoundTag nbt = mainHand.m_41782_() ? mainHand.m_41783_().m_6426_() : new CompoundTag();
                // tier and animation tags exactly as ItemCatalog.createStack writes them
                CompoundTag created = ItemCatalog.createStack(msg.style, variant.name, variant.mode).m_41783_();
                if (created != null) {
                    if (path.equals(keys[3])) {
                        nbt.m_128405_(keys[4], created.m_128451_(keys[4]));
                    } else if (path.equals(keys[0])) {
                        nbt.m_128405_(keys[1], created.m_128451_(keys[1]));
                    }
                    nbt.m_128359_(keys[5], created.m_128461_(keys[5]));
                    nbt.m_128359_(keys[6], created.m_128461_(keys[6]));
                    nbt.m_128359_(keys[7], created.m_128461_(keys[7]));
                    nbt.m_128379_(keys[8], created.m_128471_(keys[8]));
                }

                if (msg.style == ItemStyle.BOX) {
                    nbt.m_128359_(keys[2], player.m_6302_());
                    nbt.m_128379_("bnmsr_bound", true);
                }

                newStack.m_41751_(nbt);
                player.m_21008_(InteractionHand.MAIN_HAND, newStack);
            }
        });
        context.setPacketHandled(true);
    }
}
