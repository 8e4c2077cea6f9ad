package net.minecraftforge.fml;
// Stand-in for Forge (stubs/): inter-mod messages, queued per receiving mod until it takes them.

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Stream;

public class InterModComms {
    private static final Map<String, List<IMCMessage>> QUEUES = new ConcurrentHashMap<>();

    public static final class IMCMessage {
        private final String senderModId;
        private final String modId;
        private final String method;
        private final Supplier<?> thing;

        IMCMessage(String senderModId, String modId, String method, Supplier<?> thing) {
            this.senderModId = senderModId;
            this.modId = modId;
            this.method = method;
            this.thing = thing;
        }

        public String method() {
            return method;
        }

        @SuppressWarnings("unchecked")
        public <T> Supplier<T> messageSupplier() {
            return (Supplier<T>) thing;
        }

        @Override
        public String toString() {
            return senderModId + " -> " + modId + ": " + method;
        }
    }

    public static boolean sendTo(String modId, String method, Supplier<?> thing) {
        return sendTo(ModLoadingContext.get().getActiveNamespace(), modId, method, thing);
    }

    /**
     * This queues and returns true even when no mod with that id is loaded, while Forge's sendTo
     * checks the mod list and then returns false without queuing.
     */
    public static boolean sendTo(String senderModId, String modId, String method, Supplier<?> thing) {
        QUEUES.computeIfAbsent(modId, k -> new ArrayList<>()).add(new IMCMessage(senderModId, modId, method, thing));
        return true;
    }

    public static Stream<IMCMessage> getMessages(String modId, Predicate<String> methodMatcher) {
        List<IMCMessage> queue = QUEUES.getOrDefault(modId, new ArrayList<>());
        List<IMCMessage> taken = new ArrayList<>();
        synchronized (queue) {
            queue.removeIf(message -> methodMatcher.test(message.method()) && taken.add(message));
        }
        return taken.stream();
    }
}
