/*
 * Lets the player pick a vehicle type and a line, either for a transport spawner block or, when
 * the title carries a vehicle number, for that vehicle. The title text is parsed for a block
 * position after "=" and a vehicle number before "#". Static fields keep the selected type, line
 * ID and A/B flag between openings. Choosing a type fills the lines list from PTMStaticData, and
 * choosing a line calls setLine. setLine matches the label back to a TransportLine, sends a
 * LineMessage or a TransportSpawnerMessage, and applies the same change locally.
 */
package com.lanravel.transportmod.objects.blockentities.transport_spawner;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.network.spawning.LineMessage;
import com.lanravel.transportmod.objects.TransportLine;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.lwjgl.glfw.GLFW;

public class TransportSpawnerScreen extends AbstractContainerScreen<TransportSpawnerMenu> {
    private TypesList typesList;
    private LinesList linesList;
    private Button btnA;
    private Button btnB;
    /**
     * Stays this exact f_121853_ instance when the title has no position; the later != checks
     * compare against that instance to tell whether a position was given.
     */
    private BlockPos trspPos = BlockPos.f_121853_;
    private final LevelAccessor world;
    private final Player player;
    /**
     * Nonzero switches the screen from configuring the block to assigning a line to the vehicle
     * with this number.
     */
    private double vehID = 0;
    /**
     * These three are static, so they outlive the screen and are shared by every instance; id is
     * the stored line ID, matched against TransportLine.getId.
     */
    private static int id = 0;
    private static int selectedType = 0;
    private static boolean isA = false;
    private int x, y, z;

    /**
     * types holds the type labels in the order that maps to selectedType 1 to 6.
     */
    String type;
    List<String> types;

    /**
     * lines holds the labels for the current type in PTMStaticData.lines order, so label i belongs
     * to line i.
     */
    String line;
    List<String> lines;

    public TransportSpawnerScreen(TransportSpawnerMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.f_97726_ = 320;
        this.f_97727_ = 240;
        this.line = "";
        this.type = "";
        this.world = inventory.f_35978_.f_19853_;
        this.player = inventory.f_35978_;

        // Example: the title "12#=5,64,-3" gives the position (5,64,-3) from the text after the
        // first "=". A part that is not numeric makes parseInt throw.
        if (text.getString().length() > 1) {
            String pos = text.getString().substring(text.getString().indexOf("=") + 1);
            this.trspPos = new BlockPos(Integer.parseInt(pos.split(",")[0]), Integer.parseInt(pos.split(",")[1]), Integer.parseInt(pos.split(",")[2]));
            this.x = trspPos.m_123341_();
            this.y = trspPos.m_123342_();
            this.z = trspPos.m_123343_();
        }

        // The order matters: TypesList.m_6987_ maps these six labels to selectedType 1 to 6, and
        // m_7856_ selects entry selectedType - 1.
        types =  new ArrayList<>(List.of(Component.m_237115_("menu9.b").getString(),
                Component.m_237115_("menu9.tb").getString(),
                Component.m_237115_("menu9.t1").getString(),
                Component.m_237115_("menu9.og").getString(),
                Component.m_237115_("menu9.un").getString(),
                Component.m_237115_("menu9.s").getString()));

        lines =  new ArrayList<>();

        // isA is taken from the block only when a position was parsed and the block there is the
        // transport spawner; otherwise the static value from the last screen remains.
        if(trspPos != BlockPos.f_121853_ && PTMBlock.getBlock(world, x, y, z) == ModBlocks.TRANSPORT_SPAWNER.get())
            isA = PTMBlock.getBProperty("a", PTMBlock.getBlockState(world, x, y, z));

        // With the same example title, the text before "#" is "12", so vehID becomes 12.
        if (text.getString().length() > 2 && text.getString().contains("#")) {
            vehID = Double.parseDouble(text.getString().substring(0, text.getString().indexOf("#")).replace("#", "").trim());
        }
    }

    private static final ResourceLocation texture = new ResourceLocation("transportmod:textures/cmenu.png");

