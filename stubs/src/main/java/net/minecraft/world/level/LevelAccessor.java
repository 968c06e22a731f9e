// Stand-in for the host (Minecraft): LevelAccessor (1.17+), as the mod calls it; the 1.16 IWorld extends it.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;

public interface LevelAccessor extends LevelReader {
    boolean m_7731_(BlockPos pos, BlockState state, int flags);
    boolean m_46961_(BlockPos pos, boolean drop);
    LevelData m_6106_();
    void m_186460_(BlockPos pos, Block block, int delay);
    void m_186469_(BlockPos pos, Fluid fluid, int delay);
    DifficultyInstance m_6436_(BlockPos pos);
    <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter);
    List<? extends Player> m_6907_();
    MinecraftServer m_7654_();
    boolean m_7967_(Entity entity);
    long m_8044_();
    Player m_45930_(Entity entity, double distance);
}
