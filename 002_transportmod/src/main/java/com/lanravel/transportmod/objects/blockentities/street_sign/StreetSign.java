/*
 * Defines the street name sign block. It picks a wall-mounted or free-standing hitbox and flips a
 * left flag on each use. On placement, a diagonal facing may move the sign one block sideways, and
 * then the text editor opens for the sign's final cell. That cell is passed to the editor inside
 * the title as "#pos=x,y,z". Each sign has a StreetSignBlockEntity holding the text, which is
 * dropped only when the block type itself changes.
 */
package com.lanravel.transportmod.objects.blockentities.street_sign;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMScreen;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.objects.blocks.Streetpost;
import com.lanravel.transportmod.objects.blocks.TrafficSign;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class StreetSign extends TrafficSign implements EntityBlock
{
    /**
     * Extra state flag toggled by use; the renderer reads it as "left" and shifts the text 0.15
     * along its right axis.
     */
    private static final BooleanProperty LEFT = BooleanProperty.m_61465_("left");
    
    public StreetSign()
    {
        super(Properties.m_60939_(Material.f_76320_)
            .m_60918_(SoundType.f_56736_)
            .m_60913_(Ref.STRENGTH, Ref.RESISTANCE)
            .m_60955_()
        );
        // Default state is rotation 0, not wall-mounted, not flipped; all three properties must
        // also be registered in the builder method below, or setting them here would throw.
        m_49959_
        (
            this.f_49792_.m_61090_()
                 .m_61124_(ROTATION, 0)
                 .m_61124_(WALL, false)
                 .m_61124_(LEFT, false)
        );
    }
    
    @Override
    protected void m_7926_(final StateDefinition.Builder<Block, BlockState> builder) {
        // ROTATION and WALL come from TrafficSign, LEFT is declared here; all three become part of
        // every state of this block.
        builder.m_61104_((Property)ROTATION, (Property)StreetSign.WALL, (Property)StreetSign.LEFT);
    }
    
    /**
     * Chooses one of two box layouts by WALL, then hands PTMBlock.box the bounds together with the
     * state's position offset and the eight-step rotation.
     */
    public VoxelShape m_5940_(final BlockState state, final BlockGetter world, final BlockPos pos, final CollisionContext context) {
        final Vec3 offset = state.m_60824_(world, pos);
        final boolean wall = (boolean)state.m_61143_((Property)StreetSign.WALL);
        final int rot = PTMBlock.getRotation8(state);
        if (wall) {
        	return PTMBlock.box(-4.5D, 5.0D, 15.0D, 20.0D, 10.0D, 16.0D, -4.8D, 10.8D, 6.2D, 21.8D, offset, rot);
        }
        return PTMBlock.box(-4.5D, 5.0D, 21.0D, 20.0D, 10.0D, 22.0D, -10.9D, 16.0D, 0.1D, 27.0D, offset, rot);
    }
    
    /**
     * On use, LEFT is flipped and the state is written back at the same position; since the block
     * type stays the same, the block entity and its text survive. The metal sound plays only on
     * the client side, and SUCCESS is returned on both sides.
     */
    public InteractionResult m_6227_(final BlockState state, final Level world, final BlockPos pos, final Player entity, final InteractionHand hand, final BlockHitResult hit) {
        final int x = pos.m_123341_();
        final int y = pos.m_123342_();
        final int z = pos.m_123343_();
        PTMBlock.setBlock(state.m_61124_((Property)StreetSign.LEFT, (Comparable)(!(boolean)state.m_61143_((Property)StreetSign.LEFT))), world, x, y, z);
        if (!PTMWorld.isServer(world)) {
        	PTMWorld.playSoundB(ModSounds.METAL_HIT.get(), world, x, y, z);
        }
        return InteractionResult.SUCCESS;
    }
    
    public void m_6402_(final Level world, final BlockPos pos, final BlockState state, final LivingEntity entity, final ItemStack stack) {
        super.m_6402_(world, pos, state, entity, stack);
        final int x = pos.m_123341_();
        final int y = pos.m_123342_();
        final int z = pos.m_123343_();
        int cx = x;
        int cz = z;
        // Diagonal placements start as wall-mounted, and only a post or fence at the checked
        // corner clears that.
        boolean wall = true;
        final int rot = PTMBlock.getRotation8(state);
        // Diagonal rotations shift the sign next to a solid block and mount it on a post or fence if one is there
        if (rot == 1) {
            // Example: rotation 1 at (10,64,10) with a solid block at (10,64,11) moves the sign to
            // (11,64,10). It then checks (10,64,11) for a Streetpost or fence, and finding one
            // makes the sign free-standing.
            if (PTMBlock.isSolid(world, x, y, z + 1)) {
            	cx = x + 1;
            }
            else if (PTMBlock.isSolid(world, x - 1, y, z)) {
                cz = z - 1;
            }
            if (PTMBlock.getBlock(world, cx - 1, y, cz + 1) instanceof Streetpost || PTMBlock.getBlock(world, cx - 1, y, cz + 1) instanceof FenceBlock) {
                wall = false;
            }
        }
        else if (rot == 3) {
            if (PTMBlock.isSolid(world, x - 1, y, z)) {
            	cz = z + 1;
            }
            else if (PTMBlock.isSolid(world, x, y, z - 1)) {
                cx = x + 1;
            }
            if (PTMBlock.getBlock(world, cx - 1, y, cz - 1) instanceof Streetpost || PTMBlock.getBlock(world, cx - 1, y, cz - 1) instanceof FenceBlock) {
                wall = false;
            }
        }
        else if (rot == 5) {
            if (PTMBlock.isSolid(world, x, y, z - 1)) {
            	cx = x - 1;
            }
            else if (PTMBlock.isSolid(world, x + 1, y, z)) {
                cz = z + 1;
            }
            if (PTMBlock.getBlock(world, cx + 1, y, cz - 1) instanceof Streetpost || PTMBlock.getBlock(world, cx + 1, y, cz - 1) instanceof FenceBlock) {
                wall = false;
            }
        }
        else if (rot == 7) {
            if (PTMBlock.isSolid(world, x + 1, y, z)) {
            	cz = z - 1;
            }
            else if (PTMBlock.isSolid(world, x, y, z + 1)) {
                cx = x - 1;
            }
            if (PTMBlock.getBlock(world, cx + 1, y, cz + 1) instanceof Streetpost || PTMBlock.getBlock(world, cx + 1, y, cz + 1) instanceof FenceBlock) {
                wall = false;
            }
        }
        else {
            // Rotations 0, 2, 4 and 6 never move and keep the WALL value from the placed state.
            wall = (boolean)state.m_61143_((Property)StreetSign.WALL);
        }
        // A shift is cancelled when the target cell is not air; both the position and WALL revert
        // to the placed values.
        if ((cx != x || cz != z) && !world.m_8055_(new BlockPos(cx, y, cz)).m_60795_()) {
            cx = x;
            cz = z;
            wall = (boolean)state.m_61143_((Property)StreetSign.WALL);
        }
        // The original cell is cleared only once a move is confirmed, so a moved sign never leaves
        // a copy behind.
        if (cx != x || cz != z) {
        	PTMBlock.setToAir(world, x, y, z);
        }
        PTMBlock.setBlock(state.m_61124_((Property)StreetSign.WALL, (Comparable)wall), world, cx, y, cz);
        // Opens the editor for the final cell, encoding it in the title that StreetSignScreen
        // parses back; the placer is cast to Player here.
        PTMScreen.open(new StreetSignMenu(Ref.SCR_STREET_SIGN, ((Player)entity).m_150109_()), entity, cx, y, cz,
        		"#pos=" + cx + "," + y + "," + cz);
    }
    
    /**
     * Returns the block entity as the menu provider only when it implements MenuProvider,
     * otherwise null.
     */
    public MenuProvider m_7246_(final BlockState state, final Level worldIn, final BlockPos pos) {
        final BlockEntity tileEntity = worldIn.m_7702_(pos);
        return (tileEntity instanceof MenuProvider) ? ((MenuProvider)tileEntity) : null;
    }
    
    /**
     * Each placed sign gets its own StreetSignBlockEntity to hold its text.
     */
    public BlockEntity m_142194_(final BlockPos pos, final BlockState state) {
        return new StreetSignBlockEntity(pos, state);
    }
    
    /**
     * The block entity is removed and neighbours notified only when the block type changes;
     * state-only rewrites such as the LEFT toggle or a WALL update keep the text.
     */
    public void m_6810_(final BlockState state, final Level world, final BlockPos pos, final BlockState newState, final boolean isMoving) {
        if (state.m_60734_() != newState.m_60734_()) {
            final BlockEntity blockEntity = world.m_7702_(pos);
            if (blockEntity instanceof StreetSignBlockEntity be) {
                world.m_46747_(pos);
                world.m_46717_(pos, (Block)this);
            }
        }
    }
}
