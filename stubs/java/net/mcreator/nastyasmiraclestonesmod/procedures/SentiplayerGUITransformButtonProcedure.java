// Stand-in for Nastya's Miracle Stones's SentiplayerGUITransformButtonProcedure: the inventory screen's button that transforms or detransforms the selected Sentiplayer.
package net.mcreator.nastyasmiraclestonesmod.procedures;

import java.util.concurrent.atomic.AtomicReference;
import net.mcreator.nastyasmiraclestonesmod.NastyasMiracleStonesModMod;
import net.mcreator.nastyasmiraclestonesmod.entity.SentiplayerEntity;
import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModItems;
import net.mcreator.nastyasmiraclestonesmod.network.NastyasMiracleStonesModModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

public class SentiplayerGUITransformButtonProcedure {
    /**
     * For the player's selected Sentiplayer within 16 blocks of x, y, z: allows taking its armour (take_sentiplayer_armor) for
     * 20 server ticks, then detransforms it when it wears a mask, else transforms it when it holds a Sentiplayer miraculous.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null || !(world instanceof Level level))
            return;
        String selected = entity.getCapability(NastyasMiracleStonesModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new NastyasMiracleStonesModModVariables.PlayerVariables()).selected_sentiplyer_uuid;
        for (SentiplayerEntity entityiterator : level.m_45976_(SentiplayerEntity.class, new AABB(x - 16, y - 16, z - 16, x + 16, y + 16, z + 16))) {
            if (!(entityiterator.m_20149_()).equals(selected))
                continue;
            NastyasMiracleStonesModModVariables.MapVariables mapVars = NastyasMiracleStonesModModVariables.MapVariables.get(world);
            mapVars.take_sentiplayer_armor = true;
            mapVars.syncData(world);
            AtomicReference<ItemStack> mask = new AtomicReference<>(ItemStack.f_41583_);
            AtomicReference<ItemStack> miraculous = new AtomicReference<>(ItemStack.f_41583_);
            entityiterator.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                mask.set(capability.getStackInSlot(0));
                miraculous.set(capability.getStackInSlot(5));
            });
            if (mask.get().m_204117_(NastyasMiracleStonesModModItems.ALL_MASKS)) {
                SentiplayerDetransformationProcedure.execute(world, entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_(), entity);
            } else if (miraculous.get().m_204117_(NastyasMiracleStonesModModItems.SENTIPLAYER_MIRACULOUSES)) {
                entityiterator.m_20088_().m_135381_(SentiplayerEntity.DATA_had_detransformed, false);
                SentiplayerTransformationProcedure.execute(world, entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_(), entity);
            }
            NastyasMiracleStonesModMod.queueServerWork(20, () -> {
                mapVars.take_sentiplayer_armor = false;
                mapVars.syncData(world);
            });
            return;
        }
    }
}
