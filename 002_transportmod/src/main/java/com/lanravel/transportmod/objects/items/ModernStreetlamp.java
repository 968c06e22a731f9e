/*
 * Item that places the saved structure modern_streetlamp through PTMWorld.placeStructure one block
 * above the block at the context position, turned to match the direction PTMEntity.getDirection
 * gives for the user, then calls PTMEntity.consume on the user. It does not check the target block
 * or the side it runs on, and it reports SUCCESS on every call. m_7373_ adds one light yellow line
 * to the list it is given.
 */
package com.lanravel.transportmod.objects.items;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.util.ColorCodes;
import com.lanravel.transportmod.util.Translation;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Rotation;

public class ModernStreetlamp extends Item {

    public ModernStreetlamp(Properties properties) {
        super(properties);
    }

    /**
     * Adds the translated item.transportmod.streetlamp.tip text in light yellow before the
     * superclass entries.
     */
    @Override
    public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
        list.add(Component.m_237113_(ColorCodes.LightYellow + Translation.get("item.transportmod.streetlamp.tip")));
        super.m_7373_(itemstack, world, list, flag);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        // The result is fixed at SUCCESS and nothing below changes it.
        InteractionResult retval = InteractionResult.SUCCESS;

        Level world = context.m_43725_();
        Entity entity = context.m_43723_();
        // pos copies the context position unchanged; the +1 is applied to y below, so a block at
        // (10, 64, 20) gives the origin (10, 65, 20).
        BlockPos pos = new BlockPos(context.m_8083_().m_123341_(), context.m_8083_().m_123342_(),
                context.m_8083_().m_123343_());
        int x = pos.m_123341_();
        int y = pos.m_123342_() + 1;
        int z = pos.m_123343_();
        // NORTH maps to CLOCKWISE_180, SOUTH to NONE, WEST to CLOCKWISE_90, and any other value,
        // EAST included, falls to COUNTERCLOCKWISE_90; getDirection is called again for each test.
        if (PTMEntity.getDirection(entity) == Direction.NORTH) {
            PTMWorld.placeStructure("modern_streetlamp", Rotation.CLOCKWISE_180, world, x, y, z);
        } else if (PTMEntity.getDirection(entity) == Direction.SOUTH) {
            PTMWorld.placeStructure("modern_streetlamp", Rotation.NONE, world, x, y, z);
        } else if (PTMEntity.getDirection(entity) == Direction.WEST) {
            PTMWorld.placeStructure("modern_streetlamp", Rotation.CLOCKWISE_90, world, x, y, z);
        } else
            PTMWorld.placeStructure("modern_streetlamp", Rotation.COUNTERCLOCKWISE_90, world, x, y, z);
        // Consume runs after placement on every call, whichever rotation was chosen.
        PTMEntity.consume(entity);
        return retval;
    }
}
