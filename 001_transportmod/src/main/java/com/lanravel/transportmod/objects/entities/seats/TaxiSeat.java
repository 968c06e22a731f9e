/*
 * A seat entity that attaches itself to the nearest Taxi within range 2, copying that taxi's yaw
 * and Pitch NBT and tracking whether someone is seated. While a passenger sits, it warns once if
 * their ATMAccount balance is too low for the taxi's Cost. When the passenger leaves, it deducts
 * the fare. The rider field and the IsRidden NBT carry state between calls of m_6075_, and
 * dismount is detected by comparing the stored IsRidden value before and after each call.
 * Interacting seats the player and opens a TaxiMenu for the seat's position.
 */
package com.lanravel.transportmod.objects.entities.seats;

import com.lanravel.transportmod.core.base.PTMChat;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.network.taxi.TaxiMenu;
import com.lanravel.transportmod.objects.entities.traffic.traffic.Taxi;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraftforge.fmllegacy.network.NetworkHooks;

import software.bernie.geckolib3.core.IAnimatable;

public class TaxiSeat extends BBSeat implements IAnimatable
{
    /**
     * Remembers the last passenger so they can still be charged after they are no longer in the
     * passenger list.
     */
    private Entity rider;

    public TaxiSeat(EntityType<? extends PathfinderMob> type, Level world)
    {
        super(type, world);
    }

    @Override
    public void m_6075_()
    {
        int x = (int) PTMEntity.getX(this);
        int y = (int) PTMEntity.getY(this);
        int z = (int) PTMEntity.getZ(this);
        // Read before IsRidden is rewritten below, so it holds the previous call's state for
        // dismount detection.
        boolean preRidden = PTMEntity.getLogicNBT("IsRidden", this);

        // If no taxi is within range, IsRidden is not updated, so no fare is charged until a taxi
        // is found again.
        if(PTMEntity.exists(Taxi.class, 2, this.f_19853_, x, y, z))
        {
            Entity taxi = PTMEntity.getNearest(Taxi.class, 2, this.f_19853_, x, y, z);
            double yaw = PTMEntity.getYaw(taxi);

            PTMEntity.setYaw(yaw, this);
            PTMEntity.setNumberNBT("Pitch", PTMEntity.getNumberNBT("Pitch", taxi), this);

            if(PTMEntity.isBeingRidden(this))
            {
                // Only the first passenger is tracked and charged.
                Entity player = this.m_20197_().get(0);
                this.rider = player;
                int balance = (int) PTMEntity.getNumberNBT("ATMAccount", player);
                int price = (int) PTMEntity.getNumberNBT("Cost", taxi);

                // The warning fires when the balance does not exceed the price by more than 5;
                // with Cost 100, a balance of 105 warns and 106 does not.
                if(balance <= price + 5)
                {
                    PTMEntity.setLogicNBT("NoMoneyMsg", true, taxi);
                    // redMsg limits the chat warning to one per seat; nothing in this class clears
                    // it.
                    if(!PTMEntity.getLogicNBT("redMsg", this)){
                        PTMChat.msgNearestTr("transportmod.taxi.nomoney", "red", this.f_19853_, x, y, z);
                        PTMEntity.setLogicNBT("redMsg", true, this);
                    }
                }

                PTMEntity.setLogicNBT("IsRidden", true, this);
            }
            else{PTMEntity.setLogicNBT("IsRidden", false, this);}


            // The passenger has just got off: charge the rider
            if(preRidden && !PTMEntity.getLogicNBT("IsRidden", this)){
                // The charge goes to the last entity that rode this seat.
                if(this.rider != null)
                {
                    payForTheRide(this.rider, taxi);
                    this.rider = null;
                }
            }
        }
        super.m_6075_();
    }

    @Override
    public InteractionResult m_6071_(Player entity, InteractionHand hand) {
        var retval = InteractionResult.SUCCESS;
        double x = PTMEntity.getX(this);
        double y = PTMEntity.getY(this);
        double z = PTMEntity.getZ(this);

        if(PTMEntity.exists(Taxi.class, 2, this.f_19853_, x, y, z))
        {
            Entity taxi = PTMEntity.getNearest(Taxi.class, 2, this.f_19853_, x, y, z);
            // The player is seated and the menu opened only while the taxi's EndTimer is exactly
            // 0.
            if(PTMEntity.getNumberNBT("EndTimer", taxi) == 0){

                entity.m_20329_(this);

                if(entity instanceof ServerPlayer serverPlayer)
                {
                    // Coordinates are truncated to ints; this position is written into the buffer
                    // that TaxiMenu receives.
                    BlockPos pos = new BlockPos((int) x, (int) y, (int) z);
                    NetworkHooks.openGui(serverPlayer, new MenuProvider()
                    {
                        @Override
                        public Component m_5446_()
                        {
                            return new TextComponent("Taxi");
                        }

                        @Override
                        public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
                            return new TaxiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
                        }
                    }, pos);
                }
            }
        }
        super.m_6071_(entity, hand);
        // SUCCESS is returned whether or not the player was seated, and the result of the super
        // call is ignored.
        return retval;
    }

    private static void payForTheRide(Entity player, Entity taxi)
    {
        int balance = (int) PTMEntity.getNumberNBT("ATMAccount", player);
        int price = (int) PTMEntity.getNumberNBT("Cost", taxi);
        // A balance of 100 with Cost 100 leaves 0. A balance of 99 is left unchanged, so the ride
        // is not charged at all.
        if(balance >= price)
        {
            int result = balance - price;
            PTMEntity.setNumberNBT("ATMAccount", result, player);
        }
    }
}
