// Stand-in for Minecraft 1.20.1's AttributeInstance: an entity's base value of an attribute.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    private double baseValue;

    public AttributeInstance(Attribute attribute) {
        this.baseValue = attribute.m_22082_();
    }

    public void m_22100_(double value) {
        baseValue = value;
    }

    public double m_22115_() {
        return baseValue;
    }
}
