// Stand-in for the host (Minecraft): World (1.16), as the mod calls it; base of the 1.17+ Level, so one world serves both.
// The state lives in Level; the 1.16 names here read and write it through the 1.17+ names.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.level.TickList;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;

public abstract class World implements IWorld {
    public final boolean field_72995_K;
    public final java.util.Random field_73012_v;

    protected World(boolean clientSide, java.util.Random random) {
        this.field_72995_K = clientSide;
        this.field_73012_v = random;
    }

    protected static net.minecraft.core.BlockPos core(BlockPos pos) {
        return pos;
    }

    @Override public BlockState func_180495_p(BlockPos pos) { return (BlockState) m_8055_(core(pos)); }
    @Override public boolean func_180501_a(BlockPos pos, BlockState state, int flags) { return m_7731_(core(pos), state, flags); }
    @Override public boolean func_175623_d(BlockPos pos) { return m_46859_(core(pos)); }
    @Override public boolean func_175655_b(BlockPos pos, boolean drop) { return m_46961_(core(pos), drop); }
    @Override public boolean func_175710_j(BlockPos pos) { return m_46861_(core(pos)); }
    @Override public boolean func_201670_d() { return field_72995_K; }
    @Override public int func_201696_r(BlockPos pos) { return m_46803_(core(pos)); }
    @Override public LevelData func_72912_H() { return m_6106_(); }
    public GameRules func_82736_K() { return (GameRules) ((net.minecraft.world.level.Level) this).m_46469_(); }
    public MinecraftServer func_73046_m() { return m_7654_(); }
    public TickList<net.minecraft.world.level.block.Block> func_205220_G_() { return ((net.minecraft.world.level.Level) this).m_6219_(); }
    /**
     * Always null in this stub; Minecraft's World returns the biome at the position.
     */
    public net.minecraft.world.biome.Biome func_226691_t_(BlockPos pos) { return null; }

    @SuppressWarnings("unchecked")
    public <T extends Entity> List<T> func_175647_a(Class<? extends T> type, AxisAlignedBB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Object e : m_6443_(net.minecraft.world.entity.Entity.class, AABB.of(box), x -> true)) {
            if (type.isInstance(e) && (filter == null || filter.test((T) e))) out.add((T) e);
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    public List<? extends PlayerEntity> func_217369_A() {
        List<PlayerEntity> out = new ArrayList<>();
        for (Object p : m_6907_()) if (p instanceof PlayerEntity pe) out.add(pe);
        return out;
    }

    public PlayerEntity func_217362_a(Entity entity, double distance) {
        return m_45930_(entity, distance) instanceof PlayerEntity pe ? pe : null;
    }

    public void func_184133_a(PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        ((net.minecraft.world.level.Level) this).recordSound(player, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, category.name(), volume, pitch);
    }

    /**
     * distanceDelay is ignored and the sound is recorded on either side; in Minecraft's World this
     * method does nothing and only the client world plays the sound.
     */
    public void func_184134_a(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) {
        ((net.minecraft.world.level.Level) this).recordSound(null, x, y, z, sound, category.name(), volume, pitch);
    }
}
