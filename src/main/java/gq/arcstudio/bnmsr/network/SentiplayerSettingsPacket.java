package gq.arcstudio.bnmsr.network;

import gq.arcstudio.bnmsr.util.BnmsrUtils;

import java.util.function.Supplier;

import net.mcreator.nastyasmiraclestonesmod.entity.SentiplayerEntity;
import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModAttributes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.network.NetworkEvent;

public record SentiplayerSettingsPacket(float forward, float strafe, boolean jumping, boolean sneak, boolean crouch, float yaw, float pitch) {

    private static final String[] keys;

    // decodes the packed string table
    static {
        String[] decoded = new String[8];
        int count = 0;
        String data = "\"\u0000DV5\u001c\u0006)\u001aJM\r\"\u0000DV5\u001c\u0010/\u001c^D5'\u0010\"\u0000DV5\u001c\u0015/\u0000]W(/\u001a%\n\u000f\"\u0000DV5\u001c\u00050\u001c@K3*\u0018'\t\"\u0000DV5\u001c\u000f!\u0019\r\"\u0000DV5\u001c\u001c5\u0003YL)$";
        int length = data.length();
        char chunkLength = '\u000b';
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
                            mask = 64;
                            break;
                        case 1:
                            mask = 110;
                            break;
                        case 2:
                            mask = 41;
                            break;
                        case 3:
                            mask = 37;
                            break;
                        case 4:
                            mask = 71;
                            break;
                        case 5:
                            mask = 67;
                            break;
                        default:
                            mask = 118;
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
                        data = "\"\u0000DV5\u001c\u001a%\u0008]\u000e\"\u0000DV5\u001c\u0005.\u000bHN.-\u0011";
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

    public static void encode(SentiplayerSettingsPacket msg, FriendlyByteBuf buf) {
        buf.writeFloat(msg.forward);
        buf.writeFloat(msg.strafe);
        buf.writeBoolean(msg.jumping);
        buf.writeBoolean(msg.sneak);
        buf.writeBoolean(msg.crouch);
        buf.writeFloat(msg.yaw);
        buf.writeFloat(msg.pitch);
    }

    public static SentiplayerSettingsPacket decode(FriendlyByteBuf buf) {
        return new SentiplayerSettingsPacket(buf.readFloat(), buf.readFloat(), buf.readBoolean(), buf.readBoolean(), buf.readBoolean(), buf.readFloat(), buf.readFloat());
    }

    public static void handle(SentiplayerSettingsPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;
            if (!player.m_5833_()) return;

            Entity camera = player.m_8954_();
            if (!(camera instanceof SentiplayerEntity entity)) return;

            if (!BnmsrUtils.hasAmokatizedItem(player, entity)) {
                return;
            }

            // 保存设置到NBT
            entity.getPersistentData().m_128350_(keys[1], msg.forward);
            entity.getPersistentData().m_128350_(keys[6], msg.strafe);
            entity.getPersistentData().m_128379_(keys[5], msg.jumping);
            entity.getPersistentData().m_128379_(keys[3], msg.sneak);
            entity.getPersistentData().m_128379_(keys[7], msg.crouch);
            entity.getPersistentData().m_128350_(keys[4], msg.yaw);
            entity.getPersistentData().m_128350_(keys[0], msg.pitch);
            entity.getPersistentData().m_128405_(keys[2], 10);

            // 重置移动速度并取消坐下
            AttributeInstance speedAttribute = entity.m_21051_(Attributes.f_22279_);
            if (speedAttribute != null) {
                speedAttribute.m_22100_(0.2);
            }
            AttributeInstance sittingAttribute = entity.m_21051_(NastyasMiracleStonesModModAttributes.SENTIMONSTERSITTING.get());
            if (sittingAttribute == null) return;
            sittingAttribute.m_22100_(0.0);
        });
        ctx.get().setPacketHandled(true);
    }
}
