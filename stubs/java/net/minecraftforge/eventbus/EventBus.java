// Stand-in for Forge 47's event bus: calls the listeners of a posted event's class and superclasses, in priority order.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private final List<Listener> listeners = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        for (Method method : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
            SubscribeEvent annotation = method.getAnnotation(SubscribeEvent.class);
            // A method whose static-ness does not match the target is skipped silently; Forge's
            // bus throws IllegalArgumentException for it instead.
            if (annotation == null || Modifier.isStatic(method.getModifiers()) != isClass) {
                continue;
            }
            method.setAccessible(true);
            addListener(new Listener((Class<? extends Event>) method.getParameterTypes()[0], annotation.priority(),
                    annotation.receiveCanceled(), event -> {
                        try {
                            method.invoke(isClass ? null : target, event);
                        } catch (InvocationTargetException e) {
                            if (e.getCause() instanceof Error error) {
                                throw error;
                            }
                            // A checked exception from a subscriber arrives wrapped in
                            // IllegalStateException here, unlike Forge, whose generated listeners
                            // let it through unwrapped.
                            throw e.getCause() instanceof RuntimeException runtime ? runtime : new IllegalStateException(e.getCause());
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        }
                    }));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        Class<?> eventType = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
        addListener(new Listener((Class<? extends Event>) eventType, EventPriority.NORMAL, false, event -> consumer.accept((T) event)));
    }

    private synchronized void addListener(Listener listener) {
        listeners.add(listener);
        // A stable sort: listeners of one priority keep the order they were added in
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    @Override
    public boolean post(Event event) {
        List<Listener> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(listeners);
        }
        for (Listener listener : snapshot) {
            if (listener.eventType().isInstance(event) && (!event.isCanceled() || listener.receiveCanceled())) {
                listener.handler().accept(event);
            }
        }
        return event.isCanceled();
    }

    private record Listener(Class<? extends Event> eventType, EventPriority priority, boolean receiveCanceled,
            Consumer<Event> handler) {
    }
}
