/*
 * Seat entity that charges its rider for a taxi trip. Each tick it looks for a Taxi within 2
 * blocks, copies that taxi's yaw, and checks the current rider's ATM balance against the taxi's
 * cost. A rider who cannot afford the fare is removed and warned. The preRidden field records an
 * affordable ride, so the tick on which riding ends can deduct the fare. Interacting with the seat
 * goes through getIn, which seats the player and opens the taxi menu only when a taxi is near and
 * its endTimer is zero.
 */
package com.lanravel.transportmod.objects.entities.traffic.taxi;

import com.lanravel.transportmod.core.base.PTMChat;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMScreen;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.network.block.ATM;
import com.lanravel.transportmod.objects.entities.transport.base.Seat;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

import software.bernie.geckolib.animatable.GeoEntity;

public class TaxiSeat extends Seat implements GeoEntity {

    public TaxiSeat(EntityType<? extends Seat> type, Level world) {
        super(type, world);
    }

	public boolean preRidden = false;
	public boolean redMsg = false;
	private Player rider;
	private Player refused;
	
    @Override
    public void m_6075_() {
        int x = (int) PTMEntity.getX(this);
        int y = (int) PTMEntity.getY(this);
        int z = (int) PTMEntity.getZ(this);

		// The local copy holds last tick's state; comparing it with the new field value below
		// detects the end of a ride.
		boolean preRidden = this.preRidden;
        if (PTMEntity.exists(Taxi.class, 2, f_19853_, x, y, z)){
            Entity taxi = PTMEntity.getNearest(Taxi.class, 2, f_19853_, x, y, z);
			double yaw = PTMEntity.getYaw(taxi);
			PTMEntity.setYaw(yaw, this);

			if(PTMEntity.isBeingRidden(this)){
				Player player = (Player)m_20197_().get(0);
				this.rider = player;
				int balance = ATM.balance(player);
				int price = ((Taxi)taxi).cost;
				// A rider needs more than cost + 5: with cost 10, a balance of 15 is refused and
				// 16 is let on.
				if(balance <= price + 5){
					((Taxi)taxi).noMoneyMsg = true;
					PTMEntity.removePassangers(this);
					PTMScreen.close(player);
					// The red message is sent once to each refused rider rather than on every tick.
					if(!redMsg || player != refused){
						PTMChat.msgNearestTr("transportmod.taxi.nomoney", "red", f_19853_, x, y, z);
						redMsg = true;
						refused = player;
					}
				}
				// A rider refused as they board has not ridden, so they pay nothing.
				this.preRidden = preRidden || balance > price + 5;
			}
			else {
				this.preRidden = false;
			}

			// Fires on the tick riding stops; the player who rode pays.
			if(preRidden && !this.preRidden && this.rider != null){
				payForTheRide(this.rider, taxi);
				this.rider = null;
			}
        }
        super.m_6075_();
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // SUCCESS is returned whether or not getIn seated the player, and the superclass result is
        // ignored.
        InteractionResult retval = InteractionResult.SUCCESS;
        double x = PTMEntity.getX(this);
        double y = PTMEntity.getY(this);
        double z = PTMEntity.getZ(this);
        getIn(player, this, f_19853_, x, y, z);
        super.m_6071_(player, hand);
        return retval;
    }

    public static void getIn(Player player, Entity seat, LevelAccessor world, double x, double y, double z){
        if (!(PTMEntity.exists(Taxi.class, 2, world, x, y, z))) {
            return;
        }
		if(((Taxi)PTMEntity.getNearest(Taxi.class, 2, world, x, y, z)).endTimer != 0){
			return;
		}
        player.m_20329_(seat);
        PTMScreen.open(new TaxiMenu(Ref.SCR_TAXI, player.m_150109_()), player, x, y, z, null);
    }

    private static void payForTheRide(Player player, Entity taxi){
		int balance = ATM.balance(player);
		int price = ((Taxi)taxi).cost;
		// A balance below the cost is left untouched; otherwise the cost is subtracted, so a
		// balance of 16 and a cost of 10 leave 6.
		if(balance >= price) {
			int result = balance - price;
			ATM.set(player, result);
		}
	}
    

     @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("preRidden", this.preRidden);
        tag.m_128379_("redMsg", this.redMsg);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("preRidden"))
            this.preRidden = tag.m_128471_("preRidden");
        if (tag.m_128441_("redMsg"))
            this.redMsg = tag.m_128471_("redMsg");
    }
}
