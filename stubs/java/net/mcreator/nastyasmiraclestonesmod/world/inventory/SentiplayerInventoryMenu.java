// Stand-in for Nastya's Miracle Stones's SentiplayerInventoryMenu: a player's view of a Sentiplayer's inventory, with the slots' take and put rules.
package net.mcreator.nastyasmiraclestonesmod.world.inventory;

import net.mcreator.nastyasmiraclestonesmod.entity.SentiplayerEntity;
import net.mcreator.nastyasmiraclestonesmod.procedures.CancelPuttinNotHelmetProcedure;
import net.mcreator.nastyasmiraclestonesmod.procedures.CancelPuttingMiraculousSentiplayerProcedure;
import net.mcreator.nastyasmiraclestonesmod.procedures.CancelPuttingNotBootsProcedure;
import net.mcreator.nastyasmiraclestonesmod.procedures.CancelPuttingNotChestplateProcedure;
import net.mcreator.nastyasmiraclestonesmod.procedures.CancelPuttingNotLegginsProcedure;
import net.mcreator.nastyasmiraclestonesmod.procedures.NotAllowTakeMiraculousSuitProcedure;
import net.mcreator.nastyasmiraclestonesmod.procedures.NotAllowTakeSentiArmorProcedure;
import net.mcreator.nastyasmiraclestonesmod.procedures.NotAllowTakeSentipklayerMiraculousWeaponProcedure;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public class SentiplayerInventoryMenu extends AbstractContainerMenu {
    public final int containerId;
    public final Player entity;
    public final SentiplayerEntity boundEntity;

    public SentiplayerInventoryMenu(int containerId, Inventory inventory, SentiplayerEntity boundEntity) {
        this.containerId = containerId;
        this.entity = inventory.f_35978_;
        this.boundEntity = boundEntity;
    }

    /** Valid while the player is within 8 blocks of the Sentiplayer. */
    @Override
    public boolean m_6875_(Player player) {
        double dx = player.m_20185_() - boundEntity.m_20185_();
        double dy = player.m_20186_() - boundEntity.m_20186_();
        double dz = player.m_20189_() - boundEntity.m_20189_();
        return dx * dx + dy * dy + dz * dz <= 64.0D;
    }

    /** Whether the player may put the stack into the Sentiplayer's slot (0 head, 1 chest, 2 legs, 3 feet, 4 weapon, 5 miraculous, 6 offhand). */
    public boolean mayPlace(int slot, ItemStack itemstack) {
        return switch (slot) {
            case 0 -> !CancelPuttinNotHelmetProcedure.execute(itemstack);
            case 1 -> !CancelPuttingNotChestplateProcedure.execute(itemstack);
            case 2 -> !CancelPuttingNotLegginsProcedure.execute(itemstack);
            case 3 -> !CancelPuttingNotBootsProcedure.execute(itemstack);
            case 5 -> !CancelPuttingMiraculousSentiplayerProcedure.execute(entity, itemstack);
            default -> true;
        };
    }

    /** Whether the player may take the stack out of the Sentiplayer's slot. */
    public boolean mayPickup(int slot) {
        return switch (slot) {
            case 0, 2, 3 -> !NotAllowTakeSentiArmorProcedure.execute(entity.m_9236_());
            case 1 -> !NotAllowTakeMiraculousSuitProcedure.execute(entity.m_9236_(), entity, boundEntity.m_20185_());
            case 4 -> !NotAllowTakeSentipklayerMiraculousWeaponProcedure.execute(entity, boundEntity.m_20185_());
            default -> true;
        };
    }
}
