/*
 * A Builder subclass for tram lines. Each m_6075_ call checks for a player within radius 10. On
 * the client it relays ctrl() to the server in a TramLineBuilderMessage and to updateAction for
 * the nearest player. Otherwise it calls m_21153_ with 0.
 */
package com.lanravel.transportmod.objects.entities.builders;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModKeys;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.network.builder.TramLineBuilderMessage;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;

public class TramLineBuilder extends Builder implements GeoEntity {
	public TramLineBuilder(EntityType<? extends PathfinderMob> type, Level world) {
		super(type, world);
	}

	@Override
	public void m_6075_() {
		double x = PTMEntity.getX(this);
		double y = PTMEntity.getY(this);
		double z = PTMEntity.getZ(this);
		// Radius 10 here is twice the radius 5 that Builder uses when picking its spawn yaw.
		if (PTMEntity.exists(Player.class, 10, this.f_19853_, x, y, z)) {
			if (!PTMWorld.isServer(this.f_19853_)) {
				ModNetwork.INSTANCE.sendToServer(new TramLineBuilderMessage(ModKeys.KeyEventListener.ctrl()));
				TramLineBuilderMessage.updateAction((PlayerEntity) PTMEntity.getNearest(Player.class, 10, this.f_19853_, x, y, z), ModKeys.KeyEventListener.ctrl());
			}
		} else
			this.m_21153_(0);
		// Super runs once per call, whichever branch was taken.
		super.m_6075_();
	}
}
