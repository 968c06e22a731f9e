/*
 * Builds a settings screen over CMenu2 with latitude, longitude and time-format text boxes and six
 * rule checkboxes, all seeded in m_7856_ from PTMStaticData right after PTMData.read. On each
 * m_181908_ call the coordinate boxes are filtered by clearInput. Each checkbox whose state
 * differs from its PTMStaticData field sends a CScreenRuleMessage to the server and is also
 * handled locally, and then save runs. save parses the boxes, sends one CScreen2Message, applies
 * the same values locally and writes PTMData; it also runs from m_7379_ and before either arrow
 * button sends its CScreenButtonMessage. The widget fields are assigned only in m_7856_, so
 * m_86412_, m_7933_, m_181908_ and save need it to have run first.
 */
package com.lanravel.transportmod.network.computer.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.core.data.PTMData;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.network.computer.CScreenButtonMessage;
import com.lanravel.transportmod.network.computer.CScreenRuleMessage;
import com.lanravel.transportmod.network.computer.menu.CMenu2;
import com.lanravel.transportmod.network.computer.sync.CScreen2Message;
import com.lanravel.transportmod.util.sound.CitySoundEngine;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

import org.lwjgl.glfw.GLFW;

public class CScreen2 extends AbstractContainerScreen<CMenu2>
{
    /**
     * Taken from container.entity in the constructor; it is the player passed to every local
     * handleButtonAction call, and save uses its m_9236_() for the local CScreen2Message handling.
     */
    private final Player entity;
    /**
     * Null until m_7856_ assigns it, as are the other box and checkbox fields below.
     */
    EditBox TBLongitude;
    EditBox TBLatitude;
    EditBox TBTimeFormat;
    Checkbox TRealTime;
    Checkbox TRemoveEntities;
    Checkbox TRemoveThrown;
    Checkbox TCitySounds;
    Checkbox TClearVeh;
    Checkbox TAnnouncements;

    public CScreen2(CMenu2 container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.entity = container.entity;
        // These sizes are reused: m_7856_ places the arrow buttons from f_97726_, and m_7286_
        // passes both values to the texture draw.
        this.f_97726_ = 320;
        this.f_97727_ = 240;
    }

    private static final ResourceLocation texture = new ResourceLocation("transportmod:textures/cmenu.png");

