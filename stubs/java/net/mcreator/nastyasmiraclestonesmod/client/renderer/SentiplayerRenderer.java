// Stand-in for Nastya's Miracle Stones's SentiplayerRenderer: the Sentiplayer's renderer, with its texture.
package net.mcreator.nastyasmiraclestonesmod.client.renderer;

import net.mcreator.nastyasmiraclestonesmod.entity.SentiplayerEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.resources.ResourceLocation;

public class SentiplayerRenderer extends EntityRenderer<SentiplayerEntity> {
    public ResourceLocation getTextureLocation(SentiplayerEntity entity) {
        return new ResourceLocation("nastyas_miracle_stones_mod:textures/entities/sentiplayer.png");
    }
}
