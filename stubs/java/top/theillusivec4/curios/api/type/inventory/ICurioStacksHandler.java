// Stand-in for Curios API's ICurioStacksHandler: the slots of one slot type of an entity's Curios inventory.
package top.theillusivec4.curios.api.type.inventory;

public interface ICurioStacksHandler {
    IDynamicStackHandler getStacks();
}
