// Stand-in for the host (Minecraft): InteractionResult, as the mod calls it.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS,
    CONSUME,
    PASS,
    FAIL;

    /** sidedSuccess: SUCCESS on the client, CONSUME on the server. */
    public static InteractionResult m_19078_(boolean client) { return client ? SUCCESS : CONSUME; }
    /** consumesAction */
    public boolean m_19077_() { return this == SUCCESS || this == CONSUME; }
    public static InteractionResult of(net.minecraft.util.ActionResultType r) { return r == null ? null : valueOf(r.name()); }
}
