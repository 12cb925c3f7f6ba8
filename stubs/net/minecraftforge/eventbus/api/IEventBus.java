// Plain stand-in for the host.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class IEventBus {
    private record Listener(Object target, Method method, Class<?> type) { }

    private final List<Listener> listeners = new ArrayList<>();

    /** Takes every method of the target marked @SubscribeEvent with one Event parameter. */
    public void register(Object target) {
        for (Method method : target.getClass().getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                listeners.add(new Listener(target, method, method.getParameterTypes()[0]));
            }
        }
    }

    /** Calls each listener that accepts the event, in registration order; true when it ended cancelled. */
    public boolean post(Event event) {
        for (Listener listener : listeners) {
            if (listener.type.isInstance(event)) {
                try {
                    listener.method.invoke(listener.target, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return event.isCanceled();
    }
}
