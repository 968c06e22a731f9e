/*
 * Spawns a parked vehicle when the item is used on a block, choosing the vehicle by which
 * registered item the stack holds. Single-body vehicles (electric bus, new trolleybus, old
 * trolleybus) are one entity placed one block above the clicked block. Two-body vehicles (long
 * trolleybus, old tram, modern tram) add a second entity 16 blocks behind the player's facing.
 * After spawning, the nearest entity of the new type is looked up and its logic NBT flags are set
 * to false. CanSpawn, also used by MetroItem, refuses any point within 6 blocks of a listed
 * vehicle entity.
 */
package com.lanravel.transportmod.objects.items;

import com.lanravel.transportmod.accessibility.code.EntityCoords;
import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.accessibility.helpers.ColorCodes;
import com.lanravel.transportmod.init.ModEntities;
import com.lanravel.transportmod.init.ModItems;
import com.lanravel.transportmod.objects.entities.electricbus.ElectricBus;
import com.lanravel.transportmod.objects.entities.electricbus.ElectricBusVB;
import com.lanravel.transportmod.objects.entities.electricbus.ElectricBusVF;
import com.lanravel.transportmod.objects.entities.longtrolleybus.LongTrolleybusE;
import com.lanravel.transportmod.objects.entities.longtrolleybus.LongTrolleybusF;
import com.lanravel.transportmod.objects.entities.longtrolleybus.LongTrolleybusVB;
import com.lanravel.transportmod.objects.entities.longtrolleybus.LongTrolleybusVE;
import com.lanravel.transportmod.objects.entities.longtrolleybus.LongTrolleybusVF;
import com.lanravel.transportmod.objects.entities.longtrolleybus.LongTrolleybusVL;
import com.lanravel.transportmod.objects.entities.moderntram.ModernTramE;
import com.lanravel.transportmod.objects.entities.moderntram.ModernTramF;
import com.lanravel.transportmod.objects.entities.moderntram.ModernTramVB;
import com.lanravel.transportmod.objects.entities.moderntram.ModernTramVE;
import com.lanravel.transportmod.objects.entities.moderntram.ModernTramVF;
import com.lanravel.transportmod.objects.entities.moderntram.ModernTramVL;
import com.lanravel.transportmod.objects.entities.newtrolleybus.NewTrolleybus;
import com.lanravel.transportmod.objects.entities.newtrolleybus.NewTrolleybusVB;
import com.lanravel.transportmod.objects.entities.newtrolleybus.NewTrolleybusVF;
import com.lanravel.transportmod.objects.entities.oldtram.OldTramE;
import com.lanravel.transportmod.objects.entities.oldtram.OldTramF;
import com.lanravel.transportmod.objects.entities.oldtram.OldTramVB;
import com.lanravel.transportmod.objects.entities.oldtram.OldTramVE;
import com.lanravel.transportmod.objects.entities.oldtram.OldTramVF;
import com.lanravel.transportmod.objects.entities.oldtram.OldTramVL;
import com.lanravel.transportmod.objects.entities.oldtrolleybus.OldTrolleybus;
import com.lanravel.transportmod.objects.entities.oldtrolleybus.OldTrolleybusVB;
import com.lanravel.transportmod.objects.entities.oldtrolleybus.OldTrolleybusVF;
import com.lanravel.transportmod.objects.entities.stationary.STElectricBus;
import com.lanravel.transportmod.objects.entities.stationary.STLongTrolleybusE;
import com.lanravel.transportmod.objects.entities.stationary.STLongTrolleybusF;
import com.lanravel.transportmod.objects.entities.stationary.STModernTramE;
import com.lanravel.transportmod.objects.entities.stationary.STModernTramF;
import com.lanravel.transportmod.objects.entities.stationary.STNewTrolleybus;
import com.lanravel.transportmod.objects.entities.stationary.STOldTramE;
import com.lanravel.transportmod.objects.entities.stationary.STOldTramF;
import com.lanravel.transportmod.objects.entities.stationary.STOldTrolleybus;
import com.lanravel.transportmod.objects.entities.undergroundtrain.UndergroundTrainE;
import com.lanravel.transportmod.objects.entities.undergroundtrain.UndergroundTrainF;
import com.lanravel.transportmod.objects.entities.undergroundtrain.UndergroundTrainM;
import com.lanravel.transportmod.objects.entities.undergroundtrain.UndergroundTrainVB;
import com.lanravel.transportmod.objects.entities.undergroundtrain.UndergroundTrainVC;
import com.lanravel.transportmod.objects.entities.undergroundtrain.UndergroundTrainVE;
import com.lanravel.transportmod.objects.entities.undergroundtrain.UndergroundTrainVF;
import com.lanravel.transportmod.objects.entities.undergroundtrain.UndergroundTrainVL;
import com.lanravel.transportmod.objects.entities.undergroundtrain.UndergroundTrainVM;

