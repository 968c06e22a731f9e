package com.lanravel.transportmod.core.data;

import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.network.data.clientbound.PTMTransportSyncMessage;
import com.lanravel.transportmod.network.data.serverbound.PTMDataReadMessage;
import com.lanravel.transportmod.network.data.serverbound.PTMDataSaveMessage;
import com.lanravel.transportmod.objects.TransportTracker;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.network.PacketDistributor;

/**
 * Saved world data holding the running line vehicles (one TransportTracker per vehicle id),
 * stored under the key "ptm-transport". Works like PTMTransportLines, with
 * PTMStaticData.transport_trackers as the live list.
 */
public class PTMTransport extends SavedData {

	public List<TransportTracker> trackers = new ArrayList<>();
	public int count = 0;

	private static PTMTransport create() {
		return new PTMTransport();
	}

	private static PTMTransport load(CompoundTag tag) {
		PTMTransport data = create();
		List<TransportTracker> trackers_in = new ArrayList<>();
		data.count = tag.m_128451_("count");
		for (int i = 0; i < data.count; i++) {
			trackers_in.add(TransportTracker.format(tag.m_128461_("tracker" + i)));
		}
		data.trackers = trackers_in;
		data.count = trackers_in.size();
		return data;
	}

	@Override
	public CompoundTag m_7176_(CompoundTag tag) {
		count = trackers.size();
		tag.m_128405_("count", count);
		int i = 0;
		for (TransportTracker tracker : trackers) {
			tag.m_128359_("tracker" + i, TransportTracker.asString(tracker));
			i++;
		}
		return tag;
	}

	public static PTMTransport getInstance(LevelAccessor level) {
		MinecraftServer server = level.m_7654_();
		if (server != null) {
			return server.m_129783_().m_8895_().m_164861_(PTMTransport::load, PTMTransport::create, "ptm-transport");
		}
		return create();
	}

	/**
	 * A running vehicle reports itself: its tracker is updated (line, type, position) or added.
	 * Only the server stores the change.
	 */
	public static void enter(LevelAccessor level, String vehID, String line, int vehType, int x, int y, int z) {
		if (!PTMWorld.isServer(level)) return;
		TransportTracker found = null;
		for (TransportTracker tracker : PTMStaticData.transport_trackers) {
			if (tracker.getVehId().equals(vehID)) {
				found = tracker;
				break;
			}
		}
		if (found == null) {
			PTMStaticData.transport_trackers.add(new TransportTracker(vehID, line, vehType, x, y, z));
		} else {
			found.setLine(line);
			found.setVehType(vehType);
			found.setX(x);
			found.setY(y);
			found.setZ(z);
		}
		save(level);
	}

	/**
	 * A vehicle left the world: every tracker with its id is dropped. Only the server stores the
	 * change.
	 */
	public static void remove(LevelAccessor level, String vehID) {
		if (!PTMWorld.isServer(level)) return;
		if (PTMStaticData.transport_trackers.removeIf(tracker -> tracker.getVehId().equals(vehID))) {
			save(level);
		}
	}

	/**
	 * Straight-line distance from the last reported position of the vehicle with this id and line
	 * to the given point. A vehicle that is not tracked gives -100, so minutes worked out as
	 * distance / 100 come to -1.
	 */
	public static double distance(String vehID, String line, double x, double y, double z) {
		for (TransportTracker tracker : PTMStaticData.transport_trackers) {
			if (tracker.getVehId().equals(vehID) && tracker.getLine().equals(line)) {
				double dx = tracker.getX() - x;
				double dy = tracker.getY() - y;
				double dz = tracker.getZ() - z;
				return Math.sqrt(dx * dx + dy * dy + dz * dz);
			}
		}
		return -100;
	}

	/**
	 * Sends all trackers to every client, packed into 16 string fields with "&" between
	 * serialized trackers, as PTMTransportLines.syncToC does for lines.
	 */
	public static void syncToC(PTMTransport data) {
		String[] parts = PTMStops.parts(data.trackers, TransportTracker::asString);
		ModNetwork.INSTANCE.send(PacketDistributor.ALL.noArg(),
				new PTMTransportSyncMessage(parts[0], parts[1], parts[2], parts[3], parts[4], parts[5], parts[6], parts[7],
						parts[8], parts[9], parts[10], parts[11], parts[12], parts[13], parts[14], parts[15]));
	}

	/**
	 * On the server the static list becomes the stored list. On a client the server is asked to do
	 * this through PTMDataSaveMessage.
	 */
	public static void save(LevelAccessor level) {
		if (PTMWorld.isServer(level)) {
			PTMTransport data = getInstance(level);
			data.trackers = PTMStaticData.transport_trackers;
			data.m_77762_();
		} else {
			ModNetwork.INSTANCE.sendToServer(new PTMDataSaveMessage(2));
		}
	}

	/**
	 * The server replaces the static list with the stored one and pushes it to all clients. A
	 * client only sends the request to the server.
	 */
	public static void read(LevelAccessor level) {
		if (PTMWorld.isServer(level)) {
			PTMTransport data = getInstance(level);
			PTMStaticData.transport_trackers = data.trackers;
			PTMTransport.syncToC(data);
		} else {
			ModNetwork.INSTANCE.sendToServer(new PTMDataReadMessage(2));
		}
	}

}
