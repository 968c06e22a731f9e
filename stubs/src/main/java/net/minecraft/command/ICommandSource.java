// Stand-in for the host (Minecraft): ICommandSource (1.16), as the mod calls it; a CommandSource so one serves both.
package net.minecraft.command;

public interface ICommandSource extends net.minecraft.commands.CommandSource {
    /** DUMMY: a source that hears nothing */
    ICommandSource field_213139_a_ = message -> { };
}
