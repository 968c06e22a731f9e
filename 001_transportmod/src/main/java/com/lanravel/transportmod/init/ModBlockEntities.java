/*
 * Registers the block entity types for the transport factory and the ticket machine under the
 * transportmod namespace. Each type is built through a supplier, so the matching ModBlocks entry
 * is read only when the register runs, and these RegistryObject fields resolve only after that.
 */
package com.lanravel.transportmod.init;

import com.lanravel.transportmod.objects.blockentities.factory.FactoryBlockEntity;
import com.lanravel.transportmod.objects.blockentities.ticket_machine.TicketMachineBlockEntity;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.fmllegacy.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public final class ModBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITIES, "transportmod");
    /**
     * Pairs the FactoryBlockEntity constructor with the one block it belongs to, cast to Block;
     * the ticket machine entry below follows the same pattern.
     */
    public static final RegistryObject<BlockEntityType<FactoryBlockEntity>> TRANSPORT_FACTORY = BLOCK_ENTITIES.register("transport_factory", () ->
            BlockEntityType.Builder.m_155273_(FactoryBlockEntity::new, new Block[]{(Block) (Object) ModBlocks.TRANSPORT_FACTORY.get()}).m_58966_(null));
    public static final RegistryObject<BlockEntityType<TicketMachineBlockEntity>> TICKET_MACHINE = BLOCK_ENTITIES.register("ticket_machine", () ->
            BlockEntityType.Builder.m_155273_(TicketMachineBlockEntity::new, new Block[]{(Block) (Object) ModBlocks.TICKET_MACHINE.get()}).m_58966_(null));
}
