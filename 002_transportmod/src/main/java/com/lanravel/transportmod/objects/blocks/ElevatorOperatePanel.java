/*
 * Runs a pair of elevator control panels that share one block type and differ by the LEFT
 * property. Placing a panel puts a LEFT=false partner next to it. Using either panel first looks
 * for an old, then a modern, elevator door in a cube of size 3. If one is found, the left panel
 * moves the player between floors and the right panel opens or closes nearby doors, with the
 * choice of up or down taken from the player's pitch. HouseNumber.placementCheck runs on placement
 * and on every neighbor change, and a button sound plays on the client side.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.objects.blockentities.house_number.HouseNumber;
import com.lanravel.transportmod.objects.blockentities.old_elevator_door.OldElevatorDoor;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ElevatorOperatePanel extends BBDirectionalOp {
    /**
     * True for the panel the player places and false for the partner that m_6402_ adds. It is also
     * the registered default.
     */
    private static final BooleanProperty LEFT = BooleanProperty.m_61465_("left");

    public ElevatorOperatePanel() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56743_).m_60913_(Ref.STRENGTH, Ref.RESISTANCE).m_60955_());
        m_49959_(this.f_49792_.m_61090_().m_61124_(LEFT, Boolean.valueOf(true)).m_61124_(FACING,
                Direction.NORTH));
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        return m_49966_().m_61124_(LEFT, Boolean.valueOf(true))
                .m_61124_(FACING, context.m_8125_().m_122424_());
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(new Property[] {LEFT, FACING});
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        Vec3 offset = state.m_60824_(world, pos);
        // The left panel occupies x 0 to 7 and the right panel x 9 to 16, both y 1 to 15 and z
        // 15.5 to 16.5. The box is given FACING.m_122424_() rather than FACING.
        if (state.m_61143_(LEFT).booleanValue())
            return PTMBlock.box(0.0D, 1.0D, 15.5D, 7.0D, 15.0D, 16.5D, offset,
                    state.m_61143_(FACING).m_122424_());
        return PTMBlock.box(9.0D, 1.0D, 15.5D, 16.0D, 15.0D, 16.5D, offset,
                state.m_61143_(FACING).m_122424_());
    }

    public void m_6402_(Level world, BlockPos pos, BlockState blockstate, LivingEntity entity, ItemStack itemstack) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        Direction dir = PTMBlock.getDirection(world, x, y, z);
        HouseNumber.placementCheck(world, x, y, z);
        // Chooses the partner's position from the placed direction: NORTH gives x-1, SOUTH gives
        // x+1, WEST gives z+1, and any other direction gives z-1. For example, a panel at
        // (10,64,5) facing NORTH gets its partner at (9,64,5). The partner keeps the same
        // direction.
        if (dir == Direction.NORTH) {
            x--;
        } else if (dir == Direction.SOUTH) {
            x++;
        } else if (dir == Direction.WEST) {
            z++;
        } else {
            z--;
        }
        PTMBlock.setBlock(
                ModBlocks.ELEVATOR_OPERATE_PANEL.get().m_49966_()
                        .m_61124_(LEFT, Boolean.valueOf(false)),
                dir, world, x, y, z);
    }

    public void m_6861_(BlockState blockstate, Level world, BlockPos pos, Block neighborBlock, BlockPos fromPos,
            boolean moving) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        HouseNumber.placementCheck(world, x, y, z);
    }

    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player entity, InteractionHand hand,
            BlockHitResult hit) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        boolean old = false;
        BlockPos door = BlockPos.f_121853_;
        // Old doors are checked first, so when both kinds are in range the old door wins and the
        // old button sound plays. BlockPos.f_121853_ stays as the not-found marker that the test
        // below compares against.
        if (PTMBlock.doesBlockExistInCube(ModBlocks.OLD_ELEVATOR_DOOR.get(), 3, world, x, y, z)) {
            door = PTMBlock.findInCube(ModBlocks.OLD_ELEVATOR_DOOR.get(), 3, world, x, y, z);
            old = true;
        } else if (PTMBlock.doesBlockExistInCube(ModBlocks.MODERN_ELEVATOR_DOOR.get(), 3, world, x, y, z)) {
            door = PTMBlock.findInCube(ModBlocks.MODERN_ELEVATOR_DOOR.get(), 3, world, x, y, z);
        }
        if (!door.equals(BlockPos.f_121853_)) {
            // Looking up (or level) means "up"/"open", looking down means "down"/"close"
            int pitch = (int) entity.m_146909_();
            // With pitch <= 0 the flag is true. A pitch of -30 moves up or opens, and a pitch of
            // 45 moves down or closes.
            if (state.m_61143_(LEFT).booleanValue()) {
                elevatorMove((pitch <= 0), entity);
            } else {
                doors((pitch <= 0), world, x, y, z);
            }
        }
        // The sound is not tied to finding a door. When no door is found, old stays false and the
        // modern sound plays. The method returns SUCCESS in every case.
        if (!PTMWorld.isServer(world))
            if (old) {
                PTMWorld.playSoundB(ModSounds.ELEVATOR_OLD_BUTTON_IN.get(), world, x, y, z);
            } else {
                PTMWorld.playSoundB(ModSounds.ELEVATOR_MODERN_BUTTON.get(), world, x, y, z);
            }
        return InteractionResult.SUCCESS;
    }

    public static void doors(boolean open, LevelAccessor world, int x, int y, int z) {
        int cubeSize = 6;
        // Integer division gives start = -3. x and z run from -3 to 2 across 6 steps, while y runs
        // only over cubeSize/2 = 3 steps, from -3 to -1. That makes 108 positions, all below the
        // panel. For a panel at y=64, doors at y 61 to 63 are updated.
        double start = (cubeSize / 2 * -1);
        double sx = start;
        double sy = start;
        double sz = start;
        for (int index0 = 0; index0 < cubeSize; index0++) {
            // Inner offsets are reset on each outer step, so every pass restarts at -3.
            sy = start;
            for (int index1 = 0; index1 < cubeSize / 2; index1++) {
                sz = start;
                for (int index2 = 0; index2 < cubeSize; index2++) {
                    BlockState bs = world.m_8055_(new BlockPos((int)(x + sx), (int)(y + sy), (int)(z + sz)));
                    // Every old or modern door found gets OPEN set to the requested value, so a
                    // door already in that state is rewritten unchanged.
                    if (bs.m_60734_() == ModBlocks.OLD_ELEVATOR_DOOR.get() || bs.m_60734_() == ModBlocks.MODERN_ELEVATOR_DOOR.get())
                        PTMBlock.setBlock(bs.m_61124_(OldElevatorDoor.OPEN, Boolean.valueOf(open)), world, (int)(x + sx), (int)(y + sy), (int)(z + sz));
                    sz++;
                }
                sy++;
            }
            sx++;
        }
    }

    // Moves the player to the next lit floor (up to 100 blocks away) that has an operate panel nearby
    private static void elevatorMove(boolean up, Entity player) {
        double x = PTMEntity.getX(player);
        double y = PTMEntity.getY(player);
        double z = PTMEntity.getZ(player);
        LevelAccessor world = player.f_19853_;
        double xPos = player.m_20183_().m_123341_();
        double yPos = player.m_20183_().m_123342_();
        double zPos = player.m_20183_().m_123343_();
        // Going down, the scan starts one block below the player's feet. It passes through the
        // solid floor and then through open space until it meets the next solid block. For
        // example, with a floor at 69 and the next floor at 60, yPos ends at 60 and the player
        // lands at 61.
        if (!up) {
            yPos--;
            while (PTMBlock.isSolid(world, xPos, yPos, zPos)) {
                yPos--;
                // Reaching the 100-block limit only ends the scan. The checks below still run at
                // the height reached.
                if (y - yPos > 100.0D)
                    break;
            }
            while (!PTMBlock.isSolid(world, xPos, yPos, zPos)) {
                yPos--;
                if (y - yPos > 100.0D)
                    break;
            }
            // A landing is accepted only above -63, with light above 7 at the standing block, and
            // with an operate panel in a cube of size 4 around yPos+2. The player keeps their
            // exact x and z.
            if (yPos > -63.0D && PTMWorld.getLightLevel(world, xPos, (yPos + 1.0D), zPos) > 7.0D) {
                if (PTMBlock.doesBlockExistInCube(ModBlocks.ELEVATOR_OPERATE_PANEL.get(), 4, world, xPos, (yPos + 2.0D), zPos))
                    PTMEntity.setLocation(x, (yPos + 1.0D), z, player);
            }
        } else {
            // Going up, the scan climbs from the feet through open space to the ceiling, then
            // through the solid blocks to the first open one. The player lands there, for example
            // at 70 above a ceiling at 68 and 69. The landing spot must also not see the sky.
            while (!PTMBlock.isSolid(world, xPos, yPos, zPos)) {
                if (yPos - y > 100.0D)
                    break;
                yPos++;
            }
            while (PTMBlock.isSolid(world, xPos, yPos, zPos)) {
                if (yPos - y > 100.0D)
                    break;
                yPos++;
            }
            if (yPos > -63.0D && !PTMBlock.canBlockSeeSky(world, xPos, yPos, zPos) && PTMWorld.getLightLevel(world, xPos, yPos + 1.0D, zPos) > 7.0D) {
                if (PTMBlock.doesBlockExistInCube(ModBlocks.ELEVATOR_OPERATE_PANEL.get(), 4, world, xPos, (yPos + 2.0D), zPos))
                    PTMEntity.setLocation(x, yPos, z, player);
            }
        }
    }
}
