/*
 * Edits one station stop through a name box and six flag checkboxes; the stop is either the one
 * bound to a station block or one picked by id. The constructor reads a block position or an id
 * out of the screen title. The init override fills the widgets from the matching entry in
 * PTMStaticData.stops. save writes the widget values back into that shared list and syncs it to
 * the server. save runs from two overrides and from the X button, so edits are written more than
 * once, and a new stop is created only once its name is longer than one character.
 */
package com.lanravel.transportmod.objects.blockentities.station;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMScreen;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.data.PTMStops;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.network.computer.CScreenButtonMessage;
import com.lanravel.transportmod.objects.StationStop;

import java.util.List;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

import org.lwjgl.glfw.GLFW;

public class StationScreen extends AbstractContainerScreen<StationMenu> {

	/**
	 * Layout offsets from the panel's top-left corner: c and c2 are the x positions of the two
	 * columns (50 and 180), and r and r1 are the y positions of the name section and the flags
	 * section.
	 */
	private static final int c = 50;
	private static final int c2 = c + 130;
	private static final int r = 30;
	private static final int r1 = 100;
	/**
	 * Set only when the constructor ends with id 0; save uses it to choose between creating a stop
	 * and updating one.
	 */
	private boolean newStation = false;
	private final LevelAccessor world;
	private final Player entity;
	/**
	 * Keeps the shared default position unless the title carried a position; save and the X button
	 * compare against it to tell a screen opened from a block from one opened by id.
	 */
	private BlockPos sPos = BlockPos.f_121853_;
	private int id = 0;
	EditBox TBName;
	Checkbox TBig;
	Checkbox TClosed;
	Checkbox TWorkdays;
	Checkbox TWeekends;
	Checkbox TMornings;
	Checkbox TEvenings;

	public StationScreen(StationMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.f_97726_ = 320;
		this.f_97727_ = 240;
		this.world = inventory.f_35978_.f_19853_;
		this.entity = inventory.f_35978_;
		// The title says what to edit. For "#pos=10,64,-3" the text after the first "=" is split
		// on commas into block (10, 64, -3), and the stop id is read from that block's "ID" data.
		// A title with "#pos" wins over "#id".
		if(text.getString().length() > 1 && text.getString().contains("#pos")) {
			String pos = text.getString().substring(text.getString().indexOf("=") + 1);
			sPos = new BlockPos(Integer.parseInt(pos.split(",")[0]), Integer.parseInt(pos.split(",")[1]), Integer.parseInt(pos.split(",")[2]));
			id = PTMBlock.getNumberData("ID", world, sPos.m_123341_(), sPos.m_123342_(), sPos.m_123343_());
		} else if(text.getString().length() > 1 && text.getString().contains("#id")) {
			String id = text.getString().substring(text.getString().indexOf("=") + 1);
			this.id = Integer.parseInt(id);
		}
		// id 0 means no existing stop was found, so the screen starts in create mode.
		if(this.id == 0) {
			newStation = true;
		}
	}
	private static final ResourceLocation texture = new ResourceLocation("transportmod:textures/cmenu.png");

