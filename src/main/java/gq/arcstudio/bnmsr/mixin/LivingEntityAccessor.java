/*
 * Gives other code access to a LivingEntity's fields and methods through a cast to this interface.
 * Accessors cover the movement inputs xxa, yya and zza, the jumping flag, the previous head and
 * body yaw, speed and lerpSteps. Invokers call jumpFromGround and calculateEntityAnimation.
 * Together they let a caller drive an entity's movement and refresh its animation.
 */
package gq.arcstudio.bnmsr.mixin;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(LivingEntity.class)
public interface LivingEntityAccessor {
	/**
	 * The bnmsr$ prefix keeps the invoker names apart from the target methods, because this
	 * interface is merged into LivingEntity.
	 */
	@Invoker("jumpFromGround")
	void bnmsr$jumpFromGround();

	@Accessor("xxa")
	float getXxa();

	@Accessor("xxa")
	void setXxa(float xxa);

	@Accessor("yya")
	float getYya();

	@Accessor("yya")
	void setYya(float yya);

	@Accessor("zza")
	float getZza();

	@Accessor("zza")
	void setZza(float zza);

	@Accessor("jumping")
	boolean isJumping();

	@Accessor("jumping")
	void setJumping(boolean jumping);

	@Accessor("yHeadRotO")
	float getYHeadRotO();

	@Accessor("yHeadRotO")
	void setYHeadRotO(float yHeadRotO);

	@Accessor("yBodyRotO")
	float getYBodyRotO();

	@Accessor("yBodyRotO")
	void setYBodyRotO(float yBodyRotO);

	@Accessor("speed")
	void setSpeed(float speed);

	@Accessor("speed")
	float getSpeed();

	/**
	 * lerpSteps can only be written here, not read.
	 */
	@Accessor("lerpSteps")
	void setLerpSteps(int lerpSteps);

	@Invoker("calculateEntityAnimation")
	void bnmsr$calculateEntityAnimation(boolean flying);
}
