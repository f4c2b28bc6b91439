/*
 * Moves a living entity by input keys in its persistent data while bnmsr_controlled is above zero
 * or bnmsr_controlled_client is set. At the head of aiStep it copies movement and rotation into
 * the entity, pins speed, sitting and step height, counts the server timer down, then calls
 * m_7023_. The travel hook replaces movement with its own velocity model once per tick and cancels
 * the original. Fields save the own attribute values on each uncontrolled tick and write them back
 * on the first tick after control ends.
 */
package gq.arcstudio.bnmsr.mixin;

import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModAttributes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Drives a controlled living entity from the input stored in its persistent data,
 * taking over aiStep and travel on both server and client.
 */
@Mixin(value = LivingEntity.class, priority = 1000)
public abstract class PuppeteerCoreMixin {

	/**
	 * Holds the f_19797_ value of the last travel call handled while controlled; starts at -1 so
	 * the first call is handled.
	 */
	@Unique private int bnmsr$lastPuppetTick = -1;
	// The entity's own speed, sitting and step height, given back once control ends
	@Unique private double bnmsr$ownSpeed, bnmsr$ownSitting;
	@Unique private float bnmsr$ownStep;
	/**
	 * bnmsr$ownKept turns true after the first save; bnmsr$puppeted marks that controlled ticks
	 * have overwritten the saved values.
	 */
	@Unique private boolean bnmsr$ownKept, bnmsr$puppeted;

	@Inject(method = "aiStep()V", at = @At("HEAD"))
	private void bnmsr$onAiStep(CallbackInfo ci) {
		LivingEntity self = (LivingEntity) (Object) this;
		CompoundTag data = self.getPersistentData();

		boolean isServerControlled = data.m_128441_("bnmsr_controlled") && data.m_128451_("bnmsr_controlled") > 0;
		boolean isOtherPlayerControlled = data.m_128471_("bnmsr_controlled_client");

		if (isServerControlled || isOtherPlayerControlled) {
			float forward = data.m_128457_("bnmsr_forward");
			float strafe = data.m_128457_("bnmsr_left");
			boolean jump = data.m_128471_("bnmsr_jumping");
			boolean sprint = data.m_128471_("bnmsr_sprinting");
			boolean sneak = data.m_128471_("bnmsr_sneaking");
			float yaw = data.m_128457_("bnmsr_yaw");
			float pitch = data.m_128457_("bnmsr_pitch");

			LivingEntityAccessor accessor = (LivingEntityAccessor) self;
			// Restore is only armed once own values exist, so an entity controlled from its first
			// tick never gets zeros written back.
			bnmsr$puppeted = bnmsr$ownKept;
			
			// Apply the controller's movement input
			accessor.setZza(forward);
			accessor.setXxa(strafe);
			accessor.setJumping(jump);
			// Sneak cancels sprint, so the two are never passed on together.
			self.m_6858_(sprint && !sneak); 
			self.m_20260_(sneak);

			// Absolute rotation overrides
			self.m_146922_(yaw);
			self.m_146926_(pitch);
			self.m_5616_(yaw);
			self.m_5618_(yaw);
			
			// Pinned every controlled tick, so changes from other code during control last at most
			// until the next tick.
			AttributeInstance attrSpeed = self.m_21051_(Attributes.f_22279_);
			if (attrSpeed != null) attrSpeed.m_22100_(0.25);

			if (self.m_21051_(NastyasMiracleStonesModModAttributes.SENTIMONSTERSITTING.get()) != null) {
				self.m_21051_(NastyasMiracleStonesModModAttributes.SENTIMONSTERSITTING.get()).m_22100_(0.0);
			}
			
			// Both calls receive false on every controlled tick; unlike speed and step height,
			// these are not written back afterwards.
			if (self instanceof TamableAnimal tamable) {
				tamable.m_21837_(false);
				tamable.m_21839_(false);
			}

			((EntityAccessor) self).setMaxUpStep(1.0F);
			
			// Drop pending client-side position interpolation
			if (self.m_9236_().f_46443_) {
				accessor.setLerpSteps(0);
			}

			// Tick down duration and cleanup
			if (isServerControlled && !self.m_9236_().f_46443_) {
				int timeLeft = data.m_128451_("bnmsr_controlled");
				// Only the server counts down: 5 becomes 4 next tick, and at 1 the keys are
				// removed so the next aiStep takes the else branch unless the client flag is set.
				if (timeLeft <= 1) {
					data.m_128473_("bnmsr_controlled");
					data.m_128473_("bnmsr_sneaking");
					data.m_128473_("bnmsr_forward");
					data.m_128473_("bnmsr_left");

					self.m_20124_(Pose.STANDING);
					self.m_20260_(false);
				} else {
					data.m_128405_("bnmsr_controlled", timeLeft - 1);
				}
			}

			// Run travel with the controlled input
			self.m_7023_(new Vec3(strafe, 0, forward));
		} else {
			AttributeInstance attrSpeed = self.m_21051_(Attributes.f_22279_);
			AttributeInstance attrSitting = self.m_21051_(NastyasMiracleStonesModModAttributes.SENTIMONSTERSITTING.get());
			// Runs once, on the first uncontrolled tick after a controlled one; clearing the flag
			// stops later ticks rewriting the attributes.
			if (bnmsr$puppeted) {
				if (attrSpeed != null) attrSpeed.m_22100_(bnmsr$ownSpeed);
				if (attrSitting != null) attrSitting.m_22100_(bnmsr$ownSitting);
				((EntityAccessor) self).setMaxUpStep(bnmsr$ownStep);
				bnmsr$puppeted = false;
			}
			// Keep the values as they stand before control takes over
			bnmsr$ownSpeed = attrSpeed != null ? attrSpeed.m_22115_() : 0.0;
			// An absent attribute is saved as 0.0, but its instance is also null at restore time,
			// so nothing is written.
			bnmsr$ownSitting = attrSitting != null ? attrSitting.m_22115_() : 0.0;
			bnmsr$ownStep = ((EntityAccessor) self).getMaxUpStep();
			bnmsr$ownKept = true;
		}
	}

