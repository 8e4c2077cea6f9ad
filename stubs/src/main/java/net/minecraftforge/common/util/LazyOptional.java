package net.minecraftforge.common.util;
// Stand-in for Forge (stubs/): a capability value resolved on first use, empty when absent or invalidated.

public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);

    private final NonNullSupplier<T> supplier;
    private T resolved;
    /**
     * Nothing here ever sets this false, while Forge's invalidate() does, after which the optional
     * reads as empty.
     */
    private boolean isValid = true;

    private LazyOptional(NonNullSupplier<T> supplier) {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(NonNullSupplier<T> instanceSupplier) {
        return instanceSupplier == null ? empty() : new LazyOptional<>(instanceSupplier);
    }

    public static <T> LazyOptional<T> empty() {
        return EMPTY.cast();
    }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() {
        return (LazyOptional<X>) this;
    }

    private T getValue() {
        if (!isValid || supplier == null) {
            return null;
        }

        if (resolved == null) {
            T value = supplier.get();

            if (value == null) {
                throw new IllegalStateException("Supplier should not return null value");
            }

            resolved = value;
        }

        return resolved;
    }

    public boolean isPresent() {
        return supplier != null && isValid;
    }

    public T orElse(T other) {
        T value = getValue();
        return value != null ? value : other;
    }

    public <X extends Throwable> T orElseThrow(NonNullSupplier<? extends X> exceptionSupplier) throws X {
        T value = getValue();

        if (value == null) {
            throw exceptionSupplier.get();
        }

        return value;
    }
}
