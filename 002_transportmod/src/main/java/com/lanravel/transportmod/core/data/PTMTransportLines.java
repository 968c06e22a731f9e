/*
 * Stores the mod's transport lines in the world's saved data and moves them between that storage,
 * the shared static list in PTMStaticData, the clients and the server. On the server, read copies
 * the stored list into the static list and broadcasts it with syncToC. On the server, save points
 * the stored data at the static list and then calls m_77762_. On a client, both read and save only
 * send a request message to the server. Both sync methods pack each line's text form into sixteen
 * "&"-joined strings for a sixteen-part packet.
 */
package com.lanravel.transportmod.core.data;

import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.network.data.clientbound.PTMTransportLinesSyncMessage;
import com.lanravel.transportmod.network.data.serverbound.PTMDataReadMessage;
import com.lanravel.transportmod.network.data.serverbound.PTMDataSaveMessage;
import com.lanravel.transportmod.network.data.serverbound.PTMTransportLinesMessage;
import com.lanravel.transportmod.objects.TransportLine;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.network.PacketDistributor;

public class PTMTransportLines extends SavedData {

	/**
	 * After save or read on the server, this is the same list object as
	 * PTMStaticData.transport_lines, not a copy, so edits through either reference show in both.
	 */
	public List<TransportLine> lines = new ArrayList<>();
	/**
	 * Both load and the tag writer reset this from the list rather than trusting the old value.
	 */
	public int count = 0;

	private static PTMTransportLines create() {
		return new PTMTransportLines();
	}

	/**
	 * Rebuilds an instance from a stored tag: the value under "count" sets how many keys are read,
	 * in order as line0, line1 and so on, each parsed by TransportLine.format. With a count of 3
	 * it reads line0, line1 and line2, and with 0 the list stays empty.
	 */
	private static PTMTransportLines load(CompoundTag tag) {
		PTMTransportLines data = create();
		List<TransportLine> lines_in = new ArrayList<>();
		data.count = tag.m_128451_("count");
		for (int i = 0; i < data.count; i++) {
			lines_in.add(TransportLine.format(tag.m_128461_("line" + i)));
		}
		data.lines = lines_in;
		// Resets count from the parsed list so the two agree exactly.
		data.count = lines_in.size();
		return data;
	}

	/**
	 * Mirrors load: "count" is first refreshed from lines.size(), then each line is stored as text
	 * under line0, line1 and so on in list order, so a later load reads back the same lines in the
	 * same order.
	 */
	@Override
	public CompoundTag m_7176_(CompoundTag tag) {

		count = lines.size();

		tag.m_128405_("count", count);

		int i = 0;

		for (TransportLine line : lines) {
			tag.m_128359_("line" + i, TransportLine.asString(line));
			i++;
		}
		return tag;
	}

	/**
	 * Returns the world's persistent instance named "ptm-transport-lines", built by load from
	 * existing data or by create when there is none. When the level gives no server, it returns a
	 * fresh empty instance that is not stored anywhere, so changes to it are lost.
	 */
	public static PTMTransportLines getInstance(LevelAccessor level){
		MinecraftServer server = level.m_7654_();

		if(server != null){
			return server.m_129783_().m_8895_().m_164861_(PTMTransportLines::load, PTMTransportLines::create, "ptm-transport-lines");
		}

		return create();

	}

