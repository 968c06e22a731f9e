// Stand-in for the host (Forge): LazyOptional, a capability value resolved on first use.
package net.minecraftforge.common.util;

public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);

    private NonNullSupplier<T> supplier;
    private T resolved;
    private boolean valid = true;

    private LazyOptional(NonNullSupplier<T> supplier) {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(NonNullSupplier<T> supplier) {
        return supplier == null ? empty() : new LazyOptional<>(supplier);
    }

    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() {
        return (LazyOptional<T>) EMPTY;
    }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() {
        return (LazyOptional<X>) this;
    }

    public boolean isPresent() {
        return valid && supplier != null;
    }

    public T orElse(T other) {
        if (!isPresent())
            return other;
        // A null from the supplier is kept and asked again on the next call; Forge throws on it.
        if (resolved == null)
            resolved = supplier.get();
        return resolved;
    }

    /** After this the value no longer resolves. */
    public void invalidate() {
        if (this != EMPTY)
            valid = false;
    }
}
