// Stand-in for the host (Minecraft): Entity (1.17+), as the mod calls it; root of the entity chain, holding the
// 1.17+ names and the 1.16 names (net.minecraft.entity.Entity sits right below it), both on one state.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.World;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private static int nextId = 1;

    /** id */
    public int f_19848_ = nextId++;
    protected final EntityType<?> type;
    protected UUID uuid = UUID.randomUUID();
    /** level (1.17+) */
    public Level f_19853_;
    /** world (1.16): the same level */
    public World field_70170_p;
    /** entityData: one store for both eras */
    public final EntityDataManager field_70180_af;
    public final SynchedEntityData f_19804_;

    private double x, y, z;
    /** xo, yo, zo */
    public double f_19854_, f_19855_, f_19856_;
    /** prevPosX, prevPosY, prevPosZ (1.16) */
    public double field_70169_q, field_70167_r, field_70166_s;
    /** rotationYaw, rotationPitch (1.16; 1.17+ reads them through getYRot/getXRot) */
    public float field_70177_z, field_70125_A;
    /** yRotO, xRotO */
    public float f_19859_, f_19860_;
    /** prevRotationYaw, prevRotationPitch (1.16) */
    public float field_70126_B, field_70127_C;
    private double motionX, motionY, motionZ;
    /** maxUpStep / stepHeight */
    public float f_19793_ = 0.6F, field_70138_W = 0.6F;
    /** noCulling / ignoreFrustumCheck */
    public boolean f_19811_, field_70158_ak;
    /** tickCount / ticksExisted */
    public int f_19797_, field_70173_aa;
    private int remainingFireTicks;

    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    private final Set<String> tags = new HashSet<>();
    private CompoundTag persistentData;
    private boolean removed;
    private boolean inWater;
    private boolean shiftKeyDown;

    public Entity(EntityType<?> type, Level level) {
        this(type, (Object) level, true);
    }

    /** Shared constructor of both eras: level is a 1.17+ Level or a 1.16 World. */
    protected Entity(EntityType<?> type, Object level, boolean any) {
        this.type = type;
        m_20340_(level);
        EntityDataManager data = new EntityDataManager(this);
        this.field_70180_af = data;
        this.f_19804_ = data;
        m_8097_();
    }

    /** setLevel (both fields) */
    public void m_20340_(Object level) {
        this.f_19853_ = level instanceof Level l ? l : null;
        this.field_70170_p = level instanceof World w ? w : null;
    }

    public EntityType<?> m_6095_() { return type; }

    // ---- level ----
    /** level() */
    public Level m_9236_() { return f_19853_; }
    /** getEntityWorld (1.16) */
    public World func_130014_f_() { return field_70170_p; }
    /** getServer */
    public net.minecraft.server.MinecraftServer m_20194_() { return f_19853_ == null ? null : f_19853_.m_7654_(); }

    // ---- id ----
    public int m_19879_() { return f_19848_; }
    public void m_20234_(int id) { this.f_19848_ = id; }
    public UUID m_20148_() { return uuid; }

    // ---- synched data ----
    /** getEntityData */
    public SynchedEntityData m_20088_() { return f_19804_; }
    /** getDataManager (1.16) */
    public EntityDataManager func_184212_Q() { return field_70180_af; }
    /** defineSynchedData: the host calls it; by default it runs the 1.16 registerData. */
    protected void m_8097_() { func_70088_a(); }
    /** registerData (1.16) */
    protected void func_70088_a() { }

    // ---- position ----
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public double func_226277_ct_() { return x; }
    public double func_226278_cu_() { return y; }
    public double func_226281_cx_() { return z; }
    public int m_146903_() { return (int) Math.floor(x); }
    public int m_146904_() { return (int) Math.floor(y); }
    public int m_146907_() { return (int) Math.floor(z); }
    /** position */
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    /** blockPosition */
    public BlockPos m_20183_() { return new BlockPos(m_146903_(), m_146904_(), m_146907_()); }
    /** blockPosition (1.17 name) */
    public BlockPos m_142538_() { return m_20183_(); }
    /** getPosition (1.16) */
    public net.minecraft.util.math.BlockPos func_233580_cy_() { return new net.minecraft.util.math.BlockPos(m_146903_(), m_146904_(), m_146907_()); }
    /** setPos */
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    /** teleportTo */
    public void m_6021_(double x, double y, double z) { m_7678_(x, y, z, m_146908_(), m_146909_()); }
    /** moveTo */
    public void m_7678_(double x, double y, double z, float yaw, float pitch) {
        m_6034_(x, y, z);
        this.f_19854_ = this.field_70169_q = x;
        this.f_19855_ = this.field_70167_r = y;
        this.f_19856_ = this.field_70166_s = z;
        m_146922_(yaw);
        m_146926_(pitch);
        this.f_19859_ = this.field_70126_B = yaw;
        this.f_19860_ = this.field_70127_C = pitch;
    }

    // ---- distances ----
    public double m_20275_(double x, double y, double z) { double dx = this.x - x, dy = this.y - y, dz = this.z - z; return dx * dx + dy * dy + dz * dz; }
    public double m_20238_(Vec3 v) { return m_20275_(v.f_82479_, v.f_82480_, v.f_82481_); }
    public double m_20280_(Entity e) { return m_20275_(e.x, e.y, e.z); }
    public float m_20270_(Entity e) { return (float) Math.sqrt(m_20280_(e)); }
    /** getDistance (1.16) */
    public float func_70032_d(Entity e) { return m_20270_(e); }
    /** getDistanceSq (1.16) */
    public double func_70092_e(double x, double y, double z) { return m_20275_(x, y, z); }

    // ---- rotation ----
    public float m_146908_() { return field_70177_z; }
    public float m_146909_() { return field_70125_A; }
    public void m_146922_(float yaw) { this.field_70177_z = yaw; }
    public void m_146926_(float pitch) { this.field_70125_A = pitch; }
    /** setRot */
    protected void m_19915_(float yaw, float pitch) { m_146922_(yaw % 360.0F); m_146926_(pitch % 360.0F); }
    /** setRotation (1.16) */
    protected void func_70101_b(float yaw, float pitch) { m_19915_(yaw, pitch); }
    /** setYHeadRot */
    public void m_5616_(float rot) { }
    /** getYHeadRot */
    public float m_6080_() { return 0.0F; }
    /** setYBodyRot */
    public void m_5618_(float rot) { }
    /** getDirection */
    public net.minecraft.core.Direction m_6350_() { return net.minecraft.core.Direction.m_122364_(m_146908_()); }

    // ---- motion ----
    public Vec3 m_20184_() { return new Vec3(motionX, motionY, motionZ); }
    public void m_20334_(double x, double y, double z) { this.motionX = x; this.motionY = y; this.motionZ = z; }
    public void m_20256_(Vec3 v) { m_20334_(v.f_82479_, v.f_82480_, v.f_82481_); }
    /** move by the motion; then the blocks the entity is inside are told (checkInsideBlocks) */
    protected void moveByMotion() { m_6034_(x + motionX, y + motionY, z + motionZ); checkInsideBlocks(); }

    /** checkInsideBlocks: every block the entity's box (its type's width and height) overlaps gets entityInside */
    protected void checkInsideBlocks() {
        if (f_19853_ == null) return;
        double half = (type == null ? 0.6F : type.m_20678_()) / 2.0D - 1.0E-7D;
        double top = y + (type == null ? 1.8F : type.m_20679_()) - 1.0E-7D;
        for (int bx = (int) Math.floor(x - half); bx <= (int) Math.floor(x + half); bx++)
            for (int by = (int) Math.floor(y + 1.0E-7D); by <= (int) Math.floor(top); by++)
                for (int bz = (int) Math.floor(z - half); bz <= (int) Math.floor(z + half); bz++) {
                    BlockPos p = new BlockPos(bx, by, bz);
                    net.minecraft.world.level.block.state.BlockState s = f_19853_.m_8055_(p);
                    if (s != null) s.m_60734_().m_7892_(s, f_19853_, p, this);
                }
    }

    // ---- riding ----
    /** getPassengers */
    public List<Entity> m_20197_() { return Collections.unmodifiableList(new ArrayList<>(passengers)); }
    /** getPassengers (1.16) */
    @SuppressWarnings("unchecked")
    public List<net.minecraft.entity.Entity> func_184188_bt() { return (List<net.minecraft.entity.Entity>) (List<?>) m_20197_(); }
    /** getFirstPassenger */
    public Entity m_146895_() { return passengers.isEmpty() ? null : passengers.get(0); }
    /** getControllingPassenger */
    public Entity m_6688_() { return m_146895_(); }
    /** getVehicle */
    public Entity m_20202_() { return vehicle; }
    /** getRidingEntity (1.16) */
    public net.minecraft.entity.Entity func_184187_bx() { return vehicle instanceof net.minecraft.entity.Entity e ? e : null; }
    /** isPassenger */
    public boolean m_20159_() { return vehicle != null; }
    public boolean func_184218_aH() { return m_20159_(); }
    /** isVehicle */
    public boolean m_20160_() { return !passengers.isEmpty(); }
    public boolean func_184207_aI() { return m_20160_(); }
    /** hasPassenger */
    public boolean m_20363_(Entity e) { return passengers.contains(e); }
    /** startRiding */
    public boolean m_20329_(Entity e) { return m_7998_(e, false); }
    /** startRiding (1.16) */
    public boolean func_184220_m(net.minecraft.entity.Entity e) { return m_20329_(e); }
    /** startRiding(entity, force) */
    public boolean m_7998_(Entity e, boolean force) {
        if (e == this || e == vehicle || e == null) return false;
        for (Entity v = e; v != null; v = v.vehicle) if (v == this) return false;
        // m_7341_ here refuses only while sneaking; Minecraft's canRide also waits out a boarding
        // cooldown.
        if (!force && (!m_7341_(e) || !e.m_7310_(this))) return false;
        if (m_20159_()) m_8127_();
        this.vehicle = e;
        e.m_20348_(this);
        return true;
    }
    /** canRide: not while sneaking */
    protected boolean m_7341_(Entity e) { return !m_6144_(); }
    /** canAddPassenger: one passenger */
    protected boolean m_7310_(Entity e) { return passengers.isEmpty(); }
    /** addPassenger */
    protected void m_20348_(Entity e) { passengers.add(e); }
    /** removePassenger */
    protected void m_20351_(Entity e) {
        if (passengers.remove(e) && e.vehicle == this) e.vehicle = null;
    }
    /** removePassenger (1.16) */
    protected void func_184225_p(net.minecraft.entity.Entity e) { m_20351_(e); }
    /** stopRiding */
    public void m_8127_() {
        if (vehicle != null) {
            Entity v = vehicle;
            this.vehicle = null;
            v.m_20351_(this);
        }
    }
    /** ejectPassengers */
    public void m_20153_() {
        for (Entity p : new ArrayList<>(passengers)) p.m_8127_();
    }
    /** removePassengers (1.16) */
    public void func_184226_ay() { m_20153_(); }
    /** getPassengersRidingOffset: by default the 1.16 getMountedYOffset */
    public double m_6048_() { return func_70042_X(); }
    /** getMountedYOffset (1.16) */
    public double func_70042_X() { return (double) (type == null ? 1.8F : type.m_20679_()) * 0.75D; }
    /** getMyRidingOffset */
    public double m_6049_() { return 0.0D; }
    /** positionRider */
    public void m_7332_(Entity p) {
        if (m_20363_(p)) p.m_6034_(x, y + m_6048_() + p.m_6049_(), z);
    }
    /** Forge: shouldRiderSit */
    public boolean shouldRiderSit() { return true; }

    // ---- tags and data ----
    public Set<String> m_19880_() { return tags; }
    public Set<String> func_184216_O() { return tags; }
    public boolean m_20049_(String tag) { return tags.size() < 1024 && tags.add(tag); }
    /** Forge: the entity's own persistent data */
    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    // ---- NBT ----
    /** saveWithoutId */
    public CompoundTag m_20240_(CompoundTag tag) {
        // The tag layout is the stub's own, with PosX/PosY/PosZ and MotionX/Y/Z doubles, Yaw and
        // Pitch floats, UUID as a string and tags joined by newlines, where Minecraft writes Pos,
        // Motion and Rotation lists, UUID as an int array and Tags as a list.
        tag.m_128347_("PosX", x); tag.m_128347_("PosY", y); tag.m_128347_("PosZ", z);
        tag.m_128347_("MotionX", motionX); tag.m_128347_("MotionY", motionY); tag.m_128347_("MotionZ", motionZ);
        tag.m_128350_("Yaw", m_146908_()); tag.m_128350_("Pitch", m_146909_());
        tag.m_128405_("Fire", remainingFireTicks);
        tag.m_128359_("UUID", uuid.toString());
        if (persistentData != null) tag.m_128365_("ForgeData", persistentData.m_6426_());
        if (!tags.isEmpty()) tag.m_128359_("Tags", String.join("\n", tags));
        m_7380_(tag);
        return tag;
    }
    /** load */
    public void m_20258_(CompoundTag tag) {
        m_6034_(tag.m_128459_("PosX"), tag.m_128459_("PosY"), tag.m_128459_("PosZ"));
        m_20334_(tag.m_128459_("MotionX"), tag.m_128459_("MotionY"), tag.m_128459_("MotionZ"));
        m_146922_(tag.m_128457_("Yaw")); m_146926_(tag.m_128457_("Pitch"));
        remainingFireTicks = tag.m_128451_("Fire");
        if (tag.m_128441_("UUID")) uuid = UUID.fromString(tag.m_128461_("UUID"));
        if (tag.m_128441_("ForgeData")) persistentData = tag.m_128469_("ForgeData");
        tags.clear();
        if (tag.m_128441_("Tags") && !tag.m_128461_("Tags").isEmpty()) Collections.addAll(tags, tag.m_128461_("Tags").split("\n"));
        m_7378_(tag);
    }
    /** addAdditionalSaveData: by default the 1.16 writeAdditional */
    protected void m_7380_(CompoundTag tag) { func_213281_b(tag); }
    /** writeAdditional (1.16) */
    protected void func_213281_b(CompoundNBT tag) { }
    /** readAdditionalSaveData: by default the 1.16 readAdditional */
    protected void m_7378_(CompoundTag tag) { func_70037_a(tag); }
    /** readAdditional (1.16) */
    protected void func_70037_a(CompoundNBT tag) { }

    // ---- ticking ----
    /** The host's tick entry: the 1.16 tick, whose default is the 1.17+ one. */
    public void tick() {
        func_70071_h_();
        // Riders are placed here right after the vehicle's own tick; in Minecraft the level moves
        // each passenger through its rideTick instead.
        for (Entity p : new ArrayList<>(passengers)) m_7332_(p);
    }
    /** tick (1.16) */
    public void func_70071_h_() { m_8119_(); }
    /** tick: by default the baseTick */
    public void m_8119_() { m_6075_(); }
    /** baseTick: by default the 1.16 baseTick */
    public void m_6075_() { func_70030_z(); }
    /** baseTick (1.16): does the work */
    public void func_70030_z() { baseTick(); }
    protected void baseTick() {
        this.f_19854_ = this.field_70169_q = x;
        this.f_19855_ = this.field_70167_r = y;
        this.f_19856_ = this.field_70166_s = z;
        this.f_19859_ = this.field_70126_B = m_146908_();
        this.f_19860_ = this.field_70127_C = m_146909_();
        this.f_19797_++;
        this.field_70173_aa = f_19797_;
        // Unlike Minecraft, fire immunity and water are not checked, so every burning tick counts
        // down by one, and this baseTick has no out-of-world check either.
        if (remainingFireTicks > 0) {
            // As the host: a burning entity takes 1 fire damage each second on the server.
            if (remainingFireTicks % 20 == 0 && f_19853_ != null && !f_19853_.m_5776_()) m_6469_(net.minecraft.world.damagesource.DamageSource.f_19307_, 1.0F);
            remainingFireTicks--;
        }
        if (vehicle != null && vehicle.m_213877_()) m_8127_();
    }

    // ---- removal, damage ----
    /** isRemoved */
    public boolean m_213877_() { return removed; }
    /** isAlive */
    public boolean m_6084_() { return !removed; }
    /** discard */
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }
    /** remove(reason) */
    public void m_142687_(RemovalReason reason) {
        if (removed) return;
        this.removed = true;
        this.removalReason = reason;
        // Passengers are ejected for every reason in both, but here this entity also leaves its
        // own vehicle for every reason, where Minecraft does so only for KILLED or DISCARDED.
        m_20153_();
        m_8127_();
        onRemovedFromWorld();
    }
    private RemovalReason removalReason;
    /** kill */
    public void m_6074_() { m_142687_(RemovalReason.KILLED); }
    /** interact */
    public net.minecraft.world.InteractionResult m_6096_(net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) {
        return net.minecraft.world.InteractionResult.PASS;
    }
    /** Forge: called when the entity joins / leaves its level */
    public void onAddedToWorld() { }
    public void onRemovedFromWorld() { }
    /** hurt: by default the 1.16 attackEntityFrom */
    public boolean m_6469_(net.minecraft.world.damagesource.DamageSource source, float amount) {
        return func_70097_a(net.minecraft.util.DamageSource.of16(source), amount);
    }
    /** attackEntityFrom (1.16) */
    public boolean func_70097_a(net.minecraft.util.DamageSource source, float amount) { return hurt(source, amount); }
    protected boolean hurt(net.minecraft.world.damagesource.DamageSource source, float amount) { return false; }
    /** isInvulnerableTo */
    public boolean m_6673_(net.minecraft.world.damagesource.DamageSource source) { return removed; }

    // ---- fire, water, flags ----
    public void m_20254_(int seconds) { if (remainingFireTicks < seconds * 20) remainingFireTicks = seconds * 20; }
    public void m_20095_() { remainingFireTicks = 0; }
    public boolean m_6060_() { return remainingFireTicks > 0; }
    /**
     * inWater is never set in this stub, so this always gives false; Minecraft updates it from the
     * fluid around the entity each tick.
     */
    public boolean m_20069_() { return inWater; }
    public boolean m_6144_() { return shiftKeyDown; }
    public void m_20260_(boolean down) { this.shiftKeyDown = down; }
    /** isDiscrete (crouching) */
    public boolean m_20163_() { return shiftKeyDown; }
    /** canBeCollidedWith: by default the 1.16 one */
    public boolean m_5829_() { return func_70067_L(); }
    /** canBeCollidedWith (1.16) */
    public boolean func_70067_L() { return false; }
    /** isPushable: by default the 1.16 canBePushed */
    public boolean m_6094_() { return func_70104_M(); }
    /** canBePushed (1.16) */
    public boolean func_70104_M() { return false; }
    /** isPushedByWater (1.16) */
    public boolean func_205710_ba() { return true; }
    /** getAddEntityPacket: by default the 1.16 createSpawnPacket */
    public net.minecraft.network.protocol.Packet<?> m_5654_() { return func_213297_N(); }
    /** createSpawnPacket (1.16) */
    public net.minecraft.network.IPacket<?> func_213297_N() { return null; }

    // ---- sound, name, commands ----
    /** playSound */
    public void m_5496_(net.minecraft.sounds.SoundEvent sound, float volume, float pitch) {
        // There is no silence check here, so the sound goes to the level whenever one is set,
        // where Minecraft skips silent entities.
        if (f_19853_ != null) f_19853_.m_6263_(null, x, y, z, sound, m_5720_(), volume, pitch);
    }
    /** getSoundSource */
    public net.minecraft.sounds.SoundSource m_5720_() { return net.minecraft.sounds.SoundSource.NEUTRAL; }
    /** playStepSound: by default the 1.16 one */
    protected void m_7355_(BlockPos pos, net.minecraft.world.level.block.state.BlockState state) {
        func_180429_a((Object) pos instanceof net.minecraft.util.math.BlockPos p ? p : new net.minecraft.util.math.BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()),
                (Object) state instanceof net.minecraft.block.BlockState s ? s : null);
    }
    /** playStepSound (1.16) */
    protected void func_180429_a(net.minecraft.util.math.BlockPos pos, net.minecraft.block.BlockState state) { }
    /** getName */
    public net.minecraft.network.chat.Component m_7755_() { return net.minecraft.network.chat.Component.m_237115_(type == null ? "entity" : type.m_20675_()); }
    /** getName (1.16) */
    public net.minecraft.util.text.ITextComponent func_200200_C_() { return (net.minecraft.util.text.ITextComponent) m_7755_(); }
    /** getDisplayName */
    public net.minecraft.network.chat.Component m_5446_() { return m_7755_(); }
    /** getDisplayName (1.16) */
    public net.minecraft.util.text.ITextComponent func_145748_c_() { return func_200200_C_(); }
    /** createCommandSourceStack */
    public net.minecraft.commands.CommandSourceStack m_20203_() {
        // Permission level 4 and the null command source are used here; Minecraft passes the
        // entity itself as the source with its own permission level, 0 for a plain entity.
        return new net.minecraft.commands.CommandSourceStack(net.minecraft.commands.CommandSource.f_80164_, m_20182_(),
                new net.minecraft.world.phys.Vec2(m_146909_(), m_146908_()), f_19853_ instanceof net.minecraft.server.level.ServerLevel s ? s : null, 4,
                m_7755_().getString(), m_5446_(), m_20194_(), this);
    }

    @Override
    public String toString() {
        return String.format(java.util.Locale.ROOT, "%s['%s'/%d, l='%s', x=%.2f, y=%.2f, z=%.2f]", getClass().getSimpleName(),
                m_7755_().getString(), f_19848_, f_19853_ == null ? "~NULL~" : f_19853_.toString(), x, y, z);
    }

    public enum RemovalReason {
        KILLED,
        DISCARDED,
        UNLOADED_TO_CHUNK,
        UNLOADED_WITH_PLAYER,
        CHANGED_DIMENSION;
    }
}
