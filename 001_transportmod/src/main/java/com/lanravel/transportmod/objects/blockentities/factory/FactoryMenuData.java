/*
 * Exposes the factory's progress as menu data. Every index, 0 or otherwise, reads and writes the
 * same progress field on the linked block entity, so any menu slot index maps onto that one int.
 */
package com.lanravel.transportmod.objects.blockentities.factory;

import net.minecraft.world.inventory.SimpleContainerData;

public class FactoryMenuData extends SimpleContainerData {

    private final TransportFactoryBlockEntity blockEntity;

    public FactoryMenuData(TransportFactoryBlockEntity blockEntity, int counts) {
        super(counts);
        this.blockEntity = blockEntity;
    }

    @Override
    public int m_6413_(int index) {
        return switch (index) {
            case 0 -> blockEntity.progress;

            default -> blockEntity.progress;
        };
    }

    @Override
    public void m_8050_(int index, int value) {
        switch (index) {
            case 0 -> blockEntity.progress = value;

            default -> blockEntity.progress = value;
        }
    }

}
