/*
 * Holds the deferred register of tile entity types for "transportmod" and its single entry, the
 * ticket machine type bound to the ticket machine block.
 */
package com.lanravel.transportmod.init;

import com.lanravel.transportmod.objects.tileentities.ticket_machine.TicketMachineTile;

import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public final class ModTileEntities {
    public static final DeferredRegister<TileEntityType<?>> TILE_ENTITIES = DeferredRegister.create(ForgeRegistries.TILE_ENTITIES, "transportmod");

    public static final RegistryObject<TileEntityType<TicketMachineTile>> TICKET_MACHINE = TILE_ENTITIES.register("ticket_machine",
            () -> TileEntityType.Builder.func_223042_a(TicketMachineTile::new, ModBlocks.TICKET_MACHINE.get()).func_206865_a(null));
}
