// Stand-in for Forge's event bus: calls the @SubscribeEvent methods of registered objects.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EventBus {
    private record Listener(Object target, Method method, EventPriority priority) {}

    private final List<Listener> listeners = new ArrayList<>();

    public void register(Object target) {
        for (Method method : target.getClass().getMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            if (subscribe != null && method.getParameterCount() == 1) {
                listeners.add(new Listener(target, method, subscribe.priority()));
            }
        }
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    /** Returns whether the event ended cancelled. */
    public boolean post(Event event) {
        // Unlike Forge, which skips later listeners once an event is cancelled unless they set
        // receiveCanceled, this stub calls every matching listener.
        for (Listener listener : listeners) {
            if (listener.method().getParameterTypes()[0].isInstance(event)) {
                try {
                    listener.method().invoke(listener.target(), event);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return event.isCanceled();
    }
}
