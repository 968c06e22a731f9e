/*
 * Block with a boolean "long" property plus the shared SHAPE and FACING properties, backed by a
 * StationBlockEntity. Right-clicking while holding the transport wrench opens StationMenu with a
 * "#pos=x,y,z" title that encodes the block's position. Any other right-click flips "long" and
 * plays a switch sound. Both paths report success.
 */
package com.lanravel.transportmod.objects.blockentities.station;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMScreen;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.objects.blocks.BBPTMBlock;
import com.lanravel.transportmod.objects.blocks.states.Shapes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;

public class Station extends BBPTMBlock implements EntityBlock {
    /**
     * Declared here and registered in m_7926_ alongside SHAPE and FACING. A property used in a
     * state must be registered there, or setting it on a BlockState fails.
     */
    private static final BooleanProperty LONG = BooleanProperty.m_61465_("long");

    public Station() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_)
                .m_60918_(SoundType.f_56742_)
                .m_60955_()
                .m_60910_()
                .m_60913_(Ref.STRENGTH, Ref.RESISTANCE));
        // Default state: not long, REGULAR shape, facing north.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(LONG, false)
                .m_61124_(SHAPE, Shapes.REGULAR)
                .m_61124_(FACING, Direction.NORTH));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Placement always starts with long false. Shape comes from getPlacementShape and facing
        // from the placement context.
        return this.m_49966_().m_61124_(LONG, false)
                .m_61124_(SHAPE, this.getPlacementShape(context))
                .m_61124_(FACING, context.m_8125_());
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(new Property[] { LONG, SHAPE, FACING });
    }

    @Override
    @SuppressWarnings("deprecation")
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player entity,
            InteractionHand hand, BlockHitResult hit) {

        int x = pos.m_123341_(), y = pos.m_123342_(), z = pos.m_123343_();
        if (PTMEntity.itemInMainHand(ModItems.TRANSPORT_WRENCH.get(), entity)) {
            // The title string carries the coordinates, and the screen side parses them back out
            // of it.
            PTMScreen.open(new StationMenu(Ref.SCR_STATION, entity.m_150109_()), entity, x, y, z, "#pos=" + x + "," + y + "," + z);
        } else {
            // Only the LONG value changes, so the block stays the same and m_6810_ keeps the block
            // entity.
            PTMBlock.replaceState(state.m_61124_(LONG, !state.m_61143_(LONG)), world, x, y, z);
            PTMWorld.playSoundB(ModSounds.LIGHT_SWITCH.get(), world, x, y, z);
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
        BlockEntity tileEntity = worldIn.m_7702_(pos);
        // Returns null when the block entity at pos is missing or is not a MenuProvider.
        return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new StationBlockEntity(pos, state);
    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Acts only when the block itself is replaced, not when just its state changes. It then
        // calls m_46747_ and m_46717_ for the position if a StationBlockEntity is there.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = world.m_7702_(pos);
            if (blockEntity instanceof StationBlockEntity be) {
                world.m_46747_(pos);
                world.m_46717_(pos, this);
            }
        }
    }
}
