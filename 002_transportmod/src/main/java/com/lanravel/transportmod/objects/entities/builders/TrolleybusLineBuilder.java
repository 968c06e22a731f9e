/*
 * A Builder subclass for trolleybus lines. While a player is within radius 10, the client sends
 * its ctrl key state in a TrolleybusLineBuilderMessage and applies it locally through
 * updateAction. When no player is in range, it calls m_21153_(0) on both client and server.
 */
package com.lanravel.transportmod.objects.entities.builders;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModKeys;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.network.builder.TrolleybusLineBuilderMessage;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;

public class TrolleybusLineBuilder extends Builder implements GeoEntity {
	public TrolleybusLineBuilder(EntityType<? extends PathfinderMob> type, Level world) {
		super(type, world);
	}

	@Override
	public void m_6075_() {
		double x = PTMEntity.getX(this);
		double y = PTMEntity.getY(this);
		double z = PTMEntity.getZ(this);
		if (PTMEntity.exists(Player.class, 10, this.f_19853_, x, y, z)) {
			if (!PTMWorld.isServer(this.f_19853_)) {
				// The message goes to the server and updateAction runs on the client with the same
				// ctrl() value, so both sides see one key state for this call.
				ModNetwork.INSTANCE.sendToServer(new TrolleybusLineBuilderMessage(ModKeys.KeyEventListener.ctrl()));
				TrolleybusLineBuilderMessage.updateAction((PlayerEntity) PTMEntity.getNearest(Player.class, 10, this.f_19853_, x, y, z), ModKeys.KeyEventListener.ctrl());
			}
		} else
			this.m_21153_(0);
		// Reached in every branch, after this class's own per-call work.
		super.m_6075_();
	}
}
