/*
 * Holds a 25-slot inventory and a crafting state: progress, a sound timer, the job length and a
 * working flag. It saves them to NBT and sends the same tag to clients. The block's scheduled tick
 * calls serverTick once per run. serverTick looks for the nearest ServerPlayer within range 4 and,
 * through FactoryEvents and EntityEvents, reads slots 22 to 24 and the player's "FactoryStart"
 * flag to start, advance, cancel or finish a job. Progress climbs from 0 toward 100 across
 * full_time runs. It is set to 100 on completion and reset to 0 at the end of that same run.
 */
package com.lanravel.transportmod.objects.blockentities.factory;

import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.accessibility.code.WorldEvents;
import com.lanravel.transportmod.init.ModBlockEntities;
import com.lanravel.transportmod.init.ModItems;
import com.lanravel.transportmod.init.ModSounds;

import io.netty.buffer.Unpooled;

import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.IntStream;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.SidedInvWrapper;

public class TransportFactoryBlockEntity extends RandomizableContainerBlockEntity implements WorldlyContainer {
    public static final Component TITLE = new TextComponent("Transport Factory");

    /**
     * It is 0 when idle and 1 to 99 while a job runs. FactoryMenuData reads and writes it for the
     * menu.
     */
    int progress;
    /**
     * Counts down by one at the end of each serverTick. At 0 a sound plays and the timer is
     * reloaded. When the timer reaches 1 during a job, the job completes.
     */
    int snd_timer;
    /**
     * The job length in serverTick runs, chosen from slot 22's item. It is not written to NBT, so
     * after a reload it is 0 and the progress formula is skipped until a new length is chosen.
     */
    int full_time;

    boolean is_working = false;

    public TransportFactoryBlockEntity(BlockPos position, BlockState state) {
        super(ModBlockEntities.TRANSPORT_FACTORY.get(), position, state);
    }

    @Override
    public void m_142466_(CompoundTag compound) {
        super.m_142466_(compound);
        // When the tag holds no loot table, the list is replaced with empty stacks of the current
        // size before items are read. Slots absent from the tag therefore come out empty instead
        // of keeping old contents.
        if (!this.m_59631_(compound))
            this.stacks = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
        ContainerHelper.m_18980_(compound, this.stacks);
        // Missing keys read as 0 or false, so an older tag loads as an idle factory.
        this.progress = compound.m_128451_("Progress");
        this.snd_timer = compound.m_128451_("SoundTimer");
        this.is_working = compound.m_128471_("IsWorking");
    }

    @Override
    public CompoundTag m_6945_(CompoundTag compound) {
        super.m_6945_(compound);
        if (!this.m_59634_(compound))
            ContainerHelper.m_18973_(compound, this.stacks);
        compound.m_128405_("Progress", this.progress);
        compound.m_128405_("SoundTimer", this.snd_timer);
        compound.m_128379_("IsWorking", this.is_working);
        return compound;
    }

    @Override
    public CompoundTag m_5995_() {
        // The update tag is the full save tag. handleUpdateTag and onDataPacket both feed it back
        // through the same loader, so clients receive the inventory along with the state.
        return this.m_6945_(new CompoundTag());
    }

    @Override
    public void handleUpdateTag(CompoundTag tag) {
        this.m_142466_(tag);
    }

    @Override
    public ClientboundBlockEntityDataPacket m_7033_() {
        return new ClientboundBlockEntityDataPacket(this.f_58858_, -1, this.m_6945_(new CompoundTag()));
    }

