/*
 * Shows and edits the client copy of PTMStaticData.stops: the constructor loads it through
 * PTMStops.read, m_7379_ saves it through PTMStops.save, and a delete pushes it with
 * PTMStops.syncToS. The inner StopsList widget turns each stop into an "id name" string, and a
 * click on a row writes that string into the stop field, which the buttons then match back against
 * the stops. The err flag carries a failed match to the label drawing until the next selection.
 */
package com.lanravel.transportmod.network.computer.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.data.PTMStops;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.network.computer.CScreenButtonMessage;
import com.lanravel.transportmod.network.computer.menu.CMenu14;
import com.lanravel.transportmod.objects.StationStop;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.lwjgl.glfw.GLFW;

/**
 * Stops page: the list of all stops. Edit and New open the station screen (button action 32 with
 * "#id=N", or with no id for a new stop); Delete removes the selected stop.
 */
public class CScreen14 extends AbstractContainerScreen<CMenu14> {
    private final Player entity;
    /**
     * Set by Edit or Delete when the selection matches no stop, and cleared whenever a list row is
     * selected.
     */
    private boolean err = false;
    /**
     * The selected list entry, shown as "id name".
     */
    String stop;
    /**
     * Display strings built by updateList from PTMStaticData.stops; StopsList copies them only
     * when it is constructed.
     */
    List<String> stops;
    private StopsList list;

    public CScreen14(CMenu14 container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.entity = container.entity;
        this.f_97726_ = 320;
        this.f_97727_ = 240;
        stop = "";
        // Loads the stops before m_7856_ runs, so the first updateList already sees them.
        PTMStops.read(Minecraft.m_91087_().f_91073_);
        stops = new ArrayList<>();
    }

    private static final ResourceLocation texture = new ResourceLocation("transportmod:textures/cmenu.png");

    /**
     * The key used both for display and for matching a selection, e.g. id 3 with name "Central"
     * gives "3 Central". Two stops with the same id and name share one key.
     */
    private static String entry(StationStop stationStop) {
        return stationStop.getId() + " " + stationStop.getName();
    }

    @Override
    public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
        this.m_7333_(ms);
        super.m_86412_(ms, mouseX, mouseY, partialTicks);
        this.m_7025_(ms, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.m_157456_(0, texture);
        // Draws a 320-wide, 198-high part of a texture taken as 320 by 240, at the screen's
        // top-left corner.
        GuiComponent.m_93133_(ms, this.f_97735_, this.f_97736_, 0.0F, 0.0F, this.f_97726_, 198, this.f_97726_, this.f_97727_);
    }

    /**
     * Escape is consumed here and passed to the local player's m_6915_ instead of the base key
     * handling; every other key goes to the base class.
     */
    public boolean m_7933_(int key, int scanCode, int modifiers) {
        if (key == GLFW.GLFW_KEY_ESCAPE) {
            this.f_96541_.f_91074_.m_6915_();
            return true;
        }
        return super.m_7933_(key, scanCode, modifiers);
    }

    @Override
    protected void m_7027_(PoseStack ps, int mouseX, int mouseY) {
        this.f_96547_.m_92883_(ps, Component.m_237115_("menu1.stops").getString(), 7, 7, -16711792);
        // The error line at y 19 stays until a list row is selected, since only that clears err.
        if(err)
            this.f_96547_.m_92883_(ps, Component.m_237115_("menu14.select").getString(), 7, 19, -65536);
    }

