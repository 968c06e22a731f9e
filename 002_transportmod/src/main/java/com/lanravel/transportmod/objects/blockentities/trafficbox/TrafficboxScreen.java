/*
 * Shows the edit screen for one traffic box and sends the entered values back. The constructor
 * reads the block position from the title. init loads the current values from the client's block
 * entity, or defaults when none is found, into four number boxes and a checkbox. save parses the
 * boxes, sends a TrafficboxMessage and applies the same values locally. It runs on Escape, on Done
 * and on close, so the values are kept however the player leaves.
 */
package com.lanravel.transportmod.objects.blockentities.trafficbox;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.core.base.PTMScreen;
import com.lanravel.transportmod.core.init.ModNetwork;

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

/**
 * Settings of a traffic box: yellow, green and blinking-green time, the search range and night
 * blinking yellow. The values are saved when the screen closes or Done is pressed.
 */
public class TrafficboxScreen extends AbstractContainerScreen<TrafficboxMenu> {

    private final LevelAccessor world;
    private final Player player;
    /**
     * Stays the shared zero constant when the title holds no position. init and save compare
     * against it by reference to skip the block entity.
     */
    private BlockPos bPos = BlockPos.f_121853_;
    /**
     * Number of connected lights, read from the block entity in init and only shown as a label.
     */
    private int connected = 0;

    EditBox TYellow;
    EditBox TGreen;
    EditBox TGreenBlink;
    EditBox TRange;
    Checkbox TNightYellow;

    public TrafficboxScreen(TrafficboxMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.f_97726_ = 176;
        this.f_97727_ = 166;
        this.player = inventory.f_35978_;
        this.world = inventory.f_35978_.f_19853_;
        // The title carries the block position as "#pos=x,y,z"
        if (text.getString().length() > 1) {
            // Takes everything after the first '=', so "#pos=12,64,-3" gives "12,64,-3", which is
            // split on commas into x, y and z. Parsing needs three comma-separated integers there.
            String pos = text.getString().substring(text.getString().indexOf("=") + 1);
            bPos = new BlockPos(Integer.parseInt(pos.split(",")[0]),
                    Integer.parseInt(pos.split(",")[1]),
                    Integer.parseInt(pos.split(",")[2]));
        }
    }

    private static final ResourceLocation texture = new ResourceLocation("transportmod:textures/small_menu.png");

