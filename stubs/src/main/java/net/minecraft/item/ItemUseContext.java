// Stand-in for the host (Minecraft): ItemUseContext (1.16), as the mod calls it; root of the use context chain
// (UseOnContext and BlockPlaceContext sit below it), holding one state for both eras.
package net.minecraft.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class ItemUseContext {
    protected final Level level;
    protected final Player player;
    protected final InteractionHand hand;
    protected final net.minecraft.world.item.ItemStack stack;
    protected final BlockHitResult hit;

    protected ItemUseContext(Level level, Player player, InteractionHand hand, net.minecraft.world.item.ItemStack stack, BlockHitResult hit) {
        this.level = level;
        this.player = player;
        this.hand = hand;
        this.stack = stack;
        this.hit = hit;
    }

    /** getWorld */
    public net.minecraft.world.World func_195991_k() { return level; }
    /** getPos */
    public net.minecraft.util.math.BlockPos func_195995_a() { return net.minecraft.util.math.BlockPos.of(hit.m_82425_()); }
    /** getPlayer */
    public net.minecraft.entity.player.PlayerEntity func_195999_j() { return player instanceof net.minecraft.entity.player.PlayerEntity p ? p : null; }
    /** getItem */
    public ItemStack func_195996_i() { return stack; }

    /** getLevel */
    public Level m_43725_() { return level; }
    /** getClickedPos */
    public BlockPos m_8083_() { return hit.m_82425_(); }
    /** getPlayer */
    public Player m_43723_() { return player; }
    /** getItemInHand */
    public net.minecraft.world.item.ItemStack m_43722_() { return stack; }
    /** getHand */
    public InteractionHand m_43724_() { return hand; }
    /** getClickedFace */
    public Direction m_43719_() { return hit.m_82434_(); }
    /** getHitResult */
    public BlockHitResult m_43718_() { return hit; }
    /** getHorizontalDirection: the way the player looks */
    public Direction m_8125_() { return player == null ? Direction.NORTH : player.m_6350_(); }
    /** getRotation */
    public float m_7074_() { return player == null ? 0.0F : player.m_146908_(); }
}
