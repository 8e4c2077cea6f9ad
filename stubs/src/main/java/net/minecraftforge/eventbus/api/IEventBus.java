package net.minecraftforge.eventbus.api;
// Stand-in for Forge (stubs/): an event bus.

import java.util.function.Consumer;

public interface IEventBus {
    /**
     * There is no unregister here, unlike Forge's bus.
     */
    void register(Object target);

    <T extends Event> void addListener(Consumer<T> consumer);

    <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer);

    <T extends Event> void addListener(Class<T> eventType, Consumer<T> consumer);

    <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer);

    boolean post(Event event);
}
