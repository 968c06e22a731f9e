// Stand-in for the host (Forge): EventBus, the bus behind IEventBus.
package net.minecraftforge.eventbus;

import java.lang.invoke.SerializedLambda;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Entry(Class<?> type, Object owner, Consumer<Object> call) {
    }

    private final List<Entry> listeners = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    public <T> void addListener(Listener<T> consumer) {
        addListener((Class<T>) eventTypeOf(consumer), consumer);
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> void addListener(Class<T> eventType, Consumer<T> consumer) {
        listeners.add(new Entry(eventType, consumer, (Consumer<Object>) consumer));
    }

    @Override
    public synchronized void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> cls = isClass ? (Class<?>) target : target.getClass();
        for (Method m : cls.getMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != isClass)
                continue;
            // Accepts any parameter type; Forge also requires it to be an Event subclass and
            // throws otherwise.
            if (m.getParameterCount() != 1)
                throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but takes " + m.getParameterCount() + " arguments");
            m.setAccessible(true);
            Object receiver = isClass ? null : target;
            listeners.add(new Entry(m.getParameterTypes()[0], target, event -> invoke(m, receiver, event)));
        }
    }

    @Override
    public synchronized void unregister(Object target) {
        listeners.removeIf(e -> e.owner() == target);
    }

    @Override
    public boolean post(Object event) {
        List<Entry> current;
        synchronized (this) {
            current = new ArrayList<>(listeners);
        }
        // Calls listeners in the order they were added, ignoring priority, and still calls them
        // after the event is canceled; Forge orders by priority and skips a canceled event for
        // listeners that do not ask to receive it.
        for (Entry e : current) {
            if (e.type().isInstance(event))
                e.call().accept(event);
        }
        return event instanceof Event ev && ev.isCancelable() && ev.isCanceled();
    }

    private static void invoke(Method m, Object receiver, Object event) {
        try {
            m.invoke(receiver, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException re)
                throw re;
            if (cause instanceof Error er)
                throw er;
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** Reads the event type from the parameter of the method the listener refers to. */
    private static Class<?> eventTypeOf(Object listener) {
        try {
            Method writeReplace = listener.getClass().getDeclaredMethod("writeReplace");
            writeReplace.setAccessible(true);
            SerializedLambda lambda = (SerializedLambda) writeReplace.invoke(listener);
            String sig = lambda.getInstantiatedMethodType();
            String param = sig.substring(sig.indexOf('(') + 1, sig.indexOf(')'));
            String name = param.substring(1, param.length() - 1).replace('/', '.');
            ClassLoader loader = listener.getClass().getClassLoader();
            return Class.forName(name, false, loader);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot tell the event type of listener " + listener, e);
        }
    }
}
