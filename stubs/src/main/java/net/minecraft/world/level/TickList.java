// Stand-in for the host (Minecraft): the scheduled tick list (1.17 TickList, 1.16 ITickList), as the mod calls it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import net.minecraft.core.BlockPos;

public class TickList<T> {
    public record Scheduled<T>(BlockPos pos, T type, long due) { }

    private final List<Scheduled<T>> scheduled = new ArrayList<>();
    private long now;

    public void m_5945_(BlockPos pos, T type, int delay) {
        if (!m_5913_(pos, type)) scheduled.add(new Scheduled<>(pos, type, now + Math.max(1, delay)));
    }
    public void func_205360_a(net.minecraft.util.math.BlockPos pos, T type, int delay) {
        m_5945_(pos, type, delay);
    }
    public boolean m_5913_(BlockPos pos, T type) {
        for (Scheduled<T> s : scheduled) if (s.pos().equals(pos) && s.type() == type) return true;
        return false;
    }

    /** Advances to game time {@code time} and takes out the ticks now due. */
    public List<Scheduled<T>> takeDue(long time) {
        now = time;
        List<Scheduled<T>> due = new ArrayList<>();
        for (Iterator<Scheduled<T>> it = scheduled.iterator(); it.hasNext(); ) {
            Scheduled<T> s = it.next();
            if (s.due() <= time) { due.add(s); it.remove(); }
        }
        return due;
    }
}
