/*
 * Models an elevator door as an animated creature entity whose open or closed state is kept in the
 * "DoorsOpen" NBT flag. The GeckoLib animation predicate reads that flag to choose the open or
 * close animation. A player holding the elevator wrench toggles the flag by interacting, or
 * removes the door by hitting it, and most other damage is refused. Each func_70030_z call runs an
 * "OpenTimer" NBT counter that closes open doors after a delay and opens closed doors after the
 * "OpenWait" countdown. It then keeps door blocker blocks in step with the flag.
 */
package com.lanravel.transportmod.objects.entities.doors;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModSounds;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.item.Item;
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

public class OldElevatorDoor2 extends CreatureEntity implements IAnimatable {

    private AnimationFactory factory = new AnimationFactory(this);
	/**
	 * The controller is built once per entity and reused with a transition length of 1. Its
	 * predicate rebuilds the animation from the current flag each time it runs.
	 */
	private AnimationController<?> doors_controller = new AnimationController(this, "doors_controller", 1, this::predicate);

    public OldElevatorDoor2(EntityType<? extends CreatureEntity> type,World worldIn) {
		super((EntityType<? extends CreatureEntity>) type, worldIn);
	    this.func_70606_j(10);
	    this.func_110163_bv();
		this.func_94061_f(true);
	}


