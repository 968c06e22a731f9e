/*
 * Places the "modern_streetlamp_double" structure one block above the clicked block. It uses the
 * single streetlamp's facing-to-rotation mapping, but moves the origin 5 blocks along the axis the
 * player faces. Each facing has its own offset sign, so the anchor point lands on a different side
 * of the clicked block for each direction. The method calls PTMWorld.placeStructure directly with
 * no machine-block or side check and returns the superclass result.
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

public class ModernStreetlampDouble extends Item {

    public ModernStreetlampDouble(Item.Properties properties) {
        super(properties);
    }

    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        // Shares the streetlamp hint key and colour with the single lamp item, placed before the
        // superclass's lines.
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
        // Only y is raised here; the 5-block horizontal shift is applied per facing in the calls
        // below.
        final int y = pos.func_177956_o() + 1;
        final int z = pos.func_177952_p();

        // North moves the origin to z+5, south to z-5, west to x+5, and every other facing to x-5.
        // For example, facing north after clicking (100, 64, 200) places the structure at (100,
        // 65, 205), rotated 180°.
        if (PTMEntity.getDirection(entity) == Direction.NORTH) {
            PTMWorld.placeStructure("modern_streetlamp_double", Rotation.CLOCKWISE_180, world, x, y, z + 5);
        } else if (PTMEntity.getDirection(entity) == Direction.SOUTH) {
            PTMWorld.placeStructure("modern_streetlamp_double", Rotation.NONE, world, x, y, z - 5);
        } else if (PTMEntity.getDirection(entity) == Direction.WEST) {
            PTMWorld.placeStructure("modern_streetlamp_double", Rotation.CLOCKWISE_90, world, x + 5, y, z);
        } else {
            PTMWorld.placeStructure("modern_streetlamp_double", Rotation.COUNTERCLOCKWISE_90, world, x - 5, y, z);
        }

        return retval;
    }
}
