/*
 * Places a modern elevator door entity one block above the clicked block. Its rotation comes from
 * the player's facing, and its type and offset come from which neighbouring blocks at door height
 * are air. Facing decides both the rotation and the axis to probe: north, south and other facings
 * check x-1 and x+1, while west and east check z-1 and z+1. One of two door entity types is then
 * spawned at the computed position and a metal placing sound plays, unless the clicked block is
 * one of four machine blocks.
 */
package com.lanravel.transportmod.objects.items;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModEntities;
import com.lanravel.transportmod.util.Maths;

import net.minecraft.block.Block;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

public class ModernElevatorDoorItem extends Item {
    public ModernElevatorDoorItem(Item.Properties properties) {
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
        // Rotation stays 0 for south and for any facing not matched below; north uses 180, west 90
        // and east 270.
        float rot = 0;
        double xPos = Maths.point5(x);
        double zPos = Maths.point5(z);
        // isDouble is cleared only when both probed neighbours are air, and it decides which of
        // the two door entity types is spawned.
        boolean isDouble = true;

        if (PTMEntity.getDirection(entity) == Direction.NORTH) {
            rot = 180;
            // If both sides are air, the centred position is kept and the other door type is used.
            // If only one side is air, the door shifts half a block toward it; for example, air
            // only at x-1 moves xPos from point5(x) to point5(x) - 0.5. If neither side is air,
            // the door stays centred and isDouble stays true.
            if (PTMBlock.isAirBlock(world, x - 1, y + 1, z) && PTMBlock.isAirBlock(world, x + 1, y + 1, z)) {
                isDouble = false;
            } else if (PTMBlock.isAirBlock(world, x - 1, y + 1, z)) {
                xPos -= 0.5;
            } else if (PTMBlock.isAirBlock(world, x + 1, y + 1, z)) {
                xPos += 0.5;
            }
        } else if (PTMEntity.getDirection(entity) == Direction.WEST) {
            rot = 90;
            // Same three cases as the north branch, but probing and shifting along z instead of x.
            if (PTMBlock.isAirBlock(world, x, y + 1, z - 1) && PTMBlock.isAirBlock(world, x, y + 1, z + 1)) {
                isDouble = false;
            } else if (PTMBlock.isAirBlock(world, x, y + 1, z - 1)) {
                zPos -= 0.5;
            } else if (PTMBlock.isAirBlock(world, x, y + 1, z + 1)) {
                zPos += 0.5;
            }
        } else if (PTMEntity.getDirection(entity) == Direction.EAST) {
            // East probes and shifts exactly like west and differs only in rotation.
            rot = 270;
            if (PTMBlock.isAirBlock(world, x, y + 1, z - 1) && PTMBlock.isAirBlock(world, x, y + 1, z + 1)) {
                isDouble = false;
            } else if (PTMBlock.isAirBlock(world, x, y + 1, z - 1)) {
                zPos -= 0.5;
            } else if (PTMBlock.isAirBlock(world, x, y + 1, z + 1)) {
                zPos += 0.5;
            }
        } else {
            // South and any other facing reuse the north branch's x-axis probing, with rotation
            // left at 0.
            if (PTMBlock.isAirBlock(world, x - 1, y + 1, z) && PTMBlock.isAirBlock(world, x + 1, y + 1, z)) {
                isDouble = false;
            } else if (PTMBlock.isAirBlock(world, x - 1, y + 1, z)) {
                xPos -= 0.5;
            } else if (PTMBlock.isAirBlock(world, x + 1, y + 1, z)) {
                xPos += 0.5;
            }
        }

        // The machine check uses the clicked block, while the door goes one block higher. On a
        // machine block nothing is spawned and no sound plays, though the superclass result is
        // still returned.
        Block b = PTMBlock.getBlock(world, x, y, z);
        if (!(b == ModBlocks.ATM.get() || b == ModBlocks.TICKET_MACHINE.get() || b == ModBlocks.FUEL_MACHINE.get() || b == ModBlocks.FACTORY.get())) {
            // A door with at least one non-air neighbour at door height becomes
            // MODERN_ELEVATOR_DOOR2; one with air on both sides becomes MODERN_ELEVATOR_DOOR3.
            if (isDouble) {
                PTMEntity.spawnEntity(ModEntities.MODERN_ELEVATOR_DOOR2.get(), world, xPos, y + 1, zPos, rot, "");
            } else {
                PTMEntity.spawnEntity(ModEntities.MODERN_ELEVATOR_DOOR3.get(), world, xPos, y + 1, zPos, rot, "");
            }

            // The sound is looked up by its resource id on each use and played at the clicked
            // block, not at the door's position.
            PTMWorld.playSoundA(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.metal.place")), world, x, y, z);
        }

        return retval;
    }

}