    @Override
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
        this.m_142466_(pkt.m_131708_());
    }

    public static void serverTick(Level world, BlockPos pos, BlockState state, TransportFactoryBlockEntity entity)  {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();

        /**Basic engine sound playing**/

        if (!entity.is_working && entity.snd_timer == 0) {
            WorldEvents.playSoundB(ModSounds.FACTORY_IDLE.get(), world, x, y, z);
            entity.snd_timer = 9;
        }
        else if (entity.is_working && entity.snd_timer == 0) {
            if (EntityEvents.exists(ServerPlayer.class, 4, world, x, y, z)) {
                Entity player = EntityEvents.getNearest(ServerPlayer.class, 4, world, x, y, z);
                if((FactoryEvents.getSlot(22, player)) == ModItems.TRAIN_A.get() || (FactoryEvents.getSlot(22, player)) == ModItems.TRAIN_B.get() || (FactoryEvents.getSlot(22, player)) == ModItems.TRAIN_C.get() || (FactoryEvents.getSlot(22, player)) == ModItems.TRAIN_D.get() || (FactoryEvents.getSlot(22, player)) == ModItems.TRAIN_E.get()) {
                    WorldEvents.playSoundB(ModSounds.FACTORY_WORK4.get(), world, x, y, z);
                    entity.snd_timer = 97;
                    entity.full_time = 97;
                } else if ((FactoryEvents.getSlot(22, player)) == ModItems.OLD_TRAM.get() || (FactoryEvents.getSlot(22, player)) == ModItems.MODERN_TRAM.get() || (FactoryEvents.getSlot(22, player)) == ModItems.LONG_BUS.get() || (FactoryEvents.getSlot(22, player)) == ModItems.LONG_TROLLEYBUS.get()) {
                    WorldEvents.playSoundB(ModSounds.FACTORY_WORK3.get(), world, x, y, z);
                    entity.snd_timer = 70;
                    entity.full_time = 70;
                } else if ((FactoryEvents.getSlot(22, player)) == ModItems.ELECTRIC_BUS.get() || (FactoryEvents.getSlot(22, player)) == ModItems.NEW_TROLLEYBUS.get() || (FactoryEvents.getSlot(22, player)) == ModItems.OLD_TROLLEYBUS.get() || (FactoryEvents.getSlot(22, player)) == ModItems.AMBULANCE.get() || (FactoryEvents.getSlot(22, player)) == ModItems.FIRETRUCK.get()) {
                    WorldEvents.playSoundB(ModSounds.FACTORY_WORK2.get(), world, x, y, z);
                    entity.snd_timer = 47;
                    entity.full_time = 47;
                } else {
                    WorldEvents.playSoundB(ModSounds.FACTORY_WORK1.get(), world, x, y, z);
                    entity.snd_timer = 32;
                    entity.full_time = 32;
                }
            }
        }
        else if (entity.is_working && entity.snd_timer == 1) {
            // Completion: slot 22's item is moved into slot 23, and slot 22 is set to the value
            // that the start check treats as empty. With no player in range, the job still ends,
            // but no slots change.
            if (EntityEvents.exists(ServerPlayer.class, 4, world, x, y, z)) {
                Entity player = EntityEvents.getNearest(ServerPlayer.class, 4, world, x, y, z);
                FactoryEvents.setSlot(23, (FactoryEvents.getSlot(22, player)), player);
                FactoryEvents.setSlot(22, Blocks.f_50016_.m_5456_(), player);
                WorldEvents.playSoundA(ModSounds.FACTORY_SUCCESS.get(), world, x, y, z);
                // Only when the player's open menu is a Supplier of a Map, m_6201_(1) is applied
                // to slots 0 to 21 and to slot 24, then the menu's m_38946_ runs. Slots 22 and 23,
                // just written through FactoryEvents, are skipped.
                if (player instanceof ServerPlayer _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
                    for (int i = 0; i <= 21; i++) {
                        ((Slot) _slots.get(i)).m_6201_(1);
                    }
                    ((Slot) _slots.get(24)).m_6201_(1);
                    _player.f_36096_.m_38946_();
                }
            }
            entity.progress = 100;
            entity.is_working = false;
        }

        // The guard avoids dividing by zero before a length is chosen or after a reload. Example:
        // full_time 47 and snd_timer 10 give (37 * 100) / 47 = 78.
        if (entity.is_working && entity.full_time >= 1)
            entity.progress = ((entity.full_time - entity.snd_timer) * 100 / entity.full_time);
        if (EntityEvents.exists(ServerPlayer.class, 4, world, x, y, z)) {
            Entity player = EntityEvents.getNearest(ServerPlayer.class, 4, world, x, y, z);
            // The output preview is refreshed on every run while a player is in range, whether or
            // not a job is running.
            FactoryEvents.showOutputPreview(player);
            /**Purchasing vehicles**/
            if (EntityEvents.getLogicNBT("FactoryStart", player) && entity.progress == 0) {
                if(FactoryEvents.getSlot(22, player) != Blocks.f_50016_.m_5456_() && FactoryEvents.getSlot(24, player) != Blocks.f_50016_.m_5456_() && FactoryEvents.getSlot(23, player) == Blocks.f_50016_.m_5456_()) {
                    EntityEvents.setLogicNBT("FactoryStart", false, player);
                    WorldEvents.playSoundA(ModSounds.FACTORY_ACCEPT.get(), world, x, y, z);
                    entity.is_working = true;
                    entity.snd_timer = 0;
                }
                else {
                    EntityEvents.setLogicNBT("FactoryStart", false, player);
                    WorldEvents.playSoundA(ModSounds.FACTORY_FAIL.get(), world, x, y, z);
                }
            }
            else if (EntityEvents.getLogicNBT("FactoryStart", player) && entity.progress > 0) {
                EntityEvents.setLogicNBT("FactoryStart", false, player);
            }
            // Emptying slot 24 mid-job cancels it, resetting progress and the timer so that a new
            // start can be accepted.
            if (entity.progress > 0 && FactoryEvents.getSlot(24, player) == Blocks.f_50016_.m_5456_()) {
                WorldEvents.playSoundA(ModSounds.FACTORY_FAIL.get(), world, x, y, z);
                entity.is_working = false;
                entity.snd_timer = 0;
                entity.progress = 0;
            }
        }
        // Decrementing at the end means a timer value set earlier in this run already counts this
        // run as one.
        if (entity.snd_timer > 0)
            entity.snd_timer--;
        // Clears the completion marker and the length in the same run it was reached, returning
        // the factory to idle.
        if (entity.progress >= 100) {
            entity.progress = 0;
            entity.full_time = 0;
        }
    }

    /**
     * 25 slots. serverTick addresses indices 22, 23 and 24, and the menu code addresses 0 to 21
     * and 24.
     */
    private NonNullList<ItemStack> stacks = NonNullList.m_122780_(25, ItemStack.f_41583_);
    /**
     * One wrapper per Direction, in ordinal order, which getCapability relies on when it indexes
     * by facing.ordinal().
     */
    private final LazyOptional<? extends IItemHandler>[] handlers = SidedInvWrapper.create(this, Direction.values());


    @Override
    public int m_6643_() {
        return stacks.size();
    }

    @Override
    public boolean m_7983_() {
        // Returns false at the first non-empty stack, and true only when all 25 are empty.
        for (ItemStack itemstack : this.stacks)
            if (!itemstack.m_41619_())
                return false;
        return true;
    }

    @Override
    public Component m_6820_() {
        return new TextComponent("transport_factory");
    }

    @Override
    public int m_6893_() {
        return 64;
    }

    @Override
    public AbstractContainerMenu m_6555_(int id, Inventory player) {
        // The buffer carries this entity's position for FactoryMenu. The FactoryMenuData is bound
        // to this entity so the menu reads live progress.
        return new FactoryMenu(id, player, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(this.f_58858_), new FactoryMenuData(this, 1));
    }

    @Override
    public Component m_5446_() {
        return new TextComponent("Transport Factory");
    }

    @Override
    protected NonNullList<ItemStack> m_7086_() {
        return this.stacks;
    }

    @Override
    protected void m_6520_(NonNullList<ItemStack> stacks) {
        this.stacks = stacks;
    }

    @Override
    public boolean m_7013_(int index, ItemStack stack) {
        // Any item is accepted in any slot.
        return true;
    }

    @Override
    public int[] m_7071_(Direction side) {
        // Every side sees all slot indices, so automation can reach slots 22 to 24 as well.
        return IntStream.range(0, this.m_6643_()).toArray();
    }

    @Override
    public boolean m_7155_(int index, ItemStack stack, @Nullable Direction direction) {
        // Insertion from any side follows the general acceptance rule, so it is always allowed.
        return this.m_7013_(index, stack);
    }

    @Override
    public boolean m_7157_(int index, ItemStack stack, Direction direction) {
        return true;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction facing) {
        // Sided handlers are only handed out while f_58859_ is false and a facing is given. A null
        // facing falls through to the parent.
        if (!this.f_58859_ && facing != null && capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
            return handlers[facing.ordinal()].cast();
        return super.getCapability(capability, facing);
    }

    @Override
    public void m_7651_() {
        // Handlers are invalidated after the parent runs, so capability holders such as
        // neighbouring blocks stop using this inventory.
        super.m_7651_();

        for (LazyOptional<? extends IItemHandler> handler : handlers)
            handler.invalidate();
    }
}
