// Stand-in for the host (Minecraft): Level (1.17+), as the mod calls it; extends the 1.16 World so one level serves both.
// Holds the real state: block states by position, block entities, entities, scheduled ticks, day time, game rules,
// random, side flag, and the sounds played (recorded, not heard).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;

public abstract class Level extends net.minecraft.world.World implements LevelAccessor {
    public final boolean f_46443_;
    public final RandomSource.Simple f_46441_;
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    protected final LevelData levelData = new LevelData();
    protected final net.minecraft.world.GameRules gameRules = new net.minecraft.world.GameRules();
    protected final TickList<Block> blockTicks = new TickList<>();
    protected final TickList<Fluid> fluidTicks = new TickList<>();
    protected final Map<BlockPos, Holder<Biome>> biomes = new HashMap<>();
    protected MinecraftServer server;
    /** Every sound played in this level, in order. */
    public final List<PlayedSound> playedSounds = new ArrayList<>();
    /** Positions whose block state changed since a client copy last took them, in the order they changed. */
    protected final java.util.Set<BlockPos> changedBlocks = new java.util.LinkedHashSet<>();

    public record PlayedSound(Object player, double x, double y, double z, Object sound, String source, float volume, float pitch) {
    }

    protected Level(boolean clientSide) {
        this(clientSide, new RandomSource.Simple());
    }

    private Level(boolean clientSide, RandomSource.Simple random) {
        super(clientSide, random);
        this.f_46443_ = clientSide;
        this.f_46441_ = random;
        this.levelData.setGameRules(gameRules);
    }

    protected static BlockPos key(BlockPos pos) {
        return pos;
    }

    // ---- blocks ----
    @Override public BlockState m_8055_(BlockPos pos) {
        BlockState s = blocks.get(key(pos));
        return s != null ? s : Blocks.f_50016_.m_49966_();
    }
    public BlockState getBlockState(BlockPos pos) { return m_8055_(pos); }

    @Override public FluidState m_6425_(BlockPos pos) { return m_8055_(pos).m_60819_(); }

