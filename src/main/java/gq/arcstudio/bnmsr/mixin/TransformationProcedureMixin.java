/*
 * Runs at the head of the transformation procedure's static execute method and cancels the whole
 * call for a living entity with camo in a listed slot. @Pseudo with a string target lets the mixin
 * name a class that is not needed at compile time. A shared static flag in BnmsrUtils can switch
 * the block off.
 */
package gq.arcstudio.bnmsr.mixin;

import gq.arcstudio.bnmsr.util.BnmsrUtils;
import gq.arcstudio.bnmsr.util.CuriosUtils;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Intercepts the main transformation keybind procedure and cancels it
 * while the entity wears any Curios camo item, unless the stall bypass is set.
 */
@Pseudo
@Mixin(targets = "net.mcreator.nastyasmiraclestonesmod.procedures.TransformationPriNazhatiiKlavishiProcedure", remap = false)
public class TransformationProcedureMixin {

    @Inject(method = "execute", at = @At("HEAD"), cancellable = true)
    private static void bnmsr$onExecute(
            LevelAccessor world,
            double x,
            double y,
            double z,
            Entity entity,
            CallbackInfo ci) {
        // Returning here without cancelling lets the original procedure run, and it skips the
        // Curios lookup entirely.
        if (BnmsrUtils.bypassTransformationStall) return;

        // Entities that are not LivingEntity are never blocked, because hasAnyCamo takes a
        // LivingEntity.
        if (entity instanceof LivingEntity livingEntity) {
            // These are passed as varargs, and some names lack the _slot suffix, so any new entry
            // must use its exact identifier.
            if (CuriosUtils.hasAnyCamo(livingEntity, 
                "ladybug_miraculous", "cat_miraculous", "butterfly_miraculous_slot", 
                "fox_miraculous_slot", "turtle_miraculous_slot", "bee_miraculous_slot", 
                "wolf_miraculous_slot", "spirit_miraculous_slot", "toad_miraculous_slot",
                "peacock_miraculous_slot")) {
                ci.cancel();
            }
        }
    }
}
