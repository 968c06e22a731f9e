// Stand-in for the host (Forge): IEventBus, as the mod calls it.
package net.minecraftforge.eventbus.api;

import java.io.Serializable;
import java.util.function.Consumer;

public interface IEventBus {
    /**
     * A listener given as a method reference or lambda. It is serializable so that the bus can
     * read the event type from the referenced method's parameter type, as Forge does.
     */
    interface Listener<T> extends Consumer<T>, Serializable {
    }

    /** Subscribes the listener to the event type named by its parameter. */
    <T> void addListener(Listener<T> consumer);

    /** Subscribes the listener to the given event type. */
    <T> void addListener(Class<T> eventType, Consumer<T> consumer);

    /**
     * An object: its non-static @SubscribeEvent methods. A Class: its static @SubscribeEvent
     * methods.
     */
    void register(Object target);

    void unregister(Object target);

    /** Delivers the event to every listener of its type; true if the event was canceled. */
    boolean post(Object event);
}
