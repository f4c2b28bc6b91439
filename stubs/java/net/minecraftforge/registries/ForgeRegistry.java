// Stand-in for Forge 47's ForgeRegistry: ids to objects both ways; a defaulted registry answers its default for unknown ids.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final Map<ResourceLocation, V> byKey = new HashMap<>();
    private final Map<V, ResourceLocation> byValue = new HashMap<>();
    private final ResourceLocation defaultKey;

    ForgeRegistry(ResourceLocation defaultKey) {
        this.defaultKey = defaultKey;
    }

    @Override
    public void register(ResourceLocation key, V value) {
        byKey.put(key, value);
        byValue.put(value, key);
    }

    @Override
    public ResourceLocation getKey(V value) {
        return byValue.get(value);
    }

    @Override
    public V getValue(ResourceLocation key) {
        V value = byKey.get(key);
        return value != null || defaultKey == null ? value : byKey.get(defaultKey);
    }
}
