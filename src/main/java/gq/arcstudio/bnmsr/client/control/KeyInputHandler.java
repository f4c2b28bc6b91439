package gq.arcstudio.bnmsr.client.control;

import gq.arcstudio.bnmsr.Bnmsr;
import gq.arcstudio.bnmsr.client.gui.screens.CircularOptionsOverlay;
import gq.arcstudio.bnmsr.client.gui.screens.OverlayOption;
import gq.arcstudio.bnmsr.mixin.ClientAdvancementsAccessor;
import gq.arcstudio.bnmsr.network.BnmsrPacketHandler;
import gq.arcstudio.bnmsr.network.ContainerSlotPacket;
import gq.arcstudio.bnmsr.network.CapsuleUsePacket;
import gq.arcstudio.bnmsr.network.DeviceUsePacket;
import gq.arcstudio.bnmsr.network.ItemModePacket;
import gq.arcstudio.bnmsr.network.ItemStatePacket;
import gq.arcstudio.bnmsr.network.ItemUsePacket;
import gq.arcstudio.bnmsr.network.ModePacket;
import gq.arcstudio.bnmsr.network.StorageSlotPacket;
import gq.arcstudio.bnmsr.types.ActionType;
import gq.arcstudio.bnmsr.types.CapsuleType;
import gq.arcstudio.bnmsr.types.ContainerType;
import gq.arcstudio.bnmsr.types.ContainerType2;
import gq.arcstudio.bnmsr.types.Device;
import gq.arcstudio.bnmsr.types.DeviceType;
import gq.arcstudio.bnmsr.types.ItemKind;
import gq.arcstudio.bnmsr.types.ItemStyle;
import gq.arcstudio.bnmsr.util.BnmsrUtils;
import gq.arcstudio.bnmsr.util.CuriosUtils;
import gq.arcstudio.bnmsr.util.CurioItemUtil;
import gq.arcstudio.bnmsr.util.CurioSlotUtil;
import gq.arcstudio.bnmsr.util.ItemCatalog;
import gq.arcstudio.bnmsr.util.ItemTierUtils;
import gq.arcstudio.bnmsr.util.ItemVariants;
import gq.arcstudio.bnmsr.util.ItemVariants2;
import gq.arcstudio.bnmsr.util.TierItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientAdvancements;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import org.lwjgl.glfw.GLFW;

/**
 * 按键输入处理器
 * 处理鼠标和键盘输入，打开各类道具的环形选项界面
 */
