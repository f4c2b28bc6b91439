// Stand-in for Nastya's Miracle Stones's SentiplayerInventoryMenu: a player's view of a Sentiplayer's inventory.
package net.mcreator.nastyasmiraclestonesmod.world.inventory;

import net.mcreator.nastyasmiraclestonesmod.entity.SentiplayerEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class SentiplayerInventoryMenu extends AbstractContainerMenu {
    public final SentiplayerEntity boundEntity;

    public SentiplayerInventoryMenu(SentiplayerEntity boundEntity) {
        this.boundEntity = boundEntity;
    }

    /** Valid while the player is within 8 blocks of the Sentiplayer. */
    @Override
    public boolean m_6875_(Player player) {
        double dx = player.m_20185_() - boundEntity.m_20185_();
        double dy = player.m_20186_() - boundEntity.m_20186_();
        double dz = player.m_20189_() - boundEntity.m_20189_();
        return dx * dx + dy * dy + dz * dz <= 64.0D;
    }
}
