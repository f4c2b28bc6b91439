package gq.arcstudio.bnmsr.network;

import gq.arcstudio.bnmsr.types.ActionType;
import gq.arcstudio.bnmsr.util.BnmsrUtils;

import java.lang.reflect.Method;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.network.NetworkEvent;

public class ModePacket {
    private final ActionType mode;
    
    public ModePacket(ActionType mode) {this.mode = mode;}
    
    public static void encode(ModePacket msg, FriendlyByteBuf buf) {
        buf.m_130068_(msg.mode);
    }
    
    public static ModePacket decode(FriendlyByteBuf buf) {
        return new ModePacket(buf.m_130066_(ActionType.class));
    }
    
    public static void handle(ModePacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;
            
            // 通过反射更新玩家能力
            if (msg.mode != ActionType.PROCEED) {
                try {
                    Capability capability = (Capability) Class.forName(strings[0]).getField(strings[3]).get(null);
                    player.getCapability(capability, null).ifPresent(cap -> {
                        try {
                            cap.getClass().getField(strings[4]).set(cap, msg.mode.getValue());
                            cap.getClass().getMethod(strings[2], Entity.class).invoke(cap, player);
                        } catch (Exception ignored) {}
                    });
                } catch (Exception ignored) {}
            }
            
            // 反射调用目标方法，调用期间设置 bypassTransformationStall
            try {
                Class<?> hooks = Class.forName(strings[5]);
                Method bypassMethod = null;
                for (Method m : hooks.getMethods()) {
                    if (m.getName().equals(strings[1])) {
                        bypassMethod = m;
                        break;
                    }
                }
                
                if (bypassMethod != null) {
                    BnmsrUtils.bypassTransformationStall = true;
                    bypassMethod.invoke(null, player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), player);
                } else {
                    return;
                }
                
                BnmsrUtils.bypassTransformationStall = false;
            } catch (Exception ignored) {
                BnmsrUtils.bypassTransformationStall = false;
            }
        });
        context.setPacketHandled(true);
    }
    
    private static final String[] strings;
    
    // 解码混淆字符串表
    static {
        String[] decoded = new String[6];
        int count = 0;
        String source = "#M\u0014{\u001eC.(I\u0014:\u0001\u000e2,[\u0014,\u0012S1$Z\u00016\u001fE/9G\u000e0\u0000M3)\u0006\u000e0\u0007W3?CN\u001b\u0012S(4I\u0013\u0018\u001aR=.D\u0005\u0006\u0007O2([-:\u0017m3)~\u0001'\u001aA>!M\u0013\u0007(P\u00056\u0006T9\u0013>Q\u000e6#L=4M\u0012\u0003\u0012R5,J\u000c0\u0000\u001b\u001dd!\u000c6r\u0003\u001bi2\u001c2b\u0010\u0008{?\u00162p\u001d\u000fa,\u001c'y";
        int sourceLength = "#M\u0014{\u001eC.(I\u0014:\u0001\u000e2,[\u0014,\u0012S1$Z\u00016\u001fE/9G\u000e0\u0000M3)\u0006\u000e0\u0007W3?CN\u001b\u0012S(4I\u0013\u0018\u001aR=.D\u0005\u0006\u0007O2([-:\u0017m3)~\u0001'\u001aA>!M\u0013\u0007(P\u00056\u0006T9\u0013>Q\u000e6#L=4M\u0012\u0003\u0012R5,J\u000c0\u0000\u001b\u001dd!\u000c6r\u0003\u001bi2\u001c2b\u0010\u0008{?\u00162p\u001d\u000fa,\u001c'y".length();
        char segmentLength = 'P';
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
                            key = 77;
                            break;
                        case 1:
                            key = 40;
                            break;
                        case 2:
                            key = 96;
                            break;
                        case 3:
                            key = 85;
                            break;
                        case 4:
                            key = 115;
                            break;
                        case 5:
                            key = 32;
                            break;
                        default:
                            key = 92;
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
                    source = " A\u00124\u0010U0\"]\u0013\n\u001eO8(Z#M\u0014{\u001eC.(I\u0014:\u0001\u000e2,[\u0014,\u0012S1$Z\u00016\u001fE/9G\u000e0\u0000M3)\u0006\u0010'\u001cC9)]\u00120\u0000\u000e\u0008?I\u000e&\u0015O. I\u0014<\u001cN\u000c?A.4\tH=9A\t\u001e\u001fA*$[\u0008<#R3.M\u0004 \u0001E";
                    sourceLength = " A\u00124\u0010U0\"]\u0013\n\u001eO8(Z#M\u0014{\u001eC.(I\u0014:\u0001\u000e2,[\u0014,\u0012S1$Z\u00016\u001fE/9G\u000e0\u0000M3)\u0006\u0010'\u001cC9)]\u00120\u0000\u000e\u0008?I\u000e&\u0015O. I\u0014<\u001cN\u000c?A.4\tH=9A\t\u001e\u001fA*$[\u0008<#R3.M\u0004 \u0001E".length();
                    segmentLength = '\u000f';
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
