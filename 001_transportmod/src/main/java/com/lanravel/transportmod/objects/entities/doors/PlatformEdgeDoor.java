/*
 * Runs a platform door as a creature entity that opens and closes with a nearby train or skyway
 * car, or when a player uses the elevator wrench on it. The open state lives in a "DoorsOpen"
 * logic NBT flag. sync() mirrors that flag from server to client through the DOORS_OPEN data
 * parameter, and the geckolib predicate reads it to pick the open or close animation. The
 * overridden func_70030_z calls sync first, then looks for a vehicle within 6 blocks and copies
 * its door state. It then swaps PES10 and PES11 blocks two blocks above the door, and places or
 * clears DOOR_BLOCKER blocks at the door's own position. Damage handling refuses most sources and
 * lets a player holding the wrench remove the door and its blockers.
 */
package com.lanravel.transportmod.objects.entities.doors;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.objects.entities.Skyway;
import com.lanravel.transportmod.objects.entities.train_a.ATrainE;
import com.lanravel.transportmod.objects.entities.train_a.ATrainF;
import com.lanravel.transportmod.objects.entities.train_a.ATrainM;
import com.lanravel.transportmod.objects.entities.train_b.BTrainE;
import com.lanravel.transportmod.objects.entities.train_b.BTrainF;
import com.lanravel.transportmod.objects.entities.train_b.BTrainM;
import com.lanravel.transportmod.objects.entities.train_c.CTrainE;
import com.lanravel.transportmod.objects.entities.train_c.CTrainF;
import com.lanravel.transportmod.objects.entities.train_c.CTrainM;
import com.lanravel.transportmod.objects.entities.train_d.DTrainE;
import com.lanravel.transportmod.objects.entities.train_d.DTrainF;
import com.lanravel.transportmod.objects.entities.train_d.DTrainM;
import com.lanravel.transportmod.objects.entities.train_e.ETrainE;
import com.lanravel.transportmod.objects.entities.train_e.ETrainF;
import com.lanravel.transportmod.objects.entities.train_e.ETrainM;

import net.minecraft.block.Blocks;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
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

public class PlatformEdgeDoor extends CreatureEntity implements IAnimatable {

    /**
     * Returned by getFactory; geckolib keeps this entity's animation state in it.
     */
    private AnimationFactory factory = new AnimationFactory(this);

    /**
     * The single controller handed over in registerControllers; it calls predicate to choose the
     * animation, with a transition length argument of 1.
     */
    private AnimationController doors_controller = new AnimationController(this, "doors_controller", 1, this::predicate);

    /**
     * Networked copy of the open flag: registered with false in func_70088_a and written only on
     * the server by sync(), while clients read it back into their own NBT flag.
     */
    private static final DataParameter<Boolean> DOORS_OPEN = EntityDataManager.func_187226_a(PlatformEdgeDoor.class, DataSerializers.field_187198_h);

    /**
     * Sets the animation on every call from the controller, so a change of the DoorsOpen flag
     * switches the animation the next time it is evaluated; returning CONTINUE keeps it playing in
     * both states.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.platform_edge_door." + getDoorsAnim()));
        return PlayState.CONTINUE;
    }

    /**
     * Maps the flag to the end of the animation name: true gives animation.platform_edge_door.open
     * and false gives animation.platform_edge_door.close.
     */
    private String getDoorsAnim(){
        if(PTMEntity.getLogicNBT("DoorsOpen", this))
            return "open";
        else
            return "close";
    }

    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(doors_controller);
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    public PlatformEdgeDoor(EntityType<? extends CreatureEntity> type, World world) {
        super(type, world);
        this.func_70606_j(10.0F);
        this.func_110163_bv();
        this.func_94061_f(true);
    }

    @Override
    protected void func_70088_a() {
        // The superclass call comes first so its own parameters are registered before DOORS_OPEN
        // gets its default.
        super.func_70088_a();
        this.func_184212_Q().func_187214_a(DOORS_OPEN, false);
    }

