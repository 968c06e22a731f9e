/*
 * Block for a thin line sign with a facing and a colour, where the colour is one of 13 values (0
 * to 12) and defaults to 6. Placing it runs HouseNumber.placementCheck and then, if the spot is
 * still filled, opens a LineSignMenu screen whose title carries "#pos=x,y,z". Each sign gets a
 * LineSignBlockEntity that holds the text. When the block is replaced by a different block, that
 * entity is removed and neighbours are notified; changes of state alone, such as a new COLOR,
 * leave it in place.
 */
package com.lanravel.transportmod.objects.blockentities.line_sign;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMScreen;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.objects.blockentities.house_number.HouseNumber;
import com.lanravel.transportmod.objects.blocks.BBDirectionalOp;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class LineSign extends BBDirectionalOp implements EntityBlock {

    /**
     * The allowed range, 0 to 12 inclusive, is also what LineSignMessage checks incoming colours
     * against.
     */
    public static final IntegerProperty COLOR = IntegerProperty.m_61631_("color", 0, 12);

    public LineSign() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76275_)
                .m_60918_(SoundType.f_56744_)
                .m_60955_()
                .m_60953_(s -> 15)
                .m_60913_(Ref.STRENGTH, Ref.RESISTANCE));
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(COLOR, 6)
                .m_61124_(FACING, Direction.NORTH)
        );
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // New signs always get colour 6 and face the reverse of the placement context's direction.
        return this.m_49966_()
                .m_61124_(COLOR, 6)
                .m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties have to be registered here, or setting COLOR or FACING on a state would
        // fail for an unknown property.
        builder.m_61104_(FACING, COLOR);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        Vec3 offset = state.m_60824_(world, pos);
        // In sixteenths of a block the box spans x 0.5 to 15.5, y 1 to 16 and z 0 to 0.5, a plate
        // half a unit thick; it is turned to the block's facing and moved by the state's offset.
        return PTMBlock.box(0.5, 1, 0, 15.5, 15 + 1, 0.5, offset, state.m_61143_(FACING));
    }

    @Override
    public void m_6402_(Level world, BlockPos pos, BlockState blockstate, LivingEntity entity, ItemStack itemstack) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();

        // Runs before the screen is opened, and again on every neighbour change below.
        HouseNumber.placementCheck(world, x, y, z);

        // The screen opens only if the position still holds something other than Blocks.f_50016_
        // once the placement check is done.
        if (PTMBlock.getBlock(world, x, y, z) != Blocks.f_50016_) {
            // For a sign at (10, 64, -3) the title is "#pos=10,64,-3", the format the screens
            // split on "=" and ",".
            PTMScreen.open(new LineSignMenu(Ref.SCR_LINE_SIGN, ((Player) entity).m_150109_()), entity, x, y, z, "#pos=" + x + "," + y + "," + z);
        }
    }

    @Override
    public void m_6861_(BlockState blockstate, Level world, BlockPos pos, Block neighborBlock, BlockPos fromPos, boolean moving) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();

        HouseNumber.placementCheck(world, x, y, z);
    }

    @Override
    public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
        BlockEntity tileEntity = worldIn.m_7702_(pos);
        // Returns null unless the block entity here is itself a MenuProvider.
        return tileEntity instanceof MenuProvider ? (MenuProvider)tileEntity : null;
    }

    @Override
    public BlockEntity m_142194_(BlockPos position, BlockState state) {
        return new LineSignBlockEntity(position, state);
    }

    @Override
    public void m_6810_(BlockState blockstate, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Comparing blocks rather than states means a colour or facing change, as done by
        // LineSignMessage.set, keeps the block entity and its text.
        if (blockstate.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = world.m_7702_(pos);
            if (blockEntity instanceof LineSignBlockEntity) {
                // Removes the block entity first, then notifies the neighbours for this position
                // with this block.
                world.m_46747_(pos);
                world.m_46717_(pos, this);
            }
        }
    }
}
