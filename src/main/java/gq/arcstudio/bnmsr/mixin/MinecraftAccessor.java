/*
 * Gives read and write access to Minecraft's private cameraEntity field, and Mixin generates both
 * method bodies against that same field.
 */
package gq.arcstudio.bnmsr.mixin;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Accessor for the client's camera entity field.
 */
@Mixin(Minecraft.class)
public interface MinecraftAccessor {
	@Accessor("cameraEntity")
	Entity getCameraEntity();

	@Accessor("cameraEntity")
	void setCameraEntity(Entity entity);
}
