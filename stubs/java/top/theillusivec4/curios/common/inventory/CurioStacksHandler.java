// Stand-in for Curios API's CurioStacksHandler: the stacks of one slot type in an entity's Curios inventory.
package top.theillusivec4.curios.common.inventory;

import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

public class CurioStacksHandler implements ICurioStacksHandler {
    private final DynamicStackHandler stackHandler;

    public CurioStacksHandler(int size) {
        this.stackHandler = new DynamicStackHandler(size);
    }

    @Override
    public IDynamicStackHandler getStacks() { return stackHandler; }
}
