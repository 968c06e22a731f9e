// Stand-in for the host (Minecraft): NonNullList (1.16), as the mod calls it; a 1.17+ NonNullList too.
package net.minecraft.util;

import java.util.List;

public class NonNullList<E> extends net.minecraft.core.NonNullList<E> {
    public NonNullList(List<E> list, E defaultValue) { super(list, defaultValue); }

    public static <E> NonNullList<E> func_191197_a(int size, E fill) { return (NonNullList<E>) m_122780_(size, fill); }
}
