/*
 * Appends two steps to the end of every SentiplayerEntity.baseTick. When m_9236_().f_46443_ is
 * false, it copies six stacks from the shadowed inventory into equipment slots. Then, if either
 * control key in the persistent data qualifies, it sets the crouch state from bnmsr_sneaking and
 * clears two further flags.
 */
package gq.arcstudio.bnmsr.mixin;

import net.mcreator.nastyasmiraclestonesmod.entity.SentiplayerEntity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Pose;
import net.minecraftforge.items.ItemStackHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = SentiplayerEntity.class, priority = 1000)
public abstract class SentiplayerEntityMixin {

	/**
	 * This must match a field of exactly this name and type in SentiplayerEntity. remap = false is
	 * set because the name belongs to the mod.
	 */
	@Shadow(remap = false)
	private ItemStackHandler inventory;

	@Inject(method = "baseTick", at = @At("TAIL"))
	private void bnmsr$onTick(CallbackInfo ci) {
		SentiplayerEntity self = (SentiplayerEntity) (Object) this;
		
		// 1. Inventory synchronization
		if (!self.m_9236_().f_46443_) {
			// Slots 0 to 3 map to the armor slots from head to feet, and slot 4 maps to the main
			// hand. The copy repeats every tick, so the equipment follows inventory changes within
			// one tick.
			self.m_8061_(EquipmentSlot.HEAD, inventory.getStackInSlot(0));
			self.m_8061_(EquipmentSlot.CHEST, inventory.getStackInSlot(1));
			self.m_8061_(EquipmentSlot.LEGS, inventory.getStackInSlot(2));
			self.m_8061_(EquipmentSlot.FEET, inventory.getStackInSlot(3));
			self.m_8061_(EquipmentSlot.MAINHAND, inventory.getStackInSlot(4));
			// Slot 5 is skipped, and the off hand reads slot 6.
			self.m_8061_(EquipmentSlot.OFFHAND, inventory.getStackInSlot(6));
		}

		// 2. Control state forcing
		if (self.getPersistentData().m_128441_("bnmsr_controlled") || self.getPersistentData().m_128471_("bnmsr_controlled_client")) {
			boolean isSneaking = self.getPersistentData().m_128471_("bnmsr_sneaking");
			self.m_20260_(isSneaking);
			// When bnmsr_sneaking reads true, this gives m_20260_(true) and CROUCHING; otherwise
			// it gives m_20260_(false) and STANDING.
			self.m_20124_(isSneaking ? Pose.CROUCHING : Pose.STANDING);
			self.m_21839_(false); // Clear sitting pose
			self.m_21837_(false); // Clear sit order
		}
	}
}
