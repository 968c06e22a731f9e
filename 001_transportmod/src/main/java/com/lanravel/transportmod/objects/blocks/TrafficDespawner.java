/*
 * A directional despawner block that moves itself one block down when placed and then clears the
 * spot it was placed in. It becomes the TRACK_DESPAWNER variant if it lands on
 * Blocks.field_196696_di. Both variants pick and drop as ModBlocks.TRAFFIC_DESPAWNER.
 * func_176206_d puts back what each variant replaced: Blocks.field_196696_di for the track variant
 * and Blocks.field_196563_aS otherwise.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.init.ModBlocks;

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
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

public class TrafficDespawner extends BBDirectional {

    public TrafficDespawner() {
        super(Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185851_d));
    }

    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        return new ItemStack(ModBlocks.TRAFFIC_DESPAWNER.get(), 1);
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        return Collections.singletonList(new ItemStack(ModBlocks.TRAFFIC_DESPAWNER.get(), 1));
    }

    @Override
    public void func_176206_d(IWorld world, BlockPos pos, BlockState state) {
        int x = pos.func_177958_n(), y = pos.func_177956_o(), z = pos.func_177952_p();

        // The choice is made from the state's block, so only the track variant restores
        // field_196696_di, and every other variant gets field_196563_aS.
        if (state.func_177230_c() == ModBlocks.TRACK_DESPAWNER.get()) PTMBlock.setBlock(Blocks.field_196696_di.getBlock(), world, x, y, z);
        else PTMBlock.setBlock(Blocks.field_196563_aS.getBlock(), world, x, y, z);

        super.func_176206_d(world, pos, state);
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        // Coordinates are held as doubles here to suit the PTMBlock calls below, so y - 1 is
        // computed in floating point.
        double x = pos.func_177958_n(), y = pos.func_177956_o(), z = pos.func_177952_p();

        // Move the placed block one down, using the track variant when placed on a track
        if (PTMBlock.getBlock(world, x, (y - 1), z) == Blocks.field_196696_di.getBlock()) {
            // The direction is read from the just-placed block at y, so the moved block keeps the
            // facing the player gave it. For example, a block placed at y=65 above a
            // field_196696_di at y=64 becomes a TRACK_DESPAWNER with that facing at y=64.
            PTMBlock.setBlock(ModBlocks.TRACK_DESPAWNER.get(), PTMBlock.getDirection(world, x, y, z), world, x, (y - 1), z);
        } else PTMBlock.setBlock(PTMBlock.getBlock(world, x, y, z), PTMBlock.getDirection(world, x, y, z), world, x, (y - 1), z);

        // Clearing must come after the copy above, because both the block and its direction are
        // read from this position; clearing first would copy air.
        PTMBlock.setToAir(world, x, y, z);

        super.func_180633_a(world, pos, state, placer, stack);
    }
}
