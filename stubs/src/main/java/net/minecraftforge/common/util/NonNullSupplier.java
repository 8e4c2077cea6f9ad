package net.minecraftforge.common.util;
// Stand-in for Forge (stubs/): a supplier that never returns null, used by LazyOptional.

@FunctionalInterface
public interface NonNullSupplier<T> {
    T get();
}
