/*
 * Places an elevator door entity one block above the used position, turned to match the player's
 * facing and nudged half a block toward an open side. The yaw and the sideways offset are worked
 * out first from PTMEntity.getDirection and the air checks. Then the block at the used position is
 * read, and unless it is one of four mod machine blocks, the OLD_ELEVATOR_DOOR2 entity is spawned
 * and a metal placing sound plays. Nothing here checks whether the code is running on the client
 * or the server.
 */
package com.lanravel.transportmod.objects.items;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModEntities;
import com.lanravel.transportmod.util.Maths;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

public class OldElevatorDoorItem extends Item {
    public OldElevatorDoorItem(Properties properties) {
        super(properties);
    }

    @Override
    public ActionResultType onItemUseFirst(ItemStack stack, ItemUseContext context) {
        ActionResultType retval = super.onItemUseFirst(stack, context);
        World world = context.func_195991_k();
        BlockPos pos = context.func_195995_a();
        PlayerEntity entity = context.func_195999_j();
        double x = pos.func_177958_n();
        double y = pos.func_177956_o();
        double z = pos.func_177952_p();
        // The yaw stays 0 in the final branch, which covers south and any direction not matched by
        // the tests above.
        float rot = 0;
        // The horizontal coordinates start from Maths.point5 of the block coordinates. They may
        // then move by 0.5 along the axis that runs across the facing.
        double xPos = Maths.point5(x), zPos = Maths.point5(z);
        if (PTMEntity.getDirection(entity) == Direction.NORTH) {
            rot = 180;
            // The negative x side one level up is checked before the positive side. For example,
            // facing north at x=10 with air at x=9 gives xPos = point5(10) - 0.5. If neither side
            // is air, no shift is made.
            if (PTMBlock.isAirBlock(world, x - 1, y + 1, z)) {
                xPos -= 0.5;
            } else if (PTMBlock.isAirBlock(world, x + 1, y + 1, z)) {
                xPos += 0.5;
            }
        } else if (PTMEntity.getDirection(entity) == Direction.WEST) {
            rot = 90;
            // West and east use the same z test: the negative z side is checked first, then the
            // positive side. The two directions differ only in yaw.
            if (PTMBlock.isAirBlock(world, x, y + 1, z - 1)) {
                zPos -= 0.5;
            } else if (PTMBlock.isAirBlock(world, x, y + 1, z + 1)) {
                zPos += 0.5;
            }
        } else if (PTMEntity.getDirection(entity) == Direction.EAST) {
            rot = 270;
            if (PTMBlock.isAirBlock(world, x, y + 1, z - 1)) {
                zPos -= 0.5;
            } else if (PTMBlock.isAirBlock(world, x, y + 1, z + 1)) {
                zPos += 0.5;
            }
        } else {

            // The fallback repeats the north x test but keeps yaw 0.
            if (PTMBlock.isAirBlock(world, x - 1, y + 1, z)) {
                xPos -= 0.5;
            } else if (PTMBlock.isAirBlock(world, x + 1, y + 1, z)) {
                xPos += 0.5;
            }
        }
        Block b = PTMBlock.getBlock(world, x, y, z);
        if (b != ModBlocks.ATM.get() && b != ModBlocks.TICKET_MACHINE.get() && b != ModBlocks.FUEL_MACHINE.get() && b != ModBlocks.FACTORY.get()) {
            // The door is spawned at the unshifted y plus one, with the computed yaw and an empty
            // string as the last argument.
            PTMEntity.spawnEntity(ModEntities.OLD_ELEVATOR_DOOR2.get(), world, xPos, y + 1, zPos, rot, "");
            // The sound is looked up in the Forge sound registry by resource location. It plays at
            // the used block's coordinates, not at the spawn point.
            PTMWorld.playSoundA(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.metal.place")), world, x, y, z);
        }
        return retval;
    }
}
