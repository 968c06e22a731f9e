// Stand-in for the host (Minecraft): ActionResultType (1.16), as the mod calls it.
package net.minecraft.util;

public enum ActionResultType {
    SUCCESS,
    CONSUME,
    PASS,
    FAIL;

    /** func_233537_a_: SUCCESS on the client, CONSUME on the server. */
    public static ActionResultType func_233537_a_(boolean client) { return client ? SUCCESS : CONSUME; }
    public static ActionResultType of(net.minecraft.world.InteractionResult r) { return r == null ? null : valueOf(r.name()); }
    public net.minecraft.world.InteractionResult to19() { return net.minecraft.world.InteractionResult.valueOf(name()); }
}
