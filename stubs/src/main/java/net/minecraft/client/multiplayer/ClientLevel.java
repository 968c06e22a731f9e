// Stand-in for the host (Minecraft): ClientLevel, the client's copy of a level. Client and server share one process
// here, so the copy reads the server level it mirrors (blocks, block entities, entities, players, time); what the
// client alone would change there is dropped, as the server's next sync overwrites it.
package net.minecraft.client.multiplayer;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class ClientLevel extends Level {
    private final Level server;

    public ClientLevel(Level server) {
        super(true);
        this.server = server;
    }

    @Override public BlockState m_8055_(BlockPos pos) { return server.m_8055_(pos); }
    @Override public boolean m_7731_(BlockPos pos, BlockState state, int flags) { return false; }
    @Override public BlockEntity m_7702_(BlockPos pos) { return server.m_7702_(pos); }
    @Override public boolean m_7967_(Entity entity) { return false; }
    @Override public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) { return server.m_6443_(type, box, filter); }
    @Override public List<? extends Player> m_6907_() { return server.m_6907_(); }
    @Override public Player m_45930_(Entity entity, double distance) { return server.m_45930_(entity, distance); }
    @Override public long m_8044_() { return server.m_8044_(); }
    @Override public MinecraftServer m_7654_() { return server.m_7654_(); }
}
