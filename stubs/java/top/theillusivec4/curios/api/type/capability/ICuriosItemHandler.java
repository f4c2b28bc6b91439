// Stand-in for Curios API's ICuriosItemHandler: a living entity's Curios inventory, one stacks handler per slot type.
package top.theillusivec4.curios.api.type.capability;

import java.util.Optional;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

public interface ICuriosItemHandler {
    /** The stacks handler of the slot type, empty for a slot type that is not registered. */
    Optional<ICurioStacksHandler> getStacksHandler(String identifier);
}
