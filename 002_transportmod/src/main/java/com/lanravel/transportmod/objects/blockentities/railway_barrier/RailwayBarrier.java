/*
 * Defines the railway crossing barrier block, whose state holds FACING, ROTATION and three flags:
 * SILENT, REDSTONE and ON. Each interaction moves the SILENT and REDSTONE pair through four modes.
 * m_213897_ then sets ON either from trains that isRed finds along the track or, in redstone mode,
 * from power at the barrier or the block below it. It also plays a crossing sound while ON is set,
 * unless the barrier is silent. RailwayBarrierBlockEntity and RailwayBarrierModel read these flags
 * to pick the animation and the geometry.
 */
package com.lanravel.transportmod.objects.blockentities.railway_barrier;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModBlockEntities;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainE;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainF;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainM;
import com.lanravel.transportmod.objects.entities.transport.train.b.BTrainE;
import com.lanravel.transportmod.objects.entities.transport.train.b.BTrainF;
import com.lanravel.transportmod.objects.entities.transport.train.b.BTrainM;
import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainE;
import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainF;
import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainM;
import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainE;
import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainF;
import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainM;
import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainE;
import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainF;
import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainM;

import java.util.ArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class RailwayBarrier extends BaseEntityBlock {

    /**
     * Eight-step direction shared with PTMBlock, set at placement from the player's yaw; it is
     * kept apart from the four-way FACING.
     */
    private static final IntegerProperty ROTATION = PTMBlock.ROTATION;
    private static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    /**
     * Public so the block entity and the model can read the mode flags and ON; all three start
     * false, both at construction and at placement.
     */
    public static final BooleanProperty REDSTONE = BooleanProperty.m_61465_("redstone");
    public static final BooleanProperty SILENT = BooleanProperty.m_61465_("silent");
    public static final BooleanProperty ON = BooleanProperty.m_61465_("on");

    /**
     * Sets the default state; every property set here must also be listed in m_7926_, because
     * setting an unlisted property fails.
     */
    public RailwayBarrier() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56743_).m_60955_());
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(ROTATION, 0)
                .m_61124_(SILENT, false)
                .m_61124_(REDSTONE, false)
                .m_61124_(ON, false));
    }

    /**
     * Builds the placed state: all three flags off, ROTATION from the placing player's yaw snapped
     * by PTMBlock.getRotation8, and FACING from the context.
     */
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        double rot = PTMEntity.getYaw(context.m_43723_());
        return this.m_49966_()
                .m_61124_(SILENT, false)
                .m_61124_(REDSTONE, false)
                .m_61124_(ON, false)
                .m_61124_(ROTATION, PTMBlock.getRotation8(rot))
                .m_61124_(FACING, context.m_8125_());
    }

    /**
     * Lists all five properties; the constructor, m_5573_ and every replaceState call depend on
     * them being present.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, ROTATION, SILENT, REDSTONE, ON);
    }

    /**
     * Each interaction moves (SILENT, REDSTONE) one step around a cycle of four modes: (false,
     * false) to (true, false) to (false, true) to (true, true) and back to (false, false). ON is
     * not touched here; the next m_213897_ call works it out again under the new mode. The switch
     * sound plays and SUCCESS is returned on every interaction.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
        int x = pos.m_123341_(), y = pos.m_123342_(), z = pos.m_123343_();

        boolean silent = state.m_61143_(SILENT);
        boolean redstone = state.m_61143_(REDSTONE);

        if(!silent && !redstone) {
            PTMBlock.replaceState(state.m_61124_(SILENT, true).m_61124_(REDSTONE, false), world, x, y, z);
        } else if(silent && !redstone) {
            PTMBlock.replaceState(state.m_61124_(SILENT, false).m_61124_(REDSTONE, true), world, x, y, z);
        } else if(!silent && redstone) {
            PTMBlock.replaceState(state.m_61124_(SILENT, true).m_61124_(REDSTONE, true), world, x, y, z);
        } else {
            PTMBlock.replaceState(state.m_61124_(SILENT, false).m_61124_(REDSTONE, false), world, x, y, z);
        }
        PTMWorld.playSoundB(ModSounds.HEAVY_SWITCH.get(), world, x, y, z);
        return InteractionResult.SUCCESS;
    }

    /**
     * Creates the RailwayBarrierBlockEntity that animates this block, through the type registered
     * in ModBlockEntities.
     */
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return ModBlockEntities.RAILWAY_BARRIER_ENTITY.get().m_155264_(pos, state);
    }

    /**
     * ENTITYBLOCK_ANIMATED leaves the block's look to its block entity renderer rather than a
     * block model.
     */
    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    /**
     * Turns only FACING; ROTATION keeps the value set at placement, so isRed probes the same
     * directions afterwards.
     */
    @Override
    public BlockState m_6843_(BlockState state, Rotation rot) {
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
        return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
    }

    /**
     * The outline uses a column 1 to 15 across x and z and 0 to 48 up, in the units m_49796_
     * takes, moved by the state's offset for this position.
     */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        final Vec3 offset = state.m_60824_(world, pos);
        return Block.m_49796_(1, 0, 1, 15, 48, 15).m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
    }

    /**
     * Same column as m_5940_; if the barrier's size changes, the two must change together.
     */
    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        final Vec3 offset = state.m_60824_(world, pos);
        return Block.m_49796_(1, 0, 1, 15, 48, 15).m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
    }

    /**
     * Makes the same world call that m_213897_ ends with, passing this block and a delay of 15.
     */
    public void m_6807_(BlockState state, Level world, BlockPos pos, BlockState oldState, boolean moving) {
        world.m_186460_(pos, this, 15);
    }

    /**
     * Updates ON for the current mode and writes a new state only when the value actually changes.
     * The sound check then reads the state that was passed in, not the one just written. So an ON
     * change made earlier in this call first affects the RAIL_CROSSING sound on the next call.
     */
    public void m_213897_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        int x = pos.m_123341_(), y = pos.m_123342_(), z = pos.m_123343_();

        // Normal mode: ON follows isRed, which searches for trains at points along the track.
        if(!state.m_61143_(REDSTONE)) {
            if(isRed(world, x, y, z)) {
                if(!state.m_61143_(ON)) {
                    PTMBlock.replaceState(state.m_61124_(ON, true), world, x, y, z);
                }
            } else {
                if(state.m_61143_(ON)) {
                    PTMBlock.replaceState(state.m_61124_(ON, false), world, x, y, z);
                }
            }
        } else {
            // Redstone mode: power is read at the barrier and at the block below it, and ON follows
            // whether either is powered.
            boolean powered = false;
            // i = 0 reads the barrier's own y and i = 1 reads y - 1; either one being powered is
            // enough.
            for(int i = 0; i < 2; ++i) {
                if(PTMBlock.isPowered(world, x, y - i, z)) {
                    powered = true;
                }
            }
            // Writes only on a change, so a steady power level leaves the state alone.
            if(powered && !state.m_61143_(ON)) {
                PTMBlock.replaceState(state.m_61124_(ON, true), world, x, y, z);
            } else if(!powered && state.m_61143_(ON)) {
                PTMBlock.replaceState(state.m_61124_(ON, false), world, x, y, z);
            }
        }

        if(!state.m_61143_(SILENT)) {
            if(state.m_61143_(ON)) {
                PTMWorld.playSoundB(ModSounds.RAIL_CROSSING.get(), world, x, y, z);
            }
        }

        // Same world call and delay of 15 as m_6807_.
        world.m_186460_(pos, this, 15);
    }

    // Looks for any train near points along the track, which runs according to the barrier's rotation
    private boolean isRed(LevelAccessor world, double x, double y, double z) {
        // Each probe searches 16 around its point. The six offsets are added to the barrier's
        // position, so along the track the probes land at 0, 16, 32, -16, -32 and -48, each
        // shifted 2 blocks to the side.
        int range = 16;
        int offset1 = 0;
        int offset2 = 16;
        int offset3 = 32;
        int offset4 = -16;
        int offset5 = -32;
        int offset6 = -48;

        // Reads the state back from the world at the given point; x, y and z arrive as the
        // barrier's block position.
        BlockState state = PTMBlock.getBlockState(world, x, y, z);

        ArrayList<Integer> offsets = new ArrayList<>();
        offsets.add(offset1);
        offsets.add(offset2);
        offsets.add(offset3);
        offsets.add(offset4);
        offsets.add(offset5);
        offsets.add(offset6);

        // The rotation step 0 to 7 picks the probe axis below; any other value matches no branch
        // and leaves every probe on the barrier itself.
        int rot = PTMBlock.getRotation8(state);

        // x and z are reused as the probe point, so each pass starts again from the saved base.
        // Example for rot 4 with the barrier at x 100, z 50: offset 16 probes at x 116, z 48, and
        // offset -48 probes at x 52, z 48. Diagonal steps move both axes: for rot 7, offset 16
        // probes at x 118, z 68.
        final double baseX = x, baseZ = z;
        for (Integer i : offsets) {
            x = baseX;
            z = baseZ;
            if(rot == 4) {
                z -= 2;
                x += i;
            } else if (rot == 0) {
                z += 2;
                x -= i;
            } else if(rot == 2) {
                x -= 2;
                z += i;
            } else if(rot == 6) {
                x += 2;
                z -= i;
            } else if(rot == 7) {
                x += 2;
                z += 2;
                x += i;
                z += i;
            } else if(rot == 3) {
                x -= 2;
                z -= 2;
                x -= i;
                z -= i;
            } else if(rot == 5) {
                x += 2;
                z -= 2;
                x += i;
                z -= i;
            } else if(rot == 1) {
                x -= 2;
                z += 2;
                x -= i;
                z += i;
            }

            // The search stops at the first match. True needs just one of the fifteen train
            // classes near one of the six points; false means every check came back empty.
            if (PTMEntity.exists(ATrainF.class, range, world, x, y, z)) return true;
            if (PTMEntity.exists(ATrainM.class, range, world, x, y, z)) return true;
            if (PTMEntity.exists(ATrainE.class, range, world, x, y, z)) return true;
            if (PTMEntity.exists(BTrainF.class, range, world, x, y, z)) return true;
            if (PTMEntity.exists(BTrainM.class, range, world, x, y, z)) return true;
            if (PTMEntity.exists(BTrainE.class, range, world, x, y, z)) return true;
            if (PTMEntity.exists(CTrainF.class, range, world, x, y, z)) return true;
            if (PTMEntity.exists(CTrainM.class, range, world, x, y, z)) return true;
            if (PTMEntity.exists(CTrainE.class, range, world, x, y, z)) return true;
            if (PTMEntity.exists(DTrainF.class, range, world, x, y, z)) return true;
            if (PTMEntity.exists(DTrainM.class, range, world, x, y, z)) return true;
            if (PTMEntity.exists(DTrainE.class, range, world, x, y, z)) return true;
            if (PTMEntity.exists(ETrainF.class, range, world, x, y, z)) return true;
            if (PTMEntity.exists(ETrainM.class, range, world, x, y, z)) return true;
            if (PTMEntity.exists(ETrainE.class, range, world, x, y, z)) return true;
        }

        return false;
    }

    /**
     * Makes the two world calls below only when m_60734_ differs between the old and new state and
     * a RailwayBarrierBlockEntity is present at pos; otherwise it does nothing.
     */
    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = world.m_7702_(pos);
            if (blockEntity instanceof RailwayBarrierBlockEntity be) {
                world.m_46747_(pos);
                world.m_46717_(pos, this);
            }
        }
    }
}
