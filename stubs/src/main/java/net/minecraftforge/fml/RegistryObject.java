// Stand-in for the host (Forge): RegistryObject (1.16 package), as the mod calls it.
package net.minecraftforge.fml;

import java.util.function.Supplier;

/**
 * A named entry of a deferred register. Its value exists once the registry event has fired. The
 * 1.17 and 1.19 RegistryObject classes extend this one, so one object serves callers of each era.
 */
public class RegistryObject<T> implements Supplier<T>, net.minecraftforge.common.util.NonNullSupplier<T> {
    private final Object name;
    private T value;

    protected RegistryObject(Object name) {
        this.name = name;
    }

    @Override
    public T get() {
        if (value == null)
            throw new NullPointerException("Registry Object not present: " + name);
        return value;
    }

    public boolean isPresent() {
        return value != null;
    }

    /** The entry's name (a ResourceLocation). */
    @SuppressWarnings("unchecked")
    public <R> R getId() {
        return (R) name;
    }

    /** Called by the deferred register while its registry event fires. */
    public void updateReference(T value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "RegistryObject[" + name + "]";
    }
}
