/*
 * A Builder subclass whose m_6075_ checks each call for a player within radius 10. On the client
 * it passes the ModKeys ctrl state to BusLineBuilderMessage, both over ModNetwork and locally.
 * Spawn yaw, sounds and damage handling come from Builder.
 */
package com.lanravel.transportmod.objects.entities.builders;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModKeys;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.network.builder.BusLineBuilderMessage;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;

public class BusLineBuilder extends Builder implements GeoEntity {
	public BusLineBuilder(EntityType<? extends PathfinderMob> type, Level world) {
		super(type, world);
	}

	@Override
	public void m_6075_() {
		double x = PTMEntity.getX(this);
		double y = PTMEntity.getY(this);
		double z = PTMEntity.getZ(this);
		// Client sends the ctrl key state while a player is near; otherwise the builder removes itself
		if (PTMEntity.exists(Player.class, 10, this.f_19853_, x, y, z)) {
			if (!PTMWorld.isServer(this.f_19853_)) {
				// The same ctrl() reading goes to the server in the message and to updateAction
				// for the nearest player, so both sides act on one key state. A server instance
				// does nothing in this branch.
				ModNetwork.INSTANCE.sendToServer(new BusLineBuilderMessage(ModKeys.KeyEventListener.ctrl()));
				BusLineBuilderMessage.updateAction((PlayerEntity) PTMEntity.getNearest(Player.class, 10, this.f_19853_, x, y, z), ModKeys.KeyEventListener.ctrl());
			}
		} else
			this.m_21153_(0);
		// Super runs last in every branch, after m_21153_(0) when nobody was near.
		super.m_6075_();
	}
}
