/*
 * A Builder subclass for the skyway line. Its m_6075_ finds players within radius 10 and, on the
 * client only, sends ctrl() through SkywayLineBuilderMessage while also handing it to
 * updateAction. With no player in range, it calls m_21153_(0) before super.
 */
package com.lanravel.transportmod.objects.entities.builders;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModKeys;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.network.builder.SkywayLineBuilderMessage;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;

public class SkywayLineBuilder extends Builder implements GeoEntity {
	public SkywayLineBuilder(EntityType<? extends PathfinderMob> type, Level world) {
		super(type, world);
	}

	@Override
	public void m_6075_() {
		// These coordinates centre both the exists check and getNearest. Both use radius 10, so
		// getNearest runs only after exists has found a player in that same radius.
		double x = PTMEntity.getX(this);
		double y = PTMEntity.getY(this);
		double z = PTMEntity.getZ(this);
		if (PTMEntity.exists(Player.class, 10, this.f_19853_, x, y, z)) {
			if (!PTMWorld.isServer(this.f_19853_)) {
				ModNetwork.INSTANCE.sendToServer(new SkywayLineBuilderMessage(ModKeys.KeyEventListener.ctrl()));
				SkywayLineBuilderMessage.updateAction((PlayerEntity) PTMEntity.getNearest(Player.class, 10, this.f_19853_, x, y, z), ModKeys.KeyEventListener.ctrl());
			}
		} else
			this.m_21153_(0);
		// Super is reached in every branch, once per call, after this class's own checks.
		super.m_6075_();
	}
}
