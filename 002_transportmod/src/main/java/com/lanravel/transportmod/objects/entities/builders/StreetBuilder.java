/*
 * A Builder subclass for streets. Its m_6075_ follows the same pattern as the line builders: on
 * the client, with a player within radius 10, it sends ctrl() in a StreetBuilderMessage and
 * applies it through updateAction. With nobody near, it calls m_21153_(0).
 */
package com.lanravel.transportmod.objects.entities.builders;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModKeys;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.network.builder.StreetBuilderMessage;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;

public class StreetBuilder extends Builder implements GeoEntity {

	/**
	 * A public field that starts at 0 for each new StreetBuilder.
	 */
	public int lastType = 0;
	
	public StreetBuilder(EntityType<? extends PathfinderMob> type, Level world) {
		super(type, world);
	}

	@Override
	public void m_6075_() {
		double x = PTMEntity.getX(this);
		double y = PTMEntity.getY(this);
		double z = PTMEntity.getZ(this);
		if (PTMEntity.exists(Player.class, 10, this.f_19853_, x, y, z)) {
			// Only the client reads the key state, so the server acts on this message alone. A
			// server instance with a player nearby does nothing extra before super.
			if (!PTMWorld.isServer(this.f_19853_)) {
				ModNetwork.INSTANCE.sendToServer(new StreetBuilderMessage(ModKeys.KeyEventListener.ctrl()));
				StreetBuilderMessage.updateAction((PlayerEntity) PTMEntity.getNearest(Player.class, 10, this.f_19853_, x, y, z), ModKeys.KeyEventListener.ctrl());
			}
		} else
			this.m_21153_(0);
		// Called last in every branch, so any m_21153_(0) happens before the inherited logic.
		super.m_6075_();
	}
}
