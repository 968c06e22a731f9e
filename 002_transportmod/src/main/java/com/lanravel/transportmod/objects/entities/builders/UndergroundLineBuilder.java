/*
 * A Builder subclass for underground lines. Its m_6075_ looks for a player within radius 10. On
 * the client it forwards the ctrl key state in an UndergroundLineBuilderMessage and to
 * updateAction for the nearest player. If no player is in range, it calls m_21153_(0).
 */
package com.lanravel.transportmod.objects.entities.builders;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModKeys;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.network.builder.UndergroundLineBuilderMessage;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;

public class UndergroundLineBuilder extends Builder implements GeoEntity {
	public UndergroundLineBuilder(EntityType<? extends PathfinderMob> type, Level world) {
		super(type, world);
	}

	@Override
	public void m_6075_() {
		double x = PTMEntity.getX(this);
		double y = PTMEntity.getY(this);
		double z = PTMEntity.getZ(this);
		// The client-side branch is the only place ModKeys is read. A server instance with a
		// player nearby goes straight on to super.
		if (PTMEntity.exists(Player.class, 10, this.f_19853_, x, y, z)) {
			if (!PTMWorld.isServer(this.f_19853_)) {
				ModNetwork.INSTANCE.sendToServer(new UndergroundLineBuilderMessage(ModKeys.KeyEventListener.ctrl()));
				UndergroundLineBuilderMessage.updateAction((Player) PTMEntity.getNearest(Player.class, 10, this.f_19853_, x, y, z), ModKeys.KeyEventListener.ctrl());
			}
		} else
			this.m_21153_(0);
		// Super runs last on every call, after any m_21153_(0).
		super.m_6075_();
	}
}
