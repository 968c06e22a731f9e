/*
 * Edits transport settings: city and world driving speeds, escalator speed, metric units and
 * transport lights. m_7856_ loads the stored values through PTMData.read and seeds the widgets.
 * m_181908_ then cleans the three text boxes on each call and calls save(). save() parses all five
 * values, sends them to the server in a CScreen11Message, applies them locally and calls
 * PTMData.save on the client level. m_7379_ and both header buttons also call save(); the buttons
 * do so before sending their ids through CScreenButtonMessage.
 */
package com.lanravel.transportmod.network.computer.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.core.data.PTMData;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.network.computer.CScreenButtonMessage;
import com.lanravel.transportmod.network.computer.menu.CMenu11;
import com.lanravel.transportmod.network.computer.sync.CScreen11Message;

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

public class CScreen11 extends AbstractContainerScreen<CMenu11>
{
    private final Player entity;
    /**
     * The three edit boxes and two checkboxes are created in m_7856_. m_181908_, m_7027_ and
     * save() dereference them, so those methods must not run before m_7856_.
     */
    EditBox TBCityDrivingSpeed;
    EditBox TBDrivingSpeed;
    EditBox TBEscalatorSpeed;

    Checkbox TKMPH;
    Checkbox TTransportLights;

    public CScreen11(CMenu11 container, Inventory inventory, Component text)
    {
        super(container, inventory, text);
        this.entity = container.entity;
        this.f_97726_ = 320;
        this.f_97727_ = 240;
    }

    private static final ResourceLocation texture = new ResourceLocation("transportmod:textures/cmenu.png");

