// Stand-in for the host (Minecraft): Player (1.17+), as the mod calls it; below the 1.16 LivingEntity, above the 1.16
// PlayerEntity; holds both eras' names of a player on one state. The host makes the deepest player class.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends net.minecraft.entity.LivingEntity {
    private final GameProfile gameProfile;
    private final Inventory inventory;
    /** inventory (1.16): the same inventory */
    public final net.minecraft.entity.player.PlayerInventory field_71071_by;
    /** inventoryMenu / container (1.16) */
    public final AbstractContainerMenu f_36095_;
    public final net.minecraft.inventory.container.Container field_71069_bz;
    /** containerMenu: the open menu (the inventory menu when none is open) */
    public AbstractContainerMenu f_36096_;
    /** openContainer (1.16): the same open menu */
    public net.minecraft.inventory.container.Container field_71070_bA;
    /** experienceLevel, totalExperience */
    public int f_36078_, f_36079_;
    /** experienceLevel (1.16) */
    public int field_71068_ca;
    private int permissionLevel = 4;
    private int containerCounter;
    /** Every chat and status message this player got, in order. */
    private final List<Component> receivedMessages = new ArrayList<>();

    public Player(Level level, net.minecraft.core.BlockPos pos, float yRot, GameProfile profile) {
        this(EntityType.f_20532_, level, true, profile);
        m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, yRot, 0.0F);
    }

    protected Player(EntityType<?> type, Object level, boolean any, GameProfile profile) {
        super(type, level, any);
        this.gameProfile = profile == null ? new GameProfile(UUID.randomUUID(), "Player") : profile;
        this.uuid = gameProfile.getId();
        if (this instanceof net.minecraft.entity.player.PlayerEntity p) {
            this.inventory = new net.minecraft.entity.player.PlayerInventory(p);
            this.field_71071_by = (net.minecraft.entity.player.PlayerInventory) inventory;
        } else {
            this.inventory = new Inventory(this);
            this.field_71071_by = null;
        }
        this.field_71069_bz = new net.minecraft.inventory.container.Container(null, 0) {
            @Override public boolean func_75145_c(net.minecraft.entity.player.PlayerEntity player) { return true; }
        };
        this.f_36095_ = field_71069_bz;
        this.f_36096_ = f_36095_;
        this.field_71070_bA = field_71069_bz;
    }

    /** getGameProfile */
    public GameProfile m_36316_() { return gameProfile; }
    @Override public Component m_7755_() { return Component.m_237113_(gameProfile.getName()); }

    // ---- inventory, held items ----
    /** getInventory */
    public Inventory m_150109_() { return inventory; }
    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? inventory.m_36056_() : super.m_6844_(slot);
    }
    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) inventory.m_6836_(inventory.f_35977_, stack);
        else super.m_8061_(slot, stack);
    }

    /** interactOn: this player right-clicks an entity */
    public net.minecraft.world.InteractionResult m_36157_(net.minecraft.world.entity.Entity entity, net.minecraft.world.InteractionHand hand) {
        return entity.m_6096_(this, hand);
    }

    // ---- menus ----
    /** openMenu: the provider's menu becomes the open one */
    public OptionalInt m_5893_(MenuProvider provider) {
        if (provider == null) return OptionalInt.empty();
        if (f_36096_ != f_36095_) m_6915_();
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(containerCounter, inventory, this);
        if (menu == null) return OptionalInt.empty();
        setOpenMenu(menu);
        return OptionalInt.of(containerCounter);
    }
    /** Makes a menu the open one, under both eras' names. */
    public void setOpenMenu(AbstractContainerMenu menu) {
        this.f_36096_ = menu;
        this.field_71070_bA = menu instanceof net.minecraft.inventory.container.Container c ? c : null;
    }
    /** closeContainer */
    public void m_6915_() {
        if (f_36096_ != null && f_36096_ != f_36095_) f_36096_.m_6877_(this);
        setOpenMenu(f_36095_);
    }
    /** drop: the stack falls from the player as an item entity, which the server's level takes in */
    public net.minecraft.world.entity.item.ItemEntity m_36176_(ItemStack stack, boolean traceItem) {
        if (stack.m_41619_()) return null;
        net.minecraft.world.entity.item.ItemEntity item = new net.minecraft.world.entity.item.ItemEntity(f_19853_, m_20185_(), m_20186_() + 1.32, m_20189_(), stack);
        if (!f_19853_.f_46443_) f_19853_.m_7967_(item);
        return item;
    }
    /** closeScreen (1.16) */
    public void func_71053_j() { m_6915_(); }

    // ---- chat ----
    /** displayClientMessage (chat or action bar) */
    public void m_5661_(Component message, boolean actionBar) { receivedMessages.add(message); }
    /** sendSystemMessage */
    public void m_213846_(Component message) { receivedMessages.add(message); }
    /** The chat and status messages this player got, oldest first. */
    public List<Component> getReceivedMessages() { return receivedMessages; }

    // ---- experience, permissions ----
    /** giveExperienceLevels */
    public void m_6756_(int levels) { this.f_36078_ = Math.max(0, f_36078_ + levels); this.field_71068_ca = f_36078_; }
    /** giveExperiencePoints */
    public void m_6749_(int points) { this.f_36079_ = Math.max(0, f_36079_ + points); }
    /** giveExperiencePoints (1.16) */
    public void func_195068_e(int points) { m_6749_(points); }
    /** hasPermissions: the client's player has the server player's level, as the server sends it */
    public boolean m_20310_(int level) { return (f_19853_ instanceof net.minecraft.client.multiplayer.ClientLevel c && c.serverEntity(this) instanceof Player p ? p : this).permissionLevel >= level; }
    public void setPermissionLevel(int level) { this.permissionLevel = level; }
}
