/*
 * A traffic-light block that stores a link target in its block entity and cycles a six-value light
 * STATE when used, powering the linked block in two of those states. Using it with the linking
 * wire in the main hand copies the wire's stored position into the entity. Using it otherwise
 * advances STATE, and the state-change hook then writes "powered" on the linked block. Both that
 * hook and neighbour changes run a support check that breaks the light when it has no solid block
 * above or below.
 */
package com.lanravel.transportmod.objects.blockentities.traffic_light;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMChat;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModSounds;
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
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class TrafficLight extends Block implements EntityBlock {
    /**
     * Runs 0 to 5 and wraps around when used; only values 1 and 2 power the linked block.
     */
    private static final IntegerProperty STATE = IntegerProperty.m_61631_("state", 0, 5);
    private static final IntegerProperty ROTATION = PTMBlock.ROTATION;

    public TrafficLight() {
        // The light level lambda returns 15 for every state, so the block glows the same whatever
        // STATE holds.
        super(BlockBehaviour.Properties.m_60939_(Material.f_76275_).m_60918_(SoundType.f_56744_).m_60953_(s -> 15).m_60955_().m_60913_(Ref.STRENGTH, Ref.RESISTANCE));
        m_49959_(this.f_49792_.m_61090_().m_61124_(STATE, 0).m_61124_(ROTATION, 0));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        double rot = PTMEntity.getYaw(context.m_43723_());
        // Facing comes from the placing player's yaw via PTMBlock.getRotation8, and every new
        // light starts at state 0.
        return this.m_49966_().m_61124_(ROTATION, PTMBlock.getRotation8(rot)).m_61124_(STATE, 0);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(ROTATION, STATE);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        Vec3 offset = state.m_60824_(world, pos);
        // A column from 4 to 12 on x and z and 0 to 16 on y, moved by the state's offset for this
        // position.
        return PTMBlock.box(4, 0, 4, 12, 16, 12, offset);
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        return true;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();

        // The wire branch only sets the link; it never changes STATE.
        if (PTMEntity.itemInMainHand(ModItems.LINKING_WIRE.get(), entity)) {
            if (LinkingWire.isLinked(entity)) {
                if (world.m_7702_(pos) instanceof TrafficLightBlockEntity be) {
                    be.link1 = LinkingWire.link(entity);
                    // Marking the entity changed lets link1 be saved, and the update call with the
                    // unchanged state lets the new link go out to clients.
                    be.m_6596_();
                    world.m_7260_(pos, state, state, 3);
                    PTMWorld.playSoundB(ModSounds.LINKING_CONNECT.get(), world, x, y, z);
                }
            }
            else {
                // Using a wire that holds no link sends a red warning to the nearest player.
                PTMChat.msgNearestTr("linking_wire.wrong_way", "red", world, x, y, z);
            }
        }
        else {
            if (world.m_7702_(pos) instanceof TrafficLightBlockEntity be) {
                BlockPos p = be.link1;
                // link1 still equal to its initial value means no link was made, so the light is
                // held at state 0 and the player is warned.
                if (p.equals(BlockPos.f_121853_)) {
                    PTMBlock.setBlock(state.m_61124_(STATE, 0), world, x, y, z);
                    PTMChat.msgNearestTr("linking_wire.no_stop", "yellow", world, x, y, z);
                }
                else {

                    // Example: at state 5, n becomes 6, which is above 5 and wraps to 0.
                    int n = state.m_61143_(STATE) + 1;
                    if (n > 5) n = 0;

                    PTMBlock.setBlock(state.m_61124_(STATE, n), world, x, y, z);
                    // The block is set on both sides, but the switch sound plays only when the
                    // level is not the server.
                    if (!PTMWorld.isServer(world)) {
                        PTMWorld.playSoundB(ModSounds.TRAFFIC_SWITCH.get(), world, x, y, z);
                    }
                }
            }
        }
        // Every path returns SUCCESS, including when no block entity is found.
        return InteractionResult.SUCCESS;
    }

    @Override
    public void onBlockStateChange(LevelReader level, BlockPos pos, BlockState oldState, BlockState newState) {
        super.onBlockStateChange(level, pos, oldState, newState);

        LevelAccessor world = (LevelAccessor) level;
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();

        // The support check runs on every state change, before the link is looked at.
        placementCheck(world, x, y, z);
        int state = (int)newState.m_61143_(STATE);

        // Every state outside 1 and 2 writes powered false, so cycling past 2 switches the linked
        // block off again.
        if (world.m_7702_(pos) instanceof TrafficLightBlockEntity be) {
            BlockPos p = be.link1;
            if (p.equals(BlockPos.f_121853_)) {
                // An unlinked light is forced back to 0 whatever state was set.
                PTMBlock.setBlock(newState.m_61124_(STATE, 0), world, x, y, z);
            }
            else {
                // States 1 and 2 power the linked block
                PTMBlock.setBProperty("powered", state == 1 || state == 2, world, p.m_123341_(), p.m_123342_(), p.m_123343_());
            }
        }
    }

    @Override
    public void m_6861_(BlockState state, Level world, BlockPos pos, Block neighborBlock, BlockPos fromPos, boolean moving) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();

        // Losing a neighbour can remove the light's support, so the same check runs here.
        placementCheck(world, x, y, z);
    }

    private void placementCheck(LevelAccessor world, double x, double y, double z) {
        // One solid block above or below is enough; the light breaks only when both are missing.
        if (!PTMBlock.isSolid(world, x, y + 1, z) && !PTMBlock.isSolid(world, x, y - 1, z))
            PTMBlock.destroy(world, x, y, z, true);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
        BlockEntity tileEntity = worldIn.m_7702_(pos);
        // TrafficLightBlockEntity does not implement MenuProvider, so this returns null for this
        // block.
        return tileEntity instanceof MenuProvider ? (MenuProvider) tileEntity : null;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new TrafficLightBlockEntity(pos, state);
    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Swapping one state of this block for another leaves the block entity and its link in
        // place; cleanup runs only when a different block takes over.
        if (state.m_60734_() == newState.m_60734_())
            return;
        BlockEntity blockEntity = world.m_7702_(pos);
        if (!(blockEntity instanceof TrafficLightBlockEntity be))
            return;
        world.m_46747_(pos);
        world.m_46717_(pos, this);
    }
}
