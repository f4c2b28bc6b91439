// Stand-in for Curios API's CuriosHelper: reads a living entity's Curios inventory through its capability.
package top.theillusivec4.curios.common;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.util.LazyOptional;
import top.theillusivec4.curios.api.CuriosCapability;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.util.ICuriosHelper;

public class CuriosHelper implements ICuriosHelper {
    @Override
    public LazyOptional<ICuriosItemHandler> getCuriosHandler(LivingEntity livingEntity) {
        return livingEntity == null ? LazyOptional.empty() : livingEntity.getCapability(CuriosCapability.INVENTORY, null);
    }
}
