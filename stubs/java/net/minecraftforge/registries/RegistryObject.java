// Stand-in for Forge 47's RegistryObject: the object registered under a name in a registry, looked up when asked for.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    private final IForgeRegistry<? super T> registry;

    private RegistryObject(ResourceLocation name, IForgeRegistry<? super T> registry) {
        this.name = name;
        this.registry = registry;
    }

    /** The registry object of that name in that registry (present once something is registered under the name). */
    public static <T, U extends T> RegistryObject<U> create(ResourceLocation name, IForgeRegistry<T> registry) {
        return new RegistryObject<>(name, registry);
    }

    /** The registered object; throws NullPointerException while nothing is registered under the name. */
    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        return (T) Objects.requireNonNull(lookup(), () -> "Registry Object not present: " + name);
    }

    public ResourceLocation getId() { return name; }

    /** The object registered under the name itself (not a defaulted registry's default), or null. */
    private Object lookup() {
        Object value = registry.getValue(name);
        return value != null && name.equals(keyOf(value)) ? value : null;
    }

    @SuppressWarnings("unchecked")
    private ResourceLocation keyOf(Object value) {
        return ((IForgeRegistry<Object>) registry).getKey(value);
    }
}