    @Override
    public void m_7379_() {
        super.m_7379_();
        // Runs after the base call so the stops as left by any delete are written.
        PTMStops.save(Minecraft.m_91087_().f_91073_);
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
        String t1 = Component.m_237115_("menu8.edit").getString();
        String t2 = Component.m_237115_("menu8.delete").getString();
        String t3 = Component.m_237115_("menu8.new").getString();
        // Buttons stack in a column at left + 225, 24 apart and 80 by 20: Edit at top + 35, Delete
        // at top + 59, New at top + 83.
        int start = f_97735_ + 225;
        int top = f_97736_ + 35;
        int sp = 24;
        int w = 80;
        int h = 20;

        // Edit
        this.m_142416_(Button.m_253074_(Component.m_237113_(t1), (e) -> {
            // The first stop whose key equals the selection wins, e.g. id 7 sends "#id=7". The
            // same action goes to the server and runs locally with identical arguments so both
            // sides act; an empty or stale selection falls through to err.
            for (StationStop stationStop : PTMStaticData.stops) {
                if (stop.equals(entry(stationStop))) {
                    String d = "#id=" + stationStop.getId();
                    ModNetwork.INSTANCE.sendToServer(new CScreenButtonMessage(32, d));
                    CScreenButtonMessage.handleButtonAction(entity, 32, d);
                    return;
                }
            }
            err = true;
        }).m_252794_(start, top).m_253046_(w, h).m_253136_());

        // Delete
        this.m_142416_(Button.m_253074_(Component.m_237113_(t2), (e) -> {
            List<StationStop> newStops = new ArrayList<>();
            boolean found = false;
            // Every stop whose key equals the selection is left out, so duplicate keys are all
            // removed at once.
            for (StationStop stationStop : PTMStaticData.stops) {
                if (stop.equals(entry(stationStop)))
                    found = true;
                else
                    newStops.add(stationStop);
            }
            // With no match nothing is changed or synced.
            if (!found) {
                err = true;
                return;
            }
            PTMStaticData.stops = newStops;
            // The selection is cleared because its stop no longer exists; the sync uses the
            // player's level before the list is rebuilt.
            stop = "";
            PTMStops.syncToS(entity.f_19853_);
            updateList();
        }).m_252794_(start, top + sp).m_253046_(w, h).m_253136_());

        // Add new
        this.m_142416_(Button.m_253074_(Component.m_237113_(t3), (e) -> {
            // Empty data, with no "#id=", asks for a new stop; the action is sent and also run
            // locally.
            ModNetwork.INSTANCE.sendToServer(new CScreenButtonMessage(32, ""));
            CScreenButtonMessage.handleButtonAction(entity, 32, "");
        }).m_252794_(start, top + 2 * sp).m_253046_(w, h).m_253136_());

        //back
        this.m_142416_(Button.m_253074_(Component.m_237113_("<-"), (e) -> {
            // Action 1 from a 20 by 20 button at left + 296, top + 4 for the 320-wide screen.
            ModNetwork.INSTANCE.sendToServer(new CScreenButtonMessage(1, ""));
            CScreenButtonMessage.handleButtonAction(entity, 1, "");
        }).m_252794_(this.f_97735_ + this.f_97726_ - 24, this.f_97736_ + 4).m_253046_(20, 20).m_253136_());
        // Runs last so the list reflects the current stops each time m_7856_ builds the buttons.
        updateList();
    }

    private void updateList() {
        // The old widget is removed first so rebuilding never stacks two lists.
        this.m_169411_(list);
        stops.clear();
        for (StationStop stationStop : PTMStaticData.stops) {
            this.stops.add(entry(stationStop));
        }
        // With no stops no new widget is made, so after the last stop is deleted the list
        // disappears while the list field still holds the removed widget.
        if(stops.size()>0) {
            list = new StopsList();
            list.m_93488_(false);
            list.m_93496_(false);
            list.m_93507_(f_97735_+7);
            this.m_142416_(list);
        }
    }

    @OnlyIn(Dist.CLIENT)
    class StopsList extends ObjectSelectionList<StopsList.Entry> {
        StopsList() {
            // 200 wide, using the screen's height, spanning top + 28 to top + 180 with rows 16
            // high.
            super(CScreen14.this.f_96541_, 200, CScreen14.this.f_97727_, CScreen14.this.f_97736_+28, CScreen14.this.f_97736_+180, 16);
            for (String s : CScreen14.this.stops) {
                m_7085_(new Entry(s));
            }
        }

        public int m_5759_() {
            return f_93388_;
        }

        protected int m_5756_() {
            // Screen left plus m_5759_ plus 10.
            return CScreen14.this.f_97735_ + m_5759_() + 10;
        }

        protected boolean m_5694_() {
            // True only while this list is what the screen's m_7222_ returns.
            return CScreen14.this.m_7222_() == this;
        }

        public void m_6987_(@Nullable Entry entry) {
            // The base call comes first; err is cleared even for null, but a null entry keeps the
            // previous stop string.
            super.m_6987_(entry);
            CScreen14.this.err = false;
            if (entry != null)
                CScreen14.this.stop = entry.stop;
        }

        @OnlyIn(Dist.CLIENT)
        class Entry extends ObjectSelectionList.Entry<Entry> {
            final String stop;

            public Entry(String entry) {
                this.stop = entry;
            }

            public Component m_142172_() {
                return Component.m_237110_("narrator.select", this.stop);
            }

            public void m_6311_(PoseStack ps, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean hovered, float partialTick) {
                // Row text at left + 5, top + 2 within the row's box.
                GuiComponent.m_93236_(ps, CScreen14.this.f_96547_, this.stop, left + 5, top + 2, 16777215);
            }

            public boolean m_6375_(double mouseX, double mouseY, int button) {
                // Only button 0 selects; other buttons return false so the event is not consumed.
                if (button == 0) {
                    StopsList.this.m_6987_(this);
                    return true;
                } else {
                    return false;
                }
            }
        }
    }
}
