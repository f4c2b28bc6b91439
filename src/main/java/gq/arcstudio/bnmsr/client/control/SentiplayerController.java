package gq.arcstudio.bnmsr.client.control;

import com.mojang.blaze3d.platform.InputConstants;

import gq.arcstudio.bnmsr.mixin.EntityAccessor;
import gq.arcstudio.bnmsr.mixin.LivingEntityAccessor;
import gq.arcstudio.bnmsr.mixin.MinecraftAccessor;
import gq.arcstudio.bnmsr.network.BnmsrPacketHandler;
import gq.arcstudio.bnmsr.network.SentiplayerInteractPacket;
import gq.arcstudio.bnmsr.network.SentiplayerSettingsPacket;
import gq.arcstudio.bnmsr.util.BnmsrUtils;

import net.mcreator.nastyasmiraclestonesmod.entity.SentiplayerEntity;
import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModAttributes;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ServerboundTeleportToEntityPacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "bnmsr")
public class SentiplayerController {

    private static boolean lastInteract = false;

    private static float lastForward = 0;
    private static float lastStrafe = 0;
    private static boolean lastJump = false;
    private static boolean lastSneak = false;
    private static boolean lastCrouch = false;
    private static float lastYaw = 0;
    private static float lastPitch = 0;
    private static boolean hasPendingChange = false;

    private static final String[] STRINGS;

    static {
        String[] decoded = new String[10];
        int count = unpackStrings("\u0004M}(d\u001fP\u0003Ed\r\u0004M}(d\u001fZ\tQg:d$\u0017\u0004M}(d\u001f_\tMd)y,P\u0003GO8z)Y\u0008W\u0017\u0004M}(d\u001f_\tMd)y,P\u0003GO8z)Y\u0008W\r\u0004M}(d\u001fV\u0013N`2x'\t\u0004M}(d\u001fE\u0007T\u000f\u0004M}(d\u001fO\u0016Qy5b)R\u0001\u000b\u0004M}(d\u001fL\u000fWs3", 10, decoded, 0);
        unpackStrings("\u0004M}(d\u001fO\u0008Fq0\u007f.[B\u00c1@I4c`R\t\u0003|4x'Y\u0014\u0003x4z$\u001c\u0012Ku{w-S\rBd2l%XFJd>{`^\tV~?64SFWx2e`o\u0003Md2f,]\u001fFb", 14, decoded, count);
        STRINGS = decoded;
    }

