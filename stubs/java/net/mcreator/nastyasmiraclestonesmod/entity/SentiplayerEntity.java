// Stand-in for Nastya's Miracle Stones's SentiplayerEntity: a tamable humanoid with a 10-slot inventory, a detransformed flag and a sitting attribute.
package net.mcreator.nastyasmiraclestonesmod.entity;

import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModAttributes;
import net.mcreator.nastyasmiraclestonesmod.network.NastyasMiracleStonesModModVariables;
import net.mcreator.nastyasmiraclestonesmod.world.inventory.SentiplayerInventoryMenu;
import net.minecraft.core.Direction;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.ItemStackHandler;

public class SentiplayerEntity extends TamableAnimal {
    public static final EntityDataAccessor<Boolean> DATA_had_detransformed = SynchedEntityData.m_135353_(SentiplayerEntity.class);
    /** 0 head (mask), 1 chest (suit), 2 legs, 3 feet, 4 main hand (weapon), 5 miraculous, 6 offhand; 7, 8, 9 keep what the suit replaced. */
    private final ItemStackHandler inventory = new ItemStackHandler(10);
    private final LazyOptional<ItemStackHandler> combined = LazyOptional.of(() -> inventory);

    public SentiplayerEntity(EntityType<SentiplayerEntity> type, Level world) {
        super(type, world);
        this.m_20088_().m_135372_(DATA_had_detransformed, false);
        defineAttribute(NastyasMiracleStonesModModAttributes.SENTIMONSTERSITTING.get());
    }

    /** Whether the Sentiplayer wears its suit: a mask (forge:all_masks) in its head slot. */
    public boolean isTransformed() {
        return inventory.getStackInSlot(0).m_204117_(ItemTags.create(new ResourceLocation("forge:all_masks")));
    }

    /** Sits while its SENTIMONSTERSITTING attribute is 1, stands while it is 0. */
    @Override
    public void m_6075_() {
        super.m_6075_();
        boolean sitting = this.m_21051_(NastyasMiracleStonesModModAttributes.SENTIMONSTERSITTING.get()).m_22115_() >= 1.0D;
        this.m_21837_(sitting);
        this.m_21839_(sitting);
    }

    /** Opens the Sentiplayer's inventory menu for the player and makes it the player's selected Sentiplayer. */
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        player.getCapability(NastyasMiracleStonesModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            capability.selected_sentiplyer_uuid = this.m_20149_();
            capability.syncPlayerVariables(player);
        });
        player.f_36096_ = new SentiplayerInventoryMenu(this);
        return InteractionResult.SUCCESS;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
        if (capability == ForgeCapabilities.ITEM_HANDLER) {
            return combined.cast();
        }
        return super.getCapability(capability, side);
    }
}
