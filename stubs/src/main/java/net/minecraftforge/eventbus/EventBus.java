package net.minecraftforge.eventbus;
// Stand-in for Forge (stubs/): an event bus dispatching by event type (subtypes included), in priority
// order, skipping canceled events for listeners that do not receive them.

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class EventBus implements IEventBus {
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final List<Object> registered = new CopyOnWriteArrayList<>();

    private record Listener(Object owner, Class<?> eventType, EventPriority priority, boolean receiveCanceled, Consumer<Event> handler) {
    }

    @Override
    public void register(Object target) {
        if (registered.stream().anyMatch(o -> o == target)) {
            return;
        }
        boolean statics = target instanceof Class<?>;
        Class<?> type = statics ? (Class<?>) target : target.getClass();
        registered.add(target);
        for (Method method : type.getMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != statics) {
                continue;
            }
            if (method.getParameterCount() != 1) {
                throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent annotation, but requires " + method.getParameterCount()
                        + " arguments. Event handler methods must require a single argument.");
            }
            Class<?> eventType = method.getParameterTypes()[0];
            if (!Event.class.isAssignableFrom(eventType)) {
                throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent annotation, but takes an argument that is not an Event subtype : " + eventType);
            }
            method.setAccessible(true);
            SubscribeEvent info = method.getAnnotation(SubscribeEvent.class);
            Object receiver = statics ? null : target;
            add(new Listener(target, eventType, info.priority(), info.receiveCanceled(), event -> invoke(method, receiver, event)));
        }
    }

    private static void invoke(Method method, Object receiver, Event event) {
        try {
            method.invoke(receiver, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException runtime) {
                throw runtime;
            } else if (cause instanceof Error error) {
                throw error;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private void add(Listener listener) {
        int index = listeners.size();
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i).priority().ordinal() > listener.priority().ordinal()) {
                index = i;
                break;
            }
        }
        listeners.add(index, listener);
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        addListener(EventPriority.NORMAL, consumer);
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer) {
        addTyped(priority, false, resolve(consumer), consumer);
    }

    @Override
    public <T extends Event> void addListener(Class<T> eventType, Consumer<T> consumer) {
        addListener(EventPriority.NORMAL, false, eventType, consumer);
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) {
        addTyped(priority, receiveCanceled, eventType, consumer);
    }

    @SuppressWarnings("unchecked")
    private void addTyped(EventPriority priority, boolean receiveCanceled, Class<?> eventType, Consumer<?> consumer) {
        Consumer<Event> handler = (Consumer<Event>) consumer;
        if (eventType != null) {
            add(new Listener(consumer, eventType, priority, receiveCanceled, handler));
        } else {
            Map<Class<?>, Boolean> accepts = new ConcurrentHashMap<>();
            add(new Listener(consumer, Event.class, priority, receiveCanceled, event -> {
                if (Boolean.FALSE.equals(accepts.get(event.getClass()))) {
                    return;
                }
                try {
                    handler.accept(event);
                } catch (ClassCastException e) {
                    StackTraceElement[] trace = e.getStackTrace();
                    String top = trace.length == 0 ? EventBus.class.getName() : trace[0].getClassName();
                    if (!top.startsWith(EventBus.class.getName()) && !top.contains("$$Lambda")) {
                        throw e;
                    }
                    accepts.put(event.getClass(), false);
                    return;
                }
                accepts.put(event.getClass(), true);
            }));
        }
    }

    private static Class<?> resolve(Consumer<?> consumer) {
        for (Method method : consumer.getClass().getDeclaredMethods()) {
            if (method.getName().equals("accept") && method.getParameterCount() == 1 && !method.isBridge()
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                return method.getParameterTypes()[0];
            }
        }
        return null;
    }

    @Override
    public boolean post(Event event) {
        for (Listener listener : listeners) {
            if (listener.eventType().isInstance(event) && (!event.isCanceled() || listener.receiveCanceled())) {
                // Nothing is logged here, unlike Forge, whose bus hands a failing listener's
                // exception to its exception handler before rethrowing it.
                listener.handler().accept(event);
            }
        }
        return event.isCanceled();
    }
}
