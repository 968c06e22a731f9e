package com.lanravel.transportmod.objects.items;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;

/**
 * Links two blocks (stops, traffic lights, turns). The first use on a block stores its position on
 * the holder as linkX, linkY and linkZ; the wire then counts as linked until link takes that
 * position for the second block.
 */
public class LinkingWire extends Item {

	public LinkingWire(Properties properties) {
		super(properties);
	}

	/**
	 * True while the holder carries a start position from a first use.
	 */
	public static boolean isLinked(Entity entity) {
		if (entity == null) return false;
		CompoundTag data = entity.getPersistentData();
		return data.m_128441_("linkX") && data.m_128441_("linkY") && data.m_128441_("linkZ");
	}

	/**
	 * Returns the stored start position and clears it, so the next use starts a new link.
	 */
	public static BlockPos link(Entity entity) {
		CompoundTag data = entity.getPersistentData();
		BlockPos pos = new BlockPos((int) data.m_128459_("linkX"), (int) data.m_128459_("linkY"), (int) data.m_128459_("linkZ"));
		data.m_128473_("linkX");
		data.m_128473_("linkY");
		data.m_128473_("linkZ");
		return pos;
	}
}