    /**
     * Sets a block state. As the host does: on the server the old block's onRemove and the new block's onPlace run,
     * then the block entity is made (or given the new state); flag 1 tells the neighbours (neighborChanged), and
     * without flag 16 the neighbours' updateShape runs; last, Forge's onBlockStateChange hook of the new block.
     */
    @Override public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // Any y is accepted here; the host's setBlock returns false outside the build height.
        BlockPos k = key(pos);
        if (state == null) state = Blocks.f_50016_.m_49966_();
        BlockState old = m_8055_(k);
        if (old == state) return false;
        changedBlocks.add(k);
        if (state.m_60795_()) blocks.remove(k); else blocks.put(k, state);
        Block oldBlock = old.m_60734_();
        Block newBlock = state.m_60734_();
        if (!f_46443_) oldBlock.m_6810_(old, this, k, state, false);
        else if (oldBlock != newBlock && blockEntities.containsKey(k)) m_46747_(k);
        if (m_8055_(k) != state) return true;
        if (!f_46443_) newBlock.m_6807_(state, this, k, old, false);
        if (m_8055_(k) != state) return true;
        if (newBlock instanceof EntityBlock eb) {
            BlockEntity be = blockEntities.get(k);
            if (be == null) {
                be = eb.m_142194_(k, state);
                if (be != null) m_151523_(be);
            } else {
                be.m_155250_(state);
            }
        }
        if ((flags & 1) != 0) m_46717_(k, newBlock);
        if ((flags & 16) == 0) {
            for (Direction d : Direction.values()) {
                BlockPos n = k.m_121945_(d);
                BlockState ns = blocks.get(n);
                if (ns == null) continue;
                BlockState updated = ns.m_60734_().m_7417_(ns, d.m_122424_(), state, this, n, k);
                if (updated != ns) m_7731_(n, updated, (flags & ~1) | 16);
            }
        }
        if (m_8055_(k) == state) newBlock.onBlockStateChange(this, k, old, state);
        return true;
    }
    public boolean setBlock(BlockPos pos, BlockState state, int flags) { return m_7731_(pos, state, flags); }

    @Override public boolean m_46961_(BlockPos pos, boolean drop) {
        // The drop argument is ignored, so no items drop and no break effect plays; the host drops
        // the block's loot when it is true.
        if (m_8055_(pos).m_60795_()) return false;
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    @Override public boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }
    @Override public boolean m_46861_(BlockPos pos) {
        // Any stored block above in the column hides the sky here, glass included; the host goes
        // by sky light, which glass lets through.
        for (BlockPos p : blocks.keySet()) if (p.getX() == pos.getX() && p.getZ() == pos.getZ() && p.getY() > pos.getY()) return false;
        return true;
    }
    /**
     * getMaxLocalRawBrightness: 15 where the sky is seen, else the block light there: the strongest light a block
     * gives off less its taxicab distance (blocks between do not shade it here).
     */
    @Override public int m_46803_(BlockPos pos) {
        int light = m_46861_(pos) ? 15 : 0;
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            int emit = e.getValue().m_60791_();
            if (emit <= light) continue;
            BlockPos p = e.getKey();
            light = Math.max(light, emit - Math.abs(p.getX() - pos.getX()) - Math.abs(p.getY() - pos.getY()) - Math.abs(p.getZ() - pos.getZ()));
        }
        return light;
    }
    @Override public boolean m_45527_(BlockPos pos) { return m_46861_(pos); }
    @Override public boolean m_46805_(BlockPos pos) { return true; }
    public boolean m_46749_(BlockPos pos) { return m_46805_(pos); }
    /** Whether the player may change the block at pos: the stand-in has no spawn protection. */
    public boolean m_7966_(Player player, BlockPos pos) { return true; }
    @Override public boolean isAreaLoaded(BlockPos pos, int range) { return true; }

    /** Neighbours of pos are told that the block at pos changed. */
    public void m_46717_(BlockPos pos, Block block) {
        for (Direction d : Direction.values()) {
            BlockPos n = pos.m_121945_(d);
            BlockState ns = blocks.get(n);
            if (ns != null) ns.m_60734_().m_6861_(ns, this, n, block, pos, false);
        }
    }
    public boolean m_46753_(BlockPos pos) {
        for (Direction d : Direction.values()) {
            BlockState ns = blocks.get(pos.m_121945_(d));
            if (ns != null && ns.m_60734_().m_7899_(ns)) return true;
        }
        return false;
    }
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) { }
    /**
     * A new chunk object on every call; the host returns the same loaded chunk each time.
     */
    public LevelChunk m_46745_(BlockPos pos) { return new LevelChunk(this, pos.getX() >> 4, pos.getZ() >> 4); }

    /** The positions changed since the last call, which forgets them. */
    public List<BlockPos> takeChangedBlocks() { List<BlockPos> out = new ArrayList<>(changedBlocks); changedBlocks.clear(); return out; }

    // ---- block entities ----
    @Override public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(key(pos)); }
    public void m_151523_(BlockEntity be) {
        BlockPos k = key(be.m_58899_());
        be.m_142339_(this);
        blockEntities.put(k, be);
    }
    public void m_46747_(BlockPos pos) {
        BlockEntity be = blockEntities.remove(key(pos));
        if (be != null) be.m_7651_();
    }
    public java.util.Collection<BlockEntity> getAllBlockEntities() { return java.util.Collections.unmodifiableCollection(blockEntities.values()); }

    // ---- entities ----
    @Override public boolean m_7967_(Entity entity) {
        if (entity == null || entities.contains(entity)) return false;
        entities.add(entity);
        return true;
    }
    /** Takes an entity out of this level (when it is removed). */
    public void removeEntity(Entity entity) { entities.remove(entity); }
    public List<Entity> getAllEntities() { return java.util.Collections.unmodifiableList(entities); }

    @Override @SuppressWarnings("unchecked")
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : new ArrayList<>(entities)) {
            // A removed entity has left the level at once, though the list drops it on the next tick.
            if (!type.isInstance(e) || e.m_213877_()) continue;
            double x = e.m_20185_(), y = e.m_20186_(), z = e.m_20189_();
            // Only the entity's position point must lie in the box, edges included; the host tests
            // whether the entity's bounding box overlaps it.
            boolean inside = x >= box.minX && x <= box.maxX && y >= box.minY && y <= box.maxY && z >= box.minZ && z <= box.maxZ;
            if (!inside) continue;
            if (filter == null || filter.test((T) e)) out.add((T) e);
        }
        return out;
    }

    @Override public List<? extends Player> m_6907_() {
        List<Player> out = new ArrayList<>();
        for (Entity e : entities) if (((Object) e) instanceof Player p) out.add(p);
        return out;
    }

    @Override public Player m_45930_(Entity entity, double distance) {
        Player best = null;
        double bestD = distance < 0 ? Double.MAX_VALUE : distance * distance;
        // Spectators are included here; the host's nearest-player search skips them.
        for (Player p : m_6907_()) {
            double d = entity.m_20280_(p);
            if (d < bestD) { bestD = d; best = p; }
        }
        return best;
    }

    // ---- ticks, time, rules, data ----
    public TickList<Block> m_6219_() { return blockTicks; }
    public long m_46467_() { return levelData.gameTime; }
    @Override public void m_186460_(BlockPos pos, Block block, int delay) { blockTicks.m_5945_(key(pos), block, delay); }
    @Override public void m_186469_(BlockPos pos, Fluid fluid, int delay) { fluidTicks.m_5945_(key(pos), fluid, delay); }

    @Override public long m_8044_() { return levelData.dayTime; }
    public void setDayTime(long time) { levelData.dayTime = time; }
    public net.minecraft.world.level.GameRules m_46469_() { return gameRules; }
    @Override public LevelData m_6106_() { return levelData; }
    @Override public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(); }

    @Override public MinecraftServer m_7654_() { return server; }
    public void setServer(MinecraftServer server) { this.server = server; }
    @Override public boolean m_5776_() { return f_46443_; }

    @Override public Holder<Biome> m_204166_(BlockPos pos) { return biomes.computeIfAbsent(key(pos), p -> Holder.m_205709_(null)); }
    @Override public Biome m_46857_(BlockPos pos) { return m_204166_(pos).m_203334_(); }

    // ---- sounds ----
    public void recordSound(Object player, double x, double y, double z, Object sound, String source, float volume, float pitch) {
        playedSounds.add(new PlayedSound(player, x, y, z, sound, source, volume, pitch));
    }
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        recordSound(player, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source.name(), volume, pitch);
    }
    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        recordSound(player, x, y, z, sound, source.name(), volume, pitch);
    }
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        recordSound(null, x, y, z, sound, source.name(), volume, pitch);
    }

    /**
     * One game tick: time, due block and fluid ticks, block entity tickers, then every entity's 1.16 tick()
     * (whose default runs the 1.17+ tick names). The loader fires Forge's tick events around this.
     */
    public void tick() {
        if (!f_46443_) levelData.gameTime++;
        if (!f_46443_ && gameRules.m_46207_(net.minecraft.world.level.GameRules.f_46140_)) levelData.dayTime++;
        // No random ticks run here, unlike the host, which random-ticks blocks in loaded chunks.
        for (TickList.Scheduled<Block> t : blockTicks.takeDue(levelData.gameTime)) {
            BlockState s = m_8055_(t.pos());
            if (s.m_60734_() == t.type() && this instanceof net.minecraft.server.level.ServerLevel sl) {
                t.type().m_213897_(s, sl, t.pos(), f_46441_);
            }
        }
        // Due fluid ticks are taken out and dropped without running; the host calls the fluid's
        // tick for each.
        fluidTicks.takeDue(levelData.gameTime);
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
            BlockState s = m_8055_(be.m_58899_());
            if (s.m_60734_() instanceof EntityBlock eb) {
                @SuppressWarnings("unchecked")
                BlockEntityTicker<BlockEntity> ticker = (BlockEntityTicker<BlockEntity>) eb.m_142354_(this, s, (net.minecraft.world.level.block.entity.BlockEntityType<BlockEntity>) be.m_58903_());
                if (ticker != null) ticker.m_155252_(this, be.m_58899_(), s, be);
            }
        }
        for (Entity e : new ArrayList<>(entities)) {
            if (!entities.contains(e)) continue;
            e.tick();
            if (e.m_213877_()) entities.remove(e);
        }
    }
}
