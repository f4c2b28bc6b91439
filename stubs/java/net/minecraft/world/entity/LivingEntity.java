// Stand-in for Minecraft 1.20.1's LivingEntity: movement input, attributes, hands and equipment, effects,
// and the aiStep / travel loop on the flat ground.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    public float f_20900_;
    public float f_20901_;
    public float f_20902_;
    protected boolean f_20899_;
    public float f_20885_;
    public float f_20886_;
    public float f_20883_;
    public float f_20884_;
    protected int f_20903_;
    protected int f_20891_;
    private float speed;
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        defineAttribute(Attributes.f_22279_);
    }

    /** Gives this entity the attribute, as its AttributeSupplier would. */
    protected AttributeInstance defineAttribute(Attribute attribute) {
        return attributes.computeIfAbsent(attribute, AttributeInstance::new);
    }

    public AttributeInstance m_21051_(Attribute attribute) { return attributes.get(attribute); }

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }

    public Collection<MobEffectInstance> m_21220_() { return effects.values(); }
    /**
     * Replaces any instance of the same effect and returns false then; the game merges the new
     * instance into the old one and returns true when that changes it.
     */
    public boolean m_7292_(MobEffectInstance effect) { return effects.put(effect.m_19544_(), effect) == null; }

    public void m_5616_(float yHeadRot) { f_20885_ = yHeadRot; }
    public void m_5618_(float yBodyRot) { f_20883_ = yBodyRot; }
    public float m_6113_() { return speed; }
    public void m_7910_(float speed) { this.speed = speed; }
    public int m_21216_() { return f_20891_; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        m_8107_();
    }

    @Override
    public void m_6075_() {
        f_20886_ = f_20885_;
        f_20884_ = f_20883_;
        super.m_6075_();
    }

    public void m_8107_() {
        if (f_20903_ > 0) f_20903_--;
        if (!m_9236_().f_46443_) m_6140_();
        if (f_20899_ && m_20096_()) m_6135_();
        f_20900_ *= 0.98F;
        f_20902_ *= 0.98F;
        m_7023_(new Vec3(f_20900_, f_20901_, f_20902_));
    }

    protected void m_6140_() {
    }

    /**
     * The jump is always 0.42 upward, with no jump boost, block jump factor or sprint push as the
     * game adds.
     */
    protected void m_6135_() {
        Vec3 motion = m_20184_();
        m_20256_(new Vec3(motion.f_82479_, 0.42D, motion.f_82481_));
    }

    /** Moves by the input relative to the body's yaw at the movement speed, with gravity and friction. */
    public void m_7023_(Vec3 input) {
        m_7910_((float) m_21051_(Attributes.f_22279_).m_22115_());
        Vec3 relative = input.m_82556_() < 1.0E-7D ? Vec3.f_82478_ : (input.m_82556_() > 1.0D ? input.m_82541_() : input).m_82490_(m_6113_());
        double sin = Math.sin(m_146908_() * Math.PI / 180.0D);
        double cos = Math.cos(m_146908_() * Math.PI / 180.0D);
        m_20256_(m_20184_().m_82520_(relative.f_82479_ * cos - relative.f_82481_ * sin, 0, relative.f_82481_ * cos + relative.f_82479_ * sin));
        m_6478_(MoverType.SELF, m_20184_());
        Vec3 motion = m_20184_();
        // Horizontal motion keeps 0.546 of itself each tick, in the air too, and full movement
        // speed applies off the ground; the game takes friction from the block underfoot and a
        // smaller speed in the air.
        m_20256_(new Vec3(motion.f_82479_ * 0.546D, m_20068_() ? motion.f_82480_ * 0.6D : (motion.f_82480_ - 0.08D) * 0.98D, motion.f_82481_ * 0.546D));
    }

    protected void m_267689_(boolean flying) {
    }
}
