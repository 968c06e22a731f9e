/*
 * A BBBuilder whose func_70030_z first looks for a player within 10 blocks. If one is found on the
 * client, it sends the server a BusLineBuilderMessage with the current ctrl key state. It also
 * applies that state locally through updateAction for the nearest player. On the server nothing
 * extra happens while a player is near, and with no player in range, on either side, it passes 0
 * to func_70606_j.
 */
package com.lanravel.transportmod.objects.entities.builders;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModKeys;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.network.builder.BusLineBuilderMessage;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;

public class BusLineBuilder extends BBBuilder implements IAnimatable {
    public BusLineBuilder(EntityType<? extends CreatureEntity> type, World world) {
        super(type, world);
    }

    @Override
    public void func_70030_z() {
        double x = PTMEntity.getX(this);
        double y = PTMEntity.getY(this);
        double z = PTMEntity.getZ(this);
        // This runs on every call before super.func_70030_z, so a message goes out once per call
        // for as long as a player stays within 10 blocks.
        if (PTMEntity.exists(PlayerEntity.class, 10, field_70170_p, x, y, z) ) {
            if (!PTMWorld.isServer(field_70170_p)) {
                ModNetwork.INSTANCE.sendToServer(new BusLineBuilderMessage(ModKeys.KeyEventListener.ctrl()));
                BusLineBuilderMessage.updateAction((PlayerEntity) PTMEntity.getNearest(PlayerEntity.class, 10, field_70170_p, x, y, z), ModKeys.KeyEventListener.ctrl());
            }
        } else {
            this.func_70606_j(0);
        }
        super.func_70030_z();
    }
}
