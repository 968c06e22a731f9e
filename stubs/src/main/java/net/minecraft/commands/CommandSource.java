// Stand-in for the host (Minecraft): CommandSource, who runs a command, as the mod calls it.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

public interface CommandSource {
    /** NULL: a source that hears nothing */
    CommandSource f_80164_ = new CommandSource() {
        @Override public void m_213846_(Component message) { }
    };

    /** sendSystemMessage */
    void m_213846_(Component message);
}
