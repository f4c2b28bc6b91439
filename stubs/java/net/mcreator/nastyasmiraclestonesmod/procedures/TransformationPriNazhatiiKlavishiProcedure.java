// Stand-in for Nastya's Miracle Stones's TransformationPriNazhatiiKlavishiProcedure ("transformation on key press"): transforms the player with a worn miraculous, or detransforms it.
package net.mcreator.nastyasmiraclestonesmod.procedures;

import java.util.Map;
import net.mcreator.nastyasmiraclestonesmod.NastyasMiracleStonesModMod;
import net.mcreator.nastyasmiraclestonesmod.network.NastyasMiracleStonesModModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

public class TransformationPriNazhatiiKlavishiProcedure {
    /**
     * A transformed player detransforms. Otherwise the player transforms with the miraculous worn in the Curios slot of its
     * miraculous_mode (with no mode: in the first miraculous slot that holds one), and nothing happens when that slot is empty.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (!(entity instanceof LivingEntity livingEntity))
            return;
        NastyasMiracleStonesModModVariables.PlayerVariables vars = entity.getCapability(NastyasMiracleStonesModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
        if (vars == null)
            return;
        if (vars.transformed) {
            vars.transformed = false;
            vars.transformation = "";
        } else {
            String hero = null;
            for (Map.Entry<String, String> slot : NastyasMiracleStonesModMod.MIRACULOUS_SLOTS.entrySet()) {
                if (!vars.miraculous_mode.isEmpty() && !vars.miraculous_mode.equals(slot.getKey()))
                    continue;
                if (isWorn(livingEntity, slot.getValue())) {
                    hero = slot.getKey();
                    break;
                }
            }
            if (hero == null)
                return;
            vars.transformed = true;
            vars.transformation = hero;
        }
        vars.syncPlayerVariables(entity);
    }

    private static boolean isWorn(LivingEntity entity, String slot) {
        return CuriosApi.getCuriosHelper().getCuriosHandler(entity).resolve()
                .flatMap(handler -> handler.getStacksHandler(slot))
                .map(stacksHandler -> {
                    IDynamicStackHandler stacks = stacksHandler.getStacks();
                    for (int i = 0; i < stacks.getSlots(); i++) {
                        ItemStack stack = stacks.getStackInSlot(i);
                        if (!stack.m_41619_())
                            return true;
                    }
                    return false;
                }).orElse(false);
    }
}