    @Override
    public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks)
    {
        this.m_7333_(ms);
        super.m_86412_(ms, mouseX, mouseY, partialTicks);
        this.m_7025_(ms, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY)
    {
        RenderSystem.m_157429_(1, 1, 1, 1);
        RenderSystem.m_157456_(0, texture);
        GuiComponent.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, 198, this.f_97726_, this.f_97727_);
    }

    @Override
    public boolean m_7933_(int key, int scanCode, int modifiers)
    {
        if (key == GLFW.GLFW_KEY_ESCAPE)
        {
            this.f_96541_.f_91074_.m_6915_();
            return true;
        }
        return super.m_7933_(key, scanCode, modifiers);
    }

    /**
     * Keeps only digits and '-' in their original order and drops every other character, '.' and
     * ',' included. Example: '4,5 km' becomes '45'. '3-0' stays as it is and later fails
     * Integer.parseInt, so save() skips.
     */
    public String clearInput(String origin)
    {
        String res = "";

        for(int i = 0; i < origin.length(); i++)
        {
            if(Character.isDigit(origin.charAt(i)) || origin.charAt(i) == '-')
            {
                if (origin.charAt(i) == ',')
                {
                    res += ".";
                }
                else res += origin.charAt(i);
            }
        }

        return res;
    }

    /**
     * Keeps digits, '.' and ',' and turns each comma into a dot. No minus sign survives, so the
     * result cannot be negative.
     */
    public String clearInputEscalator(String origin)
    {
        String res = "";

        for(int i = 0; i < origin.length(); i++)
        {
            if(Character.isDigit(origin.charAt(i)) || origin.charAt(i) == '.' || origin.charAt(i) == ',')
            {
                if (origin.charAt(i) == ',')
                {
                    res += ".";
                }
                else res += origin.charAt(i);
            }
        }

        // r starts at 2.5, so text that does not parse, such as '' or '1.2.3', escapes the cap and
        // is returned unchanged; save() then fails on it. Example: '12,5' becomes '12.5', parses
        // to 12.5 and is replaced by '10'.
        double r = 2.5;
        try
        {
            r = Double.parseDouble(res);
        }
        catch (Exception e){}

        // escalator speed is capped at 10
        if(r > 10)
        {
            res = "10";
        }

        return res;
    }

    @Override
    public void m_181908_()
    {
        super.m_181908_();
        this.TBCityDrivingSpeed.m_94120_();
        this.TBDrivingSpeed.m_94120_();
        this.TBEscalatorSpeed.m_94120_();

        // Cleaned text is written back only when it differs, so a box that is already clean is
        // left alone. save() then runs on every call and sends a message whenever all fields
        // parse.
        String city = clearInput(TBCityDrivingSpeed.m_94155_());
        if (!city.equals(TBCityDrivingSpeed.m_94155_())) this.TBCityDrivingSpeed.m_94144_(city);
        String world = clearInput(TBDrivingSpeed.m_94155_());
        if (!world.equals(TBDrivingSpeed.m_94155_())) this.TBDrivingSpeed.m_94144_(world);
        String escalator = clearInputEscalator(TBEscalatorSpeed.m_94155_());
        if (!escalator.equals(TBEscalatorSpeed.m_94155_())) this.TBEscalatorSpeed.m_94144_(escalator);

        save();
    }

    @Override
    protected void m_7027_(PoseStack ps, int mouseX, int mouseY)
    {
        this.f_96547_.m_92883_(ps, Component.m_237115_("menu11.heading").getString(), 7, 7, -16711792);

        this.f_96547_.m_92883_(ps, Component.m_237115_("menu11.city_driving_speed").getString(), 15, 20, -12829636);

        this.f_96547_.m_92883_(ps, Component.m_237115_("menu11.world_driving_speed").getString(), 15, 58, -12829636);

        this.f_96547_.m_92883_(ps, Component.m_237115_("menu11.escalator").getString(), 15, 102, -12829636);

        this.f_96547_.m_92883_(ps, Component.m_237115_("menu11.units").getString(), 15, 140, -12829636);
        // The unit label follows TKMPH on every draw: true shows the kmph key and false shows the
        // mph key. It is drawn at x 39, 4 px right of the 20-wide checkbox at x 15.
        if(TKMPH.m_93840_()) this.f_96547_.m_92883_(ps, Component.m_237115_("menu11.kmph").getString(), 39, 158, -12829636);
        else this.f_96547_.m_92883_(ps, Component.m_237115_("menu11.mph").getString(), 39, 158, -12829636);


    }

    @Override
    public void m_7379_()
    {
        super.m_7379_();
        // Calling save() here picks up edits made since the last m_181908_ call.
        save();
    }

    @Override
    public void m_7856_()
    {
        super.m_7856_();
        // Loads stored settings into the static PTMStaticData fields from the client level before
        // any box is seeded. A zero speed is then replaced by 30 or 90, which changes the shared
        // static value and not only the box.
        PTMData.read(Minecraft.m_91087_().f_91073_);
        if(PTMStaticData.city_driving_speed == 0)
        {
            PTMStaticData.city_driving_speed = 30;
        }

        if(PTMStaticData.world_driving_speed == 0)
        {
            PTMStaticData.world_driving_speed = 90;
        }

        // Each box sets m_94167_ to its default ('30', '90', '2.5') whenever its text is empty,
        // and to null once it has text. This is checked after each m_94164_ and m_94192_ call.
        TBCityDrivingSpeed = new EditBox(this.f_96547_, this.f_97735_ + 15, this.f_97736_ + 32, 100, 20, Component.m_237113_(String.valueOf(PTMStaticData.city_driving_speed))){
            final String f_94088_ = "30";
            {
                m_94167_("30");
            }
            @Override public void m_94164_(String text) { super.m_94164_(text); if (m_94155_().isEmpty()) m_94167_(f_94088_); else m_94167_(null); }
            @Override public void m_94192_(int pos) { super.m_94192_(pos); if (m_94155_().isEmpty()) m_94167_(f_94088_); else m_94167_(null); }
        };
        TBCityDrivingSpeed.m_94144_(String.valueOf(PTMStaticData.city_driving_speed));
        TBCityDrivingSpeed.m_94199_(3);
        this.m_142416_(this.TBCityDrivingSpeed);

        TBDrivingSpeed = new EditBox(this.f_96547_, this.f_97735_ + 15, this.f_97736_ + 70, 100, 20, Component.m_237113_(String.valueOf(PTMStaticData.world_driving_speed))){
            final String f_94088_ = "90";
            {
                m_94167_("90");
            }
            @Override public void m_94164_(String text) { super.m_94164_(text); if (m_94155_().isEmpty()) m_94167_(f_94088_); else m_94167_(null); }
            @Override public void m_94192_(int pos) { super.m_94192_(pos); if (m_94155_().isEmpty()) m_94167_(f_94088_); else m_94167_(null); }
        };
        TBDrivingSpeed.m_94144_(String.valueOf(PTMStaticData.world_driving_speed));
        TBDrivingSpeed.m_94199_(3);
        this.m_142416_(this.TBDrivingSpeed);

        TBEscalatorSpeed = new EditBox(this.f_96547_, this.f_97735_ + 15, this.f_97736_ + 114, 100, 20, Component.m_237113_(String.valueOf(PTMStaticData.escalator_speed))){
            final String f_94088_ = "2.5";
            {
                m_94167_("2.5");
            }
            @Override public void m_94164_(String text) { super.m_94164_(text); if (m_94155_().isEmpty()) m_94167_(f_94088_); else m_94167_(null); }
            @Override public void m_94192_(int pos) { super.m_94192_(pos); if (m_94155_().isEmpty()) m_94167_(f_94088_); else m_94167_(null); }
        };
        // String.valueOf on a double always has a decimal part, so 3 becomes '3.0', which
        // clearInputEscalator keeps as it is.
        TBEscalatorSpeed.m_94144_(String.valueOf(PTMStaticData.escalator_speed));
        TBEscalatorSpeed.m_94199_(4);
        this.m_142416_(this.TBEscalatorSpeed);

        // TKMPH is seeded from metric_units and TTransportLights from transport_lights; save()
        // reads their states directly.
        TKMPH = new Checkbox(this.f_97735_ + 15, this.f_97736_ + 152, 20, 20, Component.m_237113_(""), PTMStaticData.metric_units);
        this.m_142416_(TKMPH);

        TTransportLights = new Checkbox(this.f_97735_ + 160, this.f_97736_ + 32, 20, 20, Component.m_237115_("menu11.transport_lights"), PTMStaticData.transport_lights);
        this.m_142416_(TTransportLights);

        // Both header buttons call save() before sending their id, so the edits go out first. '<-'
        // sends 2 and X sends 1, and each id is also handled locally.
        this.m_142416_( Button.m_253074_(Component.m_237113_("<-"), e -> {
            save();
            ModNetwork.INSTANCE.sendToServer(new CScreenButtonMessage(2, ""));
            CScreenButtonMessage.handleButtonAction(entity, 2, "");
        }).m_252794_(this.f_97735_ + this.f_97726_ - 44, this.f_97736_+ 4).m_253046_(20, 20).m_253136_() );

        this.m_142416_( Button.m_253074_(Component.m_237113_("X"), e -> {
            save();
            ModNetwork.INSTANCE.sendToServer(new CScreenButtonMessage(1, ""));
            CScreenButtonMessage.handleButtonAction(entity, 1, "");
        }).m_252794_(this.f_97735_ + this.f_97726_ - 24, this.f_97736_+ 4).m_253046_(20, 20).m_253136_() );
    }

    /**
     * Parses all five values before sending anything. One bad field, such as an empty box, '-' or
     * '1.2.3', throws and the whole save is silently skipped: no server message, no local apply
     * and no PTMData.save.
     */
    private void save()
    {
        try
        {
            boolean metric_units = TKMPH.m_93840_();
            double escalator_speed = Double.parseDouble(TBEscalatorSpeed.m_94155_());
            int city_driving_speed = Integer.parseInt(TBCityDrivingSpeed.m_94155_());
            int world_driving_speed = Integer.parseInt(TBDrivingSpeed.m_94155_());
            boolean transport_lights = TTransportLights.m_93840_();

            // The same values go to the server and to the local handler with the player's level,
            // and PTMData.save then writes the client level's data.
            ModNetwork.INSTANCE.sendToServer(new CScreen11Message(metric_units, escalator_speed, city_driving_speed, world_driving_speed, transport_lights));
            CScreen11Message.handleButtonAction(entity.m_9236_(), metric_units, escalator_speed, city_driving_speed, world_driving_speed, transport_lights);

            PTMData.save(Minecraft.m_91087_().f_91073_);
        }
        catch (Exception e){}
    }
}