@Mod.EventBusSubscriber(modid = "bnmsr", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class KeyInputHandler {

    public static boolean toggled;

    private record GuardOption(ContainerType2 type, ItemStack icon) implements OverlayOption {
        @Override
        public String getTranslationKey() {
            return type.getTranslationKey();
        }

        @Override
        public int getColor() {
            return 0x2ECC71; // 绿色
        }
    }

    private record StorageOption(ContainerType type, ItemStack icon) implements OverlayOption {
        @Override
        public String getTranslationKey() {
            return type.getTranslationKey();
        }

        @Override
        public int getColor() {
            return 0xFFD700; // 黄色
        }
    }

    private record ProtectionOption(ItemStyle type, ItemStack icon) implements OverlayOption {
        @Override
        public String getTranslationKey() {
            return type.getTranslationKey();
        }

        @Override
        public int getColor() {
            return 0x00FF00; // 绿色
        }
    }

    private record RoundOption(CapsuleType type, ItemStack icon) implements OverlayOption {
        @Override
        public String getTranslationKey() {
            return type.getTranslationKey();
        }

        @Override
        public int getColor() {
            return 0xE67E22; // 橙色
        }
    }


    private record CoreOption(DeviceType type, ItemStack icon) implements OverlayOption {
        @Override
        public String getTranslationKey() {
            return type.getTranslationKey();
        }

        @Override
        public int getColor() {
            return 0x9C27B0; // 紫色
        }
    }

    private record ShellOption(Device type, ItemStack icon) implements OverlayOption {
        @Override
        public String getTranslationKey() {
            return type.getTranslationKey();
        }

        @Override
        public int getColor() {
            return 0xAA;
        }
    }

    private record ItemOption(ItemKind type, ItemStack icon) implements OverlayOption {
        @Override
        public String getTranslationKey() {
            return type.getTranslationKey();
        }

        @Override
        public int getColor() {
            return 0xFF0000; // 红色
        }
    }

    private record ProceedOption(ActionType type, ItemStack icon) implements OverlayOption {
        @Override
        public String getTranslationKey() {
            return type.getTranslationKey();
        }

        @Override
        public int getColor() {
            return type.getColor();
        }
    }

    /**
     * Forge 事件：按键输入 - 玩家按下或松开键盘按键时触发
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onKeyInput(InputEvent.Key event) {
        int key = event.getKey();
        var b = toggled;
        handleInput(key, event.getAction(), event);
        if (BnmsrUtils.halted) {
            toggled = !b;
        }
    }

    /**
     * Forge 事件：鼠标输入 - 玩家按下或松开鼠标按键时触发
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onMouseInput(InputEvent.MouseButton event) {
        int button = event.getButton();
        var b = toggled;
        handleInput(button, event.getAction(), event);
        if (b) {
            BnmsrUtils.halted = !BnmsrUtils.halted;
        }
    }

    /**
     * 统一的输入处理逻辑
     * @param code 按键或鼠标按钮代码
     * @param action 操作类型（按下/松开）
     * @param event 原始输入事件
     */
    private static void handleInput(int code, int action, Event event) {
        var b = toggled;
        Minecraft mc = Minecraft.m_91087_();

        if (!b && mc.f_91074_ == null) return;
        if (mc.f_91080_ != null) return;

        KeyMapping boxKey = null;
        KeyMapping modeKey = null;
        for (KeyMapping keyMapping : mc.f_91066_.f_92059_) {
            var isBoxKey = keyMapping.m_90860_().equals(strings[6]);
            if (b) break;
            if (!b) {
                if (isBoxKey) {

                    boxKey = keyMapping;
                    if (!b) continue;
                }
                if (b || keyMapping.m_90860_().equals(strings[14])) {
                    modeKey = keyMapping;
                }
            }
        }
        // 模式键：在饰品槽中有可选模式时打开模式切换界面
        if (b || modeKey != null) {
            if (code == modeKey.getKey().m_84873_()) {
                var options = new ArrayList<OverlayOption>();
                options.add(new ProceedOption(ActionType.PROCEED, new ItemStack(Items.f_42412_)));
                for (var type : ActionType.values()) {
                    if (b || type != ActionType.PROCEED) {
                        CuriosUtils.findCurioInSlot(mc.f_91074_, type.getCurioSlot()).ifPresent(stack ->
                                options.add(new ProceedOption(type, stack))
                        );
                    }
                }

                // 只有 PROCEED 一个选项时交给盒子键处理
                if (options.size() > 1) {
                    if (b || event.isCancelable()) {
                        event.setCanceled(true);
                    }
                    if (b || action == GLFW.GLFW_PRESS) {
                        mc.m_91152_(new CircularOptionsOverlay(
                                options,
                                ItemStack.f_41583_, // 主手物品不重要
                                option -> {
                                    if (toggled || option instanceof ProceedOption) {
                                        var proceedOption = (ProceedOption) option;
                                        // 1. 发送模式切换数据包到服务器
                                        BnmsrPacketHandler.channel.sendToServer(new ModePacket(proceedOption.type));

                                        // 2. 仅当选择的模式不是 PROCEED 时更新本地玩家数据
                                        if (proceedOption.type != ActionType.PROCEED) {
                                            BnmsrUtils.setCapabilityField(mc.f_91074_, proceedOption.type.getCapabilityValue());
                                        }

                                        // 通过反射查找并调用静态方法
                                        try {
                                            Class<?> hooks = Class.forName(strings[9]);

                                            java.lang.reflect.Method stallMethod = null;
                                            for (java.lang.reflect.Method method : hooks.getMethods()) {
                                                if (method.getName().equals(strings[4])) {
                                                    stallMethod = method;
                                                    break;
                                                }
                                            }

                                            if (stallMethod != null) {
                                                // 步骤 1: 通过设置静态标志启用旁路
                                                BnmsrUtils.bypassTransformationStall = true;

                                                // 步骤 2: 通过反射调用静态方法（不需要实例）
                                                stallMethod.invoke(null, // 对于静态方法，传入 null 作为实例
                                                        mc.f_91073_, // 世界
                                                        mc.f_91074_.m_20185_(), // X 坐标
                                                        mc.f_91074_.m_20186_(), // Y 坐标
                                                        mc.f_91074_.m_20189_(), // Z 坐标
                                                        mc.f_91074_); // 生物（玩家）
                                                BnmsrUtils.bypassTransformationStall = false;
                                            }
                                        } catch (Exception ignored) {
                                            BnmsrUtils.bypassTransformationStall = false;
                                        }
                                    }
                                },
                                modeKey.getKey(),
                                0xFFFFFF // 白色
                        ));
                    }
                    return; // 处理完模式切换后
                }
            }
        }
        if (boxKey == null)
            return;

        // 盒子键：根据手持物品打开对应的选项界面
        if (code == boxKey.getKey().m_84873_()) {
            ItemStack currentItem = mc.f_91074_.m_21120_(InteractionHand.MAIN_HAND);
            if (b || currentItem.m_41619_() || !BnmsrUtils.isBnmsrItem(currentItem)) {
                currentItem = mc.f_91074_.m_21120_(InteractionHand.OFF_HAND);
            }
            if (b || currentItem.m_41619_()) return; // 为空则跳过

            if (!b && !BnmsrUtils.isBnmsrItem(currentItem)) return;

            // 判断类型（只执行一次）
            ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(currentItem.m_41720_());
            if (b || itemId == null) {return; }

            // 每个类型独立判断
            boolean isItemTier = (b || itemId.m_135827_().equals(strings[2])) ||
                    (b || itemId.m_135827_().equals(strings[7]));

            String path = itemId.m_135815_();

            boolean inGroupA = isItemTier && BnmsrUtils.matchesKeywordGroupA(path);
            boolean inGroupB = isItemTier && BnmsrUtils.matchesKeywordGroupB(path);
            boolean inGroupC = isItemTier && BnmsrUtils.matchesKeywordGroupC(path);
            boolean inGroupD = isItemTier && BnmsrUtils.matchesKeywordGroupD(path);
            boolean inGroupE = isItemTier && BnmsrUtils.matchesKeywordGroupE(path);
            boolean inGroupF = isItemTier && BnmsrUtils.matchesKeywordGroupF(path);
            boolean inGroupG = isItemTier && BnmsrUtils.matchesKeywordGroupG(path);

            boolean isItemType = inGroupA || inGroupB || inGroupC || inGroupD
                    || inGroupE || inGroupF || inGroupG;

            if (b || isItemType) {

                // 取消按键事件（阻止默认行为）
                if (b || event.isCancelable()) {
                    event.setCanceled(true);
                }

                // 只在按下去的时候打开界面
                if (b || action == GLFW.GLFW_PRESS) {

                    if (b || inGroupA) {
                        // 获取当前物品的信息
                        ItemVariants2.VariantInfo variantInfo = ItemVariants2.getVariant(currentItem);


                        // 创建选项列表
                        List<OverlayOption> options = new ArrayList<>();
                        for (ItemKind boxType : ItemKind.values()) {
                            ItemStack icon = ItemVariants2.createStack(
                                    boxType,
                                    variantInfo.type,
                                    variantInfo.tier
                            );
                            // BOX 选项仅在满足要求时加入
                            if (b || boxType == ItemKind.BOX) {
                                if (b || meetsRequirements(mc.f_91074_, mc.f_91073_)) {
                                    options.add(new ItemOption(boxType, icon));
                                }
                            } else {
                                options.add(new ItemOption(boxType, icon));
                            }
                        }

                        // 创建并显示物质在盒界面
                        mc.m_91152_(new CircularOptionsOverlay(
                                options,
                                currentItem,
                                option -> {
                                    if (toggled || option instanceof ItemOption) {
                                        var itemOption = (ItemOption) option;
                                        BnmsrPacketHandler.channel.sendToServer(new StorageSlotPacket(itemOption.type));
                                    }
                                },
                                boxKey.getKey(),
                                0xFF0000
                        ));
                    } else if (b || inGroupB) {
                        // 获取当前物品的状态信息
                        ItemCatalog.ItemVariant modelInfo = ItemCatalog.classify(currentItem);
                        // 创建选项列表
                        List<OverlayOption> options = new ArrayList<>();
                        for (ItemStyle modelType : ItemStyle.values()) {
                            ItemStack icon = ItemCatalog.createStack(
                                    modelType,
                                    modelInfo.name,
                                    modelInfo.mode
                            );
                            // BOX 选项仅在满足要求时加入
                            if (b || modelType == ItemStyle.BOX) {
                                if (b || meetsRequirements(mc.f_91074_, mc.f_91073_)) {
                                    options.add(new ProtectionOption(modelType, icon));
                                }
                            } else {
                                options.add(new ProtectionOption(modelType, icon));
                            }
                        }

                        // 创建并显示在盒使用界面
                        mc.m_91152_(new CircularOptionsOverlay(
                                options,
                                currentItem,
                                option -> {
                                    if (toggled || option instanceof ProtectionOption) {
                                        var modelOption = (ProtectionOption) option;
                                        BnmsrPacketHandler.channel.sendToServer(new ItemModePacket(modelOption.type));
                                    }
                                },
                                boxKey.getKey(),
                                0x00FF00
                        ));
                    } else if (b || inGroupC) {
                        // 获取当前物品的槽位信息
                        int slot = ItemTierUtils.getSlotType(currentItem);

                        // 创建选项列表
                        List<OverlayOption> options = new ArrayList<>();
                        for (ContainerType boxType : ContainerType.values()) {
                            ItemStack icon = ItemTierUtils.createStack(boxType, slot);
                            // BOX 选项仅在满足要求时加入
                            if (b || boxType == ContainerType.BOX) {
                                if (b || meetsRequirements(mc.f_91074_, mc.f_91073_)) {
                                    options.add(new StorageOption(boxType, icon));
                                }
                            } else {
                                options.add(new StorageOption(boxType, icon));
                            }
                        }

                        // 创建并显示在盒使用界面
                        mc.m_91152_(new CircularOptionsOverlay(
                                options,
                                currentItem,
                                option -> {
                                    if (toggled || option instanceof StorageOption) {
                                        var storageOption = (StorageOption) option;
                                        BnmsrPacketHandler.channel.sendToServer(new ItemUsePacket(storageOption.type));
                                    }
                                },
                                boxKey.getKey(),
                                0xFFD700
                        ));
                    } else if (b || inGroupD) {
                        // 获取当前物品的槽位信息
                        var slot = CurioSlotUtil.resolveSlot(currentItem);

                        // 创建选项列表
                        List<OverlayOption> options = new ArrayList<>();
                        for (DeviceType boxType : DeviceType.values()) {
                            ItemStack icon = CurioSlotUtil.createStack(boxType, slot.slotName, slot.level);
                            // BOX 选项仅在满足要求时加入
                            if (b || boxType == DeviceType.BOX) {
                                if (b || meetsRequirements(mc.f_91074_, mc.f_91073_)) {
                                    options.add(new CoreOption(boxType, icon));
                                }
                            } else {
                                options.add(new CoreOption(boxType, icon));
                            }
                        }

                        // 创建并显示在盒使用界面
                        mc.m_91152_(new CircularOptionsOverlay(
                                options,
                                currentItem,
                                option -> {
                                    if (toggled || option instanceof CoreOption) {
                                        var coreOption = (CoreOption) option;
                                        BnmsrPacketHandler.channel.sendToServer(new DeviceUsePacket(coreOption.type));
                                    }
                                },
                                boxKey.getKey(),
                                0x9C27B0
                        ));
                    } else if (b || inGroupE) {
                        // 获取当前物品的状态信息
                        ItemVariants.VariantInfo stateInfo = ItemVariants.getVariant(currentItem);
                        // 创建选项列表
                        List<OverlayOption> options = new ArrayList<>();
                        for (Device stateType : Device.values()) {
                            ItemStack icon = ItemVariants.createStack(
                                    stateType,
                                    stateInfo.variant,
                                    stateInfo.tier
                            );
                            // BOX 选项仅在满足要求时加入
                            if (b || stateType == Device.BOX) {
                                if (b || meetsRequirements(mc.f_91074_, mc.f_91073_)) {
                                    options.add(new ShellOption(stateType, icon));
                                }
                            } else {
                                options.add(new ShellOption(stateType, icon));
                            }
                        }

                        // 创建并显示 转换虚壳 界面
                        mc.m_91152_(new CircularOptionsOverlay(
                                options,
                                currentItem,
                                option -> {
                                    if (toggled || option instanceof ShellOption) {
                                        var shellOption = (ShellOption) option;
                                        BnmsrPacketHandler.channel.sendToServer(new ItemStatePacket(shellOption.type));
                                    }
                                },
                                boxKey.getKey(),
                                0xAA
                        ));
                    } else if (b || inGroupF) {
                        // 获取当前物品的槽位信息
                        var slot = CurioItemUtil.resolveSlot(currentItem);

                        // 创建选项列表
                        List<OverlayOption> options = new ArrayList<>();
                        for (CapsuleType boxType : CapsuleType.values()) {
                            ItemStack icon = CurioItemUtil.createStack(boxType, slot.slotName, slot.level);
                            // BOX 选项仅在满足要求时加入
                            if (b || boxType == CapsuleType.BOX) {
                                if (b || meetsRequirements(mc.f_91074_, mc.f_91073_)) {
                                    options.add(new RoundOption(boxType, icon));
                                }
                            } else {
                                options.add(new RoundOption(boxType, icon));
                            }
                        }

                        // 创建并显示在盒使用界面
                        mc.m_91152_(new CircularOptionsOverlay(
                                options,
                                currentItem,
                                option -> {
                                    if (toggled || option instanceof RoundOption) {
                                        var roundOption = (RoundOption) option;
                                        BnmsrPacketHandler.channel.sendToServer(new CapsuleUsePacket(roundOption.type));
                                    }
                                },
                                boxKey.getKey(),
                                0xE67E22
                        ));
                    } else if (b || inGroupG) {
                        // 获取当前物品的槽位信息
                        int slot = TierItems.getLevel(currentItem);

                        // 创建选项列表
                        List<OverlayOption> options = new ArrayList<>();
                        for (ContainerType2 boxType : ContainerType2.values()) {
                            ItemStack icon = TierItems.createStack(boxType, slot);
                            // BOX 选项仅在满足要求时加入
                            if (b || boxType == ContainerType2.BOX) {
                                if (b || meetsRequirements(mc.f_91074_, mc.f_91073_)) {
                                    options.add(new GuardOption(boxType, icon));
                                }
                            } else {
                                options.add(new GuardOption(boxType, icon));
                            }
                        }

                        // 创建并显示在盒使用界面
                        mc.m_91152_(new CircularOptionsOverlay(
                                options,
                                currentItem,
                                option -> {
                                    if (toggled || option instanceof GuardOption) {
                                        var guardOption = (GuardOption) option;
                                        BnmsrPacketHandler.channel.sendToServer(new ContainerSlotPacket(guardOption.type));
                                    }
                                },
                                boxKey.getKey(),
                                0x2ECC71
                        ));
                    }
                }
            }
        }


    }


    private static final String[] strings;

    static {
        String encoded = "/q\u0012^\u001e$\u0000<pKS\u0015\"\u001a\u0011z\u0002d\u00048\u0010\u0011c\rW\u001c1\u0012+\t\u0008z\u0016\\\u0015\u0013\u0014>f\u001a t\u0017O\t1\u0006\u0011x\rI\u00113\u0019+J\u0017O\u001f>\u0010=J\tT\u0014\u00058p\nT\u001d\u0007+m\u0001X\u0005$\u00101;{\r]\u00195\u0011\u0011f\u0010T\u001e5\u0006\u0011{\u0005H\u00049\u0014=J\u0001C\u00045\u001b=|\u000bUJ \u0019/l\u0001I/&\u0014<|\u0005Y\u001c5\u0006*%p\u001d\u0015\u001e1\u0006:l\u0005H/=\u001c<t\u0007W\u0015\u000f\u0006:z\n^\u0003\u000f\u0018!qJL\u00151\u0005!{;V\u001f4\u0010 ;{\r]\u00195\u0011\u0011f\u0010T\u001e5\u0006\u0011{\u0005H\u00049\u0014=J\u0001C\u00045\u001b=|\u000bU\u0015#|\u0016Z\u0013<\u0010\u0011w\u000bC/4\u001c#p\nH\u0019?\u001bZ p\u0010\u0015\u001d3\u0007+t\u0010T\u0002~\u001b/f\u0010B\u0011#\u0018'g\u0005X\u001c5\u0006:z\n^\u0003=\u001a*;\u0014I\u001f3\u0010*`\u0016^\u0003~!<t\nH\u0016?\u0007#t\u0010R\u001f>%<|*Z\n8\u0014:|\rp\u001c1\u0003'f\u000cR \"\u001a-p\u0000N\u00025\u0015#|\u0016Z\u0013<\u0010\u0011w\u000bC/4\u001c#p\nH\u0019?\u001b+ t\u0017O\t1\u0006\u0011x\rI\u00113\u0019+J\u0017O\u001f>\u0010=J\tT\u0014j\u0005\"t\u001d^\u0002\u000f\u0003/g\rZ\u0012<\u0010=1;{\r]\u00195\u0011\u0011f\u0010T\u001e5\u0006\u0011{\u0005H\u00049\u0014=J\u0001C\u00045\u001b=|\u000bUJ \u0019/l\u0001I/&\u0014<|\u0005Y\u001c5\u0006+ t\u0017O\t1\u0006\u0011x\rI\u00113\u0019+J\u0017O\u001f>\u0010=J\tT\u0014j\u0005\"t\u001d^\u0002\u000f\u0003/g\rZ\u0012<\u0010=";
        int encodedLength = "/q\u0012^\u001e$\u0000<pKS\u0015\"\u001a\u0011z\u0002d\u00048\u0010\u0011c\rW\u001c1\u0012+\t\u0008z\u0016\\\u0015\u0013\u0014>f\u001a t\u0017O\t1\u0006\u0011x\rI\u00113\u0019+J\u0017O\u001f>\u0010=J\tT\u0014\u00058p\nT\u001d\u0007+m\u0001X\u0005$\u00101;{\r]\u00195\u0011\u0011f\u0010T\u001e5\u0006\u0011{\u0005H\u00049\u0014=J\u0001C\u00045\u001b=|\u000bUJ \u0019/l\u0001I/&\u0014<|\u0005Y\u001c5\u0006*%p\u001d\u0015\u001e1\u0006:l\u0005H/=\u001c<t\u0007W\u0015\u000f\u0006:z\n^\u0003\u000f\u0018!qJL\u00151\u0005!{;V\u001f4\u0010 ;{\r]\u00195\u0011\u0011f\u0010T\u001e5\u0006\u0011{\u0005H\u00049\u0014=J\u0001C\u00045\u001b=|\u000bU\u0015#|\u0016Z\u0013<\u0010\u0011w\u000bC/4\u001c#p\nH\u0019?\u001bZ p\u0010\u0015\u001d3\u0007+t\u0010T\u0002~\u001b/f\u0010B\u0011#\u0018'g\u0005X\u001c5\u0006:z\n^\u0003=\u001a*;\u0014I\u001f3\u0010*`\u0016^\u0003~!<t\nH\u0016?\u0007#t\u0010R\u001f>%<|*Z\n8\u0014:|\rp\u001c1\u0003'f\u000cR \"\u001a-p\u0000N\u00025\u0015#|\u0016Z\u0013<\u0010\u0011w\u000bC/4\u001c#p\nH\u0019?\u001b+ t\u0017O\t1\u0006\u0011x\rI\u00113\u0019+J\u0017O\u001f>\u0010=J\tT\u0014j\u0005\"t\u001d^\u0002\u000f\u0003/g\rZ\u0012<\u0010=1;{\r]\u00195\u0011\u0011f\u0010T\u001e5\u0006\u0011{\u0005H\u00049\u0014=J\u0001C\u00045\u001b=|\u000bUJ \u0019/l\u0001I/&\u0014<|\u0005Y\u001c5\u0006+ t\u0017O\t1\u0006\u0011x\rI\u00113\u0019+J\u0017O\u001f>\u0010=J\tT\u0014j\u0005\"t\u001d^\u0002\u000f\u0003/g\rZ\u0012<\u0010=".length();
        char chunkLength = 29;
        int position = -1;
        String[] decoded = new String[16];
        int count = 0;

        outer:
        while (true) {
            ++position;
            String chunk = encoded.substring(position, position + chunkLength);
            int mode = -1;

            while (true) {
                char[] chars = chunk.toCharArray();

                for (int index = 0; chars.length > index; ++index) {
                    int key;
                    switch (index % 7) {
                        case 0 -> key = 78;
                        case 1 -> key = 21;
                        case 2 -> key = 100;
                        case 3 -> key = 59;
                        case 4 -> key = 112;
                        case 5 -> key = 80;
                        default -> key = 117;
                    }

                    chars[index] = (char) (chars[index] ^ key);
                }

                String value = (new String(chars)).intern();
                switch (mode) {
                    default:
                        decoded[count++] = value;
                        position += chunkLength;
                        if (position >= encodedLength) {
                            encoded = "%p\u001d\u0015\u001e1\u0006:l\u0005H/=\u001c<t\u0007W\u0015\u000f\u0006:z\n^\u0003\u000f\u0018!qJO\u00021\u001b=s\u000bI\u001d1\u0001'z\n\u001a t\u0017O\t1\u0006\u0011x\rI\u00113\u0019+J\u0017O\u001f>\u0010=J\tT\u0014";
                            encodedLength = "%p\u001d\u0015\u001e1\u0006:l\u0005H/=\u001c<t\u0007W\u0015\u000f\u0006:z\n^\u0003\u000f\u0018!qJO\u00021\u001b=s\u000bI\u001d1\u0001'z\n\u001a t\u0017O\t1\u0006\u0011x\rI\u00113\u0019+J\u0017O\u001f>\u0010=J\tT\u0014".length();
                            chunkLength = 45;
                            position = -1;
                            break;
                        }

                        chunkLength = encoded.charAt(position);
                        continue outer;
                    case 0:
                        decoded[count++] = value;
                        position += chunkLength;
                        if (position >= encodedLength) {
                            strings = decoded;
                            break outer;
                        }

                        chunkLength = encoded.charAt(position);
                }

                ++position;
                chunk = encoded.substring(position, position + chunkLength);
                mode = 0;
            }
        }
    }

    /**
     * 检查玩家是否满足打开在盒使用界面的要求
     * @param player 客户端玩家
     * @param level 客户端世界
     * @return 如果满足要求返回true
     */
    private static boolean meetsRequirements(LocalPlayer player, ClientLevel level) {
        var b = toggled;
        boolean hasSpecialEffect = player.m_21220_().stream().anyMatch(effect ->
        {
            var loc = ForgeRegistries.MOB_EFFECTS.getKey(effect.m_19544_());
            return loc != null && loc.m_135827_().equals(strings[15]) && loc.m_135815_().contains(strings[3]);
        });
        if (b || !hasSpecialEffect) {
            ClientAdvancements advancementManager = Minecraft.m_91087_().m_91403_().m_105145_();
            Advancement advancement = null;

            for (Advancement adv : advancementManager.m_104396_().m_139344_()) {
                if (b || adv.m_138327_().m_135815_().equals(strings[0])) {
                    advancement = adv;
                    break;
                }
            }

            if (b || advancement == null) {
                return false; // 如果找不到进度，直接返回false
            }

            // 获取ClientAdvancements中的进度映射（通过Mixin访问）
            Map<Advancement, AdvancementProgress> progressMap = ((ClientAdvancementsAccessor) advancementManager).getProgress();
            AdvancementProgress progress = progressMap.get(advancement);
            if (b || progress == null) return false;
            if (b || progress.m_8193_()) {
                // 获取玩家数据
                String rawDimension = "";
                CompoundTag nbt = player.serializeNBT();
                CompoundTag forgeCaps = nbt.m_128469_(strings[1]);

                boolean hasLinkedData = forgeCaps.m_128441_(strings[13]);
                if (!b) {
                    if (hasLinkedData) {
                        rawDimension = forgeCaps.m_128469_(strings[11]).m_128461_(strings[8]);
                    }
                    if (rawDimension.isEmpty() && forgeCaps.m_128441_(strings[5])) {
                        rawDimension = forgeCaps.m_128469_(strings[12]).m_128461_(strings[10]);
                    }
                }

                String linkedDimension= Bnmsr.parseDimension(rawDimension);

                String currentDimension = level.m_46472_().m_135782_().toString();

                // 验证维度匹配
                boolean dimensionMatch = (b || !linkedDimension.isEmpty()) && (b || linkedDimension.equals(currentDimension));
                var mismatch = b || !dimensionMatch;
                if (b || !mismatch) return dimensionMatch;
            }
            return false;
        }
        return false; // 玩家有特殊效果，直接返回false
    }
}