    /**
     * Copies the flag one way per side: the server writes its NBT flag into DOORS_OPEN, and a
     * client overwrites its NBT flag from DOORS_OPEN. A client-side change to the NBT flag, such
     * as the wrench toggle, is therefore replaced by the server's value on that client's next sync
     * call.
     */
    private void sync(){
        if(PTMWorld.isServer(this.field_70170_p))
            this.func_184212_Q().func_187227_b(DOORS_OPEN, PTMEntity.getLogicNBT("DoorsOpen", this));
        else
            PTMEntity.setLogicNBT("DoorsOpen", this.func_184212_Q().func_187225_a(DOORS_OPEN), this);
    }

    @Override
    public boolean func_213397_c(double distanceToClosestPlayer) {
        // Returns false for every distance passed in.
        return false;
    }

    @Override
    public IPacket<?> func_213297_N() {
        // Uses Forge's spawning packet so clients can create this mod-registered entity type.
        return NetworkHooks.getEntitySpawningPacket(this);
    }


    @Override
    public net.minecraft.entity.CreatureAttribute func_70668_bt() {
        return CreatureAttribute.field_223222_a_;
    }

    @Override
    public SoundEvent func_184601_bQ(net.minecraft.util.DamageSource ds) {
        return (net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
    }

    @Override
    public SoundEvent func_184615_bR() {
        return (net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
    }

    @Override
    public void onRemovedFromWorld() {
        // Plays the glass break sound on every removal, including the wrench despawn in the damage
        // handler, but not when its chunk unloads.
        if(this.field_70128_L)
            PTMWorld.playSoundA((net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.glass.break")), 1, this);
        super.onRemovedFromWorld();

    }

    @Override
    public boolean func_70097_a(net.minecraft.util.DamageSource source, float amount) {
        // The checks run in order and the first match decides; an arrow or potion reported by
        // func_76364_f is refused before the player check is reached.
        if (source.func_76364_f() instanceof AbstractArrowEntity)
            return false;
        if (source.func_76364_f() instanceof PotionEntity)
            return false;
        // A player can only affect the door with the elevator wrench in the main hand, and even
        // then nothing reaches the superclass: the door despawns and the blocker cube is cleared.
        // Any other player hit returns false.
        if (source.func_76364_f() instanceof PlayerEntity) {
            if(PTMEntity.itemInMainHand(ModItems.ELEVATOR_WRENCH.get(), source.func_76364_f())){
                PTMEntity.despawn(this);

                // The position is read after despawn, and the cleanup uses the unshifted x and z,
                // unlike the negative-coordinate adjustment in func_70030_z.
                double x = PTMEntity.getX(this);
                double y = PTMEntity.getY(this);
                double z = PTMEntity.getZ(this);

                // The same call with DOOR_BLOCKER, Blocks.field_150350_a and size 2 that the open
                // branch of func_70030_z uses to clear blockers around the door.
                PTMBlock.setBlockInCube(ModBlocks.DOOR_BLOCKER.get(),
                        Blocks.field_150350_a,
                        2,
                        this.field_70170_p,
                        x, y, z
                );
                return true;
            }
            return false;

        }
        // A fixed set of DamageSource constants is refused, as are the trident and witherSkull
        // sources, which are matched by their name string.
        if (source == DamageSource.field_76379_h)
            return false;
        if (source == DamageSource.field_76367_g)
            return false;
        if (source == DamageSource.field_76369_e)
            return false;
        if (source == DamageSource.field_180137_b)
            return false;
        if (source.func_76355_l().equals("trident"))
            return false;
        if (source == DamageSource.field_82728_o)
            return false;
        if (source == DamageSource.field_188407_q)
            return false;
        if (source == DamageSource.field_82727_n)
            return false;
        if (source == DamageSource.field_76368_d)
            return false;
        if (source == DamageSource.field_76372_a)
            return false;
        if (source == DamageSource.field_76370_b)
            return false;
        if (source.func_76355_l().equals("witherSkull"))
            return false;
        // Only sources that pass every check above reach normal damage handling.
        return super.func_70097_a(source, amount);
    }

    @Override
    public boolean func_70104_M() {
        // Returns false unconditionally.
        return false;
    }

    /**
     * Overridden with an empty body so the superclass behaviour of this call is skipped.
     */
    @Override
    protected void func_85033_bc() {
    }

    /**
     * Overridden with an empty body so the superclass behaviour of this call is skipped.
     */
    @Override
    protected void func_82167_n(Entity entityIn) {
    }

    /*
     * Change behaviour of Using ModItems.ELEVATOR_WRENCH to
     * 'Open and Close Doors'
     */
    @Override
    public ActionResultType func_230254_b_(PlayerEntity sourceentity, Hand hand) {
        // The result is fixed first, from func_201670_d of the world, and returned whatever the
        // wrench check finds; the superclass's own result is discarded.
        ActionResultType retval = ActionResultType.func_233537_a_(this.field_70170_p.func_201670_d());
        super.func_230254_b_(sourceentity, hand);
        // Without the wrench in the main hand nothing changes; with it the flag flips and the
        // matching open or close sound plays.
        if(PTMEntity.itemInMainHand(ModItems.ELEVATOR_WRENCH.get(), sourceentity)){
            if(PTMEntity.getLogicNBT("DoorsOpen", this)){
                PTMEntity.setLogicNBT("DoorsOpen", false, this);
                PTMEntity.playSound(ModSounds.DOOR_PLATFORM_C.get(), 0.9F, this);
                // The PES11 to PES10 swap two blocks above the door runs only on the server. The
                // flag and sound change on both sides.
                if(PTMWorld.isServer(this.field_70170_p)) {
                    // Cube of size 2 centred two blocks above the door, the same region
                    // func_70030_z swaps, so both paths act on the same blocks.
                    PTMBlock.replaceBlockInCube(
                            ModBlocks.PES11.get(),
                            ModBlocks.PES10.get(),
                            2,
                            this.field_70170_p,
                            PTMEntity.getX(this),
                            PTMEntity.getY(this) + 2,
                            PTMEntity.getZ(this)
                    );
                }
            } else {
                PTMEntity.setLogicNBT("DoorsOpen", true, this);
                PTMEntity.playSound(ModSounds.DOOR_PLATFORM_O.get(), 0.9F, this);
                // Same as above, in the other direction: PES10 becomes PES11 on the server only.
                if(PTMWorld.isServer(this.field_70170_p)) {
                    PTMBlock.replaceBlockInCube(
                            ModBlocks.PES10.get(),
                            ModBlocks.PES11.get(),
                            2,
                            this.field_70170_p,
                            PTMEntity.getX(this),
                            PTMEntity.getY(this) + 2,
                            PTMEntity.getZ(this)
                    );
                }
            }
        }
        return retval;
    }

    /*
     * Train support logic
     * Both open and Both closed logic
     */
    @Override
    public void func_70030_z() {
        // sync runs first so the rest of this method, and the animation predicate, work from the
        // server's flag value on clients.
        sync();
        // Search radius around the shifted point xPos, zPos, which PTMCoords derives from this
        // door with a distance of 2.0.
        int r = 6;

        double xPos = PTMCoords.getX(2.0, this);
        double zPos = PTMCoords.getZ(2.0, this);
        double x = PTMEntity.getX(this);
        double y = PTMEntity.getY(this);
        double z = PTMEntity.getZ(this);

        // At most one of train and skw ends up non-null. The chain tests classes in a fixed
        // priority, A to E with F, M, E within each, then Skyway last. It takes the nearest entity
        // of the first class found in range, so a nearer car of a later class is ignored.
        Entity train = null;
        Entity skw = null;
        // A
        if(PTMEntity.exists(ATrainF.class, r, this.field_70170_p, xPos, y, zPos))
            train = PTMEntity.getNearest(ATrainF.class, r, this.field_70170_p, xPos, y, zPos);
        else if(PTMEntity.exists(ATrainM.class, r, this.field_70170_p, xPos, y, zPos))
            train = PTMEntity.getNearest(ATrainM.class, r, this.field_70170_p, xPos, y, zPos);
        else if(PTMEntity.exists(ATrainE.class, r, this.field_70170_p, xPos, y, zPos))
            train = PTMEntity.getNearest(ATrainE.class, r, this.field_70170_p, xPos, y, zPos);
            // B
        else if(PTMEntity.exists(BTrainF.class, r, this.field_70170_p, xPos, y, zPos))
            train = PTMEntity.getNearest(BTrainF.class, r, this.field_70170_p, xPos, y, zPos);
        else if(PTMEntity.exists(BTrainM.class, r, this.field_70170_p, xPos, y, zPos))
            train = PTMEntity.getNearest(BTrainM.class, r, this.field_70170_p, xPos, y, zPos);
        else if(PTMEntity.exists(BTrainE.class, r, this.field_70170_p, xPos, y, zPos))
            train = PTMEntity.getNearest(BTrainE.class, r, this.field_70170_p, xPos, y, zPos);
            // C
        else if(PTMEntity.exists(CTrainF.class, r, this.field_70170_p, xPos, y, zPos))
            train = PTMEntity.getNearest(CTrainF.class, r, this.field_70170_p, xPos, y, zPos);
        else if(PTMEntity.exists(CTrainM.class, r, this.field_70170_p, xPos, y, zPos))
            train = PTMEntity.getNearest(CTrainM.class, r, this.field_70170_p, xPos, y, zPos);
        else if(PTMEntity.exists(CTrainE.class, r, this.field_70170_p, xPos, y, zPos))
            train = PTMEntity.getNearest(CTrainE.class, r, this.field_70170_p, xPos, y, zPos);
        // D
        else if(PTMEntity.exists(DTrainF.class, r, this.field_70170_p, xPos, y, zPos))
            train = PTMEntity.getNearest(DTrainF.class, r, this.field_70170_p, xPos, y, zPos);
        else if(PTMEntity.exists(DTrainM.class, r, this.field_70170_p, xPos, y, zPos))
            train = PTMEntity.getNearest(DTrainM.class, r, this.field_70170_p, xPos, y, zPos);
        else if(PTMEntity.exists(DTrainE.class, r, this.field_70170_p, xPos, y, zPos))
            train = PTMEntity.getNearest(DTrainE.class, r, this.field_70170_p, xPos, y, zPos);
        // E
        else if(PTMEntity.exists(ETrainF.class, r, this.field_70170_p, xPos, y, zPos))
            train = PTMEntity.getNearest(ETrainF.class, r, this.field_70170_p, xPos, y, zPos);
        else if(PTMEntity.exists(ETrainM.class, r, this.field_70170_p, xPos, y, zPos))
            train = PTMEntity.getNearest(ETrainM.class, r, this.field_70170_p, xPos, y, zPos);
        else if(PTMEntity.exists(ETrainE.class, r, this.field_70170_p, xPos, y, zPos))
            train = PTMEntity.getNearest(ETrainE.class, r, this.field_70170_p, xPos, y, zPos);
        // Skyway
        else if(PTMEntity.exists(Skyway.class, r, this.field_70170_p, xPos, y, zPos))
            skw = PTMEntity.getNearest(Skyway.class, r, this.field_70170_p, xPos, y, zPos);

        // With no vehicle in range this block is skipped and the flag keeps its value, so a state
        // set by the wrench lasts until a vehicle arrives.
        if(train != null || skw != null) {
            boolean openRB = false;
            boolean openLB = false;
            boolean openSW = false;
            // Train cars report two door flags, and the door opens if either is true; a skyway has
            // a single flag.
            if (train != null) {
                openRB = PTMEntity.getLogicNBT("DoorsOpenRB", train);
                openLB = PTMEntity.getLogicNBT("DoorsOpenLB", train);
            } else if (skw != null) {
                openSW = PTMEntity.getLogicNBT("DoorsOpen", skw);
            }
            // Read before any change, so the comparisons below see the state left by the previous
            // call or the wrench.
            boolean open = PTMEntity.getLogicNBT("DoorsOpen", this);

            // The two conditions are complements, so exactly one of them applies, and a sound
            // plays only on a change. Example: a train with DoorsOpenRB true next to a closed door
            // sets the flag and plays the open sound once; later calls find it already open and
            // stay silent.
            if (openLB | openRB | openSW)
                if (!open) {
                    PTMEntity.setLogicNBT("DoorsOpen", true, this);
                    PTMEntity.playSound(ModSounds.DOOR_PLATFORM_O.get(), 0.9F, this);
                }
            if (!openLB & !openRB & !openSW)
                if (open) {
                    PTMEntity.setLogicNBT("DoorsOpen", false, this);
                    PTMEntity.playSound(ModSounds.DOOR_PLATFORM_C.get(), 0.9F, this);
                }

            // The PES blocks are re-applied every tick while a vehicle is in range, on the server
            // only. They use the unshifted x and z, two blocks above the door.
            if (!PTMEntity.getLogicNBT("DoorsOpen", this)) {
                if(PTMWorld.isServer(this.field_70170_p))
                    PTMBlock.replaceBlockInCube(
                        ModBlocks.PES11.get(),
                        ModBlocks.PES10.get(),
                        2,
                        this.field_70170_p,
                        PTMEntity.getX(this),
                        y + 2,
                        PTMEntity.getZ(this)
                    );
            } else {
                if(PTMWorld.isServer(this.field_70170_p))
                    PTMBlock.replaceBlockInCube(
                        ModBlocks.PES10.get(),
                        ModBlocks.PES11.get(),
                        2,
                        this.field_70170_p,
                        PTMEntity.getX(this),
                        y + 2,
                        PTMEntity.getZ(this)
                    );
            }
        }
        // Negative coordinates are moved down by one before the blocker checks: x of -3.5 becomes
        // -4.5, while 3.5 stays 3.5. Only x and z are adjusted, and the PES swap above uses the
        // values from before this change.
        if(x < 0)
            x -= 1;
        if(z < 0)
            z -= 1;

        // An open door clears its blockers; the clearing call is skipped when the size-2 cube
        // holds none.
        if(PTMEntity.getLogicNBT("DoorsOpen", this)){
            if(PTMBlock.doesBlockExistInCube(ModBlocks.DOOR_BLOCKER.get(), 2, this.field_70170_p, x, y, z))
                PTMBlock.setBlockInCube(
                    ModBlocks.DOOR_BLOCKER.get(),
                    Blocks.field_150350_a,
                    2,
                    this.field_70170_p,
                    x, y, z
                );
        } else {
            // A closed door places blockers only when the cube holds none yet, so a single
            // existing blocker anywhere in it stops all placement.
            if(!PTMBlock.doesBlockExistInCube(ModBlocks.DOOR_BLOCKER.get(), 2, this.field_70170_p, x, y, z)) {
                double rot = PTMEntity.getYaw(this);
                Direction d = Direction.NORTH;
                // Yaw is compared exactly: only 90 or 270 lays the row along z facing EAST. Any
                // other value, such as 180 or 89.9, lays it along x facing NORTH. Example at yaw 0
                // and x = 10: cells at x 9, 10 and 11, with the same y and z.
                if (!(rot == 90 || rot == 270)) {
                    // Each of the three cells is filled only if it is air, so neighbouring solid
                    // blocks are left alone and the row may be partial.
                    if(PTMBlock.isAirBlock(this.field_70170_p, x, y, z))
                        PTMBlock.setBlock(
                                ModBlocks.DOOR_BLOCKER.get(),
                                d,
                                this.field_70170_p,
                                x, y, z
                        );
                    if(PTMBlock.isAirBlock(this.field_70170_p, x + 1, y, z))
                        PTMBlock.setBlock(
                                ModBlocks.DOOR_BLOCKER.get(),
                                d,
                                this.field_70170_p,
                                x + 1, y, z
                        );
                    if(PTMBlock.isAirBlock(this.field_70170_p, x - 1, y, z))
                        PTMBlock.setBlock(
                                ModBlocks.DOOR_BLOCKER.get(),
                                d,
                                this.field_70170_p,
                                x - 1, y, z
                        );
                } else {
                    d = Direction.EAST;
                    if(PTMBlock.isAirBlock(this.field_70170_p, x, y, z))
                        PTMBlock.setBlock(
                                ModBlocks.DOOR_BLOCKER.get(),
                                d,
                                this.field_70170_p,
                                x, y, z
                        );
                    if(PTMBlock.isAirBlock(this.field_70170_p, x, y, z + 1))
                        PTMBlock.setBlock(
                                ModBlocks.DOOR_BLOCKER.get(),
                                d,
                                this.field_70170_p,
                                x, y, z + 1
                        );
                    if(PTMBlock.isAirBlock(this.field_70170_p, x, y, z - 1))
                        PTMBlock.setBlock(
                                ModBlocks.DOOR_BLOCKER.get(),
                                d,
                                this.field_70170_p,
                                x, y, z - 1
                        );
                }
            }
        }
        // The superclass call comes last, after the door state and the blocks have been updated.
        super.func_70030_z();
    }

}
