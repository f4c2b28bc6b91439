/*
 * Gives write access to an entity's current and previous yaw and pitch, read and write access to
 * its step height, and a way to call its move method with a MoverType and a displacement vector.
 */
package gq.arcstudio.bnmsr.mixin;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(Entity.class)
public interface EntityAccessor {
    @Accessor("yRotO")
    void setYRotO(float yRotO);

    @Accessor("xRotO")
    void setXRotO(float xRotO);

    @Accessor("yRot")
    void setYRot(float yRot);

    @Accessor("xRot")
    void setXRot(float xRot);

    @Invoker("move")
    void bnmsr$move(MoverType pType, Vec3 pPos);

    @Accessor("maxUpStep")
    void setMaxUpStep(float maxUpStep);

    @Accessor("maxUpStep")
    float getMaxUpStep();
}
