// Stand-in for the host (Forge): CommandEvent, fired on the game bus before a command runs.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;

public class CommandEvent extends Event {
    @Override
    public boolean isCancelable() {
        return true;
    }
}
