/*
 * Plain block that shocks entities through two entity hooks, one taking a block state and one not,
 * with identical rules. The effect is 1 damage plus the line-collision sound. It is skipped
 * whenever PTMEntity.exists reports a RailwayLineBuilder for range 20.0, or a Pedestrian or
 * PlayerEntity for range 4.0, around the block.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.objects.entities.builders.RailwayLineBuilder;
import com.lanravel.transportmod.objects.entities.pedestrian.Pedestrian;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class UndergroundElectricActivator extends Block {
    public UndergroundElectricActivator() {
        super(Properties.func_200945_a(Material.field_151573_f)
                .func_200947_a(SoundType.field_185851_d)
        );
    }

    @Override
    public void func_196262_a(final BlockState state, final World world, final BlockPos pos, final Entity entity) {
        final int x = pos.func_177958_n();
        final int y = pos.func_177956_o();
        final int z = pos.func_177952_p();
        // All three lookups must come back empty for the damage to apply; a single match of any
        // kind spares the entity. The wider 20.0 range applies only to the builder.
        if (!PTMEntity.exists(RailwayLineBuilder.class, 20.0, world, x, y, z)
                && !PTMEntity.exists(Pedestrian.class, 4.0, world, x, y, z)
                && !PTMEntity.exists(PlayerEntity.class, 4.0, world, x, y, z)) {
            PTMEntity.dealDamage(DamageSource.field_180137_b, 1, entity);
            PTMWorld.playSoundB(ModSounds.ELECTRIC_LINE_COLLISION.get(), world, x, y, z);
        }
    }

    @Override
    public void func_176199_a(final World world, final BlockPos pos, final Entity entity) {
        final int x = pos.func_177958_n();
        final int y = pos.func_177956_o();
        final int z = pos.func_177952_p();
        // These are the same three checks and ranges as in the hook above. Changing a range in one
        // place without the other makes the two hooks disagree.
        if (!PTMEntity.exists(RailwayLineBuilder.class, 20.0, world, x, y, z)
                && !PTMEntity.exists(Pedestrian.class, 4.0, world, x, y, z)
                && !PTMEntity.exists(PlayerEntity.class, 4.0, world, x, y, z)) {
            PTMEntity.dealDamage(DamageSource.field_180137_b, 1, entity);
            PTMWorld.playSoundB(ModSounds.ELECTRIC_LINE_COLLISION.get(), world, x, y, z);
        }
    }
}
