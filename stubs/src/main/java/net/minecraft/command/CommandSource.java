// Stand-in for the host (Minecraft): CommandSource (1.16), the context a command runs in, as the mod calls it; a
// CommandSourceStack so one serves both.
package net.minecraft.command;

import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.vector.Vector2f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

/**
 * Copies the base class makes are built through copy below, so they keep this class; func_197031_a
 * depends on that when it casts its result.
 */
public class CommandSource extends net.minecraft.commands.CommandSourceStack {
    public CommandSource(ICommandSource source, Vector3d position, Vector2f rotation, ServerWorld world, int permissionLevel,
            String textName, ITextComponent displayName, MinecraftServer server, Entity entity) {
        super(source, net.minecraft.world.phys.Vec3.of(position), rotation == null ? null : new net.minecraft.world.phys.Vec2(rotation.field_189982_i, rotation.field_189983_j),
                world, permissionLevel, textName, displayName, server, entity, false);
    }

    private CommandSource(net.minecraft.commands.CommandSource source, net.minecraft.world.phys.Vec3 position, net.minecraft.world.phys.Vec2 rotation,
            net.minecraft.server.level.ServerLevel level, int permissionLevel, String textName, net.minecraft.network.chat.Component displayName,
            MinecraftServer server, net.minecraft.world.entity.Entity entity, boolean silent) {
        super(source, position, rotation, level, permissionLevel, textName, displayName, server, entity, silent);
    }

    @Override
    protected net.minecraft.commands.CommandSourceStack copy(net.minecraft.world.phys.Vec3 position, net.minecraft.world.phys.Vec2 rotation,
            int permissionLevel, net.minecraft.world.entity.Entity entity, boolean silent) {
        return new CommandSource(source, position, rotation, level, permissionLevel, textName, displayName, server, entity, silent);
    }

    /** withFeedbackDisabled */
    public CommandSource func_197031_a() { return (CommandSource) m_81324_(); }
}
