// Stand-in for the host (Minecraft): Block (1.17+), as the mod calls it; the 1.16 AbstractBlock/Block extend it, so every
// block (of either era) is one of these.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour implements ItemLike, net.minecraft.util.IItemProvider {
    private static final Map<Block, Item> ITEM_BY_BLOCK = new HashMap<>();

    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;
    private ResourceLocation registryName;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        this.f_49792_ = builder.create();
        m_49959_(f_49792_.m_61090_());
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { }
    protected final void m_49959_(BlockState state) { this.defaultState = state; }
    public final BlockState m_49966_() { return defaultState; }
    public StateDefinition<Block, BlockState> m_49965_() { return f_49792_; }

    public BlockState m_5573_(BlockPlaceContext context) { return m_49966_(); }
    public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) { }
    public void m_141947_(Level level, BlockPos pos, BlockState state, net.minecraft.world.entity.Entity entity) { }
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) { }

    // Forge additions (the 1.19 names call the 1.17 ones)
    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter level, BlockPos pos, Player player) { return getPickBlock(state, target, level, pos, player); }
    /**
     * Gives null here, whereas Forge's default gives a stack of this block's item.
     */
    public ItemStack getPickBlock(BlockState state, HitResult target, BlockGetter level, BlockPos pos, Player player) { return null; }
    public boolean onDestroyedByPlayer(BlockState state, Level level, BlockPos pos, Player player, boolean willHarvest, FluidState fluid) {
        return removedByPlayer(state, level, pos, player, willHarvest, fluid);
    }
    public boolean removedByPlayer(BlockState state, Level level, BlockPos pos, Player player, boolean willHarvest, FluidState fluid) {
        m_5707_(level, pos, state, player);
        return level.m_7731_(pos, fluid.m_76188_(), level.m_5776_() ? 11 : 3);
    }
    public boolean canConnectRedstone(BlockState state, BlockGetter level, BlockPos pos, net.minecraft.core.Direction side) { return m_7899_(state) && side != null; }
    public boolean shouldDisplayFluidOverlay(BlockState state, net.minecraft.world.level.BlockAndTintGetter level, BlockPos pos, FluidState fluid) { return false; }
    public void onBlockStateChange(LevelReader level, BlockPos pos, BlockState oldState, BlockState newState) { }

    /** A box shape in sixteenths of a block. */
    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return Shapes.m_83048_(x1 / 16.0, y1 / 16.0, z1 / 16.0, x2 / 16.0, y2 / 16.0, z2 / 16.0);
    }
    public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) { return m_49796_(x1, y1, z1, x2, y2, z2); }

    /** asItem: the block item made for this block (looked up once among the registered items); air for a block without one. */
    @Override public Item m_5456_() {
        Item item = ITEM_BY_BLOCK.get(this);
        if (item == null) {
            for (Object o : net.minecraftforge.registries.ForgeRegistries.ITEMS.getValues()) {
                if ((o instanceof net.minecraft.world.item.BlockItem bi && bi.m_40614_() == this)
                        || (o instanceof net.minecraft.item.BlockItem ob && ob.func_179223_d() == this)) {
                    item = (Item) o;
                    ITEM_BY_BLOCK.put(this, item);
                    break;
                }
            }
        }
        return item == null ? net.minecraft.world.item.Items.f_41852_ : item;
    }
    /** asItem (1.16): the same item; null for a block without one. */
    @Override public net.minecraft.item.Item func_199767_j() {
        Item item = m_5456_();
        // The game's 1.16 asItem gives air for such a block, not null.
        return item == net.minecraft.world.item.Items.f_41852_ ? null : item;
    }

    /** The registry name, set by the registry when the block is registered. */
    public void setRegistryName(ResourceLocation name) { this.registryName = name; }
    public ResourceLocation getRegistryName() {
        if (registryName == null && net.minecraftforge.registries.ForgeRegistries.BLOCKS.getKey(this) instanceof ResourceLocation r) registryName = r;
        return registryName;
    }

    @Override public String toString() {
        ResourceLocation name = getRegistryName();
        return "Block{" + (name == null ? "unregistered" : name.toString()) + "}";
    }
}
