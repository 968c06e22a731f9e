/*
 * Client screen that edits a line sign block through a text box for its display text and a
 * scrolling list of translated colour names. The constructor reads the block position from the
 * title text after its first "=", as comma-separated x,y,z. Setup (m_7856_) loads the stored
 * "Display" text for that position and builds the text box, a done button and the colour list.
 * Clicking a list entry sets selectedColor, and getColor maps it back to an index 0–12. save sends
 * the trimmed text and that index to the server and applies them locally; it runs from the done
 * button and from m_7379_.
 */
package com.lanravel.transportmod.objects.blockentities.line_sign;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMScreen;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.util.Translation;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.lwjgl.glfw.GLFW;

public class LineSignScreen extends AbstractContainerScreen<LineSignMenu> {
    private final static int LABEL_X = 230;
    private final static int LABEL_Y = 34;
    private final LevelAccessor world;
    private final Player player;
    /**
     * Stays at the BlockPos.f_121853_ constant when the title is too short to hold a position;
     * setup and save then skip every world read and write.
     */
    private BlockPos bPos = BlockPos.f_121853_;
    private ColorList list;

    List<String> colors;
    String selectedColor;

    EditBox TBDisplay;

    public LineSignScreen(LineSignMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.f_97726_ = 370;
        this.f_97727_ = 256;
        this.player = inventory.f_35978_;
        this.world = inventory.f_35978_.f_19853_;
        // Example: a title ending "=10,64,-3" gives pos "10,64,-3" and BlockPos(10,64,-3). Without
        // "=", indexOf returns -1 and the whole title is split. A part that is not an integer
        // throws NumberFormatException.
        if (text.getString().length() > 1) {
            String pos = (text.getString().substring(text.getString().indexOf("=") + 1));
            this.bPos = new BlockPos(Integer.parseInt(pos.split(",")[0]), Integer.parseInt(pos.split(",")[1]), Integer.parseInt(pos.split(",")[2]));
        }
        this.selectedColor = "";
        this.colors = new ArrayList<>();
    }