    @Override
    public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
        m_7333_(ms);
        super.m_86412_(ms, mouseX, mouseY, partialTicks);
        // numberBox registers the boxes as plain widgets rather than renderable ones, so they are
        // drawn here by hand after the rest.
        m_7025_(ms, mouseX, mouseY);
        TYellow.m_86412_(ms, mouseX, mouseY, partialTicks);
        TGreen.m_86412_(ms, mouseX, mouseY, partialTicks);
        TGreenBlink.m_86412_(ms, mouseX, mouseY, partialTicks);
        TRange.m_86412_(ms, mouseX, mouseY, partialTicks);
    }

    @Override
    protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
        RenderSystem.m_157429_(1, 1, 1, 1);
        RenderSystem.m_157456_(0, texture);
        // Draws the whole texture once at the screen's corner. The texture size passed equals the
        // 176 by 166 image size.
        GuiComponent.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
    }

    @Override
    public boolean m_7933_(int key, int scanCode, int modifiers) {
        if (key == GLFW.GLFW_KEY_ESCAPE) {
            this.save();
            // Closes through the player's container close, which also tells the server to close
            // the menu.
            f_96541_.f_91074_.m_6915_();
            return true;
        }
        // While a box has focus, it gets every key and its result is returned. Keys such as the
        // inventory key are therefore typed into the box instead of reaching the default handling.
        if (TYellow.m_93696_())
            return TYellow.m_7933_(key, scanCode, modifiers);
        if (TGreen.m_93696_())
            return TGreen.m_7933_(key, scanCode, modifiers);
        if (TGreenBlink.m_93696_())
            return TGreenBlink.m_7933_(key, scanCode, modifiers);
        if (TRange.m_93696_())
            return TRange.m_7933_(key, scanCode, modifiers);
        return super.m_7933_(key, scanCode, modifiers);
    }

    @Override
    public void m_181908_() {
        super.m_181908_();
        // Ticks each box so its text cursor blinks.
        TYellow.m_94120_();
        TGreen.m_94120_();
        TGreenBlink.m_94120_();
        TRange.m_94120_();
    }

    @Override
    protected void m_7027_(PoseStack ps, int mouseX, int mouseY) {
        this.f_96547_.m_92883_(ps, Component.m_237115_("block.transportmod.trafficbox").getString(), 7, 7, 0xFF3C3C3C);
        this.f_96547_.m_92883_(ps, Component.m_237115_("menu.trafficbox.yellow").getString(), 7, 24, 0xFF3C3C3C);
        this.f_96547_.m_92883_(ps, Component.m_237115_("menu.trafficbox.green").getString(), 7, 46, 0xFF3C3C3C);
        this.f_96547_.m_92883_(ps, Component.m_237115_("menu.trafficbox.green_blink").getString(), 7, 68, 0xFF3C3C3C);
        this.f_96547_.m_92883_(ps, Component.m_237115_("menu.trafficbox.range").getString(), 7, 90, 0xFF3C3C3C);
        // The count is set in init and is not refreshed while the screen stays open.
        this.f_96547_.m_92883_(ps, Component.m_237115_("menu.trafficbox.connected").getString() + ": " + connected, 7, 140, 0xFF3C3C3C);
    }

    @Override
    public void m_7379_() {
        // Saving before the parent close sends the values even when the screen closes some other
        // way than Escape or Done.
        this.save();
        super.m_7379_();
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
        boolean nightYellow = true;
        // These defaults match the fallbacks in save, so a missing block entity shows the same
        // values that empty entries would send.
        int yellowTime = 1, greenTime = 13, greenBlinkTime = 3, range = 60;
        if (bPos != BlockPos.f_121853_ && world.m_7702_(bPos) instanceof TrafficboxBlockEntity be) {
            nightYellow = be.nightBlinkingYellow;
            yellowTime = be.yellowTime;
            greenTime = be.greenTime;
            greenBlinkTime = be.greenBlinkTime;
            range = be.range;
            connected = be.connected;
        }

        // Rows 20, 42, 64 and 86 put each box 4 pixels above its label at 24, 46, 68 and 90.
        TYellow = numberBox(20, yellowTime);
        TGreen = numberBox(42, greenTime);
        TGreenBlink = numberBox(64, greenBlinkTime);
        TRange = numberBox(86, range);

        this.TNightYellow = new Checkbox(this.f_97735_ + 7, this.f_97736_ + 110, 20, 20, Component.m_237115_("menu.trafficbox.night_yellow"), nightYellow);
        this.m_142416_(this.TNightYellow);

        this.m_142416_(Button.m_253074_(Component.m_237115_("gui.done"), e -> {
            save();
            PTMScreen.close(player);
        }).m_252794_(this.f_97735_ + this.f_97726_ - 57, this.f_97736_ + 134).m_253046_(50, 20).m_253136_());
    }

    private EditBox numberBox(int row, int value) {
        EditBox box = new EditBox(this.f_96547_, this.f_97735_ + 110, this.f_97736_ + row, 50, 18, Component.m_237113_(String.valueOf(value)));
        box.m_94144_(String.valueOf(value));
        // Three characters cap every value at 999, so parsing in readNumber cannot overflow.
        box.m_94199_(3);
        this.m_7787_(box);
        return box;
    }

    /**
     * Keeps only digits; an empty or zero entry falls back to the given default.
     */
    private static int readNumber(EditBox box, int defaultValue) {
        String result = "";
        String str = box.m_94155_();
        for (int i = 0; i < str.length(); i++) {
            // Non-digits are dropped, so "1a2" becomes 12. A minus sign is dropped too, so a
            // negative value cannot be entered.
            if (Character.isDigit(str.charAt(i)))
                result += str.charAt(i);
        }
        try {
            int value = Integer.parseInt(result);
            return value > 0 ? value : defaultValue;
        } catch (Exception ignored) {
            return defaultValue;
        }
    }

    private void save() {
        // Nothing is sent when no position was parsed from the title.
        if (bPos != BlockPos.f_121853_) {
            boolean nightYellow = this.TNightYellow.m_93840_();
            int yellowTime = readNumber(TYellow, 1);
            int greenTime = readNumber(TGreen, 13);
            int greenBlinkTime = readNumber(TGreenBlink, 3);
            int range = readNumber(TRange, 60);
            // The message changes the server copy. set is also called on the client world, so the
            // local block entity holds the new values without waiting for the server.
            ModNetwork.INSTANCE.sendToServer(new TrafficboxMessage(bPos, nightYellow, yellowTime, greenTime, greenBlinkTime, range));
            TrafficboxMessage.set(world, bPos, nightYellow, yellowTime, greenTime, greenBlinkTime, range);
        }
    }
}
