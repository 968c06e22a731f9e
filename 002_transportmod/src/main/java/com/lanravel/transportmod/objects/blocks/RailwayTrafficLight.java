/*
 * Base for the railway light blocks. It sets block properties and a box height range from
 * constructor arguments, and at placement picks a mounting TYPE (POST, LEFT or RIGHT) from
 * neighbouring blocks. It shapes the block from TYPE and FACING, and removes it when none of its
 * six sides touches a solid block. Subclasses add their own STATE and timed phases, calling
 * noteTimerStart when they enter a timed state and waitsOut from their tick. One static map of
 * start times keyed by position lets a tick left from an earlier phase be pushed back instead of
 * ending the newest phase early.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.objects.blocks.states.Semaphores;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import java.util.HashMap;
import java.util.Map;

public class RailwayTrafficLight extends BBDirectionalOp {

    /**
     * TYPE is shared with every subclass and assigned in the static block at the end of the class,
     * before any instance is built.
     */
    protected static final EnumProperty<Semaphores> TYPE;
    // Game time of the latest entry into a light's timed state, per position.
    private static final Map<BlockPos, Long> TIMER_STARTED = new HashMap<>();
    /**
     * Both bounds are always overwritten by the constructor's int arguments, so these initial
     * values never reach getShape's boxes.
     */
    private double aabbTop = 11.0;

    private double aabbBottom = 0.01;

    public RailwayTrafficLight(int aabbBottom, int aabbTop) {
        // The light function returns 15 for every state, so the level it gives does not depend on
        // TYPE, FACING or STATE.
        super(BlockBehaviour.Properties
                .m_60939_(Material.f_76275_)
                .m_60918_(SoundType.f_56744_)
                .m_60953_(state -> 15)
                .m_60913_(Ref.STRENGTH, Ref.RESISTANCE));

        this.aabbBottom = aabbBottom;
        this.aabbTop = aabbTop;

        // Subclasses register their own default afterwards, adding STATE, so this default holds
        // only TYPE and FACING.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(TYPE, Semaphores.RIGHT).m_61124_(FACING, Direction.NORTH));
    }

    // Notes the game time at which the light enters its timed state.
    protected static void noteTimerStart(LevelReader world, BlockPos pos) {
        // Times are stored only for a ServerLevel, so calls with any other reader leave the map
        // untouched; waitsOut always reads with a ServerLevel.
        if (world instanceof ServerLevel) {
            TIMER_STARTED.put(pos.m_7949_(), ((ServerLevel) world).m_46467_());
        }
    }

    // A tick left over from an earlier phase fires early: it is put off to delay after the latest
    // start, and true tells the caller to do nothing now.
    protected boolean waitsOut(ServerLevel world, BlockPos pos, int delay) {
        // The map is one static map for all levels and all subclasses, keyed only by position, and
        // an entry is removed only here.
        Long started = TIMER_STARTED.get(pos);
        // A missing or expired entry means the phase has run its full time. Example: with a start
        // of 1000 and a delay of 800, at 1800 the entry is removed and false lets the caller
        // switch.
        if (started == null || started + delay <= world.m_46467_()) {
            TIMER_STARTED.remove(pos);
            return false;
        }
        // Otherwise the tick is requested again for the remaining time. Example: a start of 1000
        // and a delay of 800 at time 1300 gives 500.
        world.m_186460_(pos, this, (int) (started + delay - world.m_46467_()));
        return true;
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        LevelAccessor world = context.m_43725_();
        double x = (double)context.m_8083_().m_123341_();
        double y = (double)context.m_8083_().m_123342_();
        double z = (double)context.m_8083_().m_123343_();
        Direction dir = context.m_8125_().m_122424_();
        Semaphores type = getType(dir, world, x, y, z);
        // The base block stores only TYPE and FACING. Subclasses repeat this logic and add STATE
        // 0.
        return this.m_49966_().m_61124_(FACING, dir).m_61124_(TYPE, type);
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Subclasses override this to add STATE, because a property missing here cannot be set on
        // their states.
        builder.m_61104_(new Property[]{TYPE, FACING});
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // The state's offset and FACING are handed to PTMBlock.box, with x and z in sixteenths and
        // the height running between aabbBottom and aabbTop.
        Vec3 offset = state.m_60824_(world, pos);
        Semaphores type = state.m_61143_(TYPE);
        if (type == Semaphores.RIGHT) {
            return PTMBlock.box(0.0, aabbBottom, 3.0, 6.0, aabbTop, 11.0, offset, state.m_61143_(FACING));
        }  else if (type == Semaphores.LEFT) {
            return PTMBlock.box(10.0, aabbBottom, 5.0, 16.0, aabbTop, 13.0, offset, state.m_61143_(FACING));
        } else if (type == Semaphores.POST) {
            // The POST box runs from z -6 to 2, so it reaches past the block's own cell on one
            // side.
            return PTMBlock.box(5.0, aabbBottom, -6.0, 11.0, aabbTop, 2.0, offset, state.m_61143_(FACING));
        } else {
            // Any TYPE other than RIGHT, LEFT or POST gets a full 16-by-16 footprint, and FACING
            // is not passed.
            return PTMBlock.box(0.0, aabbBottom, 0.0, 16.0, aabbTop, 16.0, offset);
        }
    }

    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        return true;
    }

    public void m_6402_(Level world, BlockPos pos, BlockState state, LivingEntity entity, ItemStack stack) {
        // The same check runs on placement and, in the next hook, on neighbour changes, so a light
        // whose supports are removed is destroyed then.
        placementCheck(world, (double) pos.m_123341_(), (double) pos.m_123342_(), (double) pos.m_123343_());
    }

    public void m_6861_(BlockState state, Level world, BlockPos pos, Block block, BlockPos fromPos, boolean moving) {
        placementCheck(world, (double) pos.m_123341_(), (double) pos.m_123342_(), (double) pos.m_123343_());
    }

    private void placementCheck(LevelAccessor world, double x, double y, double z) {
        // The block is destroyed only when all six neighbours fail isSolid, and one solid side is
        // enough to keep it.
        if (!PTMBlock.isSolid(world, x, y + 1.0, z) && !PTMBlock.isSolid(world, x, y - 1.0, z) && !PTMBlock.isSolid(world, x + 1.0, y, z) && !PTMBlock.isSolid(world, x - 1.0, y, z) && !PTMBlock.isSolid(world, x, y, z + 1.0) && !PTMBlock.isSolid(world, x, y, z - 1.0)) {
            PTMBlock.destroy(world, x, y, z, true);
        }

    }

    protected static Semaphores getType(Direction dir, LevelAccessor world, double x, double y, double z) {
        // rot starts at 4, so SOUTH and any direction besides NORTH, EAST and WEST take the rot 4
        // branch.
        int rot = 4;
        if (dir == Direction.NORTH) {
            rot = 0;
        } else if (dir == Direction.EAST) {
            rot = 2;
        } else if (dir == Direction.WEST) {
            rot = 6;
        }

        if (rot == 0) {
            // For each rot, the block behind the light is checked first for a Streetpost or fence,
            // which gives POST. Then one side is checked for LEFT and the opposite side for RIGHT.
            // Example: facing NORTH with no post at z+1, a solid block at x-1 and one at x+1 gives
            // LEFT, because LEFT is tested first.
            if (PTMBlock.getBlock(world, x, y, z + 1.0) instanceof Streetpost || PTMBlock.getBlock(world, x, y, z + 1.0) instanceof FenceBlock) {
                return Semaphores.POST;
            } else if (PTMBlock.isSolid(world, x - 1.0, y, z)) {
                return Semaphores.LEFT;
            } else if (PTMBlock.isSolid(world, x + 1.0, y, z)) {
                return Semaphores.RIGHT;
            }
        } else if (rot == 2) {
            if (PTMBlock.getBlock(world, x - 1.0, y, z) instanceof Streetpost || PTMBlock.getBlock(world, x - 1.0, y, z) instanceof FenceBlock) {
                return Semaphores.POST;
            } else if (PTMBlock.isSolid(world, x, y, z - 1.0)) {
                return Semaphores.LEFT;
            } else {
                if (PTMBlock.isSolid(world, x, y, z + 1.0)) {
                    return Semaphores.RIGHT;
                }
            }
        } else if (rot == 4) {
            if (PTMBlock.getBlock(world, x, y, z - 1.0) instanceof Streetpost || PTMBlock.getBlock(world, x, y, z - 1.0) instanceof FenceBlock) {
                return Semaphores.POST;
            } else if (PTMBlock.isSolid(world, x + 1.0, y, z)) {
                return Semaphores.LEFT;
            } else if (PTMBlock.isSolid(world, x - 1.0, y, z)) {
                return Semaphores.RIGHT;
            }
        } else if (rot == 6) {
            if (PTMBlock.getBlock(world, x + 1.0, y, z) instanceof Streetpost || PTMBlock.getBlock(world, x + 1.0, y, z) instanceof FenceBlock) {
                return Semaphores.POST;
            } else if (PTMBlock.isSolid(world, x, y, z + 1.0)) {
                return Semaphores.LEFT;
            } else if (PTMBlock.isSolid(world, x, y, z - 1.0)) {
                return Semaphores.RIGHT;
            }
        }

        // With no post and no solid side, the result is LEFT, so a side check that yields LEFT
        // only matters because it takes priority over RIGHT.
        return Semaphores.LEFT;
    }

    static {
        TYPE = EnumProperty.m_61587_("type", Semaphores.class);
    }

}