    @Override
    public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
        // Background first, then the superclass, then the hover pass, and the text box last so it
        // is drawn over the rest.
        this.m_7333_(ms);
        super.m_86412_(ms, mouseX, mouseY, partialTicks);
        this.m_7025_(ms, mouseX, mouseY);
        TBDisplay.m_86412_(ms, mouseX, mouseY, partialTicks);
    }

    protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
        // Resets the shader colour to 1,1,1,1 and draws no background texture.
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Escape is checked before the focus test, so it closes the screen through the client
        // player even while the text box has focus.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            this.f_96541_.f_91074_.m_6915_();
            return true;
        }
        // While the box has focus it alone gets every other key, so typed keys never reach the
        // superclass's key handling.
        if (TBDisplay.m_93696_()) {
            return TBDisplay.m_7933_(keyCode, scanCode, modifiers);
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    protected void m_7027_(PoseStack ps, int mouseX, int mouseY) {
        // Label coordinates are relative to the screen's corner; the text box sits 11 pixels below
        // at the same x.
        this.f_96547_.m_92883_(ps, Component.m_237115_("block.transportmod.line_sign").getString(), LABEL_X, LABEL_Y, -3355444);
    }

    @Override
    public void m_7379_() {
        save();

        super.m_7379_();
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
        String display = "";
        // Without a parsed position the box starts empty.
        if (bPos != BlockPos.f_121853_) {
            int x = this.bPos.m_123341_();
            int y = this.bPos.m_123342_();
            int z = this.bPos.m_123343_();
            display = PTMBlock.getTextData("Display", world, x, y, z);
        }

        // Example with the constants: the box is 150×20 at leftPos+230, topPos+45.
        TBDisplay = new EditBox(this.f_96547_, this.f_97735_ + LABEL_X, this.f_97736_ + LABEL_Y + 11, 150, 20, Component.m_237113_(display));
        TBDisplay.m_94144_(display);
        TBDisplay.m_94167_("");
        TBDisplay.m_94199_(3);
        // Registered as a widget and as the initial focus, so typing goes to it at once.
        this.m_7787_(TBDisplay);
        this.m_94718_(TBDisplay);
        TBDisplay.m_94178_(true);

        // The done button saves before closing, so the text and colour are sent while the box
        // still exists; it sits at leftPos+253, topPos+72, 100×20.
        this.m_142416_(Button.m_253074_(Component.m_237115_("gui.done"), e -> {
            save();
            PTMScreen.close(player);
        }).m_252794_(f_97735_ + LABEL_X + 23, f_97736_ + LABEL_Y + 38).m_253046_(100, 20).m_253136_());

        updateList();
        // Focus is set again after the list widget has been added.
        TBDisplay.m_94178_(true);
    }

    private void save() {
        if (bPos != BlockPos.f_121853_) {
            // The same trimmed text and colour index go to the server and to the local world, so
            // the client shows the change before any reply from the server.
            ModNetwork.INSTANCE.sendToServer(new LineSignMessage(bPos, TBDisplay.m_94155_().trim(), this.getColor()));
            LineSignMessage.set(world, bPos, TBDisplay.m_94155_().trim(), getColor());
        }
    }

    private int getColor() {
        String lowerColor = this.selectedColor.toLowerCase();
        // Lowercases the selection and tests each translated name in index order with contains.
        // The first match wins, so an earlier name found inside a later one would take precedence.
        // A selection matching none of the names gives 6.
        if (lowerColor.contains(Translation.get("line.color.0"))) {
            return 0;
        } else if (lowerColor.contains(Translation.get("line.color.1"))) {
            return 1;
        } else if (lowerColor.contains(Translation.get("line.color.2"))) {
            return 2;
        } else if (lowerColor.contains(Translation.get("line.color.3"))) {
            return 3;
        } else if (lowerColor.contains(Translation.get("line.color.4"))) {
            return 4;
        } else if (lowerColor.contains(Translation.get("line.color.5"))) {
            return 5;
        } else if (lowerColor.contains(Translation.get("line.color.6"))) {
            return 6;
        } else if (lowerColor.contains(Translation.get("line.color.7"))) {
            return 7;
        } else if (lowerColor.contains(Translation.get("line.color.8"))) {
            return 8;
        } else if (lowerColor.contains(Translation.get("line.color.9"))) {
            return 9;
        } else if (lowerColor.contains(Translation.get("line.color.10"))) {
            return 10;
        } else if (lowerColor.contains(Translation.get("line.color.11"))) {
            return 11;
        } else if (lowerColor.contains(Translation.get("line.color.12"))) {
            return 12;
        } else {
            return 6;
        }
    }

    private void updateList() {
        // Removes the previous list widget before a new one is built, so repeated setup doesn't
        // stack lists.
        this.m_169411_(list);

        colors.clear();
        // Rebuilt in index order, so an entry's position in the list equals the index getColor
        // returns for it.
        colors = new ArrayList<>(List.of(
                Translation.get("line.color.0"),
                Translation.get("line.color.1"),
                Translation.get("line.color.2"),
                Translation.get("line.color.3"),
                Translation.get("line.color.4"),
                Translation.get("line.color.5"),
                Translation.get("line.color.6"),
                Translation.get("line.color.7"),
                Translation.get("line.color.8"),
                Translation.get("line.color.9"),
                Translation.get("line.color.10"),
                Translation.get("line.color.11"),
                Translation.get("line.color.12")
        ));
        if (colors.size() > 0) {
            list = new ColorList();
            list.m_93488_(false);
            list.m_93496_(false);
            // The block's COLOR value is used directly as a list index, so it must lie within
            // 0–12.
            list.m_93507_(f_97735_ + 7);
            // Selects the entry of the sign's current colour (the first if the block has none), so a
            // save keeps that colour unless another entry is clicked.
            list.m_6987_(list.m_6702_().get(world.m_8055_(bPos).m_61138_(LineSign.COLOR) ? world.m_8055_(bPos).m_61143_(LineSign.COLOR) : 0));
            this.m_142416_(list);
        }
    }

    /**
     * 200 wide, from topPos+28 to topPos+180, 16-pixel rows, filled from colors in order; the
     * outer screen's fields are read at construction, so colors must be filled first.
     */
    @OnlyIn(Dist.CLIENT)
    class ColorList extends ObjectSelectionList<ColorList.Entry> {

        ColorList() {
            super(LineSignScreen.this.f_96541_, 200, LineSignScreen.this.f_97727_, LineSignScreen.this.f_97736_ + 28, LineSignScreen.this.f_97736_ + 180, 16);
            for (String colorName : LineSignScreen.this.colors) {
                this.m_7085_(new ColorList.Entry(colorName));
            }
        }

        @Override
        public int m_5759_() {
            // Rows span the list's full width.
            return this.f_93388_;
        }

        @Override
        protected int m_5756_() {
            // The scrollbar is drawn 10 pixels to the right of the list's width, measured from the
            // screen's left edge.
            return LineSignScreen.this.f_97735_ + this.m_5759_() + 10;
        }

        @Override
        protected boolean m_5694_() {
            // The list counts as focused only while the screen's focused child is this list.
            return LineSignScreen.this.m_7222_() == this;
        }

        @Override
        public void m_6987_(@Nullable ColorList.Entry entry) {
            // A null selection leaves selectedColor at its previous value.
            super.m_6987_(entry);
            if (entry != null) {
                LineSignScreen.this.selectedColor = entry.color;
            }
        }

        @OnlyIn(Dist.CLIENT)
        class Entry extends ObjectSelectionList.Entry<ColorList.Entry> {
            final String color;

            public Entry(String color) {
                this.color = color;
            }

            @Override
            public Component m_142172_() {
                // Narrates the colour name through the "narrator.select" translation.
                return Component.m_237110_("narrator.select", new Object[]{this.color});
            }

            @Override
            public void m_6311_(PoseStack ps, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean hovering, float partialTick) {
                // Draws the name 5 pixels in and 2 down from the row corner.
                GuiComponent.m_93236_(ps, LineSignScreen.this.f_96547_, this.color, left + 5, top + 2, 16777215);
            }

            @Override
            public boolean m_6375_(double mouseX, double mouseY, int button) {
                // Only button 0 selects. Other buttons return false, so the click is left to other
                // handlers.
                if (button == 0) {
                    ColorList.this.m_6987_(this);
                    return true;
                } else {
                    return false;
                }
            }
        }
    }
}
