// Stand-in for Nastya's Miracle Stones's NastyasMiracleStonesModModEntities: the Sentiplayer entity type.
package net.mcreator.nastyasmiraclestonesmod.init;

import net.mcreator.nastyasmiraclestonesmod.entity.SentiplayerEntity;
import net.minecraft.world.entity.EntityType;

public class NastyasMiracleStonesModModEntities {
    public static final EntityType<SentiplayerEntity> SENTIPLAYER = new EntityType<>(SentiplayerEntity::new);
}
