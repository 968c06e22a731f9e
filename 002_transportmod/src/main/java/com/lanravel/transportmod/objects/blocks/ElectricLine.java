/*
 * Defines an overhead electric line block whose look depends on three state properties: facing, a
 * variant from Electrics, and a slab flag that raises the wire. When the block is placed, when it
 * is added to the world and when a neighbour changes, a set of template states goes to
 * ElectricLines, which chooses the variant from the surroundings. The selection shape is built
 * from the variant, the slab flag and the facing. A player holding the technical wrench in the
 * main hand can toggle the slab flag.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.system.ElectricLines;
import com.lanravel.transportmod.objects.blocks.states.Electrics;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ElectricLine extends BBDirectional
{
    /**
     * The variant, saved under the name "variant". Its value selects a case in the shape switch,
     * and its values make up the template states passed to ElectricLines.
     */
    private static final EnumProperty<Electrics> ELECTRICS = EnumProperty.m_61587_("variant", Electrics.class);
    /**
     * When true, the wire band moves from 2–6 pixels up to 10–16 pixels; the wrench toggles it.
     */
    private static final BooleanProperty SLAB = BooleanProperty.m_61465_("slab");

    public ElectricLine()
    {
        super(BlockBehaviour.Properties
                .m_60939_(Material.f_76279_)
                .m_60918_(SoundType.f_56743_)
                .m_60910_()
                .m_60913_(Ref.STRENGTH, Ref.RESISTANCE));

        // Every property set here must also be registered in the builder method below, or setting
        // it on the state fails.
        m_49959_(f_49792_.m_61090_()
                .m_61124_(ELECTRICS, Electrics.STRAIGHT)
                .m_61124_(SLAB, false)
                .m_61124_(FACING, Direction.NORTH));

    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        // The registration list; a new property has to be added here and also given a value in the
        // constructor's default state.
        builder.m_61104_(FACING, SLAB, ELECTRICS);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context)
    {
        // Every new line starts as a low STRAIGHT wire facing the placer's horizontal direction.
        // The real variant is applied afterwards by the ElectricLines calls in the placement and
        // update hooks.
        return m_49966_()
                .m_61124_(FACING, context.m_8125_())
                .m_61124_(SLAB, false)
                .m_61124_(ELECTRICS, Electrics.STRAIGHT);
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos)
    {
        return true;
    }

    @SuppressWarnings("deprecation")
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context)
    {
        Vec3 offset = state.m_60824_(world, pos);

        // h0 and h1 are the bottom and top of the wire in pixels. Example: a low STRAIGHT line
        // gives a box from y 2 to 6, 4 pixels wide across x 6–10, rotated by facing.
        int h0 = 2;
        int h1 = 6;

        // Slab variant hangs higher in the block
        if (state.m_61143_(SLAB))
        {
            h0 = 10;
            h1 = 16;
        }

        // Attached variants reach up to the top of the block (16). Diagonal, turn and crossover
        // variants fill the whole 16×16 footprint and are not rotated. SLOPE and UP set their own
        // heights regardless of h0 and h1: a low slope runs from 10 to 20, so it sticks 4 pixels
        // into the block above, and a slab slope runs from 2 to 12. STRAIGHT and any variant not
        // listed fall to the default strip.
        switch (state.m_61143_(ELECTRICS))
        {
            case STRAIGHT_ATTACHED -> { return PTMBlock.box(6, h0, 0, 10, 16, 16, offset, state.m_61143_(FACING)); }
            case DIAGONAL -> { return PTMBlock.box(0, h0, 0, 16, h1, 16, offset); }
            case DIAGONAL_ATTACHED -> { return PTMBlock.box(0, h0, 0, 16, 16, 16, offset); }
            case TURN_LEFT, TURN_RIGHT,
                 TURN_STRAIGHT_LEFT, TURN_STRAIGHT_RIGHT,
                 DIAGONAL_STRAIGHT_LEFT, DIAGONAL_STRAIGHT_RIGHT,
                 CROSSOVER -> { return PTMBlock.box(0, h0, 0, 16, 16, 16, offset); }
            case SLOPE ->
            {
                if (state.m_61143_(SLAB))
                {
                    return PTMBlock.box(6, 2, 0, 10, 12, 16, offset, state.m_61143_(FACING));
                }
                else
                {
                    return PTMBlock.box(6, 10, 0, 10, 20, 16, offset, state.m_61143_(FACING));
                }
            }
            case UP -> { return PTMBlock.box(6, 2, 0, 10, 16, 16, offset, state.m_61143_(FACING)); }
            default -> { return PTMBlock.box(6, h0, 0, 10, h1, 16, offset, state.m_61143_(FACING)); }
        }
    }

    @Override
    public void m_6402_(Level world, BlockPos pos, BlockState blockstate, LivingEntity placer, ItemStack itemstack)
    {
        double x = pos.m_123341_();
        double y = pos.m_123342_();
        double z = pos.m_123343_();
        // Hands over the slab property, the straight and diagonal templates and the placer.
        // Coordinates go in as doubles here but as ints to correctPlacementState.
        ElectricLines.blockPlaced(SLAB, m_49966_()
                .m_61124_(ELECTRICS, Electrics.STRAIGHT), m_49966_()
                .m_61124_(ELECTRICS, Electrics.DIAGONAL), placer, world, x, y, z);
    }

    /**
     * Runs when the block is added to the world and makes the same call as the neighbour hook
     * below, so a line is re-evaluated both when it appears and whenever its surroundings change.
     */
    @Override
    public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving)
    {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();

        // The template states must stay in the order that correctPlacementState expects its
        // parameters, and so must the matching list in the neighbour hook; swapping two would
        // store the wrong variant.
        ElectricLines.correctPlacementState(SLAB, m_49966_()
                        .m_61124_(ELECTRICS, Electrics.STRAIGHT),
                m_49966_().m_61124_(ELECTRICS, Electrics.STRAIGHT_ATTACHED),
                m_49966_().m_61124_(ELECTRICS, Electrics.CROSSOVER),
                m_49966_().m_61124_(ELECTRICS, Electrics.DIAGONAL),
                m_49966_().m_61124_(ELECTRICS, Electrics.DIAGONAL_ATTACHED),
                m_49966_().m_61124_(ELECTRICS, Electrics.TURN_LEFT),
                m_49966_().m_61124_(ELECTRICS, Electrics.TURN_STRAIGHT_LEFT),
                m_49966_().m_61124_(ELECTRICS, Electrics.DIAGONAL_STRAIGHT_LEFT),
                m_49966_().m_61124_(ELECTRICS, Electrics.TURN_RIGHT),
                m_49966_().m_61124_(ELECTRICS, Electrics.TURN_STRAIGHT_RIGHT),
                m_49966_().m_61124_(ELECTRICS, Electrics.DIAGONAL_STRAIGHT_RIGHT),
                m_49966_().m_61124_(ELECTRICS, Electrics.SLOPE),
                m_49966_().m_61124_(ELECTRICS, Electrics.UP),
                world,
                x, y, z);
    }

    @Override
    public void m_6861_(BlockState blockstate, Level world, BlockPos pos, Block neighborBlock, BlockPos fromPos, boolean moving)
    {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();

        ElectricLines.correctPlacementState(SLAB, m_49966_()
                        .m_61124_(ELECTRICS, Electrics.STRAIGHT),
                m_49966_().m_61124_(ELECTRICS, Electrics.STRAIGHT_ATTACHED),
                m_49966_().m_61124_(ELECTRICS, Electrics.CROSSOVER),
                m_49966_().m_61124_(ELECTRICS, Electrics.DIAGONAL),
                m_49966_().m_61124_(ELECTRICS, Electrics.DIAGONAL_ATTACHED),
                m_49966_().m_61124_(ELECTRICS, Electrics.TURN_LEFT),
                m_49966_().m_61124_(ELECTRICS, Electrics.TURN_STRAIGHT_LEFT),
                m_49966_().m_61124_(ELECTRICS, Electrics.DIAGONAL_STRAIGHT_LEFT),
                m_49966_().m_61124_(ELECTRICS, Electrics.TURN_RIGHT),
                m_49966_().m_61124_(ELECTRICS, Electrics.TURN_STRAIGHT_RIGHT),
                m_49966_().m_61124_(ELECTRICS, Electrics.DIAGONAL_STRAIGHT_RIGHT),
                m_49966_().m_61124_(ELECTRICS, Electrics.SLOPE),
                m_49966_().m_61124_(ELECTRICS, Electrics.UP),
                world,
                x, y, z);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit)
    {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();

        // Without the wrench in the main hand the click returns FAIL and the state is not touched.
        if (!PTMEntity.itemInMainHand(ModItems.TECHNICAL_WRENCH.get(), entity)) return InteractionResult.FAIL;
        // States that Electrics.is matches against this block's slope variant are not toggled.
        if (Electrics.is(state, Electrics.slope(this))) return InteractionResult.FAIL;

        // Wrench toggles between the low and the slab-height variant
        PTMBlock.replaceState(state.m_61124_(SLAB, !state.m_61143_(SLAB)), world, x, y, z);

        return InteractionResult.SUCCESS;
    }
}
