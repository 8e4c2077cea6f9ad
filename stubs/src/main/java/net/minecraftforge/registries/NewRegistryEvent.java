package net.minecraftforge.registries;
// Stand-in for Forge (stubs/): posted on the mod bus before registration; listeners ask for custom
// registries, which the host then builds with fill() (plain), handing each to its consumer.

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class NewRegistryEvent extends Event implements IModBusEvent {
    private final List<Request<?>> requests = new ArrayList<>();
    private boolean filled;

    private static final class Request<T> {
        private final RegistryBuilder<T> builder;
        private final Consumer<IForgeRegistry<T>> onFill;
        private IForgeRegistry<T> registry;

        Request(RegistryBuilder<T> builder, Consumer<IForgeRegistry<T>> onFill) {
            this.builder = builder;
            this.onFill = onFill;
        }

        void fill() {
            registry = RegistryManager.add(builder.create());
            if (onFill != null) {
                onFill.accept(registry);
            }
        }
    }

    public <V> Supplier<IForgeRegistry<V>> create(RegistryBuilder<V> builder, Consumer<IForgeRegistry<V>> onFill) {
        if (filled) {
            throw new IllegalStateException("Registries were already built for this event");
        }
        Request<V> request = new Request<>(builder, onFill);
        requests.add(request);
        return () -> request.registry;
    }

    /**
     * Public here so the host can build the registries; in Forge the loader does this itself and
     * mods never call fill.
     */
    public void fill() {
        if (filled) {
            return;
        }
        filled = true;
        for (Request<?> request : requests) {
            request.fill();
        }
    }
}
