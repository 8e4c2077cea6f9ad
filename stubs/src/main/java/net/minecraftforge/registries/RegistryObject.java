package net.minecraftforge.registries;
// Stand-in for Forge (stubs/): a reference to a registry entry, filled when its registry gets the entry
// (get() throws NullPointerException before that, like Forge).

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

import java.util.Objects;
import java.util.function.Supplier;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    private final ResourceLocation registryName;
    private T value;

    private RegistryObject(ResourceLocation name, ResourceLocation registryName) {
        this.name = name;
        this.registryName = registryName;
    }

    /**
     * Package-private here, while Forge's create factories are public; the stub also has no
     * isPresent, so get is the only way to read the value.
     */
    static <U> RegistryObject<U> create(ResourceLocation name, ResourceLocation registryName) {
        return new RegistryObject<>(name, registryName);
    }

    @Override
    public T get() {
        return Objects.requireNonNull(value, () -> "Registry Object not present: " + name);
    }

    @SuppressWarnings("unchecked")
    public void updateReference(IForgeRegistry<?> registry) {
        if (registry.getRegistryName().equals(registryName)) {
            value = registry.containsKey(name) ? (T) registry.getValue(name) : null;
        }
    }

    public ResourceLocation getId() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RegistryObject<?> other && name.equals(other.name) && registryName.equals(other.registryName);
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + registryName.hashCode();
    }

    @Override
    public String toString() {
        return "RegistryObject[" + registryName + " / " + name + "]";
    }
}
