package com.lanravel.transportmod;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.StandInLoader;

import java.util.Map;
import java.util.function.Supplier;

/** What several test classes do as the player in the same way, in the one game StandInLoader starts per JVM. */
public final class Play {
    private Play() {
    }

    static StandInLoader.Game game() {
        try {
            return StandInLoader.start("com.lanravel.transportmod.TransportMod");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stands the player south of pos facing north, holding the item (Items.AIR: empty-handed), and right-clicks the top of the block at pos. */
    public static InteractionResult click(Item item, BlockPos pos) {
        StandInLoader.Game game = game();
        ItemStack stack = item == Items.f_41852_ ? ItemStack.f_41583_ : new ItemStack(item);
        game.player.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 1.5D, 180.0F, 0.0F);
        game.player.m_21008_(InteractionHand.MAIN_HAND, stack);
        return game.player.f_8941_.m_7179_(game.player, game.level, stack, InteractionHand.MAIN_HAND,
                new BlockRayTraceResult(false, new Vec3(pos.m_123341_() + 0.5D, pos.m_123342_() + 1.0D, pos.m_123343_() + 0.5D), Direction.UP, pos, false));
    }

    /** Places the block item's block at pos (an air block), then stands south of it and uses it empty-handed. */
    public static InteractionResult placeAndUse(Item blockItem, BlockPos pos) {
        click(blockItem, pos);
        return click(Items.f_41852_, pos);
    }

    /** Stands the player 2.5 north of pos and one up, facing yaw, holding the item, and right-clicks the block at pos from above. */
    public static InteractionResult use(Item item, BlockPos pos, float yaw) {
        return use(new ItemStack(item), pos, yaw);
    }

    public static InteractionResult use(ItemStack stack, BlockPos pos, float yaw) {
        StandInLoader.Game game = game();
        game.player.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_() + 1.0D, pos.m_123343_() - 2.5D, yaw, 0.0F);
        game.player.m_146922_(yaw);
        game.player.m_21008_(InteractionHand.MAIN_HAND, stack);
        BlockHitResult hit = BlockHitResult.of(new Vec3(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D), Direction.UP, pos, false);
        return game.player.f_8941_.m_7179_(game.player, game.level, stack, InteractionHand.MAIN_HAND, hit);
    }

    /** Right-clicks the face of the block at pos (hit at its centre) holding the stack, from where the player stands. */
    public static InteractionResult useOn(ItemStack stack, BlockPos pos, Direction face) {
        StandInLoader.Game game = game();
        game.player.m_21008_(InteractionHand.MAIN_HAND, stack);
        BlockHitResult hit = BlockHitResult.of(new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5), face, pos, false);
        return game.player.f_8941_.m_7179_(game.player, game.level, stack, InteractionHand.MAIN_HAND, hit);
    }

    /** The value of the named property of the block state at pos. */
    public static Object property(BlockPos pos, String name) {
        BlockState s = game().level.m_8055_(pos);
        return s.m_61143_(s.m_60734_().m_49965_().m_61081_(name));
    }

    /** The text the open screen draws. */
    public static java.util.List<String> shown() {
        net.minecraft.client.Minecraft.m_91087_().f_91062_.clearDrawnText();
        net.minecraft.client.Minecraft.m_91087_().f_91080_.m_86412_(new com.mojang.blaze3d.vertex.PoseStack(), 0, 0, 0.0F);
        return net.minecraft.client.Minecraft.m_91087_().f_91062_.drawnText();
    }

    /** The slot with this id of the player's open menu. */
    @SuppressWarnings("unchecked")
    public static Slot slot(int id) {
        return ((Supplier<Map<Integer, Slot>>) game().player.f_36096_).get().get(id);
    }
}
