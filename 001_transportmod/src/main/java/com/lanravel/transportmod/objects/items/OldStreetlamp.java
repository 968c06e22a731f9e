/*
 * Places the old_streetlamp structure one block above the used position, rotated according to the
 * player's facing as returned by PTMEntity.getDirection. It also adds a light yellow translated
 * hint to the tooltip. The block underneath is not checked, and the method has no client or server
 * branch. The superclass result is returned unchanged.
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

public class OldStreetlamp extends Item {
    public OldStreetlamp(Properties properties) {
        super(properties);
    }

    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        // This file and OldStreetlampDouble use the same translation key for the hint.
        tooltip.add(new StringTextComponent(ColorCodes.LightYellow + Translation.get("item.transportmod.streetlamp.tip")));
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    @Override
    public ActionResultType onItemUseFirst(ItemStack stack, ItemUseContext context) {
        ActionResultType retval = super.onItemUseFirst(stack, context);
        World world = context.func_195991_k();
        BlockPos pos = context.func_195995_a();
        PlayerEntity entity = context.func_195999_j();
        int x = pos.func_177958_n();
        // The structure origin is one block above the used position, so using the item at (3, 70,
        // 4) places the structure at (3, 71, 4).
        int y = pos.func_177956_o() + 1;
        int z = pos.func_177952_p();

        // North maps to a 180 degree turn, south to no rotation and west to clockwise 90. The
        // final else covers east and any other direction with counterclockwise 90.
        if (PTMEntity.getDirection(entity) == Direction.NORTH) {
            PTMWorld.placeStructure("old_streetlamp", Rotation.CLOCKWISE_180, world, x, y, z);
        } else if (PTMEntity.getDirection(entity) == Direction.SOUTH) {
            PTMWorld.placeStructure("old_streetlamp", Rotation.NONE, world, x, y, z);
        } else if (PTMEntity.getDirection(entity) == Direction.WEST) {
            PTMWorld.placeStructure("old_streetlamp", Rotation.CLOCKWISE_90, world, x, y, z);
        } else {
            PTMWorld.placeStructure("old_streetlamp", Rotation.COUNTERCLOCKWISE_90, world, x, y, z);
        }
        return retval;
    }
}
