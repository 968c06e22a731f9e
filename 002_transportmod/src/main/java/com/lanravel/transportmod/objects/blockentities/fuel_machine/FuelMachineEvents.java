/*
 * Turns a fuel-machine button press into a fuel purchase for the car parked in front of the
 * machine. The machine's position comes from the FuelMenu the player has open, and a RidableCar is
 * searched for around a point two blocks out along the machine's facing. The player's ATM balance
 * then pays for 10 or 100 fuel, capped at 100. When no car is found or the balance is too low, a
 * red chat message goes out through PTMChat.msgNearest, a fail sound plays on the client side and
 * the screen closes.
 */
package com.lanravel.transportmod.objects.blockentities.fuel_machine;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMChat;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMScreen;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.network.block.ATM;
import com.lanravel.transportmod.objects.entities.traffic.RidableCar;
import com.lanravel.transportmod.util.Translation;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class FuelMachineEvents {

    public static void buttonClicked(LevelAccessor world, Entity entity, int buttonID) {

        // The machine's position, kept by the fuel menu the player has open.
        if (!(entity instanceof Player player && player.f_36096_ instanceof FuelMenu menu)) return;
        double x = menu.x;
        double y = menu.y;
        double z = menu.z;
        
        // -------------------------------------------------------------------------------------------------------------------
        // ## Get Car 

        Entity car = null;
        // d is how far the search centre sits in front of the machine, and r is the search radius;
        // for a machine facing NORTH at z = 10, the car is looked for within 6 of z = 8.
        int d = 2;
        int r = 6;

        // getNearest is reached only after exists succeeds, and a facing other than the four
        // handled here leaves car null, which ends in the no-vehicle branch.
        if (PTMBlock.getDirection(world, x, y, z) == Direction.NORTH && PTMEntity.exists(RidableCar.class, r, world, x, y, z - d)) {
            car = PTMEntity.getNearest(RidableCar.class, r, world, x, y, z - d);
        } 
        else if (PTMBlock.getDirection(world, x, y, z) == Direction.SOUTH && PTMEntity.exists(RidableCar.class, r, world, x, y, z + d)) {
            car = PTMEntity.getNearest(RidableCar.class, r, world, x, y, z + d);
        }
        else if (PTMBlock.getDirection(world, x, y, z) == Direction.WEST && PTMEntity.exists(RidableCar.class, r, world, x - d, y, z)) {
            car = PTMEntity.getNearest(RidableCar.class, r, world, x - d, y, z);
        }
        else if (PTMBlock.getDirection(world, x, y, z) == Direction.EAST && PTMEntity.exists(RidableCar.class, r, world, x + d, y, z)) {
            car = PTMEntity.getNearest(RidableCar.class, r, world, x + d, y, z);
        }

        // -------------------------------------------------------------------------------------------------------------------
        // ## Purchase Fuel

        if (car != null) {

            int price = 0;

            if (buttonID == 0) price = PTMStaticData.prc_10F;
            else if (buttonID == 1) price = PTMStaticData.prc_100F;

            int balance = ATM.balance((Player) entity);

            // An exact balance is enough: with balance 50 and price 50 the purchase goes through
            // and leaves 0.
            if (balance >= price) {

                int result = balance - price;

                // A tank already at 100 is not charged, though the steps below still run and leave
                // fuel at 100.
                if (((RidableCar) car).fuel < 100)
                    ATM.set((Player) entity, result);

                int fuel = ((RidableCar) car).fuel;

                int value = 10;
                if (buttonID == 1) value = 100;

                int res = fuel + value;

                // Overfill is cut to the cap: fuel 95 plus 10 gives 105, stored as 100, while the
                // full price of the 10-unit button was still taken.
                if (res > 100) {
                    res = 100;

                    if (!PTMWorld.isServer(world)) {
                        PTMWorld.playSoundB(ModSounds.TICKET_MACHINE_SUCCESS.get(), world, x, y, z);
                    }
                }
                
                ((RidableCar) car).fuel = res;
            }
            else {
                PTMChat.msgNearest(Translation.get("transportmod.atm.not_enough"), "red", world, x, y, z);

                if (!PTMWorld.isServer(world)) {
                    PTMWorld.playSoundB(ModSounds.TICKET_MACHINE_FAIL.get(), world, x, y, z);
                }

                PTMScreen.close(entity);
            }
        }
        else {
            PTMChat.msgNearest(Translation.get("transportmod.fuel_machine.no_vehicle"), "red", world, x, y, z);
            
            if (!PTMWorld.isServer(world)) {
                PTMWorld.playSoundB(ModSounds.TICKET_MACHINE_FAIL.get(), world, x, y, z);
            }
            
            PTMScreen.close(entity);
        }
    }
}
