/*
 * Runs an animated elevator door entity whose state lives in its NBT: the DoorsOpen flag, the
 * OpenTimer counter and the OpenWait flag, all read and written through PTMEntity. The tick method
 * advances the timer, opens or closes the door, unlights nearby buttons and keeps DOOR_BLOCKER
 * blocks in place only while the door is shut. The interaction handler lets a player with the
 * elevator wrench toggle DoorsOpen, and the damage handler lets only such a player remove the
 * door. The GeckoLib predicate turns DoorsOpen into the open or close animation, so the tick and
 * interaction code change what is shown only by changing that flag.
 */
package com.lanravel.transportmod.objects.entities.doors;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModSounds;

import net.minecraft.block.Blocks;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.network.IPacket;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class ModernElevatorDoor2 extends CreatureEntity implements IAnimatable{

	private AnimationFactory factory=new AnimationFactory(this);
	/**
	 * Registered in registerControllers; its predicate writes back into this same field, which
	 * field initialisation has assigned before any animation can be evaluated.
	 */
	private AnimationController<?> doors_controller=new AnimationController(this, "doors_controller", 1.0F, this::predicate);

	public ModernElevatorDoor2(EntityType<? extends CreatureEntity> type, World worldIn)
	{
		super((EntityType<? extends CreatureEntity>)type, worldIn);
		this.func_70606_j(10);
		this.func_110163_bv();
		this.func_94061_f(true);
	}

	/**
	 * Picks animation.modern_elevator_door2.open while DoorsOpen is true and
	 * animation.modern_elevator_door2.close otherwise, and returns CONTINUE, so the displayed
	 * animation follows the flag each time it is evaluated.
	 */
	private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event)
	{
		doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.modern_elevator_door2."+getDoorsAnim()));
		return PlayState.CONTINUE;
	}

	private String getDoorsAnim()
	{
		if(PTMEntity.getLogicNBT("DoorsOpen", this))
			return "open";
		return "close";
	}

	@Override
	public void registerControllers(AnimationData data){
		data.addAnimationController(doors_controller);
	}

	@Override
	public AnimationFactory getFactory(){
		return this.factory;
	}

	@Override
	public boolean func_213397_c(double distanceToClosestPlayer)
	{
		return false;
	}

	@Override
	public IPacket<?> func_213297_N()
	{
		// Uses Forge's spawning packet so that the client can create this entity.
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	public CreatureAttribute func_70668_bt()
	{
		return CreatureAttribute.field_223222_a_;
	}

	@Override
	public SoundEvent func_184601_bQ(DamageSource ds)
	{
		return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
	}

	@Override
	public SoundEvent func_184615_bR()
	{
		return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
	}

	@Override
	public void onRemovedFromWorld()
	{
		// Plays only when the door is removed, including the wrench removal in the damage handler,
		// not when its chunk unloads
		if(this.field_70128_L)
			PTMWorld.playSoundA((SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.metal.break")), 1, this);
		super.onRemovedFromWorld();
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		// A hit whose source entity is an arrow or a potion falls through to the final return
		// false and never harms the door.
		if(!(source.func_76364_f()instanceof AbstractArrowEntity))
		{
			if(!(source.func_76364_f()instanceof PotionEntity))
			{
				// only a player holding the elevator wrench can remove the door
				if(source.func_76364_f()instanceof PlayerEntity)
				{
					// Removes the door, then clears DOOR_BLOCKER blocks in the cube of size
					// argument 2 around its unshifted position, and reports the hit as handled; a
					// player without the wrench is refused outright.
					if(PTMEntity.itemInMainHand(ModItems.ELEVATOR_WRENCH.get(), source.func_76364_f()))
					{
						PTMEntity.despawn(this);
						double x=PTMEntity.getX(this);
						double y=PTMEntity.getY(this);
						double z=PTMEntity.getZ(this);
						PTMBlock.setBlockInCube(ModBlocks.DOOR_BLOCKER.get(), Blocks.field_150350_a, 2, field_70170_p, x, y, z);
						return true;
					}
					else
						return false;
				}

				// Each listed source, and any named trident or witherSkull, is refused; only
				// sources that match no check reach the inherited damage handling.
				if(source==DamageSource.field_76379_h)
					return false;
				if(source==DamageSource.field_76367_g)
					return false;
				if(source==DamageSource.field_76369_e)
					return false;
				if(source==DamageSource.field_180137_b)
					return false;
				if(source.func_76355_l().equals("trident"))
					return false;
				if(source==DamageSource.field_82728_o)
					return false;
				if(source==DamageSource.field_188407_q)
					return false;
				if(source==DamageSource.field_82727_n)
					return false;
				if(source==DamageSource.field_76368_d)
					return false;
				if(source==DamageSource.field_76372_a)
					return false;
				if(source==DamageSource.field_76370_b)
					return false;
				if(source.func_76355_l().equals("witherSkull"))
					return false;
				return super.func_70097_a(source, amount);
			}
		}
		return false;
	}

	@Override
	public boolean func_70104_M()
	{
		return false;
	}

	@Override
	protected void func_82167_n(Entity entityIn)
	{

	}

	@Override
	protected void func_85033_bc()
	{

	}

	@Override
	public ActionResultType func_230254_b_(PlayerEntity sourceentity, Hand hand)
	{
		// The return value depends only on field_70170_p.func_201670_d(), so the toggle below
		// never changes what is returned.
		ActionResultType retval=ActionResultType.func_233537_a_(field_70170_p.func_201670_d());
		super.func_230254_b_(sourceentity, hand);
		// Flips DoorsOpen and plays the matching sound. The tick then reacts: an opening starts a
		// 400 count on the next call, and a closing while that count is positive resets it to 0.
		if(PTMEntity.itemInMainHand(ModItems.ELEVATOR_WRENCH.get(), sourceentity))
		{
			if(PTMEntity.getLogicNBT("DoorsOpen", this))
			{
				PTMEntity.setLogicNBT("DoorsOpen", false, this);
				PTMEntity.playSound(ModSounds.ELEVATOR_MODERN_CLOSE.get(), 1, this);
			}
			else
			{
				PTMEntity.setLogicNBT("DoorsOpen", true, this);
				PTMEntity.playSound(ModSounds.ELEVATOR_MODERN_OPEN.get(), 1, this);
			}
		}
		return retval;
	}

	@Override
	public void func_70030_z()
	{
		// Position and timer are read once; every t check below uses this snapshot, not the value
		// written earlier in the same call.
		double x=PTMEntity.getX(this);
		double y=PTMEntity.getY(this);
		double z=PTMEntity.getZ(this);
		int t=(int)PTMEntity.getNumberNBT("OpenTimer", this);

		// positive timer counts down to closing, negative timer counts up to opening
		if(t==0&&PTMEntity.getLogicNBT("DoorsOpen", this))
			PTMEntity.setNumberNBT("OpenTimer", 400, this);

		// Example: a call that reads t=0 while the door is open writes 400, and later calls write
		// 399, 398 and so on. The call that reads t=1 writes 0 and, through the check below,
		// closes the door, so it stays open for about 400 calls. If DoorsOpen goes false early,
		// the count drops to 0.
		if(t>0)
		{
			if(!PTMEntity.getLogicNBT("DoorsOpen", this))
				PTMEntity.setNumberNBT("OpenTimer", 0, this);
			else
				PTMEntity.setNumberNBT("OpenTimer", t-1, this);
		}
		else if(t<0)
		{
			// Mirrors the countdown: if the door is already open by other means, a pending
			// negative count is cancelled.
			if(PTMEntity.getLogicNBT("DoorsOpen", this))
				PTMEntity.setNumberNBT("OpenTimer", 0, this);
			else
				PTMEntity.setNumberNBT("OpenTimer", t+1, this);
		}

		// Because it tests the snapshot, the close happens in the same call that wrote 0.
		if(t==1&&PTMEntity.getLogicNBT("DoorsOpen", this))
		{
			PTMEntity.setLogicNBT("DoorsOpen", false, this);
			PTMEntity.playSound(ModSounds.ELEVATOR_MODERN_CLOSE.get(), 1, this);
		}

		// The call that reads t=-1 opens the door and swaps ELEVATOR_BTN_LIT back to ELEVATOR_BTN
		// in the cube of size argument 3.
		if(t==-1&&!PTMEntity.getLogicNBT("DoorsOpen", this))
		{
			PTMEntity.setLogicNBT("DoorsOpen", true, this);
			PTMEntity.playSound(ModSounds.ELEVATOR_MODERN_OPEN.get(), 1, this);
			PTMBlock.replaceBlockInCube(ModBlocks.ELEVATOR_BTN_LIT.get(), ModBlocks.ELEVATOR_BTN.get(), 3, field_70170_p, x, y, z);
		}

		// A closed door with OpenWait set schedules an opening once PTMEntity.exists finds no
		// player, with argument 3, around the point PTMCoords gives for offset 2. After -30 is
		// written, the 30th following call reads -1 and opens the door. While a player is found,
		// OpenWait stays set.
		if(!PTMEntity.getLogicNBT("DoorsOpen", this)&&PTMEntity.getLogicNBT("OpenWait", this))
		{
			if(!PTMEntity.exists(PlayerEntity.class, 3, field_70170_p, PTMCoords.getX(2, this), y, PTMCoords.getZ(2, this)))
			{
				PTMEntity.setLogicNBT("OpenWait", false, this);
				PTMEntity.setNumberNBT("OpenTimer", -30, this);
			}
		}
		else if(PTMEntity.getLogicNBT("DoorsOpen", this)&&PTMEntity.getLogicNBT("OpenWait", this))
		{
			// On an already open door the request is just consumed and the buttons are unlit, with
			// no change to the timer.
			PTMEntity.setLogicNBT("OpenWait", false, this);
			PTMBlock.replaceBlockInCube(ModBlocks.ELEVATOR_BTN_LIT.get(), ModBlocks.ELEVATOR_BTN.get(), 3, field_70170_p, x, y, z);
		}

		// Only the blocker code below sees this shift, for example x=-3.5 becomes -4.5; the button
		// calls above use the unshifted position.
		if(x<0)
			x-=1;
		if(z<0)
			z-=1;
		// While open, any DOOR_BLOCKER in the cube of size argument 2 is replaced with
		// Blocks.field_150350_a.
		if(PTMEntity.getLogicNBT("DoorsOpen", this))
		{
			if(PTMBlock.doesBlockExistInCube(ModBlocks.DOOR_BLOCKER.get(), 2, field_70170_p, x, y, z))
				PTMBlock.setBlockInCube(ModBlocks.DOOR_BLOCKER.get(), Blocks.field_150350_a, 2, field_70170_p, x, y, z);
		}
		else
		{
			// When closed and no blocker is found, up to three are placed, each only where
			// isAirBlock reports air. They run along z facing EAST when the yaw is exactly 90 or
			// 270, and otherwise along x facing NORTH, so a yaw of 89.5 takes the x row.
			if(!PTMBlock.doesBlockExistInCube(ModBlocks.DOOR_BLOCKER.get(), 2, field_70170_p, x, y, z))
			{
				double rot=PTMEntity.getYaw(this);
				Direction d=Direction.NORTH;
				if(rot==90||rot==270)
				{
					d=Direction.EAST;
					if(PTMBlock.isAirBlock(field_70170_p, x, y, z))
						PTMBlock.setBlock(ModBlocks.DOOR_BLOCKER.get(), d, field_70170_p, x, y, z);
					if(PTMBlock.isAirBlock(field_70170_p, x, y, z+1))
						PTMBlock.setBlock(ModBlocks.DOOR_BLOCKER.get(), d, field_70170_p, x, y, z+1);
					if(PTMBlock.isAirBlock(field_70170_p, x, y, z-1))
						PTMBlock.setBlock(ModBlocks.DOOR_BLOCKER.get(), d, field_70170_p, x, y, z-1);
				}
				else
				{
					if(PTMBlock.isAirBlock(field_70170_p, x, y, z))
						PTMBlock.setBlock(ModBlocks.DOOR_BLOCKER.get(), d, field_70170_p, x, y, z);
					if(PTMBlock.isAirBlock(field_70170_p, x+1, y, z))
						PTMBlock.setBlock(ModBlocks.DOOR_BLOCKER.get(), d, field_70170_p, x+1, y, z);
					if(PTMBlock.isAirBlock(field_70170_p, x-1, y, z))
						PTMBlock.setBlock(ModBlocks.DOOR_BLOCKER.get(), d, field_70170_p, x-1, y, z);
				}
			}
		}

		// The inherited update runs only after all the door logic above.
		super.func_70030_z();
	}
}
