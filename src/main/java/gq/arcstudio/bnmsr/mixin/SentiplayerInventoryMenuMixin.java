/*
 * Makes SentiplayerInventoryMenu.stillValid return true for certain server-side players, so the
 * menu stays open for them; for all other players the original check runs unchanged.
 */
package gq.arcstudio.bnmsr.mixin;

import net.mcreator.nastyasmiraclestonesmod.entity.SentiplayerEntity;
import net.mcreator.nastyasmiraclestonesmod.world.inventory.SentiplayerInventoryMenu;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = SentiplayerInventoryMenu.class, remap = true)
public class SentiplayerInventoryMenuMixin {
    @Inject(method = "stillValid", at = @At("HEAD"), cancellable = true)
    private void bnmsr$stillValid(Player playerIn, CallbackInfoReturnable<Boolean> cir) {
        // Both checks must pass: m_5833_ must return true, and the player must be a ServerPlayer,
        // which is needed before m_8954_ can be called.
        if (playerIn.m_5833_() && playerIn instanceof ServerPlayer sp) {
            if (sp.m_8954_() instanceof SentiplayerEntity) {
                // Setting a return value cancels the original method; if no value is set, the
                // menu's own stillValid logic decides.
                cir.setReturnValue(true);
            }
        }
    }
}
