// Stand-in for the host (Minecraft): InteractionHand, as the mod calls it.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND,
    OFF_HAND;

    public static InteractionHand of(net.minecraft.util.Hand hand) { return hand == null ? null : valueOf(hand.name()); }
}
