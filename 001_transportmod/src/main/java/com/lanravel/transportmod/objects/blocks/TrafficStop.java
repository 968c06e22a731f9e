/*
 * A directional block that, once an entity places it, rewrites the block beneath it based on what
 * it finds there and then removes itself. Clicks cycle it between STOP, STOP_TURN and
 * STOP_MANAGER. Placement, func_176206_d and func_220082_b all work on one column: the block's own
 * position and the one or two positions below it. Pick and drop both give one STOP item.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.Track;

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
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

public class TrafficStop extends BBDirectional
{

    public TrafficStop()
    {
        // Same material and sound chain as the other traffic blocks in this package.
        super(Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185851_d));
    }

    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player)
    {
        return new ItemStack(ModBlocks.STOP.get(),1);
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        return Collections.singletonList(new ItemStack(ModBlocks.STOP.get(), 1));
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack)
    {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        // Offsets below pos: belowBlock is the block directly underneath, and downBlock is the one
        // under that.
        final int downBlock = 2;
        final int belowBlock = 1;

        // Each branch reads the block or direction at pos, so every branch must run before that
        // block is destroyed further down.
        if (Track.isTrack(pos,world)) //CASE TRACKS
        {
            PTMBlock.setBlock(ModBlocks.TRACK_STOP.get(), PTMBlock.getDirection(world,x,y,z), world,x, y - belowBlock, z);
        }
        else if(PTMBlock.getBlock(world,x, y  - belowBlock, z) == Blocks.field_222401_hJ.getBlock() && PTMBlock.getBlock(world,x, y  - downBlock, z) == Blocks.field_196579_bG.getBlock())
        {
            // Reached when y-1 holds Blocks.field_222401_hJ and y-2 holds Blocks.field_196579_bG.
            // STOP_PDT replaces the lower of the two, and y-1 is left alone.
            PTMBlock.setBlock(ModBlocks.STOP_PDT.get(),PTMBlock.getDirection(world,x,y,z),world,x, y  - downBlock, z);
        }
        else if(PTMBlock.getBlock(world,x, y  - belowBlock, z) != Blocks.field_196579_bG.getBlock() && PTMBlock.getBlock(world,x, y  - belowBlock, z) != Blocks.field_196696_di.getBlock() && PTMBlock.getBlock(world,x, y  - belowBlock, z) != Blocks.field_222401_hJ.getBlock()) //CASE OTHER BLOCKS
        {
            // Reached when y-1 is none of field_196579_bG, field_196696_di or field_222401_hJ. The
            // block now at pos is copied with its direction one step down, replacing whatever
            // stood there.
            PTMBlock.setBlock(PTMBlock.getBlock(world, x, y, z), PTMBlock.getDirection(world,x,y,z), world,x, y - belowBlock, z);
        }
        else
        {
            // Here y-1 is one of those three blocks but the two-level pattern did not match, for
            // example field_196696_di below. STOP_PDT then goes directly under pos.
            PTMBlock.setBlock(ModBlocks.STOP_PDT.get(),PTMBlock.getDirection(world,x,y,z),world,x, y  - belowBlock , z);
        }

        // Runs after the branches because they read getBlock and getDirection at pos; destroying
        // first would leave nothing to copy or orient by.
        PTMBlock.destroyBlock(world,x,y,z); //Destroy

        super.func_180633_a(world, pos, state, placer, stack);
    }

    @Override
    public void func_176206_d(IWorld world, BlockPos pos, BlockState state)
    {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        //Create
        PTMBlock.setBlock(Blocks.field_196563_aS.getBlock(),world,x, y, z);
        // pos has just been set to Blocks.field_196563_aS and the position below becomes
        // field_150348_b; super runs only after both writes.
        PTMBlock.setBlock(Blocks.field_150348_b.getBlock(),world,x, y  - 1, z);

        super.func_176206_d(world, pos, state);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit)
    {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // A click turns STOP into STOP_TURN and STOP_TURN into STOP_MANAGER, and
        // TrafficStopManager's click handler replaces its block with STOP. Any other block at pos
        // is left unchanged, yet the sound and SUCCESS below still follow.
        if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.STOP.get())
        {
            PTMBlock.replaceBlock(ModBlocks.STOP_TURN.get(), world, x, y, z);
        }
        else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.STOP_TURN.get())
        {
            PTMBlock.replaceBlock(ModBlocks.STOP_MANAGER.get(), world, x, y, z);
        }
        // The sound depends on world.field_72995_K, but the swap above runs whatever its value.
        if (world.field_72995_K)//Clientside
        {
            PTMWorld.playSoundB(ModSounds.LIGHT_SWITCH.get(), world, x, y, z);
        }
        return ActionResultType.SUCCESS;
    }

    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean moving)
    {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // Puts Blocks.field_150451_bX under pos. This is the same block TrafficStopManager
        // alternates beneath the STOP blocks it finds.
        PTMBlock.setBlock(Blocks.field_150451_bX.getBlock(),world,x, y - 1, z);

    }

}
