// Stand-in for the host (Minecraft): LazyValue (1.16), as the mod calls it; a 1.17 LazyLoadedValue so one serves both.
package net.minecraft.util;

import java.util.function.Supplier;

public class LazyValue<T> extends LazyLoadedValue<T> {
    public LazyValue(Supplier<T> supplier) { super(supplier); }

    public T func_179281_c() { return m_13971_(); }
}
