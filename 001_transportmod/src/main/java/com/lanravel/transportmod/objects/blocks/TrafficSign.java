/*
 * Defines a family of wall-mounted traffic sign blocks that share one class and are told apart by
 * which registered block instance sits at the position. Placement and neighbour changes both run
 * placementCheck. It drops the sign when the block behind its facing is not solid. Otherwise it
 * swaps a base variant for its _W counterpart unless that block is one of the listed street posts.
 * The shape method reads the same block identity and facing to pick a thin slab, flush with the
 * supporting face for _W variants or pushed into the neighbouring cell for base ones. Player
 * interaction flips the LEFT/RIGHT and PARKING/NOPARKING pairs, and the pick-block result folds
 * variants back to one item per sign kind.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModSounds;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

/**
 * Holds no fields; each method looks up the block at the position and compares it with ModBlocks
 * entries, so a variant with no matching branch falls through to the defaults below.
 */
public class TrafficSign extends BBDirectionalOp {

    public TrafficSign()
    {
        // Takes no arguments, so every variant built from this constructor gets the same material
        // and sound type.
        super(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185852_e));
    }

    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player)
    {
        // Coordinates are split out because the PTMBlock helpers take x, y and z separately rather
        // than a BlockPos.
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // Reads the block from the world rather than using the state argument. pickBlock starts as
        // that same block, so a variant not named in any branch, for example RIGHT or CROSSING,
        // yields itself.
        Block block = PTMBlock.getBlock(world, x, y, z);
        Block pickBlock = PTMBlock.getBlock(world, x, y, z);

        // LEFT and both wall arrow variants all fold into RIGHT, so a LEFT_W sign gives a RIGHT
        // item; the direction can be flipped afterwards through the interaction method.
        if(block == ModBlocks.TRAFFICSIGN_LEFT.get() || block == ModBlocks.TRAFFICSIGN_LEFT_W.get() || block == ModBlocks.TRAFFICSIGN_RIGHT_W.get())
        {
            pickBlock = ModBlocks.TRAFFICSIGN_RIGHT.get();
        }
        else if(block == ModBlocks.TRAFFICSIGN_NOPARKING.get() || block == ModBlocks.TRAFFICSIGN_NOPARKING_W.get() || block == ModBlocks.TRAFFICSIGN_PARKING_W.get() )
        {
            pickBlock = ModBlocks.TRAFFICSIGN_PARKING.get();
        }
        else if(block == ModBlocks.TRAFFICSIGN_CROSSING_W.get()) {
            pickBlock = ModBlocks.TRAFFICSIGN_CROSSING.get();
        }

        else if(block == ModBlocks.TRAFFICSIGN_GIVEWAY_W.get()) {
            pickBlock = ModBlocks.TRAFFICSIGN_GIVEWAY.get();
        }

        else if(block == ModBlocks.TRAFFICSIGN_STOP_W.get()) {
            pickBlock = ModBlocks.TRAFFICSIGN_STOP.get();
        }

        else if(block == ModBlocks.TRAFFICSIGN_NOENTRANCE_W.get()) {
            pickBlock = ModBlocks.TRAFFICSIGN_NOENTRANCE.get();
        }

        else if(block == ModBlocks.TRAFFICSIGN_ROADWORKS_W.get()) {
            pickBlock = ModBlocks.TRAFFICSIGN_ROADWORKS.get();
        }

        // Count is always 1, whatever variant was picked.
        return new ItemStack(pickBlock, 1);
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        // This offset is applied to every box returned below, so all the shapes move with it.
        Vector3d offset = state.func_191059_e(world, pos);

        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // The variant block here picks the outline, and the facing only picks which side it sits
        // on.
        Block block = PTMBlock.getBlock(world, x, y, z);

        // Wall variants of the wide signs get a slab one unit thick, flush on the face toward the
        // supporting neighbour. For example, NORTH spans z 15 to 16, the side next to the z+1
        // block that placementCheck tests.
        if(block == ModBlocks.TRAFFICSIGN_CROSSING_W.get() || block == ModBlocks.TRAFFICSIGN_PARKING_W.get() || block == ModBlocks.TRAFFICSIGN_NOPARKING_W.get())
        {
            // Any facing other than the four horizontal ones takes the SOUTH box through the
            // shared default label; the later switches do the same.
            switch ((Direction) state.func_177229_b(FACING)) {
                case NORTH:
                    return VoxelShapes.func_216384_a(func_208617_a(1.0, 2.0, 15.0, 15.0, 16.0, 16.0), new VoxelShape[0]).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
                case EAST:
                    return VoxelShapes.func_216384_a(func_208617_a(0.0, 2.0,  1.0, 1.0, 16.0, 15.0), new VoxelShape[0]).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
                case SOUTH:
                default:
                    return VoxelShapes.func_216384_a(func_208617_a(1.0, 2.0,  0.0, 15.0, 16.0,  1.0), new VoxelShape[0]).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
                case WEST:
                    return VoxelShapes.func_216384_a(func_208617_a(15.0, 2.0, 1, 16.0, 16.0, 15.0), new VoxelShape[0]).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
            }
        }

        // Base variants use the same 14 by 14 outline, shifted 5 units outside the 0 to 16 cell
        // toward the supporting block. NORTH moves from 15..16 to 21..22, and SOUTH moves from
        // 0..1 to -6..-5.
        if(block == ModBlocks.TRAFFICSIGN_CROSSING.get() || block == ModBlocks.TRAFFICSIGN_PARKING.get() || block == ModBlocks.TRAFFICSIGN_NOPARKING.get()) {
            switch ((Direction) state.func_177229_b(FACING)) {
                case NORTH:
                    return VoxelShapes.func_216384_a(func_208617_a(1.0, 2.0, 21.0, 15.0, 16.0, 22.0), new VoxelShape[0]).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
                case SOUTH:
                default:
                    return VoxelShapes.func_216384_a(func_208617_a(1.0, 2.0, -6.0, 15.0, 16.0, -5), new VoxelShape[0]).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
                case EAST:
                    return VoxelShapes.func_216384_a(func_208617_a(-6.0, 2.0, 1.0, -5.0, 16.0, 15.0), new VoxelShape[0]).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
                case WEST:
                    return VoxelShapes.func_216384_a(func_208617_a(21.0, 2.0,  1.0, 22.0, 16.0, 15.0), new VoxelShape[0]).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
            }
        }

        // Giveway and roadworks wall variants are 15 wide (0.5 to 15.5) and span 1 to 15
        // vertically, flush with the supporting face.
        if(block == ModBlocks.TRAFFICSIGN_GIVEWAY_W.get() || block == ModBlocks.TRAFFICSIGN_ROADWORKS_W.get())
        {
            switch ((Direction) state.func_177229_b(FACING)) {
                case NORTH:
                    return VoxelShapes.func_216384_a(func_208617_a(0.5, 1.0, 15.0, 15.5, 15.0, 16.0), new VoxelShape[0]).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
                case EAST:
                    return VoxelShapes.func_216384_a(func_208617_a(0.0, 1.0, 0.5, 1, 15.0, 15.5), new VoxelShape[0]).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
                case SOUTH:
                default:
                    return VoxelShapes.func_216384_a(func_208617_a(0.5, 1.0, 0.0, 15.5, 15.0,  1.0), new VoxelShape[0]).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
                case WEST:
                    return VoxelShapes.func_216384_a(func_208617_a( 15.0, 1.0,  0.5, 16.0, 15.0,  15.5), new VoxelShape[0]).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
            }
        }

        // Same giveway/roadworks outline moved 5 units into the neighbouring cell, as with the
        // other base variants.
        if(block == ModBlocks.TRAFFICSIGN_GIVEWAY.get() || block == ModBlocks.TRAFFICSIGN_ROADWORKS.get())
        {
            switch ((Direction) state.func_177229_b(FACING)) {
                case NORTH:
                    return VoxelShapes.func_216384_a(func_208617_a(0.5, 1.0, 21.0, 15.5, 15.0, 22.0), new VoxelShape[0]).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
                case SOUTH:
                default:
                    return VoxelShapes.func_216384_a(func_208617_a(0.5, 1.0, -6.0, 15.5, 15.0, -5), new VoxelShape[0]).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
                case EAST:
                    return VoxelShapes.func_216384_a(func_208617_a(-6.0, 1.0,  0.5, -5, 15.0, 15.5), new VoxelShape[0]).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
                case WEST:
                    return VoxelShapes.func_216384_a(func_208617_a(21.0, 1.0, 0.5, 22.0, 15.0, 15.5), new VoxelShape[0]).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
            }
        }

        // The arrow, no-entrance and stop wall variants reach the top of the cell, 1 to 16, and
        // are otherwise shaped like the giveway wall box.
        if(block == ModBlocks.TRAFFICSIGN_LEFT_W.get() || block == ModBlocks.TRAFFICSIGN_RIGHT_W.get() || block == ModBlocks.TRAFFICSIGN_NOENTRANCE_W.get() || block == ModBlocks.TRAFFICSIGN_STOP_W.get())
        {
            switch ((Direction) state.func_177229_b(FACING)) {
                case NORTH:
                    return VoxelShapes.func_216384_a(func_208617_a(0.5, 1.0, 15.0, 15.5, 16.0, 16.0), new VoxelShape[0]).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
                case EAST:
                    return VoxelShapes.func_216384_a(func_208617_a(0.0, 1.0, 0.5, 1, 16.0, 15.5), new VoxelShape[0]).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
                case SOUTH:
                default:
                    return VoxelShapes.func_216384_a(func_208617_a(0.5, 1.0, 0.0, 15.5, 16.0,  1), new VoxelShape[0]).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
                case WEST:
                    return VoxelShapes.func_216384_a(func_208617_a( 15.0, 1.0,  0.5, 16.0, 16.0,  15.5), new VoxelShape[0]).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
            }
        }

        // Any block not matched above falls here, including the LEFT, RIGHT, NOENTRANCE and STOP
        // base variants. It gets the tall 1 to 16 outline pushed into the neighbouring cell.
        switch ((Direction) state.func_177229_b(FACING)) {
            case NORTH:
                return VoxelShapes.func_216384_a(func_208617_a(0.5, 1.0, 21.0, 15.5, 16.0, 22.0), new VoxelShape[0]).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
            case SOUTH:
            default:
                return VoxelShapes.func_216384_a(func_208617_a(0.5, 1.0, -6.0, 15.5, 16.0, -5), new VoxelShape[0]).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
            case EAST:
                return VoxelShapes.func_216384_a(func_208617_a(-6.0, 1.0, 0.5, -5, 16.0, 15.5), new VoxelShape[0]).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
            case WEST:
                return VoxelShapes.func_216384_a(func_208617_a(21.0, 1.0, 0.5, 22.0, 16.0, 15.5), new VoxelShape[0]).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
        }
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack)
    {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // Receives the placing entity and item but ignores them. It runs the same support check as
        // a neighbour update, so a sign placed on a non-post is converted or dropped straight
        // away.
        placementCheck(world, x, y, z);
    }

    @Override
    public void func_220069_a(BlockState state, World world, BlockPos pos, Block neighborBlock, BlockPos fromPos, boolean moving)
    {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // Any neighbour change re-checks support, so removing the block behind drops the sign. The
        // check only converts base variants to _W, so a _W sign that later gets a post behind it
        // stays _W.
        placementCheck(world, x, y, z);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit)
    {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // Set only when a pair was swapped, so interacting with any other variant plays nothing.
        boolean play = false;

        Block block = PTMBlock.getBlock(world, x, y, z);

        // Each toggle keeps the wall suffix. LEFT and RIGHT swap with each other, LEFT_W and
        // RIGHT_W swap with each other, and the PARKING/NOPARKING pairs work the same way.
        if(block == ModBlocks.TRAFFICSIGN_LEFT.get())
        {
            PTMBlock.replaceBlock(ModBlocks.TRAFFICSIGN_RIGHT.get(), world, x, y, z);
            play = true;
        }
        else if(block == ModBlocks.TRAFFICSIGN_LEFT_W.get())
        {
            PTMBlock.replaceBlock(ModBlocks.TRAFFICSIGN_RIGHT_W.get(), world, x, y, z);
            play = true;
        }

        else if(block == ModBlocks.TRAFFICSIGN_RIGHT.get())
        {
            PTMBlock.replaceBlock(ModBlocks.TRAFFICSIGN_LEFT.get(), world, x, y, z);
            play = true;
        }

        else if(block == ModBlocks.TRAFFICSIGN_RIGHT_W.get())
        {
            PTMBlock.replaceBlock(ModBlocks.TRAFFICSIGN_LEFT_W.get(), world, x, y, z);
            play = true;
        }

        else if(block == ModBlocks.TRAFFICSIGN_NOPARKING.get())
        {
            PTMBlock.replaceBlock(ModBlocks.TRAFFICSIGN_PARKING.get(), world, x, y, z);
            play = true;
        }

        else if(block == ModBlocks.TRAFFICSIGN_NOPARKING_W.get())
        {
            PTMBlock.replaceBlock(ModBlocks.TRAFFICSIGN_PARKING_W.get(), world, x, y, z);
            play = true;
        }

        else if(block == ModBlocks.TRAFFICSIGN_PARKING.get())
        {
            PTMBlock.replaceBlock(ModBlocks.TRAFFICSIGN_NOPARKING.get(), world, x, y, z);
            play = true;
        }

        else if(block == ModBlocks.TRAFFICSIGN_PARKING_W.get())
        {
            PTMBlock.replaceBlock(ModBlocks.TRAFFICSIGN_NOPARKING_W.get(), world, x, y, z);
            play = true;
        }

        // The sound plays only on the non-server side and only after a swap took place.
        if(!PTMWorld.isServer(world) && play)
        {
            PTMWorld.playSoundB(ModSounds.CAR_HIT.get(), world, x, y, z);
        }

        // SUCCESS is returned even when the block was not one of the toggleable variants and
        // nothing changed.
        return ActionResultType.SUCCESS;
    }

    /**
     * The supporting block is the neighbour opposite the facing: NORTH checks z+1, SOUTH z-1, WEST
     * x+1 and EAST x-1. Example: a sign facing NORTH at (10, 64, 10) tests (10, 64, 11). If that
     * block is not solid, the sign is destroyed with drops and nothing else happens.
     */
    private void placementCheck(World world, double x, double y, double z)
    {
        // Only one branch can match because the direction is a single value. A facing outside the
        // four horizontals matches none here and none in the else block either, so the sign is
        // left as it is.
        if(PTMBlock.getDirection(world, x, y, z) == Direction.NORTH && !PTMBlock.isSolid(world, x, y, z + 1.0)) {
            PTMBlock.destroyAndDrop(world, x, y, z);
        }
        else if(PTMBlock.getDirection(world, x, y, z) == Direction.SOUTH && !PTMBlock.isSolid(world, x, y, z - 1.0)) {
            PTMBlock.destroyAndDrop(world, x, y, z);
        }
        else if(PTMBlock.getDirection(world, x, y, z) == Direction.WEST && !PTMBlock.isSolid(world, x + 1.0, y, z)) {
            PTMBlock.destroyAndDrop(world, x, y, z);
        }
        else if(PTMBlock.getDirection(world, x, y, z) == Direction.EAST && !PTMBlock.isSolid(world, x - 1.0, y, z)) {
            PTMBlock.destroyAndDrop(world, x, y, z);
        }

        else
        {
            // Reached only when the support is solid; replace is set when that solid block is not
            // one of the street posts.
            boolean replace = false;

            if(PTMBlock.getDirection(world, x, y, z) == Direction.NORTH && !isStreetpost(world, x, y, z + 1.0))
            {
                replace = true;
            }
            else if(PTMBlock.getDirection(world, x, y, z) == Direction.SOUTH && !isStreetpost(world, x, y, z - 1.0))
            {
                replace = true;
            }
            else if(PTMBlock.getDirection(world, x, y, z) == Direction.WEST && !isStreetpost(world, x + 1.0, y, z))
            {
                replace = true;
            }
            else if(PTMBlock.getDirection(world, x, y, z) == Direction.EAST && !isStreetpost(world, x - 1.0, y, z))
            {
                replace = true;
            }

            if(replace)
            {
                // Each base variant maps to its _W form. Blocks that are already _W match no
                // branch and are left unchanged.
                Block block = PTMBlock.getBlock(world, x, y, z);

                if(block == ModBlocks.TRAFFICSIGN_CROSSING.get())
                {
                    PTMBlock.replaceBlock(ModBlocks.TRAFFICSIGN_CROSSING_W.get(), world, x, y, z);
                }

                else if(block == ModBlocks.TRAFFICSIGN_GIVEWAY.get())
                {
                    PTMBlock.replaceBlock(ModBlocks.TRAFFICSIGN_GIVEWAY_W.get(), world, x, y, z);
                }

                else if(block == ModBlocks.TRAFFICSIGN_LEFT.get())
                {
                    PTMBlock.replaceBlock(ModBlocks.TRAFFICSIGN_LEFT_W.get(), world, x, y, z);
                }

                else if(block == ModBlocks.TRAFFICSIGN_NOENTRANCE.get())
                {
                    PTMBlock.replaceBlock(ModBlocks.TRAFFICSIGN_NOENTRANCE_W.get(), world, x, y, z);
                }

                else if(block == ModBlocks.TRAFFICSIGN_NOPARKING.get())
                {
                    PTMBlock.replaceBlock(ModBlocks.TRAFFICSIGN_NOPARKING_W.get(), world, x, y, z);
                }

                else if(block == ModBlocks.TRAFFICSIGN_PARKING.get())
                {
                    PTMBlock.replaceBlock(ModBlocks.TRAFFICSIGN_PARKING_W.get(), world, x, y, z);
                }

                else if(block == ModBlocks.TRAFFICSIGN_RIGHT.get())
                {
                    PTMBlock.replaceBlock(ModBlocks.TRAFFICSIGN_RIGHT_W.get(), world, x, y, z);
                }

                else if(block == ModBlocks.TRAFFICSIGN_ROADWORKS.get())
                {
                    PTMBlock.replaceBlock(ModBlocks.TRAFFICSIGN_ROADWORKS_W.get(), world, x, y, z);
                }

                else if(block == ModBlocks.TRAFFICSIGN_STOP.get())
                {
                    PTMBlock.replaceBlock(ModBlocks.TRAFFICSIGN_STOP_W.get(), world, x, y, z);
                }
            }
        }
    }

    /**
     * Only these six street post blocks count as a post. Air or any other block returns false,
     * which placementCheck treats as a plain wall mount.
     */
    private boolean isStreetpost(World world, double x, double y, double z)
    {
        Block block = PTMBlock.getBlock(world, x, y, z);

        return block == ModBlocks.STREETPOST1.get()
                || block == ModBlocks.STREETPOST2.get()
                || block == ModBlocks.STREETPOST6.get()
                || block == ModBlocks.STREETPOST10.get()
                || block == ModBlocks.STREETPOST7.get()
                || block == ModBlocks.STREETPOST11.get();
    }
}
