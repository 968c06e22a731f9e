/*
 * Places, shapes and drives a pedestrian traffic light block whose TYPE and ROTATION are chosen at
 * placement from the player's yaw and from nearby posts, fences or solid blocks. A right-click
 * holding the linking wire stores a target position in the block entity's link1. A plain
 * right-click then cycles STATE, and every state change pushes a powered flag to the block at
 * link1. The block breaks itself when none of its six neighbours is solid, and it resets STATE to
 * 0 while link1 still equals BlockPos.f_121853_.
 */
package com.lanravel.transportmod.objects.blockentities.pedestrian_traffic_light;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMChat;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.objects.blocks.Streetpost;
import com.lanravel.transportmod.objects.blocks.states.PedestrianTraffics;
import com.lanravel.transportmod.objects.items.LinkingWire;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class TrafficLightPedestrian extends Block implements EntityBlock {
    /**
     * Mounting kind relative to the supporting neighbour; AIR appears only in the default state,
     * because placement never keeps it.
     */
    private static final EnumProperty<PedestrianTraffics> TYPE = EnumProperty.m_61587_("type", PedestrianTraffics.class);
    /**
     * Light phase from 0 to 5; m_6227_ only steps through 0, 1, 4 and 5, while onBlockStateChange
     * treats 1 and 2 as powering the linked block.
     */
    private static final IntegerProperty STATE = IntegerProperty.m_61631_("state", 0, 5);
    /**
     * Shared rotation property; placement fills it from PTMBlock.getRotation8, and getType only
     * recognises values 0 to 7.
     */
    private static final IntegerProperty ROTATION = PTMBlock.ROTATION;

    public TrafficLightPedestrian() {
        // The lambda maps every state to 15, and strength and resistance come from the Ref
        // constants.
        super(BlockBehaviour.Properties.m_60939_(Material.f_76275_).m_60918_(SoundType.f_56744_)
                .m_60953_(o -> 15)
                .m_60955_()
                .m_60913_(Ref.STRENGTH, Ref.RESISTANCE));
        // Default state is rotation 0, STATE 0 and TYPE AIR; m_5573_ overwrites rotation and type
        // when the block is placed.
        m_49959_(this.f_49792_.m_61090_()
                .m_61124_(ROTATION, 0)
                .m_61124_(STATE, 0)
                .m_61124_(TYPE, PedestrianTraffics.AIR));
    }

    /**
     * Takes the rotation from the placer's yaw, then asks getType which neighbour to mount on;
     * STATE keeps its default of 0.
     */
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        LevelAccessor world = context.m_43725_();
        int x = context.m_8083_().m_123341_();
        int y = context.m_8083_().m_123342_();
        int z = context.m_8083_().m_123343_();
        int r = PTMBlock.getRotation8(PTMEntity.getYaw(context.m_43723_()));
        PedestrianTraffics type = getType(r, world, x, y, z);
        // With no usable neighbour, the placement yields the default state of Blocks.f_50016_
        // instead of this block, so the light is never placed unsupported.
        if (type == PedestrianTraffics.AIR) return Blocks.f_50016_.m_49966_();
        return m_49966_().m_61124_(ROTATION, r).m_61124_(TYPE, type);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // All three properties must be registered here, because m_61124_ fails for a property the
        // state definition does not contain.
        builder.m_61104_(ROTATION, TYPE, STATE);
    }

    /**
     * Picks a box for each TYPE and ROTATION, shifted by the state's offset o. Rotations are
     * grouped in pairs so a diagonal shares a cardinal box, and LEFT types pair one step later
     * than RIGHT types. Example: RIGHT at r=3 gives x 0 to 6 and z 4 to 12, while LEFT at r=3
     * gives z 0 to 6.
     */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        Vec3 o = state.m_60824_(world, pos);
        PedestrianTraffics type = state.m_61143_(TYPE);
        int r = state.m_61143_(ROTATION);
        if (type == PedestrianTraffics.RIGHT || type == PedestrianTraffics.RIGHT_DIAG) {
            switch (r) {
                case 1, 2 -> {
                    return PTMBlock.box(4, 6, 10, 12, 16, 16, o);
                }
                case 3, 4 -> {
                    return PTMBlock.box(0, 6, 4, 6, 16, 12, o);
                }
                case 5, 6 -> {
                    return PTMBlock.box(4, 6, 0, 12, 16, 6, o);
                }
                default -> {
                    return PTMBlock.box(10, 6, 4, 16, 16, 12, o);
                }
            }
        } else if (type == PedestrianTraffics.RIGHT_POST || type == PedestrianTraffics.RIGHT_DIAG_POST) {
            switch (r) {
                case 1, 2 -> {
                    return PTMBlock.box(4, 6, 16, 12, 16, 22, o);
                }
                case 3, 4 -> {
                    return PTMBlock.box(-6, 6, 4, 0, 16, 12, o);
                }
                case 5, 6 -> {
                    return PTMBlock.box(4, 6, -6, 12, 16, 0, o);
                }
                default -> {
                    return PTMBlock.box(16, 6, 4, 22, 16, 12, o);
                }
            }
        } else if (type == PedestrianTraffics.LEFT || type == PedestrianTraffics.LEFT_DIAG) {
            switch (r) {
                case 2, 3 -> {
                    return PTMBlock.box(4, 6, 0, 12, 16, 6, o);
                }
                case 4, 5 -> {
                    return PTMBlock.box(10, 6, 4, 16, 16, 12, o);
                }
                case 6, 7 -> {
                    return PTMBlock.box(4, 6, 10, 12, 16, 16, o);
                }
                default -> {
                    return PTMBlock.box(0, 6, 4, 6, 16, 12, o);
                }
            }
        } else if (type == PedestrianTraffics.LEFT_POST || type == PedestrianTraffics.LEFT_DIAG_POST) {
            switch (r) {
                case 2, 3 -> {
                    return PTMBlock.box(4, 6, -6, 12, 16, 0, o);
                }
                case 4, 5 -> {
                    return PTMBlock.box(16, 6, 4, 22, 16, 12, o);
                }
                case 6, 7 -> {
                    return PTMBlock.box(4, 6, 16, 12, 16, 22, o);
                }
                default -> {
                    return PTMBlock.box(-6, 6, 4, 0, 16, 12, o);
                }
            }
        } else if (type == PedestrianTraffics.POST) {
            switch (r) {
                case 2 -> {
                    return PTMBlock.box(-6, 6, 5, 2, 16, 11, o);
                }
                case 4 -> {
                    return PTMBlock.box(5, 6, -6, 11, 16, 2, o);
                }
                case 6 -> {
                    return PTMBlock.box(14, 6, 5, 22, 16, 11, o);
                }
                default -> {
                    return PTMBlock.box(5, 6, 14, 11, 16, 22, o);
                }
            }
        }
        // AIR and any TYPE not matched above fall back to the full 16-unit cube.
        return PTMBlock.box(0, 0, 0, 16, 16, 16, o);
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        return true;
    }

    /**
     * Holding the linking wire in the main hand stores the wire's link in link1, if
     * LinkingWire.isLinked allows it. Otherwise the click advances STATE. SUCCESS is returned
     * whether or not anything changed.
     */
    @SuppressWarnings("deprecation")
    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();

        if (PTMEntity.itemInMainHand(ModItems.LINKING_WIRE.get(), entity)) {

            if (LinkingWire.isLinked(entity)) {
                if (world.m_7702_(pos) instanceof TrafficLightPedestrianBlockEntity be) {
                    be.link1 = LinkingWire.link(entity);
                    // Marks the block entity changed and sends an update for the unchanged state
                    // with flag 3, so the new link1 is propagated without a state change.
                    be.m_6596_();
                    world.m_7260_(pos, state, state, 3);
                    PTMWorld.playSoundB(ModSounds.LINKING_CONNECT.get(), world, x, y, z);
                }
            } else {
                PTMChat.msgNearestTr("linking_wire.wrong_way", "red", world, x, y, z);
            }

        } else {

            if (world.m_7702_(pos) instanceof TrafficLightPedestrianBlockEntity be) {
                BlockPos p = be.link1;

                // An unlinked light cannot switch: STATE is forced back to 0 and the no_stop
                // message goes to the nearest player.
                if (p.equals(BlockPos.f_121853_)) {
                    PTMBlock.setBlock(state.m_61124_(STATE, 0), world, x, y, z);
                    PTMChat.msgNearestTr("linking_wire.no_stop", "yellow", world, x, y, z);
                } else {

                    // Cycle 0 to 1 to 4 to 5 and back to 0; for example, 4 becomes 5. A STATE of 2
                    // or 3 matches no branch and is written back unchanged.
                    int n = state.m_61143_(STATE);
                    if (n == 0) n = 1;
                    else if (n == 1) n = 4;
                    else if (n == 4) n = 5;
                    else if (n == 5) n = 0;

                    PTMBlock.setBlock(state.m_61124_(STATE, n), world, x, y, z);
                    // The switch sound plays only when the world is not the server.
                    if (!PTMWorld.isServer(world))
                        PTMWorld.playSoundB(ModSounds.TRAFFIC_SWITCH.get(), world, x, y, z);
                }
            }
        }
        return InteractionResult.SUCCESS;
    }

    /**
     * Runs on every state change of this block, including the STATE writes from m_6227_. After the
     * support check, it mirrors STATE onto the block at link1: that block's powered property
     * becomes true for STATE 1 or 2 and false otherwise. So cycling from 0 to 1 powers it, and
     * cycling from 1 to 4 unpowers it.
     */
    @Override
    public void onBlockStateChange(LevelReader level, BlockPos pos, BlockState oldState, BlockState newState) {
        super.onBlockStateChange(level, pos, oldState, newState);
        // The cast requires the passed level to also be a LevelAccessor.
        LevelAccessor world = (LevelAccessor) level;
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();

        placementCheck(world, x, y, z);
        int state = newState.m_61143_(STATE);

        if (world.m_7702_(pos) instanceof TrafficLightPedestrianBlockEntity be) {
            BlockPos p = be.link1;
            // Unlinked lights are held at STATE 0 and never write to another block.
            if (p.equals(BlockPos.f_121853_)) {
                PTMBlock.setBlock(newState.m_61124_(STATE, 0), world, x, y, z);
                return;
            }

            PTMBlock.setBProperty("powered", state == 1 || state == 2, world, p.m_123341_(), p.m_123342_(), p.m_123343_());
        }
    }

    /**
     * Any neighbour change re-runs the support check, so removing the last solid neighbour breaks
     * the light.
     */
    @Override
    public void m_6861_(BlockState state, Level world, BlockPos pos, Block neighborBlock, BlockPos fromPos, boolean moving) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        placementCheck(world, x, y, z);
    }

    /**
     * Calls PTMBlock.destroy with true only when all six face neighbours are non-solid; a single
     * solid neighbour on any side keeps the light in place.
     */
    private void placementCheck(LevelAccessor world, double x, double y, double z) {
        if (!PTMBlock.isSolid(world, x, y + 1, z) && !PTMBlock.isSolid(world, x, y - 1, z) &&
                !PTMBlock.isSolid(world, x + 1, y, z) && !PTMBlock.isSolid(world, x - 1, y, z) &&
                !PTMBlock.isSolid(world, x, y, z + 1) && !PTMBlock.isSolid(world, x, y, z - 1)) {

            PTMBlock.destroy(world, x, y, z, true);
        }
    }

    /**
     * Maps a rotation and the surrounding blocks to a mount type, with a post or fence always
     * checked before a plain solid block on the same side. Even rotations test a post on the left,
     * then on the right, then at the back for POST, and then solid blocks left and right. Odd
     * rotations test one side's post and then solid before turning to the other side. Example at
     * r=0: a fence at x-1 gives LEFT_POST, and a lone solid block at x+1 gives RIGHT. Rotations
     * outside 0 to 7, or no match, give AIR.
     */
    private static PedestrianTraffics getType(int r, LevelAccessor world, double x, double y, double z) {
        if (r == 0) {
            if (PTMBlock.getBlock(world, x - 1, y, z) instanceof Streetpost
                    || PTMBlock.getBlock(world, x - 1, y, z) instanceof FenceBlock) return PedestrianTraffics.LEFT_POST;
            if (PTMBlock.getBlock(world, x + 1, y, z) instanceof Streetpost
                    || PTMBlock.getBlock(world, x + 1, y, z) instanceof FenceBlock) return PedestrianTraffics.RIGHT_POST;
            if (PTMBlock.getBlock(world, x, y, z + 1) instanceof Streetpost
                    || PTMBlock.getBlock(world, x, y, z + 1) instanceof FenceBlock) return PedestrianTraffics.POST;
            if (PTMBlock.isSolid(world, x - 1, y, z)) return PedestrianTraffics.LEFT;
            if (PTMBlock.isSolid(world, x + 1, y, z)) return PedestrianTraffics.RIGHT;
        } else if (r == 1) {
            if (PTMBlock.getBlock(world, x - 1, y, z) instanceof Streetpost
                    || PTMBlock.getBlock(world, x - 1, y, z) instanceof FenceBlock) return PedestrianTraffics.LEFT_DIAG_POST;
            if (PTMBlock.isSolid(world, x - 1, y, z)) return PedestrianTraffics.LEFT_DIAG;
            if (PTMBlock.getBlock(world, x, y, z + 1) instanceof Streetpost
                    || PTMBlock.getBlock(world, x, y, z + 1) instanceof FenceBlock) return PedestrianTraffics.RIGHT_DIAG_POST;
            if (PTMBlock.isSolid(world, x, y, z + 1)) return PedestrianTraffics.RIGHT_DIAG;
        } else if (r == 2) {
            if (PTMBlock.getBlock(world, x, y, z - 1) instanceof Streetpost
                    || PTMBlock.getBlock(world, x, y, z - 1) instanceof FenceBlock) return PedestrianTraffics.LEFT_POST;
            if (PTMBlock.getBlock(world, x, y, z + 1) instanceof Streetpost
                    || PTMBlock.getBlock(world, x, y, z + 1) instanceof FenceBlock) return PedestrianTraffics.RIGHT_POST;
            if (PTMBlock.getBlock(world, x - 1, y, z) instanceof Streetpost
                    || PTMBlock.getBlock(world, x - 1, y, z) instanceof FenceBlock) return PedestrianTraffics.POST;
            if (PTMBlock.isSolid(world, x, y, z - 1)) return PedestrianTraffics.LEFT;
            if (PTMBlock.isSolid(world, x, y, z + 1)) return PedestrianTraffics.RIGHT;
        } else if (r == 3) {
            if (PTMBlock.getBlock(world, x, y, z - 1) instanceof Streetpost
                    || PTMBlock.getBlock(world, x, y, z - 1) instanceof FenceBlock) return PedestrianTraffics.LEFT_DIAG_POST;
            if (PTMBlock.isSolid(world, x, y, z - 1)) return PedestrianTraffics.LEFT_DIAG;
            if (PTMBlock.getBlock(world, x - 1, y, z) instanceof Streetpost
                    || PTMBlock.getBlock(world, x - 1, y, z) instanceof FenceBlock) return PedestrianTraffics.RIGHT_DIAG_POST;
            if (PTMBlock.isSolid(world, x - 1, y, z)) return PedestrianTraffics.RIGHT_DIAG;
        } else if (r == 4) {
            if (PTMBlock.getBlock(world, x + 1, y, z) instanceof Streetpost
                    || PTMBlock.getBlock(world, x + 1, y, z) instanceof FenceBlock) return PedestrianTraffics.LEFT_POST;
            if (PTMBlock.getBlock(world, x - 1, y, z) instanceof Streetpost
                    || PTMBlock.getBlock(world, x - 1, y, z) instanceof FenceBlock) return PedestrianTraffics.RIGHT_POST;
            if (PTMBlock.getBlock(world, x, y, z - 1) instanceof Streetpost
                    || PTMBlock.getBlock(world, x, y, z - 1) instanceof FenceBlock) return PedestrianTraffics.POST;
            if (PTMBlock.isSolid(world, x + 1, y, z)) return PedestrianTraffics.LEFT;
            if (PTMBlock.isSolid(world, x - 1, y, z)) return PedestrianTraffics.RIGHT;
        } else if (r == 5) {
            if (PTMBlock.getBlock(world, x + 1, y, z) instanceof Streetpost
                    || PTMBlock.getBlock(world, x + 1, y, z) instanceof FenceBlock) return PedestrianTraffics.LEFT_DIAG_POST;
            if (PTMBlock.isSolid(world, x + 1, y, z)) return PedestrianTraffics.LEFT_DIAG;
            if (PTMBlock.getBlock(world, x, y, z - 1) instanceof Streetpost
                    || PTMBlock.getBlock(world, x, y, z - 1) instanceof FenceBlock) return PedestrianTraffics.RIGHT_DIAG_POST;
            if (PTMBlock.isSolid(world, x, y, z - 1)) return PedestrianTraffics.RIGHT_DIAG;
        } else if (r == 6) {
            if (PTMBlock.getBlock(world, x, y, z + 1) instanceof Streetpost
                    || PTMBlock.getBlock(world, x, y, z + 1) instanceof FenceBlock) return PedestrianTraffics.LEFT_POST;
            if (PTMBlock.getBlock(world, x, y, z - 1) instanceof Streetpost
                    || PTMBlock.getBlock(world, x, y, z - 1) instanceof FenceBlock) return PedestrianTraffics.RIGHT_POST;
            if (PTMBlock.getBlock(world, x + 1, y, z) instanceof Streetpost
                    || PTMBlock.getBlock(world, x + 1, y, z) instanceof FenceBlock) return PedestrianTraffics.POST;
            if (PTMBlock.isSolid(world, x, y, z + 1)) return PedestrianTraffics.LEFT;
            if (PTMBlock.isSolid(world, x, y, z - 1)) return PedestrianTraffics.RIGHT;
        } else if (r == 7) {
            if (PTMBlock.getBlock(world, x, y, z + 1) instanceof Streetpost
                    || PTMBlock.getBlock(world, x, y, z + 1) instanceof FenceBlock) return PedestrianTraffics.LEFT_DIAG_POST;
            if (PTMBlock.isSolid(world, x, y, z + 1)) return PedestrianTraffics.LEFT_DIAG;
            if (PTMBlock.getBlock(world, x + 1, y, z) instanceof Streetpost
                    || PTMBlock.getBlock(world, x + 1, y, z) instanceof FenceBlock) return PedestrianTraffics.RIGHT_DIAG_POST;
            if (PTMBlock.isSolid(world, x + 1, y, z)) return PedestrianTraffics.RIGHT_DIAG;
        }
        return PedestrianTraffics.AIR;
    }

    @Override
    public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
         // Returns the block entity only when it implements MenuProvider, and null otherwise.
         BlockEntity tileEntity = worldIn.m_7702_(pos);
         return tileEntity instanceof MenuProvider ? (MenuProvider) tileEntity : null;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each placed light gets its own TrafficLightPedestrianBlockEntity, which holds link1.
        return new TrafficLightPedestrianBlockEntity(pos, state);
    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Acts only when a different block replaces this one, so changes to STATE, TYPE or
        // ROTATION keep the block entity and its link1.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = world.m_7702_(pos);
            if (blockEntity instanceof TrafficLightPedestrianBlockEntity be) {
                world.m_46747_(pos);
                world.m_46717_(pos, this);
            }
        }
    }
}
