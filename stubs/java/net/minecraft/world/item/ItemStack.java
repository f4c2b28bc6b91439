// Stand-in for Minecraft 1.20.1's ItemStack: an item, a count and a tag.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((Item) null);
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean m_41619_() {
        return item == null || item == Items.f_41852_ || count <= 0;
    }

    public Item m_41720_() {
        return m_41619_() ? Items.f_41852_ : item;
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public boolean m_41782_() {
        return !m_41619_() && tag != null && !tag.m_128456_();
    }

    public CompoundTag m_41783_() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null) {
            m_41751_(new CompoundTag());
        }
        return tag;
    }

    public void m_41751_(CompoundTag tag) {
        this.tag = tag;
    }

    public boolean m_204117_(TagKey<Item> key) {
        return m_41720_().tags.contains(key);
    }

    /** Enchants the stack, storing the level under the enchantment's id in the tag. */
    public void m_41663_(Enchantment enchantment, int level) {
        // The enchantments tag here is a compound from id to level; the game appends a compound
        // holding id and lvl to a list instead.
        CompoundTag enchantments = m_41784_().m_128469_("Enchantments");
        enchantments.m_128405_(String.valueOf(ForgeRegistries.ENCHANTMENTS.getKey(enchantment)), level);
        m_41784_().m_128365_("Enchantments", enchantments);
    }

    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.m_6426_();
        return copy;
    }

    @Override
    public String toString() {
        return m_41613_() + " " + m_41720_() + (tag == null ? "" : " " + tag);
    }
}
