// Stand-in for Forge 47's ModLoader (FML's loading part): constructs the @Mod classes, registers their subscribers, posts setup.
package net.minecraftforge.fml;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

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

    private static final String MODS_TOML = "META-INF/mods.toml";
    private static final String MOD_DESC = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER_DESC = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";

    private static final Map<String, Object> MODS = new LinkedHashMap<>();
    private static final Map<String, IEventBus> MOD_BUSES = new LinkedHashMap<>();
    private static boolean loaded;

    private ModLoader() {
    }

    /**
     * Loads the mods once (later calls do nothing): scans every classpath root holding a META-INF/mods.toml,
     * skipping the mixin packages of the mixin configs it lists, constructs every @Mod class found there (the
     * mods a mod depends on with ordering AFTER first), registers each mod's @Mod.EventBusSubscriber classes
     * for Dist.CLIENT on their bus, then posts RegisterKeyMappingsEvent (when the client exists), FMLCommonSetupEvent and FMLClientSetupEvent on each mod bus.
     */
    public static synchronized void loadMods() {
        if (loaded) {
            return;
        }
        loaded = true;
        ClassLoader loader = ModLoader.class.getClassLoader();
        if (!loader.getClass().getName().equals("cpw.mods.modlauncher.TransformingClassLoader")) {
            System.err.println("[ModLoader] classes are not loaded through cpw.mods.modlauncher.TransformingClassLoader:"
                    + " mixins are not applied (run with -Djava.system.class.loader=cpw.mods.modlauncher.TransformingClassLoader)");
        }
        Scan scan = new Scan();
        try {
            Enumeration<URL> tomls = loader.getResources(MODS_TOML);
            while (tomls.hasMoreElements()) {
                scan.addRoot(tomls.nextElement(), loader);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot scan the mods", e);
        }

        Map<String, Class<?>> modClasses = new TreeMap<>();
        List<Class<?>> subscribers = new ArrayList<>();
        for (String name : scan.modClassNames) {
            Class<?> c = load(name, loader);
            Mod mod = c.getAnnotation(Mod.class);
            Class<?> previous = modClasses.put(mod.value(), c);
            if (previous != null && previous != c) {
                throw new IllegalStateException("Two @Mod classes for mod " + mod.value() + ": " + previous.getName()
                        + " and " + name);
            }
        }
        for (String name : scan.subscriberClassNames) {
            subscribers.add(load(name, loader));
        }
        for (String modId : scan.declaredModIds) {
            if (!modClasses.containsKey(modId)) {
                throw new IllegalStateException("mods.toml declares mod " + modId + " but no @Mod(\"" + modId
                        + "\") class was found");
            }
        }

        for (String modId : sortByDependencies(modClasses.keySet(), scan.loadAfter)) {
            Class<?> modClass = modClasses.get(modId);
            MOD_BUSES.put(modId, new EventBus());
            ModLoadingContext.get().setActiveModId(modId);
            try {
                MODS.put(modId, construct(modId, modClass));
                for (Class<?> subscriber : subscribers) {
                    registerSubscriber(modId, modClass, subscriber);
                }
            } finally {
                ModLoadingContext.get().setActiveModId(null);
            }
        }

        if (Minecraft.m_91087_() != null) {
            postToModBuses(new RegisterKeyMappingsEvent(Minecraft.m_91087_().f_91066_));
        }
        postToModBuses(new FMLCommonSetupEvent());
        postToModBuses(new FMLClientSetupEvent());
    }

    public static synchronized boolean isLoaded() {
        return loaded;
    }

    /** The ids of the constructed mods, in the order they were constructed. */
    public static synchronized Set<String> getModIds() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(MODS.keySet()));
    }

    /** The constructed instance of the mod's @Mod class, or null. */
    public static synchronized Object getModInstance(String modId) {
        return MODS.get(modId);
    }

    /** The mod's own event bus (the MOD bus), or null when no such mod was loaded. */
    public static synchronized IEventBus getModEventBus(String modId) {
        return MOD_BUSES.get(modId);
    }

    private static Class<?> load(String name, ClassLoader loader) {
        try {
            return Class.forName(name, false, loader);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("Cannot load " + name, e);
        }
    }

    private static Object construct(String modId, Class<?> modClass) {
        try {
            Constructor<?> constructor = modClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Failed to construct mod " + modId + " (" + modClass.getName() + ")",
                    e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to construct mod " + modId + " (" + modClass.getName() + ")", e);
        }
    }

    /**
     * Registers the subscriber on its bus when it belongs to the mod (its modid, or when it names none, the mod
     * whose @Mod class package holds it) and lists this game's side.
     */
    private static void registerSubscriber(String modId, Class<?> modClass, Class<?> subscriber) {
        Mod.EventBusSubscriber annotation = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
        String owner = annotation.modid();
        boolean belongs = owner.isEmpty()
                ? subscriber.getName().startsWith(modClass.getPackageName() + ".")
                : owner.equals(modId);
        if (belongs && Arrays.asList(annotation.value()).contains(DIST)) {
            annotation.bus().bus().get().register(subscriber);
        }
    }

    private static void postToModBuses(Event event) {
        for (Map.Entry<String, IEventBus> entry : MOD_BUSES.entrySet()) {
            ModLoadingContext.get().setActiveModId(entry.getKey());
            try {
                entry.getValue().post(event);
            } finally {
                ModLoadingContext.get().setActiveModId(null);
            }
        }
    }

    /** Orders the mod ids so that a mod comes after the mods it loads after; otherwise by id. */
    private static List<String> sortByDependencies(Set<String> modIds, Map<String, Set<String>> loadAfter) {
        List<String> order = new ArrayList<>();
        Set<String> visiting = new LinkedHashSet<>();
        for (String modId : modIds) {
            visit(modId, modIds, loadAfter, visiting, order);
        }
        return order;
    }

    private static void visit(String modId, Set<String> modIds, Map<String, Set<String>> loadAfter,
            Set<String> visiting, List<String> order) {
        if (order.contains(modId)) {
            return;
        }
        if (!visiting.add(modId)) {
            throw new IllegalStateException("Mods depend on each other in a cycle: " + visiting);
        }
        for (String before : loadAfter.getOrDefault(modId, Set.of())) {
            if (modIds.contains(before)) {
                visit(before, modIds, loadAfter, visiting, order);
            }
        }
        visiting.remove(modId);
        order.add(modId);
    }

    /** What the mods.toml files and the class files of their roots tell. */
    private static final class Scan {
        final Set<String> declaredModIds = new LinkedHashSet<>();
        final Map<String, Set<String>> loadAfter = new TreeMap<>();
        final Set<String> modClassNames = new LinkedHashSet<>();
        final Set<String> subscriberClassNames = new LinkedHashSet<>();

        void addRoot(URL toml, ClassLoader loader) throws IOException {
            List<String> mixinPackages = new ArrayList<>();
            try (InputStream in = toml.openStream()) {
                for (String config : readModsToml(in)) {
                    mixinPackages.add(readMixinPackage(config, loader));
                }
            }
            if ("jar".equals(toml.getProtocol())) {
                JarURLConnection connection = (JarURLConnection) toml.openConnection();
                connection.setUseCaches(false);
                try (JarFile jar = connection.getJarFile()) {
                    for (JarEntry entry : Collections.list(jar.entries())) {
                        String className = className(entry.getName());
                        if (className != null && !inPackages(className, mixinPackages)) {
                            try (InputStream in = jar.getInputStream(entry)) {
                                scanClass(className, in.readAllBytes());
                            }
                        }
                    }
                }
            } else {
                Path root;
                try {
                    root = Paths.get(toml.toURI()).getParent().getParent();
                } catch (URISyntaxException e) {
                    throw new IOException("Bad location of " + toml, e);
                }
                List<Path> files;
                try (Stream<Path> walk = Files.walk(root)) {
                    files = walk.filter(Files::isRegularFile).sorted().toList();
                }
                for (Path file : files) {
                    String className = className(root.relativize(file).toString().replace(file.getFileSystem()
                            .getSeparator(), "/"));
                    if (className != null && !inPackages(className, mixinPackages)) {
                        scanClass(className, Files.readAllBytes(file));
                    }
                }
            }
        }

        private static String className(String path) {
            if (!path.endsWith(".class") || path.endsWith("module-info.class") || path.endsWith("package-info.class")) {
                return null;
            }
            return path.substring(0, path.length() - ".class".length()).replace('/', '.');
        }

        private static boolean inPackages(String className, List<String> packages) {
            for (String pkg : packages) {
                if (className.startsWith(pkg + ".")) {
                    return true;
                }
            }
            return false;
        }

        /** Reads the class's own annotations with ASM, without loading it. */
        private void scanClass(String className, byte[] bytes) {
            new ClassReader(bytes).accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                    if (MOD_DESC.equals(descriptor)) {
                        modClassNames.add(className);
                    } else if (SUBSCRIBER_DESC.equals(descriptor)) {
                        subscriberClassNames.add(className);
                    }
                    return null;
                }
            }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        }

        private static String readMixinPackage(String config, ClassLoader loader) throws IOException {
            try (InputStream in = loader.getResourceAsStream(config)) {
                if (in == null) {
                    throw new IOException("mods.toml names mixin config " + config + ", which is missing");
                }
                JsonObject json = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8))
                        .getAsJsonObject();
                JsonElement pkg = json.get("package");
                if (pkg == null) {
                    throw new IOException("Mixin config " + config + " names no package");
                }
                return pkg.getAsString();
            }
        }

        /**
         * Reads the parts of a mods.toml that loading needs: the mod ids of [[mods]], the configs of [[mixins]]
         * and the dependencies of [[dependencies.ID]] that order loading. Returns the mixin configs.
         */
        private List<String> readModsToml(InputStream in) throws IOException {
            List<String> mixinConfigs = new ArrayList<>();
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String table = "";
            Map<String, String> entry = new LinkedHashMap<>();
            String line;
            while ((line = reader.readLine()) != null) {
                String text = line.trim();
                if (text.isEmpty() || text.startsWith("#")) {
                    continue;
                }
                if (text.startsWith("[")) {
                    endEntry(table, entry, mixinConfigs);
                    table = text.replace("[", "").replace("]", "").trim();
                    entry = new LinkedHashMap<>();
                    continue;
                }
                int eq = text.indexOf('=');
                if (eq < 0) {
                    continue;
                }
                String key = text.substring(0, eq).trim();
                String value = text.substring(eq + 1).trim();
                for (String quote : new String[] { "'''", "\"\"\"" }) {
                    if (value.startsWith(quote)) {
                        // A multi-line string: read up to its closing quotes
                        StringBuilder all = new StringBuilder(value.substring(3));
                        while (all.indexOf(quote) < 0 && (line = reader.readLine()) != null) {
                            all.append('\n').append(line);
                        }
                        int end = all.indexOf(quote);
                        value = end < 0 ? all.toString() : all.substring(0, end);
                        break;
                    }
                }
                entry.put(key, unquote(value));
            }
            endEntry(table, entry, mixinConfigs);
            return mixinConfigs;
        }

        private void endEntry(String table, Map<String, String> entry, List<String> mixinConfigs) {
            if (table.equals("mods") && entry.containsKey("modId")) {
                declaredModIds.add(entry.get("modId"));
            } else if (table.equals("mixins") && entry.containsKey("config")) {
                mixinConfigs.add(entry.get("config"));
            } else if (table.startsWith("dependencies.") && entry.containsKey("modId")) {
                String modId = table.substring("dependencies.".length());
                String other = entry.get("modId");
                String ordering = entry.getOrDefault("ordering", "NONE");
                if (ordering.equals("AFTER")) {
                    loadAfter.computeIfAbsent(modId, k -> new LinkedHashSet<>()).add(other);
                } else if (ordering.equals("BEFORE")) {
                    loadAfter.computeIfAbsent(other, k -> new LinkedHashSet<>()).add(modId);
                }
            }
        }

        private static String unquote(String value) {
            String v = value;
            if (v.startsWith("\"") || v.startsWith("'")) {
                char quote = v.charAt(0);
                int end = v.indexOf(quote, 1);
                return end < 0 ? v.substring(1) : v.substring(1, end);
            }
            int comment = v.indexOf('#');
            return (comment < 0 ? v : v.substring(0, comment)).trim();
        }
    }
}
