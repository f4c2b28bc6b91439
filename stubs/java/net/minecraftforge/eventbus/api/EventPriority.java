// Stand-in for Forge 47's event bus: listener priorities, called in this order.
package net.minecraftforge.eventbus.api;

public enum EventPriority {
    HIGHEST,
    NORMAL
}
