/*
 * Defines an escalator indicator with a GREEN flag and a facing. Each click flips GREEN through
 * PTMBlock.replaceState and plays a light-switch sound only when world.f_46443_ is set. New
 * indicators start green and take their facing from the placement context. Its shape is a nearly
 * full block shifted by the state's offset.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.init.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class EscalatorIndicator extends BBDirectionalOp {
    /**
     * Registered as "green" beside FACING; both the default state and placement start it at true.
     */
    private static final BooleanProperty GREEN = BooleanProperty.m_61465_("green");

    public EscalatorIndicator() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56743_).m_60955_().m_60953_(s -> 8).m_60913_(Ref.STRENGTH, Ref.RESISTANCE));
        // The default state pairs GREEN true with FACING NORTH.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(GREEN, Boolean.valueOf(true)).m_61124_(FACING, Direction.NORTH));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Every placed indicator starts green, and FACING comes from the context's direction
        // passed through m_122424_.
        return this.m_49966_().m_61124_(GREEN, Boolean.valueOf(true)).m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(GREEN);
        builder.m_61104_(FACING);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        boolean value = state.m_61143_(GREEN);
        // Flips from the clicked state, so true becomes false and false becomes true, while FACING
        // is kept as it was.
        PTMBlock.replaceState(state.m_61124_(GREEN, Boolean.valueOf(!value)), world, x, y, z);
        if (world.f_46443_) {
            PTMWorld.playSoundB(ModSounds.LIGHT_SWITCH.get(), world, x, y, z);
        }
        // Success is returned on every click, whether or not the sound played.
        return InteractionResult.SUCCESS;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        Vec3 offset = state.m_60824_(world, pos);
        return PTMBlock.box(0.1, 0, 0.1, 15.9, 16, 15.9, offset);
    }
}