    /**
     * The two lists are drawn last, on top of the background, the base screen and m_7025_.
     */
    @Override
    public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
        this.m_7333_(ms);
        super.m_86412_(ms, mouseX, mouseY, partialTicks);
        this.m_7025_(ms, mouseX, mouseY);
        this.typesList.m_86412_(ms,mouseX, mouseY, partialTicks);
        this.linesList.m_86412_(ms,mouseX, mouseY, partialTicks);
    }

    @Override
    protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
        RenderSystem.m_157429_(1, 1, 1, 1);
        RenderSystem.m_157456_(0, texture);
        // Draws cmenu.png at the screen's corner, f_97726_ wide and 198 high, with the texture
        // sized f_97726_ by f_97727_.
        GuiComponent.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, 198, this.f_97726_, this.f_97727_);
    }

    /**
     * Escape calls m_6915_ on the local player and consumes the key, so the base screen never sees
     * it.
     */
    @Override
    public boolean m_7933_(int key, int scanCode, int modifiers) {
        if (key == GLFW.GLFW_KEY_ESCAPE) {
            this.f_96541_.f_91074_.m_6915_();
            return true;
        }
        return super.m_7933_(key, scanCode, modifiers);
    }

    @Override
    protected void m_7027_(PoseStack ms, int mouseX, int mouseY) {
        // The heading shows the block name in spawner mode and the assign text when a vehicle
        // number is set.
        if(vehID == 0)
            this.f_96547_.m_92883_(ms,
                    Component.m_237115_("block.transportmod.transport_spawner").getString(),
                    7, 7, -16711792);
        else
            this.f_96547_.m_92883_(ms,
                    Component.m_237115_("menu.transport.assign").getString(),
                    7, 7, -16711792);
    }

    @Override
    public void m_7379_() {
        super.m_7379_();
    }

    @Override
    public void m_7856_() {
        super.m_7856_();

        // When a position is known, selectedType and id are reloaded from the block first, so the
        // preselection below reflects the block and not the previous screen.
        if(trspPos != BlockPos.f_121853_) {
            selectedType = PTMBlock.getIProperty("type", PTMBlock.getBlockState(world, x, y, z));
            id = PTMBlock.getNumberData("ID", world, x, y, z);
        }

        typesList = new TypesList();
        typesList.m_93488_(false);
        typesList.m_93496_(false);
        typesList.m_93507_(f_97735_ + 7);

        // selectedType is 1-based, so type 3 selects entry index 2; a value of 0 or less falls
        // back to the first entry. The selection runs through TypesList.m_6987_, which fills lines
        // and already builds a lines list.
        if(selectedType <= 0)
            this.typesList.m_6987_(typesList.m_6702_().get(0));
        else
            this.typesList.m_6987_(typesList.m_6702_().get(selectedType - 1));

        m_7787_(typesList);

        // Rebuilds the lines list once typesList is added; updateLinesList removes the list the
        // selection above made before adding its own.
        updateLinesList();

        // A and B sit in the same spot and share their logic. Each sends the inverted flag to the
        // server, applies it locally, flips isA and swaps itself for the other button. It then
        // re-sends the current line, so in vehicle mode LineMessage carries the new flag.
        btnA = Button.m_253074_(Component.m_237113_("A"), e -> {
            ModNetwork.INSTANCE.sendToServer(new TransportSpawnerMessageA(trspPos, !isA));
            TransportSpawnerMessageA.handleButtonAction(world, trspPos, !isA);
            isA = !isA;
            m_169411_(btnA);
            m_142416_(btnB);
            setLine(line);

        }).m_252794_(this.f_97735_ + this.f_97726_ - 24, this.f_97736_ + 4).m_253046_(20, 20).m_253136_();

        btnB = Button.m_253074_(Component.m_237113_("B"), e -> {
            ModNetwork.INSTANCE.sendToServer(new TransportSpawnerMessageA(trspPos, !isA));
            TransportSpawnerMessageA.handleButtonAction(world, trspPos, !isA);
            isA = !isA;
            m_169411_(btnB);
            m_142416_(btnA);
            setLine(line);

        }).m_252794_(this.f_97735_ + this.f_97726_ - 24, this.f_97736_ + 4).m_253046_(20, 20).m_253136_();

        // Only the button for the current flag is shown: A when isA is true, B otherwise.
        if(isA)
            m_142416_(btnA);
        else
            m_142416_(btnB);

    }

    /**
     * The old list has to be removed first, or each rebuild would leave an extra list registered
     * on the screen.
     */
    private void updateLinesList(){
        m_169411_(linesList);
        linesList = new LinesList();
        linesList.m_93488_(false);
        linesList.m_93496_(false);
        linesList.m_93507_(f_97735_ + 155);

        if(id != 0) {
            List<TransportLine> lines = PTMStaticData.lines(selectedType);

            // Index i matches entry i only because lines was filled from the same
            // PTMStaticData.lines(selectedType) order. Preselecting goes through
            // LinesList.m_6987_, which calls setLine, so opening the screen with a stored ID sends
            // that line again.
            for(int i = 0;i < lines.size();i++)
                if (lines.get(i).getId() == id)
                    linesList.m_6987_(linesList.m_6702_().get(i));
        }

        m_7787_(linesList);
    }

    @OnlyIn(Dist.CLIENT)
    class TypesList extends ObjectSelectionList<TypesList.Entry> {
        /**
         * 145 wide with 16-pixel rows from f_97736_ + 28 to f_97736_ + 180, and one entry per type
         * label.
         */
        TypesList() {
            super(TransportSpawnerScreen.this.f_96541_, 145,
                    TransportSpawnerScreen.this.f_97727_, TransportSpawnerScreen.this.f_97736_ + 28,
                    TransportSpawnerScreen.this.f_97736_ + 180, 16);

            for(String l : TransportSpawnerScreen.this.types) {
                this.m_7085_(new Entry(l));
            }
        }

        @Override
        public int m_5759_() {
            return this.f_93388_;
        }

        @Override
        protected int m_5756_() {
            return TransportSpawnerScreen.this.f_97735_ + this.m_5759_();
        }

        @Override
        protected boolean m_5694_() {
            return TransportSpawnerScreen.this.m_7222_() == this;
        }

        /**
         * Maps the label to selectedType by comparing it with the same translated keys the
         * constructor used; a label that matches none leaves selectedType unchanged.
         */
        @Override
        public void m_6987_(@Nullable TypesList.Entry entry) {
            super.m_6987_(entry);
            if (entry != null) {
                TransportSpawnerScreen.this.type = entry.type;
                String e = entry.type;

                if(e.equals(Component.m_237115_("menu9.b").getString())) selectedType = 1;
                else if(e.equals(Component.m_237115_("menu9.tb").getString())) selectedType = 2;
                else if(e.equals(Component.m_237115_("menu9.t1").getString())) selectedType = 3;
                else if(e.equals(Component.m_237115_("menu9.og").getString())) selectedType = 4;
                else if(e.equals(Component.m_237115_("menu9.un").getString())) selectedType = 5;
                else if(e.equals(Component.m_237115_("menu9.s").getString())) selectedType = 6;

                // For a known type, lines is refilled with labels such as "12 North - South", or
                // "12 North" for a looping line, and the lines list is rebuilt.
                if(selectedType != 0) {
                    TransportSpawnerScreen.this.lines.clear();
                    List<TransportLine> lines = PTMStaticData.lines(selectedType);
                    for (TransportLine transportLine : lines) {
                        // This format must stay identical to the one in setLine, which finds the
                        // TransportLine by comparing these strings.
                        String line = transportLine.getNr() + " " + transportLine.getStart() + " - " + transportLine.getEnd();
                        if (transportLine.isLooping())
                            line = transportLine.getNr() + " " + transportLine.getStart();

                        TransportSpawnerScreen.this.lines.add(line);
                    }
                    updateLinesList();
                }
            }

        }

        @OnlyIn(Dist.CLIENT)
        class Entry extends ObjectSelectionList.Entry<TypesList.Entry> {
            final String type;

            public Entry(String type) {
                this.type = type;
            }

            public Component m_142172_() {
                return Component.m_237110_("narrator.select", new Object[]{this.type});
            }

            public void m_6311_(PoseStack ms, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean hovering, float partialTicks) {
                GuiComponent.m_93236_(ms, TransportSpawnerScreen.this.f_96547_, this.type, left + 5, top + 2, 16777215);
            }

            /**
             * Only button 0 selects the entry; any other button returns false so the event can go
             * elsewhere.
             */
            public boolean m_6375_(double mouseX, double mouseY, int button) {
                if (button == 0) {
                    TypesList.this.m_6987_(this);
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    @OnlyIn(Dist.CLIENT)
    class LinesList extends ObjectSelectionList<LinesList.Entry> {
        LinesList() {
            super(TransportSpawnerScreen.this.f_96541_, 145,
                    TransportSpawnerScreen.this.f_97727_, TransportSpawnerScreen.this.f_97736_ + 28,
                    TransportSpawnerScreen.this.f_97736_ + 180, 16);

            for (String str : TransportSpawnerScreen.this.lines) {
                this.m_7085_(new Entry(str));
            }
        }

        @Override
        public int m_5759_() {
            return this.f_93388_;
        }

        /**
         * Unlike TypesList, which measures from the screen's left edge, this uses the list's own
         * left plus its width plus 3.
         */
        @Override
        protected int m_5756_() {
            return this.getLeft() + this.m_5759_() + 3;
        }

        @Override
        protected boolean m_5694_() {
            return TransportSpawnerScreen.this.m_7222_() == this;
        }

        /**
         * Selecting a line stores its label and calls setLine at once, so every click sends a
         * message.
         */
        @Override
        public void m_6987_(@Nullable LinesList.Entry entry) {
            super.m_6987_(entry);
            if (entry != null) {
                TransportSpawnerScreen.this.line = entry.line;
                setLine(entry.line);
            }
        }

        @OnlyIn(Dist.CLIENT)
        class Entry extends ObjectSelectionList.Entry<LinesList.Entry> {
            final String line;

            public Entry(String line) {
                this.line = line;
            }

            public Component m_142172_() {
                return Component.m_237110_("narrator.select", new Object[]{this.line});
            }

            public void m_6311_(PoseStack ms, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean hovering, float partialTicks) {
                GuiComponent.m_93236_(ms, TransportSpawnerScreen.this.f_96547_, this.line, left + 5, top + 2, 16777215);
            }

            public boolean m_6375_(double mouseX, double mouseY, int button) {
                if (button == 0) {
                    LinesList.this.m_6987_(this);
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    /**
     * Rebuilds each label of the selected type and applies every TransportLine whose label equals
     * e; an empty or stale label applies none. In vehicle mode a looping line forces isA to true
     * before LineMessage is sent and assignLine mirrors it. Otherwise TransportSpawnerMessage
     * stores the type and line on the spawner, and handleButtonAction mirrors it locally.
     */
    private void setLine(String e){
        List<TransportLine> lines = PTMStaticData.lines(selectedType);

        for (TransportLine transportLine : lines) {
            String line = transportLine.getNr() + " " + transportLine.getStart() + " - " + transportLine.getEnd();
            if (transportLine.isLooping())
                line = transportLine.getNr() + " " + transportLine.getStart();

            if (e.equals(line) && world != null) {
                if(vehID != 0) {
                    if (transportLine.isLooping())
                        isA = true;

                    ModNetwork.INSTANCE.sendToServer(new LineMessage(isA, transportLine.getId(), vehID));
                    LineMessage.assignLine(player, isA, transportLine.getId(), vehID);
                }
                else {
                    ModNetwork.INSTANCE.sendToServer(new TransportSpawnerMessage(trspPos, selectedType, transportLine.getId()));
                    TransportSpawnerMessage.handleButtonAction(world, trspPos, selectedType, transportLine.getId());
                }
            }
        }
    }
}
