// Stand-in for Forge 47's ModLoader (FML's loading part): constructs the @Mod classes, registers their subscribers, posts setup.
package net.minecraftforge.fml;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Stream;

import com.google.gson.JsonParser;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

public class ModLoader {
    /** The physical side of this game: a client (singleplayer runs the integrated server beside it). */
    static final Dist DIST = Dist.CLIENT;

    private static final Map<String, IEventBus> MOD_BUSES = new LinkedHashMap<>();
    private static boolean loaded;

    /**
     * Loads the mods once (later calls do nothing): finds the classes of every classpath directory holding a
     * META-INF/mods.toml, but the mixin package of the mixin config it lists, constructs their @Mod classes (the mods a
     * mod loads AFTER first), registers each mod's @Mod.EventBusSubscriber classes for Dist.CLIENT on their bus, then
     * posts RegisterKeyMappingsEvent (when the client exists), FMLCommonSetupEvent and FMLClientSetupEvent on each mod bus.
     */
    public static synchronized void loadMods() {
        if (loaded) {
            return;
        }
        loaded = true;
        ClassLoader loader = ModLoader.class.getClassLoader();
        Map<String, Class<?>> modClasses = new TreeMap<>();
        List<Class<?>> subscribers = new ArrayList<>();
        Map<String, List<String>> loadAfter = new HashMap<>();
        try {
            for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
                Path root = Paths.get(url.toURI()).getParent().getParent();
                String config = readModsToml(root.resolve("META-INF/mods.toml"), loadAfter);
                String mixinPackage = new JsonParser().parse(Files.readString(root.resolve(config))).getAsJsonObject()
                        .get("package").getAsString() + ".";
                List<Path> files;
                try (Stream<Path> walk = Files.walk(root)) {
                    files = walk.filter(file -> file.toString().endsWith(".class")).sorted().toList();
                }
                for (Path file : files) {
                    String path = root.relativize(file).toString().replace(File.separatorChar, '.');
                    String name = path.substring(0, path.length() - ".class".length());
                    if (name.startsWith(mixinPackage)) {
                        continue;
                    }
                    Class<?> c = Class.forName(name, false, loader);
                    if (c.isAnnotationPresent(Mod.class)) {
                        modClasses.put(c.getAnnotation(Mod.class).value(), c);
                    }
                    if (c.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                        subscribers.add(c);
                    }
                }
            }
            Set<String> order = new LinkedHashSet<>();
            for (String modId : modClasses.keySet()) {
                addAfterDependencies(modId, modClasses.keySet(), loadAfter, order);
            }
            for (String modId : order) {
                MOD_BUSES.put(modId, new EventBus());
                ModLoadingContext.get().setActiveModId(modId);
                modClasses.get(modId).getDeclaredConstructor().newInstance();
                for (Class<?> subscriber : subscribers) {
                    Mod.EventBusSubscriber annotation = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
                    if (annotation.modid().equals(modId) && Arrays.asList(annotation.value()).contains(DIST)) {
                        annotation.bus().bus().get().register(subscriber);
                    }
                }
                ModLoadingContext.get().setActiveModId(null);
            }
        } catch (IOException | URISyntaxException | ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load the mods", e);
        }

        if (Minecraft.m_91087_() != null) {
            postToModBuses(new RegisterKeyMappingsEvent(Minecraft.m_91087_().f_91066_));
        }
        postToModBuses(new FMLCommonSetupEvent());
        postToModBuses(new FMLClientSetupEvent());
    }

    /** The ids of the constructed mods, in the order they were constructed. */
    public static synchronized Set<String> getModIds() {
        return Collections.unmodifiableSet(MOD_BUSES.keySet());
    }

    /** The mod's own event bus (the MOD bus), or null when no such mod was loaded. */
    public static synchronized IEventBus getModEventBus(String modId) {
        return MOD_BUSES.get(modId);
    }

    private static void postToModBuses(Event event) {
        for (Map.Entry<String, IEventBus> entry : MOD_BUSES.entrySet()) {
            ModLoadingContext.get().setActiveModId(entry.getKey());
            entry.getValue().post(event);
            ModLoadingContext.get().setActiveModId(null);
        }
    }

    private static void addAfterDependencies(String modId, Set<String> modIds, Map<String, List<String>> loadAfter, Set<String> order) {
        if (modIds.contains(modId) && !order.contains(modId)) {
            for (String before : loadAfter.getOrDefault(modId, List.of())) {
                addAfterDependencies(before, modIds, loadAfter, order);
            }
            order.add(modId);
        }
    }

    /** Reads the AFTER orderings of a mods.toml's [[dependencies.ID]] (modId before ordering); returns its [[mixins]] config. */
    private static String readModsToml(Path toml, Map<String, List<String>> loadAfter) throws IOException {
        String table = "", other = null, config = null;
        for (String line : Files.readAllLines(toml)) {
            String[] entry = line.replace("\"", "").split("=", 2);
            String key = entry[0].trim(), value = entry.length > 1 ? entry[1].trim() : "";
            if (key.startsWith("[")) {
                table = key.replace("[", "").replace("]", "");
            } else if (table.equals("mixins") && key.equals("config")) {
                config = value;
            } else if (key.equals("modId")) {
                other = value;
            } else if (key.equals("ordering") && value.equals("AFTER")) {
                loadAfter.computeIfAbsent(table.substring("dependencies.".length()), k -> new ArrayList<>()).add(other);
            }
        }
        return config;
    }
}
