// Stand-in for Forge 47's ModLoadingContext: knows the mod being loaded and records the configs mods register.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    private final List<ModConfig> configs = new ArrayList<>();
    private String activeModId;

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    /** The id of the mod being loaded, or "minecraft" outside of mod loading, as in Forge. */
    public synchronized String getActiveNamespace() {
        return activeModId != null ? activeModId : "minecraft";
    }

    synchronized void setActiveModId(String modId) {
        activeModId = modId;
    }

    public synchronized void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        configs.add(new ModConfig(type, spec, getActiveNamespace()));
    }

    /** The configs registered so far, in the order they were registered. */
    public synchronized List<ModConfig> getConfigs() {
        return List.copyOf(configs);
    }
}