    /**
     * Sets the animation by name on every call, so a change to DoorsOpen shows on the next
     * animation update. Returning CONTINUE keeps the controller playing in both states.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.old_elevator_door2." + getDoorsAnim()));
    
        return PlayState.CONTINUE;
    }
    
    /**
     * Maps the DoorsOpen flag to the animation suffix: true gives
     * "animation.old_elevator_door2.open" and false gives "animation.old_elevator_door2.close".
     */
    private String getDoorsAnim() {
        if (PTMEntity.getLogicNBT("DoorsOpen",this)) {
            return "open";
        } else {
            return "close";      
        }              
    }

    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(doors_controller);
    }
    
    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }


	@Override
   	public boolean func_213397_c(double distanceToClosestPlayer) {
      	return false;
   	}

	@Override
	public IPacket<?> func_213297_N() {
            // Forge's spawning packet is used so that the client creates this modded entity type.
            return NetworkHooks.getEntitySpawningPacket(this);          
    }

	@Override
	public CreatureAttribute func_70668_bt() { 
		return CreatureAttribute.field_223222_a_; 
	}

	@Override
	public SoundEvent func_184601_bQ(DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("")); 
	}

	@Override
	public SoundEvent func_184615_bR() { 
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("")); 
	}

    @Override
    public void onRemovedFromWorld() {
        // The sound is played before the entity leaves the world through super, only when the
        // door is removed, not when its chunk unloads.
        if(this.field_70128_L)
            PTMWorld.playSoundA(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.metal.break")),1,this);  
        super.onRemovedFromWorld();   
    }     


    @Override
    public boolean func_70097_a(DamageSource source, float amount) {  
		// Arrows and potions, judged by the source's func_76364_f entity, never hurt the door.
		if (source.func_76364_f() instanceof AbstractArrowEntity) {
			return false; 
        } else if (source.func_76364_f() instanceof PotionEntity) {
            return false;      
        } else if (source.func_76364_f() instanceof PlayerEntity) {
            // A player hit only counts when the main hand holds the elevator wrench. The door then
            // despawns, and every door blocker within size 2 of its position is set to air, so no
            // blockers are left without their door.
            if (PTMEntity.itemInMainHand(ModItems.ELEVATOR_WRENCH.get(),source.func_76364_f())) {

                    PTMEntity.despawn(this);
                    double x = PTMEntity.getX(this);
                    double y = PTMEntity.getY(this);
                    double z = PTMEntity.getZ(this); 
                    PTMBlock.setBlockInCube(ModBlocks.DOOR_BLOCKER.get(),Blocks.field_150350_a,2,this.field_70170_p,x,y,z);  
                    return true; 
                           
            } else {
                return false; 
            }
          	
		} else if (source == DamageSource.field_76379_h) { 
			return false; 
            
		} else if (source == DamageSource.field_76367_g) { 
			return false;     
            
        } else if (source == DamageSource.field_76369_e) { 
            return false;      

		} else if (source == DamageSource.field_180137_b) { 
            return false;   
            
		} else if (source.func_76355_l().equals("trident")) { 
			return false;   

		} else if (source == DamageSource.field_82728_o) { 
			return false;   
            
		} else if (source == DamageSource.field_188407_q) { 
            return false;
            
		} else if (source == DamageSource.field_82727_n) { 
            return false;  
            
		} else if (source == DamageSource.field_76368_d) { 
			return false; 
              
		} else if (source == DamageSource.field_76372_a) { 
			return false;
              
		} else if (source == DamageSource.field_76370_b) { 
            return false;
            
        } else if (source.func_76355_l().equals("witherSkull")) { 
			return false;
            
		} else {
		    return super.func_70097_a(source, amount);
        }
	}

	@Override
	public boolean func_70104_M() { 
		return false; 
	} 

	/**
	 * Both hooks are left empty, so the superclass work for them does not run for this door.
	 */
	@Override
	protected void func_82167_n(Entity entityIn) {}  

	@Override
	protected void func_85033_bc() {}

    @Override   
    public ActionResultType func_230254_b_(PlayerEntity sourceentity, Hand hand) {
        // The result is fixed from the world's func_201670_d flag before super runs. It is
        // returned whatever super or the wrench branch does.
        ActionResultType retval = ActionResultType.func_233537_a_(this.field_70170_p.func_201670_d());
        super.func_230254_b_(sourceentity, hand);

        // Without the wrench, the interaction changes nothing here. With it, the flag flips and
        // the matching sound plays. Closing this way while a close countdown runs makes the next
        // tick reset OpenTimer to 0.
        if(PTMEntity.itemInMainHand(ModItems.ELEVATOR_WRENCH.get(),sourceentity)) {
            if(PTMEntity.getLogicNBT("DoorsOpen",this)) {
                PTMEntity.setLogicNBT("DoorsOpen",false,this);

                PTMEntity.playSound(ModSounds.ELEVATOR_OLD_CLOSE.get(),1,this);  
                              
            } else {
                PTMEntity.setLogicNBT("DoorsOpen",true,this);

                PTMEntity.playSound(ModSounds.ELEVATOR_OLD_OPEN.get(),1,this);                
            }
        }

        return retval;      
    }

    @Override
    public void func_70030_z() {
        
        double x = PTMEntity.getX(this);
        double y = PTMEntity.getY(this);
        double z = PTMEntity.getZ(this); 
        // openTimer holds the value read at the start of this call, and the writes below do not
        // change it, so each branch acts on the old value. Example: doors that have just opened
        // read 0, so 400 is stored, but counting only starts on the next call.
        int openTimer = (int) PTMEntity.getNumberNBT("OpenTimer",this);

        if(openTimer==0 && PTMEntity.getLogicNBT("DoorsOpen",this)) {
            PTMEntity.setNumberNBT("OpenTimer",400.0,this);
        }

        // A positive timer counts down to closing, a negative one counts up to opening
        if(openTimer>0) {
            // The stored value drops by one per call. The call that reads 1 stores 0 and then
            // closes the doors below, 400 calls after the timer was set. If the doors were closed
            // in between, the timer is cleared instead.
            if(PTMEntity.getLogicNBT("DoorsOpen",this)==false) {
                PTMEntity.setNumberNBT("OpenTimer",0.0,this);
            } else {
                PTMEntity.setNumberNBT("OpenTimer",openTimer-1,this); 
            }
        } else if(openTimer<0) {
            // A wait of -30 climbs by one per call, and the call that reads -1 stores 0 and opens
            // the doors below. If the doors open some other way first, the timer is cleared.
            if(PTMEntity.getLogicNBT("DoorsOpen",this)) {
                PTMEntity.setNumberNBT("OpenTimer",0.0,this);
            } else {
                PTMEntity.setNumberNBT("OpenTimer",openTimer+1,this);
            }
        }
        if(openTimer==1) {
            if(PTMEntity.getLogicNBT("DoorsOpen",this)==true) {
                PTMEntity.setLogicNBT("DoorsOpen",false,this);
                PTMEntity.playSound(ModSounds.ELEVATOR_OLD_CLOSE.get(),1,this);                     
            }
        }
        // The lit and plain button blocks are passed to replaceBlockInCube over size 3, but only
        // when the countdown itself opens the doors.
        if(openTimer==-1) {
            if(PTMEntity.getLogicNBT("DoorsOpen",this)==false) {
                PTMEntity.setLogicNBT("DoorsOpen",true,this);
                PTMEntity.playSound(ModSounds.ELEVATOR_OLD_OPEN.get(),1,this);    
                PTMBlock.replaceBlockInCube(ModBlocks.ELEVATOR_BTN_LIT.get(),ModBlocks.ELEVATOR_BTN.get(),3,this.field_70170_p,x,y,z);            
            }
        }

        // While the doors are closed and waiting, the open countdown starts only when no player is
        // found within 3 of the point that PTMCoords returns for 2. The wait flag is then cleared,
        // so -30 is set just once. If the doors are already open, the wait is dropped and the
        // buttons are handled at once.
        if(PTMEntity.getLogicNBT("DoorsOpen",this)==false && PTMEntity.getLogicNBT("OpenWait",this)==true) {
            boolean exists = PTMEntity.exists(PlayerEntity.class,3,this.field_70170_p,PTMCoords.getX(2,this),y,PTMCoords.getZ(2,this));
            if(exists==false){
                PTMEntity.setLogicNBT("OpenWait",false,this);
                PTMEntity.setNumberNBT("OpenTimer",-30.0,this);          
            }                                 
        } else if(PTMEntity.getLogicNBT("DoorsOpen",this)==true && PTMEntity.getLogicNBT("OpenWait",this)==true) {
            PTMEntity.setLogicNBT("OpenWait",false,this);
            PTMBlock.replaceBlockInCube(ModBlocks.ELEVATOR_BTN_LIT.get(),ModBlocks.ELEVATOR_BTN.get(),3,this.field_70170_p,x,y,z);
        }

        // Negative coordinates are shifted by one block before the blocker checks
        if(x<0) {
            x=x-1;
        }
        if (z<0) {
            z=z-1;
        }

        // Open doors clear every door blocker within size 2. Closed doors place blockers only when
        // none is found there, so placing normally happens only on the first closed tick.
        if(PTMEntity.getLogicNBT("DoorsOpen",this)==true) {
            if(PTMBlock.doesBlockExistInCube(ModBlocks.DOOR_BLOCKER.get(),2,this.field_70170_p,x,y,z)) {
                PTMBlock.setBlockInCube(ModBlocks.DOOR_BLOCKER.get(),Blocks.field_150350_a,2,this.field_70170_p,x,y,z);
            } 
        } else if(PTMBlock.doesBlockExistInCube(ModBlocks.DOOR_BLOCKER.get(),2,this.field_70170_p,x,y,z)==false) {
            // Yaw must equal exactly 90 or 270 to lay the three blockers along z facing EAST; any
            // other yaw, such as 89.9, lays them along x facing NORTH. Each of the three cells is
            // filled only if it is air.
            double rot = PTMEntity.getYaw(this);
            Direction direction = Direction.NORTH;
            if(rot==90 || rot==270) {
                direction = Direction.EAST;  

                if(PTMBlock.isAirBlock(this.field_70170_p,x,y,z)) {
                    PTMBlock.setBlock(ModBlocks.DOOR_BLOCKER.get(),direction,this.field_70170_p,x,y,z); 
                }
                if(PTMBlock.isAirBlock(this.field_70170_p,x,y,z+1)) {
                    PTMBlock.setBlock(ModBlocks.DOOR_BLOCKER.get(),direction,this.field_70170_p,x,y,z+1);                        
                }
                if (PTMBlock.isAirBlock(this.field_70170_p,x,y,z-1)) {
                    PTMBlock.setBlock(ModBlocks.DOOR_BLOCKER.get(),direction,this.field_70170_p,x,y,z-1);                        
                } 
            } else {
                if(PTMBlock.isAirBlock(this.field_70170_p,x,y,z)) {
                    PTMBlock.setBlock(ModBlocks.DOOR_BLOCKER.get(),direction,this.field_70170_p,x,y,z); 
                }
                if(PTMBlock.isAirBlock(this.field_70170_p,x+1,y,z)) {
                    PTMBlock.setBlock(ModBlocks.DOOR_BLOCKER.get(),direction,this.field_70170_p,x+1,y,z);                        
                }
                if (PTMBlock.isAirBlock(this.field_70170_p,x-1,y,z)) {
                    PTMBlock.setBlock(ModBlocks.DOOR_BLOCKER.get(),direction,this.field_70170_p,x-1,y,z);                        
                } 
            }                         
        }
        // The superclass update runs last, after the door state and blocks are settled for this
        // call.
        super.func_70030_z();
    }
}
