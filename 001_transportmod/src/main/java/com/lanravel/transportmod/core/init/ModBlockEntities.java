/*
 * Declares the block entity types for the ticket machine, fuel machine, factory and ATM in a Forge
 * deferred register. Each type is tied to its constructor and to one block from ModBlocks.
 */
package com.lanravel.transportmod.core.init;

import com.lanravel.transportmod.objects.blockentities.atm.ATMBlockEntity;
import com.lanravel.transportmod.objects.blockentities.factory.FactoryBlockEntity;
import com.lanravel.transportmod.objects.blockentities.fuel_machine.FuelMachineBlockEntity;
import com.lanravel.transportmod.objects.blockentities.ticket_machine.TicketMachineBlockEntity;

import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public final class ModBlockEntities {
    /**
     * These entries are created only once this register is attached to the mod event bus.
     */
    public static final DeferredRegister<TileEntityType<?>> TILE_ENTITIES = DeferredRegister.create(ForgeRegistries.TILE_ENTITIES, "transportmod");

    /**
     * The builder supplier calls ModBlocks.TICKET_MACHINE.get(), so it runs when Forge processes
     * this registry rather than at class load, and the block must already be registered by then.
     * The same pattern, including the null passed to func_206865_a, repeats for all four types.
     */
    public static final RegistryObject<TileEntityType<TicketMachineBlockEntity>> TICKET_MACHINE =
            TILE_ENTITIES.register("ticket_machine", () -> TileEntityType.Builder.func_223042_a(TicketMachineBlockEntity::new, ModBlocks.TICKET_MACHINE.get()).func_206865_a(null));

    public static final RegistryObject<TileEntityType<FuelMachineBlockEntity>> FUEL_MACHINE =
            TILE_ENTITIES.register("fuel_machine", () -> TileEntityType.Builder.func_223042_a(FuelMachineBlockEntity::new, ModBlocks.FUEL_MACHINE.get()).func_206865_a(null));

    public static final RegistryObject<TileEntityType<FactoryBlockEntity>> FACTORY =
            TILE_ENTITIES.register("factory", () -> TileEntityType.Builder.func_223042_a(FactoryBlockEntity::new, ModBlocks.FACTORY.get()).func_206865_a(null));

    public static final RegistryObject<TileEntityType<ATMBlockEntity>> ATM =
            TILE_ENTITIES.register("atm", () -> TileEntityType.Builder.func_223042_a(ATMBlockEntity::new, ModBlocks.ATM.get()).func_206865_a(null));
}
