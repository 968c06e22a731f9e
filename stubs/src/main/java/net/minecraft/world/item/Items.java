// Stand-in for the host (Minecraft): Items, the vanilla items the mod names, each registered under its id.
package net.minecraft.world.item;

public class Items {
    /**
     * Air is a plain Item here; the host makes it an AirItem of the air block.
     */
    public static final Item f_41852_ = make("air");
    public static final Item f_42413_ = make("coal");
    public static final Item f_42414_ = make("charcoal");
    public static final Item f_42415_ = make("diamond");
    public static final Item f_42416_ = make("iron_ingot");
    public static final Item f_42417_ = make("gold_ingot");
    public static final Item f_42451_ = make("redstone");
    public static final Item f_42534_ = make("lapis_lazuli");
    public static final Item f_42616_ = make("emerald");

    @SuppressWarnings("unchecked")
    private static Item make(String name) {
        Item item = new Item(new Item.Properties());
        item.setKey("minecraft:" + name);
        ((net.minecraftforge.registries.ForgeRegistry<Object>) net.minecraftforge.registries.ForgeRegistries.ITEMS).register(new net.minecraft.resources.ResourceLocation("minecraft", name), item);
        return item;
    }
}
