// Stand-in for the host (Minecraft): Button (1.16), as the mod calls it: pressing it runs its handler. It is a 1.17+ widget, so a screen keeps it alike.
package net.minecraft.client.gui.widget.button;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.util.text.ITextComponent;

public class Button extends AbstractWidget {
    protected final IPressable field_230697_t_;
    private ITextComponent title;

    public Button(int x, int y, int width, int height, ITextComponent title, IPressable pressedAction) {
        super(x, y, width, height, null);
        this.title = title;
        this.field_230697_t_ = pressedAction;
    }

    /** Presses the button: its handler runs. */
    public void func_230930_b_() {
        this.field_230697_t_.onPress(this);
    }

    public void m_5691_() {
        func_230930_b_();
    }

    @Override
    public void m_5716_(double mouseX, double mouseY) {
        func_230930_b_();
    }

    @FunctionalInterface
    public interface IPressable {
        void onPress(Button button);
    }
}