    @Override
    public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks)
    {
        // The edit boxes were registered with m_7787_ in m_7856_, unlike the checkboxes and
        // buttons, which go through m_142416_. Each box gets its own m_86412_ call here, after
        // super and m_7025_.
        this.m_7333_(ms);
        super.m_86412_(ms, mouseX, mouseY, partialTicks);
        this.m_7025_(ms, mouseX, mouseY);
        TBLatitude.m_86412_(ms, mouseX, mouseY, partialTicks);
        TBLongitude.m_86412_(ms, mouseX, mouseY, partialTicks);
        TBTimeFormat.m_86412_(ms, mouseX, mouseY, partialTicks);
    }

    @Override
    protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY)
    {
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.m_157456_(0, texture);
        // Drawn from the f_97735_, f_97736_ origin starting at texture coordinates 0, 0; the fixed
        // 198 stands where the other size argument is f_97726_ (320), and the last two arguments
        // pass the 320 by 240 set in the constructor.
        GuiComponent.m_93133_(ms, this.f_97735_, this.f_97736_, 0.0F, 0.0F, this.f_97726_, 198, this.f_97726_, this.f_97727_);
    }

    @Override
    public boolean m_7933_(int key, int scanCode, int modifiers)
    {
        // Escape calls m_6915_ on f_96541_.f_91074_ and returns true, so it is handled before the
        // TBTimeFormat check and super.m_7933_ never sees it.
        if (key == GLFW.GLFW_KEY_ESCAPE)
        {
            this.f_96541_.f_91074_.m_6915_();
            return true;
        }
        // While TBTimeFormat reports m_93696_, every key except Escape goes only to the box and
        // super.m_7933_ is skipped.
        if (TBTimeFormat.m_93696_())
        {
            return TBTimeFormat.m_7933_(key, scanCode, modifiers);
        }

        // TBLatitude and TBLongitude have no branch of their own, so their keys reach
        // super.m_7933_ like every other key whenever TBTimeFormat does not report m_93696_.
        return super.m_7933_(key, scanCode, modifiers);
    }

    // Keeps only digits, '-' and '.', turning ',' into '.'
    public String clearInput(String str)
    {
        // Builds a new string in one pass over str; for example "51,5a" becomes "51.5", "N 12"
        // becomes "12", and input with no kept characters gives "". A null str throws at
        // str.length(). The count and place of '-' and '.' are not checked, so "1.2.3" comes back
        // unchanged and can still make Double.parseDouble in save throw.
        String result = "";

        for (int i = 0; i < str.length(); i++)
        {
            if (Character.isDigit(str.charAt(i)) || str.charAt(i) == '-' || str.charAt(i) == '.' || str.charAt(i) == ',')
            {
                // A comma is rewritten because Double.parseDouble in save accepts only '.' as the
                // decimal separator.
                if (str.charAt(i) == ',')
                {
                    result += ".";
                }
                else
                    result += str.charAt(i);
            }
        }

        return result;
    }

    @Override
    public void m_181908_()
    {
        super.m_181908_();

        TBLongitude.m_94120_();
        TBLatitude.m_94120_();
        TBTimeFormat.m_94120_();
        // Text is written back only when clearInput changed it, so a box already holding "51.5"
        // gets no m_94144_ call. TBTimeFormat is left out because clearInput would turn its
        // default "dd.MM.yyyy HH:mm" into "..".
        String lonText = clearInput(TBLongitude.m_94155_());
        if (!lonText.equals(TBLongitude.m_94155_())) TBLongitude.m_94144_(lonText);
        String latText = clearInput(TBLatitude.m_94155_());
        if (!latText.equals(TBLatitude.m_94155_())) TBLatitude.m_94144_(latText);

        // Each of the six blocks compares a checkbox with its PTMStaticData field and acts only on
        // a difference. Checked while the field is false sends true, unchecked while it is true
        // sends false, and equal states send nothing. The same index and value go to the server
        // and to the local handleButtonAction.
        boolean rule0 = PTMStaticData.real_daylight;

        if (TRealTime.m_93840_() && !rule0)
        {
            ModNetwork.INSTANCE.sendToServer(new CScreenRuleMessage(0, true));
            CScreenRuleMessage.handleButtonAction(entity, 0, true);
        }
        else if (!TRealTime.m_93840_() && rule0)
        {
            ModNetwork.INSTANCE.sendToServer(new CScreenRuleMessage(0, false));
            CScreenRuleMessage.handleButtonAction(entity, 0, false);
        }

        boolean rule1 = PTMStaticData.remove_extra_entities;

        if (TRemoveEntities.m_93840_() && !rule1)
        {
            ModNetwork.INSTANCE.sendToServer(new CScreenRuleMessage(1, true));
            CScreenRuleMessage.handleButtonAction(entity, 1, true);
        }
        else if (!TRemoveEntities.m_93840_() && rule1)
        {
            ModNetwork.INSTANCE.sendToServer(new CScreenRuleMessage(1, false));
            CScreenRuleMessage.handleButtonAction(entity, 1, false);
        }

        boolean rule2 = PTMStaticData.remove_thown_items;

        if (TRemoveThrown.m_93840_() && !rule2)
        {
            ModNetwork.INSTANCE.sendToServer(new CScreenRuleMessage(2, true));
            CScreenRuleMessage.handleButtonAction(entity, 2, true);
        }
        else if (!TRemoveThrown.m_93840_() && rule2)
        {
            ModNetwork.INSTANCE.sendToServer(new CScreenRuleMessage(2, false));
            CScreenRuleMessage.handleButtonAction(entity, 2, false);
        }

        boolean rule3 = PTMStaticData.city_ambient_sounds;

        if (TCitySounds.m_93840_() && !rule3)
        {
            ModNetwork.INSTANCE.sendToServer(new CScreenRuleMessage(3, true));
            CScreenRuleMessage.handleButtonAction(entity, 3, true);
            // Set to 0 only on the off-to-on change; turning city sounds off leaves
            // CitySoundEngine.p1 as it is.
            CitySoundEngine.p1 = 0;
        }
        else if (!TCitySounds.m_93840_() && rule3)
        {
            ModNetwork.INSTANCE.sendToServer(new CScreenRuleMessage(3, false));
            CScreenRuleMessage.handleButtonAction(entity, 3, false);
        }

        boolean rule4 = PTMStaticData.clear_vehicles_on_world_load;

        if (TClearVeh.m_93840_() && !rule4)
        {
            ModNetwork.INSTANCE.sendToServer(new CScreenRuleMessage(4, true));
            CScreenRuleMessage.handleButtonAction(entity, 4, true);
        }
        else if (!TClearVeh.m_93840_() && rule4)
        {
            ModNetwork.INSTANCE.sendToServer(new CScreenRuleMessage(4, false));
            CScreenRuleMessage.handleButtonAction(entity, 4, false);
        }

        boolean rule5 = PTMStaticData.transport_announcements;

        if (TAnnouncements.m_93840_() && !rule5)
        {
            // Announcements go out under index 8, while the other five blocks send 0 to 4 in the
            // order they appear here; the rule0 to rule5 names do not match the index sent.
            ModNetwork.INSTANCE.sendToServer(new CScreenRuleMessage(8, true));
            CScreenRuleMessage.handleButtonAction(entity, 8, true);
        }
        else if (!TAnnouncements.m_93840_() && rule5)
        {
            ModNetwork.INSTANCE.sendToServer(new CScreenRuleMessage(8, false));
            CScreenRuleMessage.handleButtonAction(entity, 8, false);
        }

        // save runs at the end of every m_181908_ call, not only after a change, so a
        // CScreen2Message and PTMData.save follow each call whenever both coordinates parse.
        save();
    }

    @Override
    protected void m_7027_(PoseStack ps, int mouseX, int mouseY)
    {
        // The label y values 34, 72 and 110 are each 12 less than the offsets 46, 84 and 122 that
        // m_7856_ adds to f_97736_ for the latitude, longitude and time-format boxes.
        this.f_96547_.m_92883_(ps, Component.m_237115_("menu1.personal").getString(), 7, 7, -16711792);
        this.f_96547_.m_92883_(ps, Component.m_237115_("menu2.coordinates").getString(), 7, 20, -12829636);
        this.f_96547_.m_92883_(ps, Component.m_237115_("menu2.latitude").getString(), 7, 34, -12829636);
        this.f_96547_.m_92883_(ps, Component.m_237115_("menu2.longitude").getString(), 7, 72, -12829636);
        this.f_96547_.m_92883_(ps, Component.m_237115_("menu2.time").getString(), 7, 110, -12829636);
    }

    @Override
    public void m_7379_()
    {
        // Calling save after super makes closing send the last box and checkbox values, unless a
        // coordinate fails to parse, in which case save sends nothing.
        super.m_7379_();
        save();
    }

    @Override
    public void m_7856_()
    {
        super.m_7856_();

        int r1 = 38;
        int sp = 24;

        // Runs before any PTMStaticData field below is read to seed the boxes and checkboxes; the
        // level comes from Minecraft.m_91087_().f_91073_, as in save.
        PTMData.read(Minecraft.m_91087_().f_91073_);

        TBLatitude = new EditBox(this.f_96547_, this.f_97735_ + 7, this.f_97736_ + 46, 100, 20, Component.m_237113_(String.valueOf(PTMStaticData.latitude)))
        {
            // Each anonymous EditBox keeps its own f_94088_ and passes it to m_94167_ in its
            // initializer. After each m_94164_ or m_94192_ call it passes f_94088_ again if
            // m_94155_() is empty and null otherwise, so "51.50" reaches m_94167_ only while the
            // box is empty. The longitude and time-format boxes repeat this with "-0.14" and
            // "dd.MM.yyyy HH:mm".
            final String f_94088_ = "51.50";

            {
                this.m_94167_(f_94088_);
            }

            @Override
            public void m_94164_(String text)
            {
                super.m_94164_(text);

                if (m_94155_().isEmpty())
                {
                    m_94167_(f_94088_);
                }
                else
                {
                    m_94167_(null);
                }
            }

            @Override
            public void m_94192_(int pos)
            {
                super.m_94192_(pos);

                if (m_94155_().isEmpty())
                {
                    m_94167_(f_94088_);
                }
                else
                {
                    m_94167_(null);
                }
            }
        };
        // The PTMStaticData value becomes the starting text; m_94199_ gets 7 here and for
        // longitude, and 24 for the time format.
        TBLatitude.m_94144_(String.valueOf(PTMStaticData.latitude));
        TBLatitude.m_94199_(7);
        this.m_7787_(TBLatitude);

        TBLongitude = new EditBox(this.f_96547_, this.f_97735_ + 7, this.f_97736_ + 84, 100, 20, Component.m_237113_(String.valueOf(PTMStaticData.longitude)))
        {
            final String f_94088_ = "-0.14";

            {
                this.m_94167_(f_94088_);
            }

            @Override
            public void m_94164_(String text)
            {
                super.m_94164_(text);

                if (m_94155_().isEmpty())
                {
                    m_94167_(f_94088_);
                }
                else
                {
                    m_94167_(null);
                }
            }

            @Override
            public void m_94192_(int pos)
            {
                super.m_94192_(pos);

                if (m_94155_().isEmpty())
                {
                    m_94167_(f_94088_);
                }
                else
                {
                    m_94167_(null);
                }
            }
        };
        TBLongitude.m_94144_(String.valueOf(PTMStaticData.longitude));
        TBLongitude.m_94199_(7);
        this.m_7787_(TBLongitude);

        TBTimeFormat = new EditBox(this.f_96547_, this.f_97735_ + 7, this.f_97736_ + 122, 100, 20, Component.m_237113_(PTMStaticData.time_format))
        {
            final String f_94088_ = "dd.MM.yyyy HH:mm";

            {
                this.m_94167_(f_94088_);
            }

            @Override
            public void m_94164_(String text)
            {
                super.m_94164_(text);

                if (m_94155_().isEmpty())
                {
                    m_94167_(f_94088_);
                }
                else
                {
                    m_94167_(null);
                }
            }

            @Override
            public void m_94192_(int pos)
            {
                super.m_94192_(pos);

                if (m_94155_().isEmpty())
                {
                    m_94167_(f_94088_);
                }
                else
                {
                    m_94167_(null);
                }
            }
        };
        // save trims this text before sending it.
        TBTimeFormat.m_94144_(PTMStaticData.time_format);
        TBTimeFormat.m_94199_(24);
        this.m_7787_(TBTimeFormat);

        // Checkboxes form one column at f_97735_ + 124, starting at f_97736_ + r1 and stepping by
        // sp: real daylight at 38, extra entities at 62, thrown items at 86, clear vehicles at
        // 110, city sounds at 134 and announcements at 158. This order differs from the indices
        // sent in m_181908_, where clear vehicles is 4 and city sounds is 3.
        String s0 = Component.m_237115_("gamerule.realDaylight").getString();
        boolean rule0 = PTMStaticData.real_daylight;
        // Starting from the PTMStaticData value means the first m_181908_ comparison finds no
        // difference unless that field changes in between.
        TRealTime = new Checkbox(f_97735_ + 124, f_97736_ + r1, 20, 20, Component.m_237113_(s0), rule0);
        m_142416_(TRealTime);

        String s1 = Component.m_237115_("gamerule.removeExtraEntities").getString();
        boolean rule1 = PTMStaticData.remove_extra_entities;
        TRemoveEntities = new Checkbox(f_97735_ + 124, f_97736_ + r1 + sp, 20, 20, Component.m_237113_(s1), rule1);
        m_142416_(TRemoveEntities);

        String s2 = Component.m_237115_("gamerule.removeThrownItems").getString();
        boolean rule2 = PTMStaticData.remove_thown_items;
        TRemoveThrown = new Checkbox(f_97735_ + 124, f_97736_ + r1 + sp * 2, 20, 20, Component.m_237113_(s2), rule2);
        m_142416_(TRemoveThrown);

        String s4 = Component.m_237115_("gamerule.clearVehiclesOnWorldLoad").getString();
        boolean rule4 = PTMStaticData.clear_vehicles_on_world_load;
        TClearVeh = new Checkbox(f_97735_ + 124, f_97736_ + r1 + sp * 3, 20, 20, Component.m_237113_(s4), rule4);
        m_142416_(TClearVeh);

        String s3 = Component.m_237115_("gamerule.cityAmbientSounds").getString();
        boolean rule3 = PTMStaticData.city_ambient_sounds;
        TCitySounds = new Checkbox(f_97735_ + 124, f_97736_ + r1 + sp * 4, 20, 20, Component.m_237113_(s3), rule3);
        m_142416_(TCitySounds);

        String s5 = Component.m_237115_("gamerule.transportAnnouncements").getString();
        boolean rule5 = PTMStaticData.transport_announcements;
        TAnnouncements = new Checkbox(f_97735_ + 124, f_97736_ + r1 + sp * 5, 20, 20, Component.m_237113_(s5), rule5);
        m_142416_(TAnnouncements);

        // Both arrow buttons call save before sending their CScreenButtonMessage, so the current
        // values are sent ahead of the id 1 or 11 message; each also runs handleButtonAction
        // locally with that id and an empty string. With f_97726_ at 320, "<-" sits 276 and "->"
        // 296 right of f_97735_, both 4 below f_97736_ and 20 by 20.
        m_142416_(Button.m_253074_(Component.m_237113_("<-"), e ->
        {
            save();
            ModNetwork.INSTANCE.sendToServer(new CScreenButtonMessage(1, ""));
            CScreenButtonMessage.handleButtonAction(entity, 1, "");
        }).m_252794_(this.f_97735_ + this.f_97726_ - 44, this.f_97736_ + 4).m_253046_(20, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237113_("->"), e ->
        {
            save();
            ModNetwork.INSTANCE.sendToServer(new CScreenButtonMessage(11, ""));
            CScreenButtonMessage.handleButtonAction(entity, 11, "");
        }).m_252794_(this.f_97735_ + this.f_97726_ - 24, this.f_97736_ + 4).m_253046_(20, 20).m_253136_());
    }

    private void save()
    {
        // Both coordinates are parsed first, so an empty box, a lone "-" or "1.2.3" throws
        // NumberFormatException before anything is sent. In that case there is no CScreen2Message,
        // no local handling and no PTMData.save, and the checkbox and time-format values are
        // dropped too. An exception later in the block is caught the same way, with no report.
        try
        {
            double longitude = Double.parseDouble(TBLongitude.m_94155_());
            double latitude = Double.parseDouble(TBLatitude.m_94155_());

            boolean real_daylight = TRealTime.m_93840_();
            boolean remove_extra_entities = TRemoveEntities.m_93840_();
            boolean remove_thrown_items = TRemoveThrown.m_93840_();
            boolean city_sounds = TCitySounds.m_93840_();
            boolean clear = TClearVeh.m_93840_();
            boolean announcements = TAnnouncements.m_93840_();

            String time_format = TBTimeFormat.m_94155_().trim();

            // The order is server message first, then the same values applied locally through
            // entity.m_9236_(), then PTMData.save; a throw in an earlier step skips the later
            // ones.
            ModNetwork.INSTANCE.sendToServer(new CScreen2Message(longitude, latitude, real_daylight, remove_extra_entities, remove_thrown_items, city_sounds, clear, announcements, time_format));
            CScreen2Message.handleButtonAction(entity.m_9236_(), longitude, latitude, real_daylight, remove_extra_entities, remove_thrown_items, city_sounds, clear, announcements, time_format);
            PTMData.save(Minecraft.m_91087_().f_91073_);
        }
        catch (Exception ignored) { }
    }
}