	public static void syncToC(PTMTransportLines data){

		String part1 = "";
		String part2 = "";
		String part3 = "";
		String part4 = "";
		String part5 = "";
		String part6 = "";
		String part7 = "";
		String part8 = "";
		String part9 = "";
		String part10 = "";
		String part11 = "";
		String part12 = "";
		String part13 = "";
		String part14 = "";
		String part15 = "";
		String part16 = "";
		// A part keeps taking lines while its length is below this limit, so it can end up longer
		// than 28000 by one line plus its "&". For example, a part at 27990 that takes a
		// 100-character line grows to 28091, and the next line goes to the following part.
		int strLimit = 28000;

		// Lines fill the parts in order, so each part holds a run of consecutive lines. A line
		// that arrives when all sixteen parts have reached the limit is added to none of them.
		for (TransportLine line : data.lines){

				if(part1.length() < strLimit){
					part1 += TransportLine.asString(line) + "&";
				} else if(part2.length() < strLimit){
					part2 += TransportLine.asString(line) + "&";
				} else if(part3.length() < strLimit) {
					part3 += TransportLine.asString(line) + "&";
				} else if(part4.length() < strLimit) {
					part4 += TransportLine.asString(line) + "&";
				} else if(part5.length() < strLimit) {
					part5 += TransportLine.asString(line) + "&";
				} else if(part6.length() < strLimit) {
					part6 += TransportLine.asString(line) + "&";
				} else if(part7.length() < strLimit) {
					part7 += TransportLine.asString(line) + "&";
				} else if(part8.length() < strLimit) {
					part8 += TransportLine.asString(line) + "&";
				} else if(part9.length() < strLimit) {
					part9 += TransportLine.asString(line) + "&";
				}else if(part10.length() < strLimit) {
					part10 += TransportLine.asString(line) + "&";
				} else if(part11.length() < strLimit) {
					part11 += TransportLine.asString(line) + "&";
				} else if(part12.length() < strLimit) {
					part12 += TransportLine.asString(line) + "&";
				} else if(part13.length() < strLimit) {
					part13 += TransportLine.asString(line) + "&";
				} else if(part14.length() < strLimit) {
					part14 += TransportLine.asString(line) + "&";
				}  else if(part15.length() < strLimit) {
					part15 += TransportLine.asString(line) + "&";
				}  else if(part16.length() < strLimit) {
					part16 += TransportLine.asString(line) + "&";
				}


		}

		// Drops the separator after each part's last line, so a part holding lines a and b reads
		// "a&b", and an unused part stays empty.
		if (part1.endsWith("&")) part1 = part1.substring(0, part1.length() - 1);
		if (part2.endsWith("&")) part2 = part2.substring(0, part2.length() - 1);
		if (part3.endsWith("&")) part3 = part3.substring(0, part3.length() - 1);
		if (part4.endsWith("&")) part4 = part4.substring(0, part4.length() - 1);
		if (part5.endsWith("&")) part5 = part5.substring(0, part5.length() - 1);
		if (part6.endsWith("&")) part6 = part6.substring(0, part6.length() - 1);
		if (part7.endsWith("&")) part7 = part7.substring(0, part7.length() - 1);
		if (part8.endsWith("&")) part8 = part8.substring(0, part8.length() - 1);
		if (part9.endsWith("&")) part9 = part9.substring(0, part9.length() - 1);
		if (part10.endsWith("&")) part10 = part10.substring(0, part10.length() - 1);
		if (part11.endsWith("&")) part11 = part11.substring(0, part11.length() - 1);
		if (part12.endsWith("&")) part12 = part12.substring(0, part12.length() - 1);
		if (part13.endsWith("&")) part13 = part13.substring(0, part13.length() - 1);
		if (part14.endsWith("&")) part14 = part14.substring(0, part14.length() - 1);
		if (part15.endsWith("&")) part15 = part15.substring(0, part15.length() - 1);
		if (part16.endsWith("&")) part16 = part16.substring(0, part16.length() - 1);

		// Reaches every connected client through PacketDistributor.ALL.
		ModNetwork.INSTANCE.send(PacketDistributor.ALL.noArg(),
				new PTMTransportLinesSyncMessage(part1, part2, part3, part4, part5, part6, part7, part8,
						part9, part10, part11, part12, part13, part14, part15,part16)
		);

	}

