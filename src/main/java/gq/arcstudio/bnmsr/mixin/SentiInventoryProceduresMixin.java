/*
 * Short-circuits eight procedure classes from the nastyasmiraclestonesmod package. Each nested
 * mixin injects at the head of a static execute method and calls setReturnValue(false), which
 * cancels the call, so the original body never runs and the caller receives false. Three hooks do
 * this only for a ServerPlayer whose m_5833_() holds and whose m_8954_() is a SentiplayerEntity,
 * and the other five do it on every call.
 */
package gq.arcstudio.bnmsr.mixin;

import net.mcreator.nastyasmiraclestonesmod.entity.SentiplayerEntity;
import net.mcreator.nastyasmiraclestonesmod.procedures.CancelPuttinNotHelmetProcedure;
import net.mcreator.nastyasmiraclestonesmod.procedures.CancelPuttingMiraculousSentiplayerProcedure;
import net.mcreator.nastyasmiraclestonesmod.procedures.CancelPuttingNotBootsProcedure;
import net.mcreator.nastyasmiraclestonesmod.procedures.CancelPuttingNotChestplateProcedure;
import net.mcreator.nastyasmiraclestonesmod.procedures.CancelPuttingNotLegginsProcedure;
import net.mcreator.nastyasmiraclestonesmod.procedures.NotAllowTakeMiraculousSuitProcedure;
import net.mcreator.nastyasmiraclestonesmod.procedures.NotAllowTakeSentiArmorProcedure;
import net.mcreator.nastyasmiraclestonesmod.procedures.NotAllowTakeSentipklayerMiraculousWeaponProcedure;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class SentiInventoryProceduresMixin {
	/**
	 * remap = false makes Mixin use the literal name execute instead of translating it through the
	 * game's mappings, as the target is a mod class.
	 */
	@Mixin(value = NotAllowTakeMiraculousSuitProcedure.class, remap = false)
	public static class NotAllowTakeMiraculousSuitMixin {
		@Inject(method = "execute", at = @At("HEAD"), cancellable = true)
		private static void bnmsr$onExecute(LevelAccessor world, Entity entity, double x, CallbackInfoReturnable<Boolean> cir) {
			if (entity instanceof ServerPlayer sp && sp.m_5833_() && sp.m_8954_() instanceof SentiplayerEntity) {
				cir.setReturnValue(false);
			}
		}
	}

	@Mixin(value = NotAllowTakeSentipklayerMiraculousWeaponProcedure.class, remap = false)
	public static class NotAllowTakeSentipklayerMiraculousWeaponMixin {
		@Inject(method = "execute", at = @At("HEAD"), cancellable = true)
		private static void bnmsr$onExecute(Entity entity, double x, CallbackInfoReturnable<Boolean> cir) {
			// Same guard as above: a ServerPlayer with m_5833_() true but whose m_8954_() is
			// another entity or null still reaches the original execute.
			if (entity instanceof ServerPlayer sp && sp.m_5833_() && sp.m_8954_() instanceof SentiplayerEntity) {
				cir.setReturnValue(false);
			}
		}
	}

	@Mixin(value = NotAllowTakeSentiArmorProcedure.class, remap = false)
	public static class NotAllowTakeSentiArmorMixin {
		@Inject(method = "execute", at = @At("HEAD"), cancellable = true)
		private static void bnmsr$onExecute(LevelAccessor world, CallbackInfoReturnable<Boolean> cir) {
			// There is no guard: world is ignored, and every call returns false without running
			// the original body.
			cir.setReturnValue(false);
		}
	}

	@Mixin(value = CancelPuttingMiraculousSentiplayerProcedure.class, remap = false)
	public static class CancelPuttingMiraculousSentiplayerMixin {
		@Inject(method = "execute", at = @At("HEAD"), cancellable = true)
		private static void bnmsr$onExecute(Entity entity, ItemStack itemstack, CallbackInfoReturnable<Boolean> cir) {
			// The itemstack is not inspected, so only the entity decides whether the original
			// check is skipped.
			if (entity instanceof ServerPlayer sp && sp.m_5833_() && sp.m_8954_() instanceof SentiplayerEntity) {
				cir.setReturnValue(false);
			}
		}
	}

	@Mixin(value = CancelPuttinNotHelmetProcedure.class, remap = false)
	public static class CancelPuttinNotHelmetMixin {
		@Inject(method = "execute", at = @At("HEAD"), cancellable = true)
		private static void bnmsr$onExecute(ItemStack itemstack, CallbackInfoReturnable<Boolean> cir) {
			// This hook is unconditional, like the chestplate, leggings and boots hooks below: any
			// itemstack makes execute return false immediately.
			cir.setReturnValue(false);
		}
	}

	@Mixin(value = CancelPuttingNotChestplateProcedure.class, remap = false)
	public static class CancelPuttingNotChestplateMixin {
		@Inject(method = "execute", at = @At("HEAD"), cancellable = true)
		private static void bnmsr$onExecute(ItemStack itemstack, CallbackInfoReturnable<Boolean> cir) {
			cir.setReturnValue(false);
		}
	}

	@Mixin(value = CancelPuttingNotLegginsProcedure.class, remap = false)
	public static class CancelPuttingNotLegginsMixin {
		@Inject(method = "execute", at = @At("HEAD"), cancellable = true)
		private static void bnmsr$onExecute(ItemStack itemstack, CallbackInfoReturnable<Boolean> cir) {
			cir.setReturnValue(false);
		}
	}

	@Mixin(value = CancelPuttingNotBootsProcedure.class, remap = false)
	public static class CancelPuttingNotBootsMixin {
		@Inject(method = "execute", at = @At("HEAD"), cancellable = true)
		private static void bnmsr$onExecute(ItemStack itemstack, CallbackInfoReturnable<Boolean> cir) {
			cir.setReturnValue(false);
		}
	}
}
