/*
 * Lets a held van item place a drivable van. Used on a block, it spawns the ridable van entity for
 * the stack's colour one block above that block, turned by the player's facing. It then gives the
 * nearest drivable car around the spawn point its starting fuel. No spawn happens when the block
 * is an ATM, ticket machine, fuel machine or factory. The tooltip shows the car hint that the
 * sedan and truck items also use.
 */
package com.lanravel.transportmod.objects.items;

import com.lanravel.transportmod.TransportConfig;
import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModEntities;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.objects.entities.traffic.ridable.BBDrivableCar;
import com.lanravel.transportmod.util.ColorCodes;
import com.lanravel.transportmod.util.Translation;

import java.util.List;

import net.minecraft.world.level.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.world.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.core.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class CarVan extends net.minecraft.world.item.Item {
    public CarVan(Properties properties) {
        super(properties);
    }

    /**
     * Adds the car tip text from Translation, prefixed with ColorCodes.Aqua, before calling the
     * superclass so its lines come after this one.
     */
    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        tooltip.add(new StringTextComponent(ColorCodes.Aqua + Translation.get("item.transportmod.car.tip")));
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    /**
     * retval holds the superclass result and is returned unchanged, so the spawn outcome does not
     * affect the ActionResultType.
     */
    @Override
    public ActionResultType onItemUseFirst(ItemStack stack, ItemUseContext context) {
        ActionResultType retval = super.onItemUseFirst(stack, context);
        World world = context.func_195991_k();
        BlockPos pos = context.func_195995_a();
        PlayerEntity entity = context.func_195999_j();
        // p is pos with y plus one, the block the van is placed in. For pos (-8, 63, 12) it is
        // (-8, 64, 12).
        BlockPos p = new BlockPos(pos.func_177958_n(), pos.func_177956_o() + 1, pos.func_177952_p());
        // x, y and z are the spawn block's, and the fuel search below is centred there.
        double x = (double) p.func_177958_n();
        double y = (double) p.func_177956_o();
        double z = (double) p.func_177952_p();
        // The facing-to-yaw mapping is NORTH 180, WEST 90, EAST 270, and 0 for anything else,
        // SOUTH included.
        float rot = 0;
        if (PTMEntity.getDirection(entity) == Direction.NORTH) {
            rot = 180;
        } else if (PTMEntity.getDirection(entity) == Direction.WEST) {
            rot = 90;
        } else if (PTMEntity.getDirection(entity) == Direction.EAST) {
            rot = 270;
        }
        // The check uses the block at pos, the one below the spawn point, not the block at p.
        Block b = PTMBlock.getBlock(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        // Spawning goes ahead only if the block is none of these four. Otherwise the nested ifs
        // fall through to the return.
        if (b != ModBlocks.ATM.get()) {
            if (b != ModBlocks.TICKET_MACHINE.get()) {
                if (b != ModBlocks.FUEL_MACHINE.get()) {
                    if (b != ModBlocks.FACTORY.get()) {
                        // Each van colour item is compared with == and maps to its own RIDABLE_VAN
                        // entity type. The spawn always uses p, rot and "ridable".
                        if (stack.func_77973_b() == ModItems.CAR_VAN_BLACK.get()) {
                            PTMEntity.spawnEntity((EntityType<?>) ModEntities.RIDABLE_VAN_BLACK.get(), world, p, rot, "ridable");
                        } else if (stack.func_77973_b() == ModItems.CAR_VAN_BLUE.get()) {
                            PTMEntity.spawnEntity((EntityType<?>) ModEntities.RIDABLE_VAN_BLUE.get(), world, p, rot, "ridable");
                        } else if (stack.func_77973_b() == ModItems.CAR_VAN_BROWN.get()) {
                            PTMEntity.spawnEntity((EntityType<?>) ModEntities.RIDABLE_VAN_BROWN.get(), world, p, rot, "ridable");
                        } else if (stack.func_77973_b() == ModItems.CAR_VAN_GRAY.get()) {
                            PTMEntity.spawnEntity((EntityType<?>) ModEntities.RIDABLE_VAN_GRAY.get(), world, p, rot, "ridable");
                        } else if (stack.func_77973_b() == ModItems.CAR_VAN_GREEN.get()) {
                            PTMEntity.spawnEntity((EntityType<?>) ModEntities.RIDABLE_VAN_GREEN.get(), world, p, rot, "ridable");
                        } else if (stack.func_77973_b() == ModItems.CAR_VAN_WHITE.get()) {
                            PTMEntity.spawnEntity((EntityType<?>) ModEntities.RIDABLE_VAN_WHITE.get(), world, p, rot, "ridable");
                        }
                        // The nearest drivable car within 3 of the spawn block, the new van, has
                        // its Fuel set to start_fuel.
                        if (PTMEntity.exists(BBDrivableCar.class, 3, world, x, y, z)) {
                            Entity car = PTMEntity.getNearest(BBDrivableCar.class, 3, world, x, y, z);
                            // setNumberNBT stores TransportConfig.start_fuel under "Fuel" on the
                            // car that getNearest returned.
                            PTMEntity.setNumberNBT("Fuel", TransportConfig.start_fuel, car);
                        }
                    }
                }
            }
        }
        return retval;
    }
}
