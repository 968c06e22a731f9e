/*
 * A placement block: when an entity places it, the placer's yaw picks a straight or turn piece and
 * one of four directions. That piece is written under the placed position, with
 * Blocks.field_150451_bX below it, and the placed block is then set to air. If the block
 * underneath is Blocks.field_196696_di or UNDERGROUND_ELECTRIC_ACTIVATOR, the track variants go
 * one level deeper so that block stays. Pick and drop both give one TURN item.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.util.Maths;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

public class TrafficTurn extends BBDirectional {

    public TrafficTurn() {
        super(Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185851_d));
    }

    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player){
        return new ItemStack(ModBlocks.TURN.get(),1);
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        return Collections.singletonList(new ItemStack(ModBlocks.TURN.get(), 1));
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack)
    {
        double x = pos.func_177958_n();
        double y = pos.func_177956_o();
        double z = pos.func_177952_p();
        // Yaw of the placing entity; this alone picks the piece and direction.
        double rot = PTMEntity.getYaw(placer);

        // Brings the yaw into 0..360 with a single wrap each way, so 370 becomes 10 and -30
        // becomes 330.
        if (rot >= 360)
        {
            rot -= 360;
        }
        if (rot < 0)
        {
            rot += 360;
        }

        //Turns
        if(PTMBlock.getBlock(world,x, y  - 1D, z) == Blocks.field_196696_di.getBlock() || PTMBlock.getBlock(world,x, y  - 1D, z) == ModBlocks.UNDERGROUND_ELECTRIC_ACTIVATOR.get()) //ЭТО РЕЛЬСА
        {
            // Eight bands of about 45 degrees alternate turn and straight pieces, and the final
            // else covers roughly 337 to 22 (straight, SOUTH). For example, a yaw of 90 falls in
            // 67..112 and puts TRACK_STRAIGHT facing WEST two below pos. At shared edges such as
            // 67, the branch tested first wins.
            if (Maths.isBetween(rot,22,67)) {PTMBlock.setBlock(ModBlocks.TRACK_TURN.get(), Direction.SOUTH.toCore(), world, x, y  - 2D, z);}
            else if (Maths.isBetween(rot,67,112)) {PTMBlock.setBlock(ModBlocks.TRACK_STRAIGHT.get(), Direction.WEST.toCore(), world, x, y  - 2D, z);}
            else if (Maths.isBetween(rot,112,157)) {PTMBlock.setBlock(ModBlocks.TRACK_TURN.get(), Direction.WEST.toCore(), world, x, y  - 2D, z);}
            else if (Maths.isBetween(rot,157,202)) {PTMBlock.setBlock(ModBlocks.TRACK_STRAIGHT.get(), Direction.NORTH.toCore(), world, x, y  - 2D, z);}
            else if (Maths.isBetween(rot,202,247)) {PTMBlock.setBlock(ModBlocks.TRACK_TURN.get(), Direction.NORTH.toCore(), world, x, y  - 2D, z);}
            else if (Maths.isBetween(rot,247,292)) {PTMBlock.setBlock(ModBlocks.TRACK_STRAIGHT.get(), Direction.EAST.toCore(), world, x, y  - 2D, z);}
            else if (Maths.isBetween(rot,292,337)) {PTMBlock.setBlock(ModBlocks.TRACK_TURN.get(), Direction.EAST.toCore(), world, x, y  - 2D, z);}
            else {PTMBlock.setBlock(ModBlocks.TRACK_STRAIGHT.get(), Direction.SOUTH.toCore(), world, x, y  - 2D, z);
            }
            // Goes under the track piece at y-3, leaving the matched block at y-1 in place.
            PTMBlock.setBlock(Blocks.field_150451_bX.getBlock(), world, x, y  - 3D, z); //SIGNAL BLOCK
        }else //ЭТО НЕ РЕЛЬСА
        {
            // Same band table as the rail case, but TURN and STRAIGHT are written directly under
            // pos, replacing the block that was there.
            if (Maths.isBetween(rot,22,67)) {PTMBlock.setBlock(ModBlocks.TURN.get(), Direction.SOUTH.toCore(), world, x, y  - 1D, z);}
            else if (Maths.isBetween(rot,67,112)) {PTMBlock.setBlock(ModBlocks.STRAIGHT.get(), Direction.WEST.toCore(), world, x, y  - 1D, z);}
            else if (Maths.isBetween(rot,112,157)) {PTMBlock.setBlock(ModBlocks.TURN.get(), Direction.WEST.toCore(), world, x, y  - 1D, z);}
            else if (Maths.isBetween(rot,157,202)) {PTMBlock.setBlock(ModBlocks.STRAIGHT.get(), Direction.NORTH.toCore(), world, x, y  - 1D, z);}
            else if (Maths.isBetween(rot,202,247)) {PTMBlock.setBlock(ModBlocks.TURN.get(), Direction.NORTH.toCore(), world, x, y  - 1D, z);}
            else if (Maths.isBetween(rot,247,292)) {PTMBlock.setBlock(ModBlocks.STRAIGHT.get(), Direction.EAST.toCore(), world, x, y  - 1D, z);
            }else if (Maths.isBetween(rot,292,337)) {PTMBlock.setBlock(ModBlocks.TURN.get(), Direction.EAST.toCore(), world, x, y  - 1D, z);
            }else {PTMBlock.setBlock(ModBlocks.STRAIGHT.get(), Direction.SOUTH.toCore(), world, x, y  - 1D, z);
            }
            // Here the extra block goes two below pos, directly under the new piece.
            PTMBlock.setBlock(Blocks.field_150451_bX.getBlock(), world, x, y  - 2D, z); //SIGNAL BLOCK
        }

        // Cleared last, after both pieces below have been written.
        PTMBlock.setToAir(world,x,y,z); //Destroy

    }

    @Override
    public void func_176206_d(IWorld world, BlockPos pos, BlockState state) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        //Create
        PTMBlock.setBlock(Blocks.field_196563_aS.getBlock(),world,x, y, z);
        // Sets Blocks.field_196563_aS at pos and field_150348_b below, then defers to super, as
        // TrafficStraight does.
        PTMBlock.setBlock(Blocks.field_150348_b.getBlock(),world,x, y - 1, z);

        super.func_176206_d(world, pos, state);
    }
}
