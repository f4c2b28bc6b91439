/*
 * Blocks writes into a player inventory slot that already holds an item BnmsrUtils marks, when the
 * call comes from a class whose name contains nastyas, unifiedstones or mcreator. The check runs
 * at the head of setItem and decides by walking the current thread's stack trace.
 */
package gq.arcstudio.bnmsr.mixin;

import gq.arcstudio.bnmsr.util.BnmsrUtils;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Inventory.class)
public abstract class InventoryMixin {
	@Shadow public abstract ItemStack m_8020_(int pSlot);

	@Inject(method = "setItem", at = @At("HEAD"), cancellable = true)
	private void bnmsr$onSetItem(int pSlot, ItemStack pStack, CallbackInfo ci) {
		if(BnmsrUtils.isBnmsrItem(this.m_8020_(pSlot))) {
			StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
			// Network frames are checked first, anywhere on the stack, so synchronisation writes
			// go through even when one of the listed classes is also on the stack.
			for(StackTraceElement element: stackTrace) {
				if(element.getClassName().contains("net.minecraft.network")) return; // 不拦截网络同步调用
			}
			for(StackTraceElement element: stackTrace) {
				String className = element.getClassName();
				if((className.contains("nastyas") || className.contains("unifiedstones") || className.contains("mcreator"))
						&& !className.contains("gq.arcstudio.bnmsr")) {
					ci.cancel();
					return;
				}
			}
		}
	}
}