	@Override
	public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_86412_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_157456_(0, texture);
		// Draws a 320 by 198 region, starting at the texture's origin, with the texture taken as
		// 320 by 240, at the panel's corner.
		GuiComponent.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, 198, this.f_97726_, this.f_97727_);
	}

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// While the name box has focus it gets keys first, so typing does not reach the
		// container's key handling. Escape is checked before this so it still works while typing.
		if(TBName.m_93696_()) {
			return TBName.m_7933_(key, scanCode, modifiers);
		}
		return super.m_7933_(key, scanCode, modifiers);
	}

	@Override
	protected void m_7027_(PoseStack ps, int mouseX, int mouseY) {
		this.f_96547_.m_92883_(ps, Component.m_237115_("block.transportmod.station").getString(), (float) 7, (float) 7, -16711792);
		this.f_96547_.m_92883_(ps, Component.m_237115_("menu.station.name").getString(), (float) c, (float) r, -12829636);
		this.f_96547_.m_92883_(ps, Component.m_237115_("menu.station.flows").getString(), (float) c, (float) r1, -12829636);
	}

	@Override
	protected void m_181908_() {
		super.m_181908_();
		// Saving here as well as in the close override keeps PTMStaticData.stops in step with the
		// widgets while the screen is still open.
		save();
	}
	@Override
	public void m_7379_() {
		// Saving before the inherited close makes sure the last edits are written when the screen
		// is left.
		save();
		super.m_7379_();
	}


	@Override
	public void m_7856_() {
		super.m_7856_();
		String name = "";
		boolean big = false;
		boolean closed = false;
		boolean workdays = false;
		boolean weekends = false;
		boolean mornings = false;
		boolean evenings = false;
		// With id 0, or an id that no stop has, the widgets start empty and unchecked; otherwise
		// the first stop with that id supplies the values.
		if(id != 0) {
			List<StationStop> stops = PTMStaticData.stops;
			for(int i = 0; i < stops.size(); i++) {
				if(stops.get(i).getId() == id) {
					name = stops.get(i).getName();
					big = stops.get(i).isBig();
					closed = stops.get(i).isClosed();
					workdays = stops.get(i).moreOnWorkdays();
					weekends = stops.get(i).moreOnWeekends();
					mornings = stops.get(i).moreOnMornings();
					evenings = stops.get(i).moreOnEvenings();
					break;
				}
			}
		}
		// Each widget sits at the panel origin plus a layout offset; the name box, for example, is
		// at x 50 and y 41 in the panel, 11 pixels below its label.
		TBName = new EditBox(this.f_96547_, this.f_97735_ + c, this.f_97736_ + r + 11, 230, 20, Component.m_237113_(name));
		TBName.m_94144_(name);
		TBName.m_94167_("");
		TBName.m_94199_(256);
		this.m_142416_(TBName);
		// The name box has focus from the start, so typed keys reach it through the focus check in
		// the key override.
		this.m_94718_(TBName);
		TBName.m_94178_(true);
		TBig = new Checkbox(this.f_97735_ + c, this.f_97736_ + r + 36, 20, 20, Component.m_237115_("menu.station.big"), big);
		this.m_142416_(TBig);
		TClosed = new Checkbox(this.f_97735_ + c2, this.f_97736_ + r + 36, 20, 20, Component.m_237115_("menu.station.closed"), closed);
		this.m_142416_(TClosed);
		// The flags form a two-column grid: workdays and mornings at y r1 + 11, weekends and
		// evenings 23 pixels lower, with the left column at c and the right at c2.
		TWorkdays = new Checkbox(this.f_97735_ + c, this.f_97736_ + r1 + 11, 20, 20, Component.m_237115_("menu.station.workdays"), workdays);
		this.m_142416_(TWorkdays);

		TMornings = new Checkbox(this.f_97735_ + c2, this.f_97736_ + r1 + 11, 20, 20, Component.m_237115_("menu.station.mornings"), mornings);
		this.m_142416_(TMornings);

		TWeekends = new Checkbox(this.f_97735_ + c, this.f_97736_ + r1 + 11 + 23, 20, 20, Component.m_237115_("menu.station.weekends"), weekends);
		this.m_142416_(TWeekends);

		TEvenings = new Checkbox(this.f_97735_ + c2, this.f_97736_ + r1 + 11 + 23, 20, 20, Component.m_237115_("menu.station.evenings"), evenings);
		this.m_142416_(TEvenings);

		// The X button saves first. A screen opened from a block then closes through PTMScreen;
		// one opened by id sends button action 14 to the server and runs the same action locally.
		this.m_142416_(Button.m_253074_(Component.m_237113_("X"), e -> {
			save();
			if(sPos != BlockPos.f_121853_) {
				PTMScreen.close(entity);
			} else {
				ModNetwork.INSTANCE.sendToServer(new CScreenButtonMessage(14, ""));
				CScreenButtonMessage.handleButtonAction(entity, 14, "");
			}
		}).m_252794_(this.f_97735_ + this.f_97726_ - 24, this.f_97736_ + 4).m_253046_(20, 20).m_253136_());
	}

	private void save() {
		String name = TBName.m_94155_().trim();
		boolean big = TBig.m_93840_();
		boolean closed = TClosed.m_93840_();
		boolean workdays = TWorkdays.m_93840_();
		boolean weekends = TWeekends.m_93840_();
		boolean mornings = TMornings.m_93840_();
		boolean evenings = TEvenings.m_93840_();
		int boundId = id;
		// For a screen opened from a block, the block is bound to the stop whose name equals the
		// typed name (the last one if names repeat), or else to the current id, or else to a new
		// id. The binding is sent to the server and also applied locally.
		if(sPos != BlockPos.f_121853_) {
			List<StationStop> stops = PTMStaticData.stops;
			for(int i = 0; i < stops.size(); i++) {
				if(stops.get(i).getName().equals(name)) {
					boundId = stops.get(i).getId();
				}
			}
			int blockId = boundId;
			// Example: with stop ids up to 4 and a new name, the block gets 5. The stop created
			// below also gets 5, because newID runs again before that stop is added to the list.
			if(blockId == 0) {
				blockId = newID();
			}
			ModNetwork.INSTANCE.sendToServer(new StationMessage(sPos, blockId));
			StationMessage.set(world, sPos, blockId);
		}
		// A stop is created only in create mode, with a name of at least two characters that
		// matches no existing stop. The screen then closes and reopens through button action 32
		// with "#id=N", so the next save edits that stop instead of creating another one.
		if(newStation && (name.length() > 1 && boundId == 0)) {
			StationStop stop = new StationStop(newID(), name, closed, big, workdays, weekends, mornings, evenings);
			PTMStaticData.stops.add(stop);
			PTMStops.syncToS(entity.f_19853_);
			String d1 = "#id=" + stop.getId();
			PTMScreen.close(entity);
			ModNetwork.INSTANCE.sendToServer(new CScreenButtonMessage(32, d1));
			CScreenButtonMessage.handleButtonAction(entity, 32, d1);
		} else {
			// Otherwise the stop with the screen's id, if there is one, takes every widget value.
			for(StationStop stop : PTMStaticData.stops) {
				if(stop.getId() == id) {
					stop.setName(name);
					stop.setBig(big);
					stop.setClosed(closed);
					stop.setMoreOnEvenings(evenings);
					stop.setMoreOnMornings(mornings);
					stop.setMoreOnWeekends(weekends);
					stop.setMoreOnWorkdays(workdays);
					break;
				}
			}
		}
		PTMStops.syncToS(entity.f_19853_);
	}

	/**
	 * The next id is one more than the largest id in the list, so an empty list yields 1. Ids made
	 * here are therefore never 0, which the screen uses to mean no stop.
	 */
	private static int newID() {
		int maxId = 0;
		for(StationStop stop : PTMStaticData.stops) {
			if(stop.getId() > maxId) {
				maxId = stop.getId();
			}
		}
		return maxId + 1;
	}
}
