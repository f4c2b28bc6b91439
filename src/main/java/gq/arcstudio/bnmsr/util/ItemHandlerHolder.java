/*
 * Contract for objects that expose a Forge ItemStackHandler and accept an active flag.
 */
package gq.arcstudio.bnmsr.util;

import net.minecraftforge.items.ItemStackHandler;

public interface ItemHandlerHolder {
    void setActive(boolean active);
    ItemStackHandler getItemHandler();
}
