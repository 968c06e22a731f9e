/*
 * Places an underground train when the item is used on a block. The held stack is matched against
 * nine registered metro items to pick a line number from 1 to 9. The spot is then checked with
 * StationaryItem.CanSpawn, and UndergroundTrainF.spawn builds the train at the clicked block,
 * facing the player's direction.
 */
package com.lanravel.transportmod.objects.items;

import com.lanravel.transportmod.accessibility.code.EntityCoords;
import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.accessibility.helpers.ColorCodes;
import com.lanravel.transportmod.init.ModItems;
import com.lanravel.transportmod.init.ModKeys;
import com.lanravel.transportmod.objects.entities.undergroundtrain.UndergroundTrainF;

import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class MetroItem extends Item {
    public MetroItem(Properties properties) {
        super(properties);
    }

    /**
     * Adds a gold line with the localized text for item.transportmod.metro.tip, placed before
     * whatever the superclass appends.
     */
    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        tooltip.add(new StringTextComponent(ColorCodes.Gold + I18n.func_135052_a("item.transportmod.metro.tip", new Object[0])));
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    @Override
    public ActionResultType onItemUseFirst(ItemStack stack, ItemUseContext context) {
        // The superclass result is taken first and returned unchanged, so the use reports the same
        // result whether or not a train spawns.
        ActionResultType retval = super.onItemUseFirst(stack, context);
        World world = context.func_195991_k();
        BlockPos pos = context.func_195995_a();
        PlayerEntity entity = context.func_195999_j();



        // Stays 0 when the stack is none of the nine metro items, and 0 is then still passed to
        // the spawn call.
        int line = 0;
        if (stack.func_77973_b() == ModItems.METRO_1_ITEM.get()) {
            line = 1;
        }
        else if (stack.func_77973_b() == ModItems.METRO_2_ITEM.get()) {
            line = 2;
        }
        else if (stack.func_77973_b() == ModItems.METRO_3_ITEM.get()) {
            line = 3;
        }
        else if (stack.func_77973_b() == ModItems.METRO_4_ITEM.get()) {
            line = 4;
        }
        else if (stack.func_77973_b() == ModItems.METRO_5_ITEM.get()) {
            line = 5;
        }
        else if (stack.func_77973_b() == ModItems.METRO_6_ITEM.get()) {
            line = 6;
        }
        else if (stack.func_77973_b() == ModItems.METRO_7_ITEM.get()) {
            line = 7;
        }
        else if (stack.func_77973_b() == ModItems.METRO_8_ITEM.get()) {
            line = 8;
        }
        else if (stack.func_77973_b() == ModItems.METRO_9_ITEM.get()) {
            line = 9;
        }

        // Free space is tested only at the point EntityCoords gives for an offset of -32 from the
        // player, at the clicked block's height, not at the clicked block itself.
        if (StationaryItem.CanSpawn(world, EntityCoords.getX(-32, entity), pos.func_177956_o(), EntityCoords.getZ(-32, entity))) {
            UndergroundTrainF.spawn(line, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), EntityEvents.getDirection(entity), false, !ModKeys.isHoldingControl());
        }

        return retval;
    }

}
