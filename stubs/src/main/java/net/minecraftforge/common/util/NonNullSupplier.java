// Stand-in for the host (Forge): NonNullSupplier, as the mod calls it.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullSupplier<T> {
    T get();
}
