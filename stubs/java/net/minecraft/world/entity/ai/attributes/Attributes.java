// Stand-in for Minecraft 1.20.1's Attributes: the vanilla attributes the code names.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22279_ = new Attribute(0.7D);
}