    // Splits a packed string into length-prefixed chunks and decodes each chunk into the table.
    private static int unpackStrings(String packed, int firstLength, String[] out, int count) {
        int length = packed.length();
        int chunkLength = firstLength;
        int pos = 0;
        while (true) {
            char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();
            for (int index = 0; index < chars.length; index++) {
                int key;
                switch (index % 7) {
                    case 0:
                        key = 102;
                        break;
                    case 1:
                        key = 35;
                        break;
                    case 2:
                        key = 16;
                        break;
                    case 3:
                        key = 91;
                        break;
                    case 4:
                        key = 22;
                        break;
                    case 5:
                        key = 64;
                        break;
                    default:
                        key = 60;
                        break;
                }
                chars[index] = (char) (chars[index] ^ key);
            }
            out[count++] = new String(chars).intern();
            pos += chunkLength;
            if (pos >= length) {
                return count;
            }
            chunkLength = packed.charAt(pos);
            pos++;
        }
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;

        if (player == null) return;

        if (player.m_5833_()) {
            Entity cameraEntity = mc.m_91288_();
            if (cameraEntity == player) {
                for (SentiplayerEntity sentiEntity : mc.f_91073_.m_45976_(SentiplayerEntity.class, mc.f_91074_.m_20191_().m_82400_(4.0D))) {
                    if (BnmsrUtils.hasAmokatizedItem(mc.f_91074_, sentiEntity)) {
                        if (mc.m_91403_() != null) {
                            mc.m_91403_().m_104955_(new ServerboundTeleportToEntityPacket(sentiEntity.m_20148_()));
                            ((MinecraftAccessor) mc).setCameraEntity(sentiEntity);
                            cameraEntity = sentiEntity;
                            break;
                        }
                    }
                }
            }

            if (cameraEntity instanceof SentiplayerEntity controlledEntity) {
                if (!BnmsrUtils.hasAmokatizedItem(mc.f_91074_, controlledEntity)) {
                    player.m_5661_(Component.m_237113_(STRINGS[9]), true);
                    if (mc.m_91403_() != null) {
                        mc.m_91403_().m_104955_(new ServerboundTeleportToEntityPacket(player.m_20148_()));
                    }
                    ((MinecraftAccessor) mc).setCameraEntity(player);
                    controlledEntity.getPersistentData().m_128473_(STRINGS[3]);
                    return;
                }
                long window = mc.m_91268_().m_85439_();
                boolean forward = isKeyDown(window, mc.f_91066_.f_92085_);
                boolean back = isKeyDown(window, mc.f_91066_.f_92087_);
                boolean left = isKeyDown(window, mc.f_91066_.f_92086_);
                boolean right = isKeyDown(window, mc.f_91066_.f_92088_);

                float forwardInput = 0.0F;
                if (forward) forwardInput += 1.0F;
                if (back) forwardInput -= 1.0F;

                float strafeInput = 0.0F;
                if (left) strafeInput += 1.0F;
                if (right) strafeInput -= 1.0F;

                boolean jumping = isKeyDown(window, mc.f_91066_.f_92089_);
                boolean sneak = isKeyDown(window, mc.f_91066_.f_92091_);
                boolean crouch = isKeyDown(window, mc.f_91066_.f_92090_);

                boolean hasAnyMovementInput = (forwardInput != 0.0F) || (strafeInput != 0.0F) || jumping || sneak || crouch;

                boolean controlStateChanged = (forwardInput != lastForward) || (strafeInput != lastStrafe) ||
                        (jumping != lastJump) || (sneak != lastSneak) || (crouch != lastCrouch);

                float yaw = player.m_146908_();
                float pitch = player.m_146909_();
                boolean viewChanged = Math.abs(yaw - lastYaw) > 0.1F || Math.abs(pitch - lastPitch) > 0.1F;

                controlledEntity.getPersistentData().m_128379_(STRINGS[2], true);
                controlledEntity.getPersistentData().m_128350_(STRINGS[1], forwardInput);
                controlledEntity.getPersistentData().m_128350_(STRINGS[0], strafeInput);
                controlledEntity.getPersistentData().m_128350_(STRINGS[5], player.m_146908_());
                controlledEntity.getPersistentData().m_128350_(STRINGS[7], player.m_146909_());
                controlledEntity.getPersistentData().m_128379_(STRINGS[4], jumping);
                controlledEntity.getPersistentData().m_128379_(STRINGS[6], sneak);
                controlledEntity.getPersistentData().m_128379_(STRINGS[8], crouch);

                AttributeInstance sitAttr = controlledEntity.m_21051_(NastyasMiracleStonesModModAttributes.SENTIMONSTERSITTING.get());
                if (sitAttr != null) {
                    sitAttr.m_22100_(0.0D);
                }

                if (mc.f_91080_ == null && (hasAnyMovementInput || controlStateChanged || viewChanged || hasPendingChange)) {
                    BnmsrPacketHandler.channel.sendToServer(new SentiplayerSettingsPacket(
                            forwardInput, strafeInput,
                            jumping, sneak, crouch,
                            player.m_146908_(), player.m_146909_()
                    ));

                    lastForward = forwardInput;
                    lastStrafe = strafeInput;
                    lastJump = jumping;
                    lastSneak = sneak;
                    lastCrouch = crouch;
                    lastYaw = player.m_146908_();
                    lastPitch = player.m_146909_();
                    hasPendingChange = hasAnyMovementInput;
                }

                EntityAccessor entityAccessor = (EntityAccessor) controlledEntity;
                entityAccessor.setYRot(player.m_146908_());
                entityAccessor.setXRot(player.m_146909_());
                controlledEntity.m_5616_(player.m_146908_());
                controlledEntity.m_5618_(player.m_146908_());
                entityAccessor.setYRotO(player.m_146908_());
                entityAccessor.setXRotO(player.m_146909_());

                LivingEntityAccessor livingAccessor = (LivingEntityAccessor) controlledEntity;
                livingAccessor.setXxa(strafeInput);
                livingAccessor.setZza(forwardInput);
                livingAccessor.setJumping(jumping);

                controlledEntity.m_6858_(sneak);

                controlledEntity.m_20260_(crouch);
                if (crouch) {
                    controlledEntity.m_20124_(Pose.CROUCHING);
                    controlledEntity.m_21839_(false);
                    controlledEntity.m_21837_(false);
                } else {
                    if (controlledEntity.m_20089_() == Pose.CROUCHING) {
                        controlledEntity.m_20124_(Pose.STANDING);
                    }
                    controlledEntity.m_21839_(false);
                    controlledEntity.m_21837_(false);
                }
                livingAccessor.setLerpSteps(0);

                boolean interactKey = isKeyDown(window, mc.f_91066_.f_92092_);
                if (interactKey && !lastInteract) {
                    BnmsrPacketHandler.channel.sendToServer(new SentiplayerInteractPacket(controlledEntity.m_19879_()));
                }
                lastInteract = interactKey;

            }
        } else {
            Entity currentCamera = mc.m_91288_();
            if (!(currentCamera instanceof SentiplayerEntity controlledEntity)) return;
            controlledEntity.getPersistentData().m_128473_(STRINGS[2]);
            ((MinecraftAccessor) mc).setCameraEntity(player);
        }
    }

    private static boolean isKeyDown(long window, KeyMapping key) {
        if (key.m_90862_()) return false;
        InputConstants.Key mapping = key.getKey();
        if (mapping.m_84868_() == InputConstants.Type.KEYSYM) {
            return InputConstants.m_84830_(window, mapping.m_84873_());
        } else if (mapping.m_84868_() == InputConstants.Type.MOUSE) {
            return (GLFW.glfwGetMouseButton(window, mapping.m_84873_()) == GLFW.GLFW_PRESS);
        }
        return false;
    }

}
