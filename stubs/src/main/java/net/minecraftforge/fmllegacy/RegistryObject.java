// Stand-in for the host (Forge): RegistryObject (1.17 package), as the mod calls it.
package net.minecraftforge.fmllegacy;

public class RegistryObject<T> extends net.minecraftforge.fml.RegistryObject<T> {
    protected RegistryObject(Object name) {
        super(name);
    }
}
