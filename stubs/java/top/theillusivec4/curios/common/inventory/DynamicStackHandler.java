// Stand-in for Curios API's DynamicStackHandler: a fixed number of item slots of one slot type.
package top.theillusivec4.curios.common.inventory;

import net.minecraftforge.items.ItemStackHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

public class DynamicStackHandler extends ItemStackHandler implements IDynamicStackHandler {
    public DynamicStackHandler(int size) {
        super(size);
    }
}
