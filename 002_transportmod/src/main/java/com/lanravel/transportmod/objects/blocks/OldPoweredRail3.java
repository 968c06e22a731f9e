package com.lanravel.transportmod.objects.blocks;

/**
 * Old-style look of PoweredRail3: the same track shapes, slab flag and behaviour, registered
 * under its own id (Rails.isRail and RailCrossing count both).
 */
public class OldPoweredRail3 extends PoweredRail3 {
    public OldPoweredRail3() {
        super();
    }
}
