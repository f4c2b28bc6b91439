package gq.arcstudio.bnmsr.network;

import gq.arcstudio.bnmsr.types.ItemKind;
import gq.arcstudio.bnmsr.util.ItemVariants2;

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

public class StorageSlotPacket {

    private final ItemKind kind;
    private static final String[] keys;

    // decodes the packed string table
    static {
        String[] decoded = new String[7];
        int count = 0;
        String data = "`S\u000fW\u0012@\rac\u0017[.G\u0011j\u000f`S\u000fW\u0012R\nvR\u0013g9K\u0007k\u0005vK\u0018]?";
        int length = data.length();
        char chunkLength = '\u000f';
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
                            mask = 25;
                            break;
                        case 1:
                            mask = 60;
                            break;
                        case 2:
                            mask = 118;
                            break;
                        case 3:
                            mask = 56;
                            break;
                        case 4:
                            mask = 77;
                            break;
                        case 5:
                            mask = 34;
                            break;
                        default:
                            mask = 98;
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
                        data = "`S\u000fW\u0012R\nvR\u0013\u0011`S\u000fW\u0012Q\u0016vN\u0017_(}\u0016pY\u0004\u000c`S\u000fW\u0012Q\u0016vN\u0017_(\u0014`S\u000fW\u0012@\rac\u0017[.G\u0011jc\u0002Q(P";
                        length = data.length();
                        chunkLength = '\n';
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

    public StorageSlotPacket(ItemKind kind) {
        this.kind = kind;
    }

    public static void encode(StorageSlotPacket msg, FriendlyByteBuf buf) {
        buf.m_130068_(msg.kind);
    }

    public static StorageSlotPacket decode(FriendlyByteBuf buf) {
        return new StorageSlotPacket(buf.m_130066_(ItemKind.class));
    }

    public static void handle(StorageSlotPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;

            ItemStack mainHand = player.m_21120_(InteractionHand.MAIN_HAND);
            if (mainHand.m_41619_()) return;

            ItemVariants2.VariantInfo variantInfo = ItemVariants2.getVariant(mainHand);
            Item targetItem = ItemVariants2.getItem(msg.kind, variantInfo.type);

            if (targetItem != null) {
                ResourceLocation key = ForgeRegistries.ITEMS.getKey(targetItem);
                if (key == null) return;
                String path = key.m_135815_();

                ItemStack newStack = new ItemStack(targetItem);
                if (!mainHand.m_41782_()) {
                    CompoundTag nbt = new CompoundTag();
                    if (path.equals(keys[3])) {
                        nbt.m_128405_(keys[1], variantInfo.tier);
                    } else if (path.equals(keys[5])) {
                        nbt.m_128405_(keys[4], variantInfo.tier);
                    } else if (path.equals(keys[0])) {
                        nbt.m_128405_(keys[6], variantInfo.tier);
                    }

                    if (msg.kind == ItemKind.STORAGE) {
                        nbt.m_128359_(keys[2], player.m_6302_());
                        nbt.m_128379_("bnmsr_bound", true);
                    } else if (msg.kind == ItemKind.BOX) {
                        nbt.m_128359_(keys[2], player.m_6302_());
                        nbt.m_128379_("bnmsr_bound", true);
                    }

                    newStack.m_41751_(nbt);
                } else {
                    CompoundTag nbt = mainHand.m_41783_().m_6426_();
                    if (path.equals(keys[3])) {
                        nbt.m_128405_(keys[1], variantInfo.tier);
                    } else if (path.equals(keys[5])) {
                        nbt.m_128405_(keys[4], variantInfo.tier);
                    } else if (path.equals(keys[0])) {
                        nbt.m_128405_(keys[6], variantInfo.tier);
                    }

                    if (msg.kind == ItemKind.STORAGE) {
                        nbt.m_128359_(keys[2], player.m_6302_());
                        nbt.m_128379_("bnmsr_bound", true);
                    } else if (msg.kind == ItemKind.BOX) {
                        nbt.m_128359_(keys[2], player.m_6302_());
                        nbt.m_128379_("bnmsr_bound", true);
                    }

                    newStack.m_41751_(nbt);
                }
                player.m_21008_(InteractionHand.MAIN_HAND, newStack);
            }
        });
        context.setPacketHandled(true);
    }
}
