// Stand-in for the host (Minecraft): Hand (1.16), as the mod calls it.
package net.minecraft.util;

public enum Hand {
    MAIN_HAND,
    OFF_HAND;

    public static Hand of(net.minecraft.world.InteractionHand hand) { return hand == null ? null : valueOf(hand.name()); }
    public net.minecraft.world.InteractionHand to19() { return net.minecraft.world.InteractionHand.valueOf(name()); }
}
