// Stand-in for Curios API's CurioInventoryCapability: a living entity's Curios inventory (one stacks handler per registered slot type) and its provider.
package top.theillusivec4.curios.common.capability;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.core.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.CuriosCapability;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.common.inventory.CurioStacksHandler;

public class CurioInventoryCapability {
    /** The inventory: a slot type registered after the entity was made gets its stacks handler when first asked for. */
    public static class CurioInventoryWrapper implements ICuriosItemHandler {
        private final Map<String, ICurioStacksHandler> curios = new HashMap<>();

        @Override
        public Optional<ICurioStacksHandler> getStacksHandler(String identifier) {
            Integer size = CuriosApi.getSlotTypes().get(identifier);
            if (size == null) {
                return Optional.empty();
            }
            return Optional.of(curios.computeIfAbsent(identifier, id -> new CurioStacksHandler(size)));
        }
    }

    public static class Provider implements ICapabilityProvider {
        private final CurioInventoryWrapper handler = new CurioInventoryWrapper();
        private final LazyOptional<ICuriosItemHandler> optional = LazyOptional.of(() -> handler);

        @Override
        public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
            return cap == CuriosCapability.INVENTORY ? optional.cast() : LazyOptional.empty();
        }
    }
}
