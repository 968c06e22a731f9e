package com.lanravel.transportmod.objects.blocks;

/**
 * Old-style look of PoweredRail4: the same track shapes, slab flag and behaviour, registered
 * under its own id (Rails.isRail and RailCrossing count both).
 */
public class OldPoweredRail4 extends PoweredRail4 {
    public OldPoweredRail4() {
        super();
    }
}
