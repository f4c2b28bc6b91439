// Stand-in for Minecraft 1.20.1's Language: en_us translations read from assets/<namespace>/lang/en_us.json,
// the namespace being one of the key's dot-separated parts.
package net.minecraft.locale;

import com.google.gson.Gson;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, Map<String, String>> byNamespace = new HashMap<>();

    public static Language getInstance() { return INSTANCE; }

    @SuppressWarnings("unchecked")
    private Map<String, String> load(String namespace) {
        return byNamespace.computeIfAbsent(namespace, ns -> {
            try (InputStream in = Language.class.getClassLoader().getResourceAsStream("assets/" + ns + "/lang/en_us.json")) {
                return in == null ? Map.of() : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
            } catch (java.io.IOException e) {
                return Map.of();
            }
        });
    }

    /**
     * Reads only en_us files on the classpath, under namespaces taken from the key's parts; the
     * game merges the selected language's loaded files.
     */
    public String m_6834_(String key) {
        for (String part : key.split("\\.")) {
            String value = load(part).get(key);
            if (value != null) return value;
        }
        return key;
    }
}
