// Stand-in for the host (Minecraft): Commands (1.16), as the mod calls it; the same runner as the 1.17+ Commands.
package net.minecraft.command;

public class Commands extends net.minecraft.commands.Commands {
    public Commands() {
    }

    /** handleCommand */
    public int func_197059_a(CommandSource source, String command) { return m_230957_(source, command); }
}
