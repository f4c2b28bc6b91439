// Stand-in for Minecraft 1.20.1's ResourceKey: a registry name and a location.
package net.minecraft.resources;

/**
 * Unlike the game, which interns keys, equal names here give distinct, unequal keys.
 */
public class ResourceKey<T> {
    private final ResourceLocation registry;
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation registry, ResourceLocation location) {
        this.registry = registry;
        this.location = location;
    }

    public static <T> ResourceKey<T> m_135785_(ResourceKey<?> registry, ResourceLocation location) {
        return new ResourceKey<>(registry.location, location);
    }

    public static <T> ResourceKey<T> m_135788_(ResourceLocation registry) {
        return new ResourceKey<>(new ResourceLocation("root"), registry);
    }

    public ResourceLocation m_135782_() { return location; }

    @Override
    public String toString() { return "ResourceKey[" + registry + " / " + location + "]"; }
}
