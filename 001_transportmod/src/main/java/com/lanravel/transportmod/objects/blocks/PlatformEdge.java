/*
 * Declares a BBDirectionalOp block with fixed material and sound settings whose func_200123_i
 * answers true for every state, reader and position; it adds no shape, placement or click logic of
 * its own.
 */
package com.lanravel.transportmod.objects.blocks;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

public class PlatformEdge extends BBDirectionalOp {

    public PlatformEdge(){
        super(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200947_a(SoundType.field_185851_d));
    }

    @Override
    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
        return true;
    }

}
