/*
 * Runs an elevator call button that faces away from the placer and can be waterlogged. Pressing it
 * lights the button. On the client only, it also plays a press sound chosen by which elevator door
 * type is within range. A change to a lit state schedules a tick 20 ticks later, and that tick
 * switches the light off, rings the matching bell and calls ElevatorOperatePanel.doors. Placement
 * and neighbour changes both run HouseNumber.placementCheck. off() returns an unlit state kept in
 * a static field.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.objects.blockentities.house_number.HouseNumber;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ElevatorBtn extends BBDirectionalWaterloggable
{
    /**
     * Reuses the standard lit property from BlockStateProperties rather than defining a new one.
     */
    private static final BooleanProperty LIT = BlockStateProperties.f_61443_;
    /**
     * A single static shared by all instances; each constructor run overwrites it with that
     * instance's default state.
     */
    private static BlockState state;

    public ElevatorBtn()
    {
        super(BlockBehaviour.Properties
                .m_60939_(Material.f_76279_)
                .m_60918_(SoundType.f_56743_)
                .m_60913_(Ref.STRENGTH, Ref.RESISTANCE)
                .m_60955_());

        m_49959_(f_49792_.m_61090_()
                .m_61124_(LIT, false)
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(WATERLOGGED, false));

        // Must come after the default state is registered, so the saved state is unlit, facing
        // NORTH and not waterlogged.
        state = m_49966_();
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context)
    {
        double x = context.m_8083_().m_123341_();
        double y = context.m_8083_().m_123342_();
        double z = context.m_8083_().m_123343_();

        // The new button is waterlogged only when the fluid type at its position equals
        // Fluids.f_76193_.
        boolean inWater = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;

        // The facing is the context direction passed through m_122424_.
        return m_49966_()
                .m_61124_(LIT, false)
                .m_61124_(FACING, context.m_8125_().m_122424_())
                .m_61124_(WATERLOGGED, inWater);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        builder.m_61104_(LIT, FACING, WATERLOGGED);
    }

    @SuppressWarnings("deprecation")
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context)
    {
        Vec3 offset = state.m_60824_(world, pos);
        // A plate 5×5 pixels and 1 pixel thick, running from z −0.6 to 0.4 so it pokes slightly
        // past the block face, rotated by facing.
        return PTMBlock.box(6, 5, -0.6, 11, 10, 0.4, offset, state.m_61143_(FACING));
    }

    @Override
    public void m_6402_(Level world, BlockPos pos, BlockState blockstate, LivingEntity entity, ItemStack itemstack)
    {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();

        // The same check runs on every neighbour change below, so it sees both the first placement
        // and later changes around the button.
        HouseNumber.placementCheck(world, x, y, z);
    }

    @Override
    public void m_6861_(BlockState blockstate, Level world, BlockPos pos, Block neighborBlock, BlockPos fromPos, boolean moving)
    {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();

        HouseNumber.placementCheck(world, x, y, z);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit)
    {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();

        // The press sound plays only on the client. The old door type is checked first, so if both
        // door types are within the range of 2 passed to doesBlockExistInCube, the old sound is
        // used.
        if (!PTMWorld.isServer(world) && PTMBlock.doesBlockExistInCube(ModBlocks.OLD_ELEVATOR_DOOR.get(), 2, world, x, y, z))
        {
            PTMWorld.playSoundB(ModSounds.ELEVATOR_OLD_BUTTON.get(), world, x, y, z);
        }
        else if (!PTMWorld.isServer(world) && PTMBlock.doesBlockExistInCube(ModBlocks.MODERN_ELEVATOR_DOOR.get(), 2, world, x, y, z))
        {
            PTMWorld.playSoundB(ModSounds.ELEVATOR_MODERN_BUTTON.get(), world, x, y, z);
        }

        // The state change runs on both sides. Setting LIT to true is what triggers the scheduled
        // switch-off in onBlockStateChange.
        PTMBlock.replaceState(state.m_61124_(LIT, true), world, x, y, z);
        return InteractionResult.SUCCESS;
    }

    @Override
    public void onBlockStateChange(LevelReader world, BlockPos pos, BlockState oldState, BlockState newState)
    {
        // The world passed in is cast to LevelAccessor so the tick can be scheduled.
        super.onBlockStateChange(world, pos, oldState, newState);
        // A lit button switches itself off after 20 ticks
        if (newState.m_61143_(LIT))
            ((LevelAccessor) world).m_186460_(pos, this, 20);
    }

    /**
     * Handles the scheduled tick on the server. The new state has LIT false, so onBlockStateChange
     * schedules nothing more and the press leads to exactly one bell.
     */
    @Override
    public void m_213897_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random)
    {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();

        PTMBlock.setBlock(state.m_61124_(LIT, false), world, x, y, z);

        // Uses the same door search and order as the press sound: the old bell is preferred when
        // both door types are nearby.
        if (PTMBlock.doesBlockExistInCube(ModBlocks.OLD_ELEVATOR_DOOR.get(), 2, world, x, y, z))
        {
            PTMWorld.playSoundB(ModSounds.ELEVATOR_OLD_BELL.get(), world, x, y, z);
        }
        else if (PTMBlock.doesBlockExistInCube(ModBlocks.MODERN_ELEVATOR_DOOR.get(), 2, world, x, y, z))
        {
            PTMWorld.playSoundB(ModSounds.ELEVATOR_MODERN_BELL.get(), world, x, y, z);
        }
        // Runs after the light is cleared, passing true and the button's coordinates to
        // ElevatorOperatePanel.doors.
        ElevatorOperatePanel.doors(true, world, x, y, z);
    }

    /**
     * Returns whatever state the most recent constructor saved, not a state read from the world.
     */
    public static BlockState off()
    {
        return state;
    }
}