import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class StationaryItem extends Item {
    public StationaryItem(Properties properties) {
        super(properties);
    }

    /**
     * Adds a gray line with the localized text for item.transportmod.stationary.tip ahead of the
     * superclass's tooltip lines.
     */
    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        tooltip.add(new StringTextComponent(ColorCodes.Gray + I18n.func_135052_a("item.transportmod.stationary.tip", new Object[0])));
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    @Override
    public ActionResultType onItemUseFirst(ItemStack stack, ItemUseContext context) {
        // Kept and returned at the end as is, so success or failure of the spawn never changes the
        // reported result.
        ActionResultType retval = super.onItemUseFirst(stack, context);
        World world = context.func_195991_k();
        BlockPos pos = context.func_195995_a();
        PlayerEntity entity = context.func_195999_j();
        // Spawn point for the front (or only) body, one block above the clicked block so the
        // vehicle stands on it rather than inside it.
        BlockPos p = new BlockPos(pos.func_177958_n(), pos.func_177956_o() + 1, pos.func_177952_p());
        double x = pos.func_177958_n();
        double y = pos.func_177956_o();
        double z = pos.func_177952_p();
        // Rear-body position and yaw start as the clicked block and 0; the direction branches
        // below overwrite them.
        double xBack = x;
        double zBack = z;
        float rot = 0;
        // Distance in blocks between the front body and the rear body of a two-body vehicle.
        double addBack = 16;

        // Puts the rear body on the side opposite the player's facing. For example, facing north
        // from a click at (10, 64, 20) gives rot 180, xBack 10.5 and zBack 36, since north is
        // toward -z.
        if (EntityEvents.getDirection(entity) == Direction.NORTH) {
            rot = 180;
            xBack = x + 0.5;
            zBack = z + addBack;
        }
        else if (EntityEvents.getDirection(entity) == Direction.WEST) {
            // Facing west (toward -x) puts the rear body at +16 on x, centered on z by the 0.5
            // offset.
            rot = 90f;
            xBack = x + addBack;
            zBack = z + 0.5;
        }
        else if (EntityEvents.getDirection(entity) == Direction.EAST) {
            // Facing east (toward +x) puts the rear body at -16 on x.
            rot = 270f;
            xBack = x - addBack;
            zBack = z + 0.5;
        }
        else {
            xBack = x + 0.5;
            zBack = z - addBack;
        }
        // The BlockPos built from doubles floors them, so the 0.5 centering offsets collapse back
        // to whole blocks. In the north example, pBack becomes (10, 65, 36).
        BlockPos pBack = new BlockPos(xBack, pos.func_177956_o() + 1, zBack);



        // Single-body vehicles need only the clicked point free. The check is centered on the
        // clicked block, while the entity goes one block above it.
        if (CanSpawn(world, x, y, z)) {
            if (stack.func_77973_b() == ModItems.ELECTRIC_BUS.get()) {
                EntityEvents.spawnEntity(ModEntities.STATIONARY_ELECTRIC_BUS.get(), world, p, rot, "stationary");
                // The exists guard keeps getNearest from running when nothing is found. The
                // 4-block lookup around the clicked block reaches the entity just spawned one
                // block up. Both IsOn and DoorsOpen are forced false on it.
                if (EntityEvents.exists(STElectricBus.class, 4, world, x, y, z)) {
                    Entity ent = EntityEvents.getNearest(STElectricBus.class, 4, world, x, y, z);
                    EntityEvents.setLogicNBT("IsOn", false, ent);
                    EntityEvents.setLogicNBT("DoorsOpen", false, ent);
                }
            }
            else if (stack.func_77973_b() == ModItems.NEW_TROLLEYBUS.get()) {
                EntityEvents.spawnEntity(ModEntities.STATIONARY_NEW_TROLLEYBUS.get(), world, p, rot, "stationary");
                if (EntityEvents.exists(STNewTrolleybus.class, 4, world, x, y, z)) {
                    Entity ent = EntityEvents.getNearest(STNewTrolleybus.class, 4, world, x, y, z);
                    EntityEvents.setLogicNBT("IsOn", false, ent);
                    EntityEvents.setLogicNBT("DoorsOpen", false, ent);
                }
            }
            else if (stack.func_77973_b() == ModItems.TROLLEYBUS.get()) {
                EntityEvents.spawnEntity(ModEntities.STATIONARY_OLD_TROLLEYBUS.get(), world, p, rot, "stationary");
                if (EntityEvents.exists(STOldTrolleybus.class, 4, world, x, y, z)) {
                    Entity ent = EntityEvents.getNearest(STOldTrolleybus.class, 4, world, x, y, z);
                    EntityEvents.setLogicNBT("IsOn", false, ent);
                    EntityEvents.setLogicNBT("DoorsOpen", false, ent);
                }
            }
        }

        // Two-part vehicles also need free space behind the player
        if (CanSpawn(world, x, y, z) && CanSpawn(world, EntityCoords.getX(-24, entity), y, EntityCoords.getZ(-24, entity))) {
            // Both bodies are spawned before either is looked up, so the rear search near
            // xBack/zBack finds the rear entity, not the front one.
            if (stack.func_77973_b() == ModItems.LONG_TROLLEYBUS.get() && CanSpawn(world, xBack, y, zBack)) {
                EntityEvents.spawnEntity(ModEntities.STATIONARY_LONG_TROLLEYBUS_F.get(), world, p, rot, "stationary");
                EntityEvents.spawnEntity(ModEntities.STATIONARY_LONG_TROLLEYBUS_E.get(), world, pBack, rot, "stationary");
                // For this vehicle, the front body gets only DoorsOpen set false and the rear body
                // gets only IsOn set false, unlike the trams below.
                if (EntityEvents.exists(STLongTrolleybusF.class, 4, world, x, y, z)) {
                    Entity ent = EntityEvents.getNearest(STLongTrolleybusF.class, 4, world, x, y, z);
                    EntityEvents.setLogicNBT("DoorsOpen", false, ent);
                }
                if (EntityEvents.exists(STLongTrolleybusE.class, 4, world, xBack, y, zBack)) {
                    Entity ent = EntityEvents.getNearest(STLongTrolleybusE.class, 4, world, xBack, y, zBack);
                    EntityEvents.setLogicNBT("IsOn", false, ent);
                }
            }
            else if (stack.func_77973_b() == ModItems.OLD_TRAM.get() && CanSpawn(world, xBack, y, zBack)) {
                // For the old tram and the modern tram, only the front body's flags are set. The
                // rear body is spawned and left as created.
                EntityEvents.spawnEntity(ModEntities.STATIONARY_OLD_TRAM_F.get(), world, p, rot, "stationary");
                EntityEvents.spawnEntity(ModEntities.STATIONARY_OLD_TRAM_E.get(), world, pBack, rot, "stationary");
                if (EntityEvents.exists(STOldTramF.class, 4, world, x, y, z)) {
                    Entity ent = EntityEvents.getNearest(STOldTramF.class, 4, world, x, y, z);
                    EntityEvents.setLogicNBT("IsOn", false, ent);
                    EntityEvents.setLogicNBT("DoorsOpen", false, ent);
                }
            }
            else if (stack.func_77973_b() == ModItems.MODERN_TRAM.get() && CanSpawn(world, xBack, y, zBack)) {
                EntityEvents.spawnEntity(ModEntities.STATIONARY_MODERN_TRAM_F.get(), world, p, rot, "stationary");
                EntityEvents.spawnEntity(ModEntities.STATIONARY_MODERN_TRAM_E.get(), world, pBack, rot, "stationary");
                if (EntityEvents.exists(STModernTramF.class, 4, world, x, y, z)) {
                    Entity ent = EntityEvents.getNearest(STModernTramF.class, 4, world, x, y, z);
                    EntityEvents.setLogicNBT("IsOn", false, ent);
                    EntityEvents.setLogicNBT("DoorsOpen", false, ent);
                }
            }
        }

        return retval;
    }

    /**
     * Returns false as soon as any listed entity class is found within range of the point, and
     * true only when every check finds none. The order of checks decides only how early it stops,
     * never the result. Parked vehicles, moving vehicles and underground train parts all block
     * each other, so a metro placed by MetroItem and a parked bus cannot overlap.
     */
    public static boolean CanSpawn(World world, double x, double y, double z) {
        // Wider than the 4-block radius used to look up a freshly spawned entity, so a spot right
        // next to an existing vehicle still counts as occupied.
        int range = 6;
        if (EntityEvents.exists(STElectricBus.class, range, world, x, y, z)) {
            return false;
        }
        if (EntityEvents.exists(STOldTrolleybus.class, range, world, x, y, z)) {
            return false;
        }
        if (EntityEvents.exists(STNewTrolleybus.class, range, world, x, y, z)) {
            return false;
        }
        if (EntityEvents.exists(STLongTrolleybusF.class, range, world, x, y, z)) {
            return false;
        }
        if (EntityEvents.exists(STLongTrolleybusE.class, range, world, x, y, z)) {
            return false;
        }
        if (EntityEvents.exists(STModernTramF.class, range, world, x, y, z)) {
            return false;
        }
        if (EntityEvents.exists(STModernTramE.class, range, world, x, y, z)) {
            return false;
        }
        if (EntityEvents.exists(STOldTramF.class, range, world, x, y, z)) {
            return false;
        }
        if (EntityEvents.exists(STOldTramE.class, range, world, x, y, z)) {
            return false;
        }
        // From here the checks cover the drivable vehicle classes and their V-prefixed companion
        // classes, not just the stationary ones.
        if (EntityEvents.exists(ElectricBus.class, range, world, x, y, z)) {
            return false;
        }
        if (EntityEvents.exists(ElectricBusVF.class, range, world, x, y, z)) {
            return false;
        }
        if (EntityEvents.exists(ElectricBusVB.class, range, world, x, y, z)) {
            return false;
        }
        if (EntityEvents.exists(OldTrolleybus.class, range, world, x, y, z)) {
            return false;
        }
        if (EntityEvents.exists(OldTrolleybusVF.class, range, world, x, y, z)) {
            return false;
        }
        if (EntityEvents.exists(OldTrolleybusVB.class, range, world, x, y, z)) {
            return false;
        }
        if (EntityEvents.exists(NewTrolleybus.class, range, world, x, y, z)) {
            return false;
        }
        if (EntityEvents.exists(NewTrolleybusVF.class, range, world, x, y, z)) {
            return false;
        }
        if (EntityEvents.exists(NewTrolleybusVB.class, range, world, x, y, z)) {
            return false;
        }
        if (EntityEvents.exists(LongTrolleybusF.class, range, world, x, y, z)) {
            return false;
        }
        if (EntityEvents.exists(LongTrolleybusE.class, range, world, x, y, z)) {
            return false;
        }
        if (EntityEvents.exists(LongTrolleybusVF.class, range, world, x, y, z)) {
            return false;
        }
        if (EntityEvents.exists(LongTrolleybusVB.class, range, world, x, y, z)) {
            return false;
        }
        if (EntityEvents.exists(LongTrolleybusVL.class, range, world, x, y, z)) {
            return false;
        }
        if (EntityEvents.exists(LongTrolleybusVE.class, range, world, x, y, z)) {
            return false;
        }
        if (EntityEvents.exists(OldTramF.class, range, world, x, y, z)) {
            return false;
        }
        if (EntityEvents.exists(OldTramE.class, range, world, x, y, z)) {
            return false;
        }
        if (EntityEvents.exists(OldTramVF.class, range, world, x, y, z)) {
            return false;
        }
        if (EntityEvents.exists(OldTramVB.class, range, world, x, y, z)) {
            return false;
        }
        if (EntityEvents.exists(OldTramVL.class, range, world, x, y, z)) {
            return false;
        }
        if (EntityEvents.exists(OldTramVE.class, range, world, x, y, z)) {
            return false;
        }
        if (EntityEvents.exists(ModernTramF.class, range, world, x, y, z)) {
            return false;
        }
        if (EntityEvents.exists(ModernTramE.class, range, world, x, y, z)) {
            return false;
        }
        if (EntityEvents.exists(ModernTramVF.class, range, world, x, y, z)) {
            return false;
        }
        if (EntityEvents.exists(ModernTramVB.class, range, world, x, y, z)) {
            return false;
        }
        if (EntityEvents.exists(ModernTramVL.class, range, world, x, y, z)) {
            return false;
        }
        if (EntityEvents.exists(ModernTramVE.class, range, world, x, y, z)) {
            return false;
        }
        // Underground train parts also block this item, since MetroItem relies on this same test
        // before calling UndergroundTrainF.spawn.
        if (EntityEvents.exists(UndergroundTrainF.class, range, world, x, y, z)) {
            return false;
        }
        if (EntityEvents.exists(UndergroundTrainM.class, range, world, x, y, z)) {
            return false;
        }
        if (EntityEvents.exists(UndergroundTrainE.class, range, world, x, y, z)) {
            return false;
        }
        if (EntityEvents.exists(UndergroundTrainVF.class, range, world, x, y, z)) {
            return false;
        }
        if (EntityEvents.exists(UndergroundTrainVB.class, range, world, x, y, z)) {
            return false;
        }
        if (EntityEvents.exists(UndergroundTrainVC.class, range, world, x, y, z)) {
            return false;
        }
        if (EntityEvents.exists(UndergroundTrainVM.class, range, world, x, y, z)) {
            return false;
        }
        if (EntityEvents.exists(UndergroundTrainVL.class, range, world, x, y, z)) {
            return false;
        }
        if (EntityEvents.exists(UndergroundTrainVE.class, range, world, x, y, z)) {
            return false;
        }
        // Reached only after every listed class was absent within 6 blocks of the given point.
        return true;
    }

}
