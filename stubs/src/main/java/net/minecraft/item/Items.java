// Stand-in for the host (Minecraft): Items (1.16), the same vanilla items as the 1.17+ Items.
package net.minecraft.item;


/**
 * Each constant is the very 1.17+ object, so == matches across both names.
 */
public class Items {
    public static final Item field_190931_a = net.minecraft.world.item.Items.f_41852_;
    public static final Item field_151044_h = net.minecraft.world.item.Items.f_42413_;
    public static final Item field_196155_l = net.minecraft.world.item.Items.f_42414_;
    public static final Item field_151045_i = net.minecraft.world.item.Items.f_42415_;
    public static final Item field_151042_j = net.minecraft.world.item.Items.f_42416_;
    public static final Item field_151043_k = net.minecraft.world.item.Items.f_42417_;
    public static final Item field_151137_ax = net.minecraft.world.item.Items.f_42451_;
    public static final Item field_196128_bn = net.minecraft.world.item.Items.f_42534_;
    public static final Item field_151166_bC = net.minecraft.world.item.Items.f_42616_;
}
