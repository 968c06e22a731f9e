/*
 * A Builder subclass driven by m_6075_. While a player is within radius 10, the client forwards
 * its ctrl key state through OvergroundLineBuilderMessage. With no player in range, m_21153_ is
 * called with 0 on either side.
 */
package com.lanravel.transportmod.objects.entities.builders;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModKeys;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.network.builder.OvergroundLineBuilderMessage;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;

public class OvergroundLineBuilder extends Builder implements GeoEntity {
	public OvergroundLineBuilder(EntityType<? extends PathfinderMob> type, Level world) {
		super(type, world);
	}

	@Override
	public void m_6075_() {
		double x = PTMEntity.getX(this);
		double y = PTMEntity.getY(this);
		double z = PTMEntity.getZ(this);
		// A server instance with a player nearby skips both calls. Only the client reads ModKeys,
		// then sends the state to the server and applies it locally through updateAction for the
		// nearest player.
		if (PTMEntity.exists(Player.class, 10, this.f_19853_, x, y, z)) {
			if (!PTMWorld.isServer(this.f_19853_)) {
				ModNetwork.INSTANCE.sendToServer(new OvergroundLineBuilderMessage(ModKeys.KeyEventListener.ctrl()));
				OvergroundLineBuilderMessage.updateAction((Player) PTMEntity.getNearest(Player.class, 10, this.f_19853_, x, y, z), ModKeys.KeyEventListener.ctrl());
			}
		} else
			this.m_21153_(0);
		// Runs after the check on every call, so the inherited logic sees any m_21153_(0) already
		// applied.
		super.m_6075_();
	}
}
