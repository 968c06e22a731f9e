// Stand-in for the host (Forge): RegistryObject, as the mod calls it.
package net.minecraftforge.registries;

public class RegistryObject<T> extends net.minecraftforge.fmllegacy.RegistryObject<T> {
    RegistryObject(Object name) {
        super(name);
    }
}
