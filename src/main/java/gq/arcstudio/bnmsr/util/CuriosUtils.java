package gq.arcstudio.bnmsr.util;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

/**
 * Curios 工具类
 * 用于检查饰品栏位和物品检测
 */
public class CuriosUtils {

    public static boolean halted = false;

    /**
     * 用于识别伪装物品的物品标签
     */
    private static final ResourceLocation camoTag;

    // 解码标签的命名空间和路径
    static {
        String[] strings = new String[2];
        int index = 0;
        String encodedData = "[g|\"Q\n^ic*k&|Xe}";
        int length = encodedData.length();
        int chunkSize = 5;
        int actualIndex = -1;
        while (true) {
            actualIndex += 1;
            char[] decodedChars = encodedData.substring(actualIndex, actualIndex + chunkSize).toCharArray();
            for (int i = 0; i < decodedChars.length; i++) {
                int charXor;
                switch (i % 7) {
                    case 0:
                        charXor = 61;
                        break;
                    case 1:
                        charXor = 8;
                        break;
                    case 2:
                        charXor = 14;
                        break;
                    case 3:
                        charXor = 69;
                        break;
                    case 4:
                        charXor = 52;
                        break;
                    case 5:
                        charXor = 79;
                        break;
                    default:
                        charXor = 8;
                        break;
                }
                decodedChars[i] = (char) (decodedChars[i] ^ charXor);
            }
            strings[index++] = new String(decodedChars).intern();
            actualIndex += chunkSize;
            if (actualIndex >= length) {
                break;
            }
            chunkSize = encodedData.charAt(actualIndex);
        }
        camoTag = new ResourceLocation(strings[0], strings[1]);
    }

    /**
     * 检查物品是否在伪装物品标签中
     * @param stack 要检查的物品
     * @return 如果在该标签中返回 true
     */
    public static boolean isInCamoTag(ItemStack stack) {
        if (stack == null || stack.m_41619_()) return false;
        return stack.m_204117_(ItemTags.create(camoTag));
    }

    /**
     * 获取指定实体在特定槽位中的伪装物品
     * @param entity 生物实体
     * @param slotName 槽位名称
     * @return 如果找到返回该槽位中第一个伪装物品的 ItemStack，否则返回空
     */
    public static Optional<ItemStack> findCurioInSlot(LivingEntity entity, String slotName) {
        return CuriosApi.getCuriosHelper().getCuriosHandler(entity).resolve()
                .flatMap(handler -> handler.getStacksHandler(slotName)
                        .map(stacksHandler -> {
                            IDynamicStackHandler stackHandler = stacksHandler.getStacks();
                            for (int i = 0; i < stackHandler.getSlots(); i++) {
                                ItemStack stack = stackHandler.getStackInSlot(i);
                                if (isInCamoTag(stack)) {
                                    return stack;
                                }
                            }
                            return null;
                        })
                )
                .filter(stack -> stack != null);
    }

    /**
     * 检查实体是否在指定多个槽位中有伪装物品
     * @param entity 生物实体
     * @param slots 要检查的槽位列表
     * @return 如果在任一槽位找到所需物品返回 true
     */
    public static boolean hasAnyCamo(LivingEntity entity, String... slots) {
        for (String slot : slots) {
            if (findCurioInSlot(entity, slot).isPresent()) {
                return true;
            }
        }
        return false;
    }

}
