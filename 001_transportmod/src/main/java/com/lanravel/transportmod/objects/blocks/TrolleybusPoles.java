/*
 * Trolleybus pole block with two registered forms, up and down, which it flips between when used;
 * it always drops and picks as the down form. When placed, it moves itself one block lower: it
 * copies the block and direction found at its position to y-1 and clears the original cell to air.
 * In the destroy path taking an IWorld, it writes Blocks.field_196563_aS into its own position
 * before the superclass runs.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModSounds;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.Block;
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

public class TrolleybusPoles extends BBDirectional {
    public TrolleybusPoles() {
        super(Properties.func_200945_a(Material.field_151573_f)
                .func_200947_a(SoundType.field_185851_d)
        );
    }

    /**
     * Both forms pick as the down form.
     */
    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        return new ItemStack(ModBlocks.TROLLEYBUS_POLES_DOWN.get(), 1);
    }

    /**
     * Loot is one down-form item, regardless of which form was broken.
     */
    @Override
    public List<ItemStack> func_220076_a(final BlockState state, final LootContext.Builder builder) {
        return Collections.singletonList(new ItemStack(ModBlocks.TROLLEYBUS_POLES_DOWN.get(), 1));
    }

    @Override
    public void func_176206_d(final IWorld world, final BlockPos pos, final BlockState state) {
        final int x = pos.func_177958_n();
        final int y = pos.func_177956_o();
        final int z = pos.func_177952_p();
        // The replacement is written before super runs, so the superclass sees the cell already
        // changed.
        PTMBlock.setBlock(Blocks.field_196563_aS, world, x, y, z);
        super.func_176206_d(world, pos, state);
    }

    @Override
    public void func_180633_a(final World world, final BlockPos pos, final BlockState blockstate, final LivingEntity entity, final ItemStack itemstack) {
        // The block and direction are read after super, so whatever sits at pos at that point is
        // what gets copied. For example, a pole placed at y 70 ends up at y 69, with y 70 left as
        // air.
        super.func_180633_a(world, pos, blockstate, entity, itemstack);
        final double x = pos.func_177958_n();
        final double y = pos.func_177956_o();
        final double z = pos.func_177952_p();
        PTMBlock.setBlock(PTMBlock.getBlock(world, x, y, z), PTMBlock.getDirection(world, x, y, z), world, x, y-1, z);
        // Air is set only after the copy, so the source block is still readable when setBlock
        // reads it.
        PTMBlock.setToAir(world, x, y, z);
    }

    @Override
    public ActionResultType func_225533_a_(final BlockState state, final World world, final BlockPos pos,
                                           final PlayerEntity entity, final Hand hand, final BlockRayTraceResult hit) {
        final int x = pos.func_177958_n();
        final int y = pos.func_177956_o();
        final int z = pos.func_177952_p();

        // The result is cast to Block so it can be compared by identity against the registered up
        // and down forms.
        final Block block = (Block) PTMBlock.getBlock(world, x, y, z);

        // Up becomes down and down becomes up. Any other block at pos is left alone, but the call
        // still reports success.
        if (block == ModBlocks.TROLLEYBUS_POLES_UP.get()) {
            PTMBlock.replaceBlock(ModBlocks.TROLLEYBUS_POLES_DOWN.get(), world, x, y, z);
        } else if (block == ModBlocks.TROLLEYBUS_POLES_DOWN.get()) {
            PTMBlock.replaceBlock(ModBlocks.TROLLEYBUS_POLES_UP.get(), world, x, y, z);
        }

        // The switch sound plays only when world.field_72995_K is set, while the block swap above
        // runs either way.
        if (world.field_72995_K) {
            PTMWorld.playSoundB(ModSounds.LIGHT_SWITCH.get(), world, x, y, z);
        }

        // SUCCESS is returned in every case, including when no swap happened.
        return ActionResultType.SUCCESS;
    }
}
