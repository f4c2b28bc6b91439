package gq.arcstudio.bnmsr.network;

import gq.arcstudio.bnmsr.types.ContainerType2;
import gq.arcstudio.bnmsr.util.TierItems;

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

public class ContainerSlotPacket {

    private final ContainerType2 kind;
    private static final String[] keys;

    // decodes the packed string table
    static {
        String[] decoded = new String[7];
        int count = 0;
        String data = "dZ=\u00187\u0013\u007fX!\t)L\u001fxE:\u0018)M\u001fjN0\u00186\u0017\u007fX!\t)L\u001fxE:\u0018)M\u001fiB+\"$J#n^";
        int length = data.length();
        char chunkLength = '\u0005';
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
                            mask = 11;
                            break;
                        case 1:
                            mask = 45;
                            break;
                        case 2:
                            mask = 83;
                            break;
                        case 3:
                            mask = 125;
                            break;
                        case 4:
                            mask = 69;
                            break;
                        case 5:
                            mask = 41;
                            break;
                        default:
                            mask = 64;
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
                        data = "\u007fX!\t)L\u001fxE:\u0018)M\u001fjN0\u00186v4bH!\u000c\u007fX!\t)L\u001f{E<\u0013 \u001c\u007fX!\t)L\u001fxE:\u0018)M\u001fiB+\"$J#n^\u000c\t,L2\u0011\u007fX!\t)L\u001f{E<\u0013 v4bH!";
                        length = data.length();
                        chunkLength = '\u0018';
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

    public ContainerSlotPacket(ContainerType2 kind) {
        this.kind = kind;
    }

    public static void encode(ContainerSlotPacket msg, FriendlyByteBuf buf) {
        buf.m_130068_(msg.kind);
    }

    public static ContainerSlotPacket decode(FriendlyByteBuf buf) {
        return new ContainerSlotPacket(buf.m_130066_(ContainerType2.class));
    }

    public static void handle(ContainerSlotPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;

            ItemStack mainHand = player.m_21120_(InteractionHand.MAIN_HAND);
            if (mainHand.m_41619_()) return;

            int level = TierItems.getLevel(mainHand);
            Item targetItem = TierItems.getItem(msg.kind, level);

            if (targetItem != null) {
                ResourceLocation key = ForgeRegistries.ITEMS.getKey(targetItem);
                if (key == null) return;
                String path = key.m_135815_();

                ItemStack newStack = new ItemStack(targetItem);
                if (!mainHand.m_41782_()) {
                    CompoundTag nbt = new CompoundTag();
                    if (path.equals(keys[4])) {
                        nbt.m_128405_(keys[6], level);
                    } else if (path.equals(keys[1])) {
                        nbt.m_128405_(keys[3], level);
                    } else if (path.equals(keys[2])) {
                        nbt.m_128405_(keys[5], level);
                    }

                    if (msg.kind == ContainerType2.BOX) {
                        nbt.m_128359_(keys[0], player.m_6302_());
                        nbt.m_128379_("bnmsr_bound", true);
                    }

                    newStack.m_41751_(nbt);
                } else {
                    CompoundTag nbt = mainHand.m_41783_().m_6426_();
                    if (path.equals(keys[4])) {
                        nbt.m_128405_(keys[6], level);
                    } else if (path.equals(keys[1])) {
                        nbt.m_128405_(keys[3], level);
                    } else if (path.equals(keys[2])) {
                        nbt.m_128405_(keys[5], level);
                    }

                    if (msg.kind == ContainerType2.BOX) {
                        nbt.m_128359_(keys[0], player.m_6302_());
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