	@Inject(method = "travel(Lnet/minecraft/world/phys/Vec3;)V", at = @At("HEAD"), cancellable = true)
	private void bnmsr$onTravel(Vec3 travelVector, CallbackInfo ci) {
		LivingEntity self = (LivingEntity) (Object) this;
		CompoundTag data = self.getPersistentData();

		boolean isServerControlled = data.m_128441_("bnmsr_controlled") && data.m_128451_("bnmsr_controlled") > 0;
		boolean isOtherPlayerControlled = data.m_128471_("bnmsr_controlled_client");

		if (isServerControlled || isOtherPlayerControlled) {
			if (bnmsr$lastPuppetTick == self.f_19797_) {
				// Skip repeated travel calls within the same tick
				ci.cancel();
				return;
			}
			bnmsr$lastPuppetTick = self.f_19797_;

			float forward = data.m_128457_("bnmsr_forward");
			float strafe = data.m_128457_("bnmsr_left");
			float yaw = data.m_128457_("bnmsr_yaw");
			boolean jump = data.m_128471_("bnmsr_jumping");
			boolean sprint = data.m_128471_("bnmsr_sprinting");
			boolean sneak = data.m_128471_("bnmsr_sneaking");

			// Sprint wins over sneak here, even though aiStep passes sprint on as false while
			// sneaking.
			double speed = sprint ? 0.28 : (sneak ? 0.08 : 0.2);
			Vec3 motion = self.m_20184_();

			double mx, mz;
			// Without input, horizontal velocity halves each tick, e.g. 0.2 then 0.1 then 0.05.
			if (forward == 0 && strafe == 0) {
				mx = motion.f_82479_ * 0.5;
				mz = motion.f_82481_ * 0.5;
			} else {
				// Degrees to radians.
				float yawRad = yaw * 0.017453292F;
				float sin = (float) Math.sin(yawRad);
				float cos = (float) Math.cos(yawRad);
				
				// Rotates the input by yaw: at yaw 0, forward 1 gives (0, 0, 1); at yaw 90, sin is
				// 1 and cos 0, giving (-1, 0, 0).
				Vec3 dir = new Vec3((-sin * forward + cos * strafe), 0, (cos * forward + sin * strafe));
				// Scaling to speed keeps diagonals no faster: forward 1, strafe 1 at yaw 0 gives
				// (1, 0, 1), length about 1.414, then about (0.141, 0, 0.141) at speed 0.2.
				if (dir.m_82556_() > 1.0E-7) {
					dir = dir.m_82541_().m_82490_(speed);
				}
				mx = dir.f_82479_;
				mz = dir.f_82481_;
			}

			double my = motion.f_82480_;

			// Vertical motion in water, lava and air
			if (self.m_20069_()) {
				// From a vertical speed of 0, one tick gives 0.032 here, 0.01 in the next branch
				// and -0.0784 in the last.
				my = (my + 0.04) * 0.8;
			} else if (self.m_20077_()) {
				my = (my + 0.02) * 0.5;
			} else {
				my = (my - 0.08) * 0.98;
			}

			// Handle explicit jump
			if (jump && self.m_20096_()) {
				// Replaces whatever the branch above computed, but only when m_20096_ is true.
				my = 0.42;
			}

			// Stored first because the move call below reads the velocity back from the entity.
			self.m_20256_(new Vec3(mx, my, mz));

			// Move with the computed velocity and update the walk animation
			((EntityAccessor) self).bnmsr$move(MoverType.SELF, self.m_20184_());
			((LivingEntityAccessor) self).bnmsr$calculateEntityAnimation(false);

			// Cancelled so the original travel does not move the entity a second time.
			ci.cancel();
		}
	}
}
