// Stand-in for Minecraft 1.20.1's Player: inventory-backed hands, game profile, game mode and the messages shown.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final GameProfile gameProfile;
    protected GameType gameMode = GameType.SURVIVAL;
    /** The container menu this player has open, null for none. */
    public net.minecraft.world.inventory.AbstractContainerMenu f_36096_;
    /** What this player was shown in chat or on the action bar, in order. */
    public final List<Component> messages = new ArrayList<>();

    protected Player(Level level, GameProfile gameProfile) {
        // The type is null here, so m_6095_ gives null for every player, where the game passes the
        // player entity type.
        super(null, level);
        this.gameProfile = gameProfile;
        m_20084_(gameProfile.getId());
        m_21051_(net.minecraft.world.entity.ai.attributes.Attributes.f_22279_).m_22100_(0.1D);
    }

    public Inventory m_150109_() { return inventory; }
    public GameProfile m_36316_() { return gameProfile; }
    public boolean m_5833_() { return gameMode == GameType.SPECTATOR; }
    public GameType gameMode() { return gameMode; }
    @Override public boolean m_20068_() { return m_5833_(); }
    public String m_6302_() { return gameProfile.getName(); }

    public void m_5661_(Component message, boolean actionBar) {
        messages.add(message);
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.m_36056_();
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> inventory.f_35975_.get(slot.ordinal() - 2);
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
            case OFFHAND -> inventory.f_35976_.set(0, stack);
            default -> inventory.f_35975_.set(slot.ordinal() - 2, stack);
        }
    }
}
