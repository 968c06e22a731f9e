/*
 * Places the "modern_streetlamp" structure with its origin one block above the clicked block,
 * rotated according to the player's facing. North gives a 180° turn, south none, west clockwise
 * 90°, and every other facing counterclockwise 90°. There is no machine-block check and no
 * client/server branch. The method calls PTMWorld.placeStructure directly and returns the
 * superclass result.
 */
package com.lanravel.transportmod.objects.items;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.util.ColorCodes;
import com.lanravel.transportmod.util.Translation;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class ModernStreetlamp extends Item {
    public ModernStreetlamp(Item.Properties properties) {
        super(properties);
    }

    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        // Adds the light yellow streetlamp hint before the superclass's tooltip lines.
        tooltip.add(new StringTextComponent(ColorCodes.LightYellow + Translation.get("item.transportmod.streetlamp.tip")));
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }


    @Override
    public ActionResultType onItemUseFirst(ItemStack stack, ItemUseContext context) {
        final ActionResultType retval = super.onItemUseFirst(stack, context);

        final World world = context.func_195991_k();

        final BlockPos pos = context.func_195995_a();

        final PlayerEntity entity = context.func_195999_j();
        final int x = pos.func_177958_n();
        // The origin is raised by one; for example, clicking (10, 64, 20) places the structure at
        // (10, 65, 20) with x and z unchanged.
        final int y = pos.func_177956_o() + 1;
        final int z = pos.func_177952_p();

        // Facing is looked up again in each branch. Only the rotation argument differs between the
        // four calls; the position is the same in all of them.
        if (PTMEntity.getDirection(entity) == Direction.NORTH) {
            PTMWorld.placeStructure("modern_streetlamp", Rotation.CLOCKWISE_180, world, x, y, z);
        } else if (PTMEntity.getDirection(entity) == Direction.SOUTH) {
            PTMWorld.placeStructure("modern_streetlamp", Rotation.NONE, world, x, y, z);
        } else if (PTMEntity.getDirection(entity) == Direction.WEST) {
            PTMWorld.placeStructure("modern_streetlamp", Rotation.CLOCKWISE_90, world, x, y, z);
        } else {
            PTMWorld.placeStructure("modern_streetlamp", Rotation.COUNTERCLOCKWISE_90, world, x, y, z);
        }

        return retval;
    }
}
