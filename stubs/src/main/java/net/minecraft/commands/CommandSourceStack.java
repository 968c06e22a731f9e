// Stand-in for the host (Minecraft): CommandSourceStack, the context a command runs in, as the mod calls it; holds
// the 1.16 names too (the 1.16 CommandSource sits below it).
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
    protected final CommandSource source;
    protected final Vec3 position;
    protected final Vec2 rotation;
    protected final ServerLevel level;
    protected final int permissionLevel;
    protected final String textName;
    protected final Component displayName;
    protected final MinecraftServer server;
    protected final Entity entity;
    /**
     * Only sendFailure reads this, and it passes the message on unstyled. Minecraft also asks the
     * source whether it accepts failures and sends the message in red.
     */
    protected final boolean silent;

    public CommandSourceStack(CommandSource source, Vec3 position, Vec2 rotation, ServerLevel level, int permissionLevel,
            String textName, Component displayName, MinecraftServer server, Entity entity) {
        this(source, position, rotation, level, permissionLevel, textName, displayName, server, entity, false);
    }

    protected CommandSourceStack(CommandSource source, Vec3 position, Vec2 rotation, ServerLevel level, int permissionLevel,
            String textName, Component displayName, MinecraftServer server, Entity entity, boolean silent) {
        this.source = source;
        this.position = position;
        this.rotation = rotation;
        this.level = level;
        this.permissionLevel = permissionLevel;
        this.textName = textName;
        this.displayName = displayName;
        this.server = server;
        this.entity = entity;
        this.silent = silent;
    }

    /**
     * Each with-method copies through here and keeps textName and displayName. Minecraft's
     * withEntity takes both from the new entity, so a say run after execute as is signed with that
     * entity's name there but with the original source's name here.
     */
    protected CommandSourceStack copy(Vec3 position, Vec2 rotation, int permissionLevel, Entity entity, boolean silent) {
        return new CommandSourceStack(source, position, rotation, level, permissionLevel, textName, displayName, server, entity, silent);
    }

    /** withSuppressedOutput */
    public CommandSourceStack m_81324_() { return copy(position, rotation, permissionLevel, entity, true); }
    /** withPermission */
    public CommandSourceStack m_81325_(int level) { return copy(position, rotation, level, entity, silent); }
    /** withEntity */
    public CommandSourceStack m_81329_(Entity e) { return copy(position, rotation, permissionLevel, e, silent); }
    /** withPosition */
    public CommandSourceStack m_81348_(Vec3 pos) { return copy(pos, rotation, permissionLevel, entity, silent); }
    /** withRotation */
    public CommandSourceStack m_81346_(Vec2 rot) { return copy(position, rot, permissionLevel, entity, silent); }

    /** getEntity */
    public Entity m_81373_() { return entity; }
    /** getPosition */
    public Vec3 m_81371_() { return position; }
    /** getRotation */
    public Vec2 m_81376_() { return rotation; }
    /** getLevel */
    public ServerLevel m_81372_() { return level; }
    /** getTextName */
    public String m_81368_() { return textName; }
    /** sendFailure */
    public void m_81352_(Component message) { if (!silent) source.m_213846_(message); }
}
