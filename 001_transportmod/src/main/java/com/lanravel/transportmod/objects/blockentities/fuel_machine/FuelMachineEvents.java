/*
 * Handles a fuel-machine button press: finds a car near the spot in front of the machine, charges
 * the player's "ATMAccount" number and raises the car's "Fuel" number, capped at 100. Button 0
 * uses the prc_10F price and adds 10; button 1 uses prc_100F and adds 100. A missing car or too
 * small a balance sends a red chat message near the machine and plays the fail sound on the client
 * side only.
 */
package com.lanravel.transportmod.objects.blockentities.fuel_machine;

import com.lanravel.transportmod.TransportConfig;
import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMChat;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.objects.entities.traffic.ridable.BBDrivableCar;
import com.lanravel.transportmod.util.Translation;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.world.World;

public class FuelMachineEvents
{
    public static void buttonClicked (World world, Entity entity, int buttonID)
    {
        // The machine's position, kept by the fuel menu the player has open.
        if (!(entity instanceof PlayerEntity player && player.field_71070_bA instanceof FuelMenu menu))
            return;
        double x = menu.x;
        double y = menu.y;
        double z = menu.z;
        Entity car = null;
        // d is how far in front of the machine the search centre sits and r is the radius passed
        // to the search; facing NORTH at z 100 searches around z 98.
        int d = 2;
        int r = 6;
        // The facing read at the machine's position picks the branch. Any facing other than the
        // four horizontal ones leaves car null.
        if (PTMBlock.getDirection(world, x, y, z) == Direction.NORTH && PTMEntity.exists(BBDrivableCar.class, r, world, x, y, z - d))
            car = PTMEntity.getNearest(BBDrivableCar.class, r, world, x, y, z - d);

        else if (PTMBlock.getDirection(world, x, y, z) == Direction.SOUTH && PTMEntity.exists(BBDrivableCar.class, r, world, x, y, z + d))
            car = PTMEntity.getNearest(BBDrivableCar.class, r, world, x, y, z + d);

        else if (PTMBlock.getDirection(world, x, y, z) == Direction.WEST && PTMEntity.exists(BBDrivableCar.class, r, world, x - d, y, z))
            car = PTMEntity.getNearest(BBDrivableCar.class, r, world, x - d, y, z);

        else if (PTMBlock.getDirection(world, x, y, z) == Direction.EAST && PTMEntity.exists(BBDrivableCar.class, r, world, x + d, y, z))
            car = PTMEntity.getNearest(BBDrivableCar.class, r, world, x + d, y, z);

        if (car != null)
        {
            int price = 0;
            if (buttonID == 0)
                price = TransportConfig.prc_10F;
            else if (buttonID == 1)
                price = TransportConfig.prc_100F;

            // The stored balance is cast to int, so any fraction is dropped before the comparison.
            int balance = (int) PTMEntity.getNumberNBT("ATMAccount", entity);
            if (balance >= price) {
                int fuel = (int) PTMEntity.getNumberNBT("Fuel", car);
                int result = balance - price;
                // The player is charged only while the car holds less than 100 fuel; a full tank
                // at 100 costs nothing and stays at 100.
                if (fuel < 100)
                    PTMEntity.setNumberNBT("ATMAccount", result, entity);

                int value = 10, res = 0;
                if (buttonID == 1)
                    value = 100;
                res = fuel + value;

                // Example: fuel 95 with button 0 gives 105, clamped to 100, and the success sound
                // plays; fuel 50 gives 60 with no sound.
                if (res >= 100)
                { res = 100;
                    if (!PTMWorld.isServer(world))
                        PTMWorld.playSoundB(ModSounds.TICKET_MACHINE_SUCCESS.get(), world, x, y, z);
                }
                PTMEntity.setNumberNBT("Fuel", res, car);

            } else {

                // The message goes out on whichever side runs this; only the sound is limited to
                // the client.
                PTMChat.msgNearest(Translation.get("transportmod.atm.not_enough"), "red", world, x, y, z);
                if (!PTMWorld.isServer(world))
                    PTMWorld.playSoundB(ModSounds.TICKET_MACHINE_FAIL.get(), world, x, y, z);
            }
        } else {

            PTMChat.msgNearest(Translation.get("transportmod.fuel_machine.no_vehicle"), "red", world, x, y, z);
            if (!PTMWorld.isServer(world))
                PTMWorld.playSoundB(ModSounds.TICKET_MACHINE_FAIL.get(), world, x, y, z);
        }
    }
}
