// Stand-in for Curios API's CuriosApi: the helper that finds an entity's Curios inventory, and the slot types (registered by a call, as Curios reads them from data packs).
package top.theillusivec4.curios.api;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import top.theillusivec4.curios.api.type.util.ICuriosHelper;
import top.theillusivec4.curios.common.CuriosHelper;

public final class CuriosApi {
    private static final ICuriosHelper HELPER = new CuriosHelper();
    private static final Map<String, Integer> SLOT_TYPES = new LinkedHashMap<>();

    public static ICuriosHelper getCuriosHelper() {
        return HELPER;
    }

    /** Registers a slot type with its number of slots, as a data pack's slot file would; a later call changes the size. */
    public static synchronized void registerSlotType(String id, int size) {
        SLOT_TYPES.put(id, size);
    }

    /** The registered slot types and their sizes. */
    public static synchronized Map<String, Integer> getSlotTypes() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(SLOT_TYPES));
    }
}
