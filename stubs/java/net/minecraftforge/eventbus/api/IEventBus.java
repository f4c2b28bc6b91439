// Stand-in for Forge 47's event bus: the bus interface that mods register listeners on and post events to.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /**
     * Registers the @SubscribeEvent methods of the target: its static ones when the target is a Class,
     * its instance ones otherwise.
     */
    void register(Object target);

    /** Adds a listener whose event type is the consumer's type argument. */
    <T extends Event> void addListener(Consumer<T> consumer);

    /** Calls the listeners of the event's type and its supertypes; returns whether the event was canceled. */
    boolean post(Event event);
}