	/**
	 * Packs PTMStaticData.transport_lines exactly as syncToC packs its data, then sends the
	 * sixteen parts to the server. It also passes the same parts to
	 * PTMTransportLinesMessage.handle with this world, so they are handled on this side as well.
	 */
	public static void syncToS(LevelAccessor world){
		String part1 = "";
		String part2 = "";
		String part3 = "";
		String part4 = "";
		String part5 = "";
		String part6 = "";
		String part7 = "";
		String part8 = "";
		String part9 = "";
		String part10 = "";
		String part11 = "";
		String part12 = "";
		String part13 = "";
		String part14 = "";
		String part15 = "";
		String part16 = "";
		int strLimit = 28000;

		for (TransportLine line : PTMStaticData.transport_lines){

				if(part1.length() < strLimit){
					part1 += TransportLine.asString(line) + "&";
				} else if(part2.length() < strLimit){
					part2 += TransportLine.asString(line) + "&";
				} else if(part3.length() < strLimit) {
					part3 += TransportLine.asString(line) + "&";
				} else if(part4.length() < strLimit) {
					part4 += TransportLine.asString(line) + "&";
				} else if(part5.length() < strLimit) {
					part5 += TransportLine.asString(line) + "&";
				} else if(part6.length() < strLimit) {
					part6 += TransportLine.asString(line) + "&";
				} else if(part7.length() < strLimit) {
					part7 += TransportLine.asString(line) + "&";
				} else if(part8.length() < strLimit) {
					part8 += TransportLine.asString(line) + "&";
				} else if(part9.length() < strLimit) {
					part9 += TransportLine.asString(line) + "&";
				}else if(part10.length() < strLimit) {
					part10 += TransportLine.asString(line) + "&";
				} else if(part11.length() < strLimit) {
					part11 += TransportLine.asString(line) + "&";
				} else if(part12.length() < strLimit) {
					part12 += TransportLine.asString(line) + "&";
				} else if(part13.length() < strLimit) {
					part13 += TransportLine.asString(line) + "&";
				} else if(part14.length() < strLimit) {
					part14 += TransportLine.asString(line) + "&";
				}  else if(part15.length() < strLimit) {
					part15 += TransportLine.asString(line) + "&";
				}  else if(part16.length() < strLimit) {
					part16 += TransportLine.asString(line) + "&";
				}


		}

		if (part1.endsWith("&")) part1 = part1.substring(0, part1.length() - 1);
		if (part2.endsWith("&")) part2 = part2.substring(0, part2.length() - 1);
		if (part3.endsWith("&")) part3 = part3.substring(0, part3.length() - 1);
		if (part4.endsWith("&")) part4 = part4.substring(0, part4.length() - 1);
		if (part5.endsWith("&")) part5 = part5.substring(0, part5.length() - 1);
		if (part6.endsWith("&")) part6 = part6.substring(0, part6.length() - 1);
		if (part7.endsWith("&")) part7 = part7.substring(0, part7.length() - 1);
		if (part8.endsWith("&")) part8 = part8.substring(0, part8.length() - 1);
		if (part9.endsWith("&")) part9 = part9.substring(0, part9.length() - 1);
		if (part10.endsWith("&")) part10 = part10.substring(0, part10.length() - 1);
		if (part11.endsWith("&")) part11 = part11.substring(0, part11.length() - 1);
		if (part12.endsWith("&")) part12 = part12.substring(0, part12.length() - 1);
		if (part13.endsWith("&")) part13 = part13.substring(0, part13.length() - 1);
		if (part14.endsWith("&")) part14 = part14.substring(0, part14.length() - 1);
		if (part15.endsWith("&")) part15 = part15.substring(0, part15.length() - 1);
		if (part16.endsWith("&")) part16 = part16.substring(0, part16.length() - 1);

		ModNetwork.INSTANCE.sendToServer(new PTMTransportLinesMessage(part1, part2, part3, part4, part5, part6, part7, part8,
				part9, part10, part11, part12, part13, part14, part15, part16));
		PTMTransportLinesMessage.handle(world, part1, part2, part3, part4, part5, part6, part7, part8,
				part9, part10, part11, part12, part13, part14, part15, part16);

	}

	public static void save(LevelAccessor level){
		if(PTMWorld.isServer(level)){
			PTMTransportLines data = getInstance(level);

			// Assigns the static list itself, so the saved data and PTMStaticData.transport_lines
			// share one list object until either is reassigned.
			data.lines = PTMStaticData.transport_lines;

			data.m_77762_();
		} else {
			// Off the server nothing is written here; the request goes to the server carrying the
			// value 1.
			ModNetwork.INSTANCE.sendToServer(new PTMDataSaveMessage(1));
		}

	}

	public static void read(LevelAccessor level){

		if(PTMWorld.isServer(level)) {

			PTMTransportLines data = getInstance(level);

			// The static list becomes the stored list object, and syncToC then sends that same
			// data to all clients.
			PTMStaticData.transport_lines = data.lines;

			PTMTransportLines.syncToC(data);

		} else {

			// Off the server nothing is read locally; the request goes to the server carrying the
			// value 1.
			ModNetwork.INSTANCE.sendToServer(new PTMDataReadMessage(1));

		}
	}

}
