// Stand-in for the host (Minecraft): Item (1.16), as the mod calls it; root of the item chain (the 1.17+ Item sits
// below it), holding both eras' names: the host calls the 1.17+ ones, whose defaults run the 1.16 ones.
package net.minecraft.item;

import java.util.List;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.World;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class Item implements net.minecraft.util.IItemProvider, net.minecraft.world.level.ItemLike {
    private static final java.util.Map<String, Item> BY_KEY = new java.util.HashMap<>();
    private static int made;
    private String key;
    protected final int maxStackSize;
    protected final boolean fireResistant;
    protected final Object group;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.fireResistant = properties.fireResistant;
        this.group = properties.group;
        this.key = "item#" + (made++);
        BY_KEY.put(key, this);
    }

    /** The name the item is saved under: its registry name where the registry has it. */
    public String getKey() {
        Object name = net.minecraftforge.registries.ForgeRegistries.ITEMS.getKey(this);
        return name != null ? name.toString() : key;
    }
    /** Called by the registry when the item gets its name. */
    public void setKey(String name) {
        BY_KEY.remove(key);
        this.key = name;
        BY_KEY.put(name, this);
    }
    /** Its registry path, as the host prints an item. */
    @Override public String toString() { String k = getKey(); int i = k.indexOf(':'); return i >= 0 ? k.substring(i + 1) : k; }
    /** The item saved under a name, or null. */
    public static Item byKey(String name) {
        Object item = net.minecraftforge.registries.ForgeRegistries.ITEMS.getValue(name);
        return item instanceof Item i ? i : BY_KEY.get(name);
    }

    @Override public Item func_199767_j() { return this; }
    @Override public net.minecraft.world.item.Item m_5456_() { return this instanceof net.minecraft.world.item.Item i ? i : null; }

    /** getMaxStackSize */
    public int m_41459_() { return maxStackSize; }

    // ---- use on a block ----
    /** useOn: by default the 1.16 onItemUse */
    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.of(func_195939_a(context)); }
    /** onItemUse (1.16) */
    public ActionResultType func_195939_a(ItemUseContext context) { return ActionResultType.PASS; }
    /** Forge: onItemUseFirst: by default the 1.16 one */
    public InteractionResult onItemUseFirst(net.minecraft.world.item.ItemStack stack, UseOnContext context) {
        return InteractionResult.of(onItemUseFirst((ItemStack) stack, (ItemUseContext) context));
    }
    /** Forge: onItemUseFirst (1.16) */
    public ActionResultType onItemUseFirst(ItemStack stack, ItemUseContext context) { return ActionResultType.PASS; }

    // ---- use in the air ----
    /** use: by default the 1.16 onItemRightClick */
    public InteractionResultHolder<net.minecraft.world.item.ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        if (!(player instanceof PlayerEntity p)) {
            return InteractionResultHolder.m_19098_(player.m_21120_(hand));
        }
        ActionResult<ItemStack> r = func_77659_a(level, p, Hand.of(hand));
        return new InteractionResultHolder<>(r.func_188397_a().to19(), net.minecraft.world.item.ItemStack.of(r.func_188398_b()));
    }
    /** onItemRightClick (1.16) */
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        return ActionResult.func_226250_c_(player.func_184586_b(hand));
    }

    // ---- tooltip ----
    /** appendHoverText: by default the 1.16 addInformation */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void m_7373_(net.minecraft.world.item.ItemStack stack, Level level, List<net.minecraft.network.chat.Component> tooltip,
            net.minecraft.world.item.TooltipFlag flag) {
        func_77624_a(stack, level, (List) tooltip, flag);
    }
    /** addInformation (1.16) */
    public void func_77624_a(ItemStack stack, World world, List<ITextComponent> tooltip, net.minecraft.client.util.ITooltipFlag flag) { }

    public static class Properties {
        protected int maxStackSize = 64;
        protected boolean fireResistant;
        protected Object group;

        public Properties() {
        }

        /** group */
        public Properties func_200916_a(ItemGroup group) { this.group = group; return this; }
        /** maxStackSize */
        public Properties func_200917_a(int size) { this.maxStackSize = size; return this; }
        /** isImmuneToFire */
        public Properties func_234689_a_() { this.fireResistant = true; return this; }
    }
}
