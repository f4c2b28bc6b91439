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
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for (Method method : type.getMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class)) {
                continue;
            }
            boolean isStatic = Modifier.isStatic(method.getModifiers());
            if (isClass && !isStatic) {
                throw new IllegalArgumentException("Expected @SubscribeEvent method " + method
                        + " to be static because register() was called with a class type. Either make the method"
                        + " static, or call register() with an instance of " + type + ".");
            }
            if (!isClass && isStatic) {
                throw new IllegalArgumentException("Expected @SubscribeEvent method " + method
                        + " to NOT be static because register() was called with an instance type. Either make the"
                        + " method non-static, or call register(" + type.getSimpleName() + ".class).");
            }
            registerMethod(isClass ? null : target, method);
        }
    }

    private void registerMethod(Object owner, Method method) {
        Class<?>[] parameters = method.getParameterTypes();
        if (parameters.length != 1 || !Event.class.isAssignableFrom(parameters[0])) {
            throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent annotation, but takes "
                    + parameters.length + " arguments; it must take exactly one argument, a subtype of Event");
        }
        SubscribeEvent annotation = method.getAnnotation(SubscribeEvent.class);
        @SuppressWarnings("unchecked")
        Class<? extends Event> eventType = (Class<? extends Event>) parameters[0];
        method.setAccessible(true);
        addListener(new Listener(eventType, annotation.priority(), annotation.receiveCanceled(), event -> {
            try {
                method.invoke(owner, event);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException runtime) {
                    throw runtime;
                }
                if (cause instanceof Error error) {
                    throw error;
                }
                throw new IllegalStateException(cause);
            }
        }));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        Class<?> eventType = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
        if (eventType == TypeResolver.Unknown.class) {
            throw new IllegalStateException("Failed to resolve consumer event type: " + consumer);
        }
        addListener(new Listener((Class<? extends Event>) eventType, EventPriority.NORMAL, false,
                event -> consumer.accept((T) event)));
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
            if (!listener.eventType().isInstance(event)) {
                continue;
            }
            if (event.isCanceled() && !listener.receiveCanceled()) {
                continue;
            }
            listener.handler().accept(event);
        }
        return event.isCanceled();
    }

    private record Listener(Class<? extends Event> eventType, EventPriority priority, boolean receiveCanceled,
            Consumer<Event> handler) {
    }
}
