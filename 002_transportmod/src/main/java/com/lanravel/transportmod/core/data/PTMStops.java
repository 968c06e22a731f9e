package com.lanravel.transportmod.core.data;

import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.network.data.clientbound.PTMStopsSyncMessage;
import com.lanravel.transportmod.network.data.serverbound.PTMDataReadMessage;
import com.lanravel.transportmod.network.data.serverbound.PTMDataSaveMessage;
import com.lanravel.transportmod.network.data.serverbound.PTMStopsMessage;
import com.lanravel.transportmod.objects.StationStop;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.network.PacketDistributor;

/**
 * Saved world data holding every stop, stored under the key "ptm-stops". Works like
 * PTMTransportLines, with PTMStaticData.stops as the live list.
 */
public class PTMStops extends SavedData {

	public List<StationStop> stops = new ArrayList<>();
	public int count = 0;

	private static PTMStops create() {
		return new PTMStops();
	}

	private static PTMStops load(CompoundTag tag) {
		PTMStops data = create();
		List<StationStop> stops_in = new ArrayList<>();
		data.count = tag.m_128451_("count");
		for (int i = 0; i < data.count; i++) {
			stops_in.add(StationStop.format(tag.m_128461_("stop" + i)));
		}
		data.stops = stops_in;
		data.count = stops_in.size();
		return data;
	}

	@Override
	public CompoundTag m_7176_(CompoundTag tag) {
		count = stops.size();
		tag.m_128405_("count", count);
		int i = 0;
		for (StationStop stop : stops) {
			tag.m_128359_("stop" + i, StationStop.asString(stop));
			i++;
		}
		return tag;
	}

	public static PTMStops getInstance(LevelAccessor level) {
		MinecraftServer server = level.m_7654_();
		if (server != null) {
			return server.m_129783_().m_8895_().m_164861_(PTMStops::load, PTMStops::create, "ptm-stops");
		}
		return create();
	}

	/**
	 * Sends all stops to every client, packed into 16 string fields with "&" between serialized
	 * stops, as PTMTransportLines.syncToC does for lines.
	 */
	public static void syncToC(PTMStops data) {
		String[] parts = parts(data.stops, StationStop::asString);
		ModNetwork.INSTANCE.send(PacketDistributor.ALL.noArg(),
				new PTMStopsSyncMessage(parts[0], parts[1], parts[2], parts[3], parts[4], parts[5], parts[6], parts[7],
						parts[8], parts[9], parts[10], parts[11], parts[12], parts[13], parts[14], parts[15]));
	}

	/**
	 * The 16 string fields of a sync message: each field takes entries, with "&" after each, while
	 * it is under 28000 chars, and the last "&" is dropped. PTMTransport packs its trackers here too.
	 */
	static <T> String[] parts(List<T> entries, Function<T, String> asString) {
		String[] parts = new String[16];
		java.util.Arrays.fill(parts, "");
		int strLimit = 28000;
		for (T entry : entries) {
			for (int p = 0; p < parts.length; p++) {
				if (parts[p].length() < strLimit) {
					parts[p] += asString.apply(entry) + "&";
					break;
				}
			}
		}
		for (int p = 0; p < parts.length; p++) {
			if (parts[p].endsWith("&")) parts[p] = parts[p].substring(0, parts[p].length() - 1);
		}
		return parts;
	}

	/**
	 * Called after PTMStaticData.stops was edited: on a client the edited list is sent to the
	 * server (PTMStopsMessage), as PTMTransportLines.syncToS sends the lines; on the server it is
	 * stored and sent to all clients.
	 */
	public static void syncToS(LevelAccessor level) {
		if (PTMWorld.isServer(level)) {
			save(level);
			syncToC(getInstance(level));
		} else {
			ModNetwork.INSTANCE.sendToServer(new PTMStopsMessage(parts(PTMStaticData.stops, StationStop::asString)));
		}
	}

	/**
	 * On the server the static list becomes the stored list. On a client the server is asked to do
	 * this through PTMDataSaveMessage.
	 */
	public static void save(LevelAccessor level) {
		if (PTMWorld.isServer(level)) {
			PTMStops data = getInstance(level);
			data.stops = PTMStaticData.stops;
			data.m_77762_();
		} else {
			ModNetwork.INSTANCE.sendToServer(new PTMDataSaveMessage(3));
		}
	}

	/**
	 * The server replaces the static list with the stored one and pushes it to all clients. A
	 * client only sends the request to the server.
	 */
	public static void read(LevelAccessor level) {
		if (PTMWorld.isServer(level)) {
			PTMStops data = getInstance(level);
			PTMStaticData.stops = data.stops;
			PTMStops.syncToC(data);
		} else {
			ModNetwork.INSTANCE.sendToServer(new PTMDataReadMessage(3));
		}
	}

}
