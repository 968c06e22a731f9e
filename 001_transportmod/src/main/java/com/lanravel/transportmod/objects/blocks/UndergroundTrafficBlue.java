/*
 * Defines the blue state of a three-colour light block. Its shape, pick item and dropped item are
 * the same as in the red and green classes. When m_6807_ runs, it passes this block, its position
 * and tickRate to world.m_6219_().m_5945_. When m_7458_ runs, it replaces itself with the green
 * block, plays the switch sound at that spot and makes the same call again.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.accessibility.code.WorldEvents;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.init.ModSounds;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class UndergroundTrafficBlue extends BBDirectionalOp {
    public UndergroundTrafficBlue() {
        // The lambda given to m_60953_ ignores its state argument and returns 15 for each state;
        // all three colour classes pass these same builder calls.
        super(Properties.m_60939_(Material.f_76275_).m_60918_(SoundType.f_56744_).m_60953_(s -> 15).m_60955_());
    }

    /**
     * Static, so all instances share it; nothing here changes it, so 600 goes out with every
     * m_5945_ call in m_6807_ and m_7458_.
     */
    private static int tickRate = 600;

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // The state's own offset vector shifts whichever shape the switch picks, so each case can
        // list plain unshifted coordinates.
        Vec3 offset = state.m_60824_(world, pos);
        switch (state.m_61143_(FACING)) {
            case NORTH:
                return m_49796_(0, 0, 3, 10, 16, 13).m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
            case WEST:
                return m_49796_(3, 0, 6, 13, 16, 16).m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
            case EAST:
                return m_49796_(3, 0, 0, 13, 16, 10).m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
            // Any facing other than NORTH, WEST or EAST ends up here; the numbers mirror NORTH,
            // e.g. the first axis runs 6..16 instead of 0..10.
            default:
                return m_49796_(6, 0, 3, 16, 16, 13).m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
        }
    }

    /**
     * Returns true for any state, getter and position.
     */
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        return true;
    }

    @Override
    public ItemStack getPickBlock(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
        // Gives one red item, not blue, so picking returns the same item whichever colour is
        // showing.
        return new ItemStack(ModBlocks.UNDERGROUND_TRAFFIC_RED.get(), 1);
    }

    @Override
    public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
        // One red item whatever the state or builder holds, matching getPickBlock.
        return Collections.singletonList(new ItemStack(ModBlocks.UNDERGROUND_TRAFFIC_RED.get(), 1));
    }

    @Override
    public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();

        // Rebuilds the position from its three coordinates and registers this block there with
        // tickRate through the object from world.m_6219_().
        world.m_6219_().m_5945_(new BlockPos(x, y, z), this, tickRate);
    }

    @Override
    public void m_7458_(BlockState blockstate, ServerLevel world, BlockPos pos, Random random) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();

        // The green block goes in first and the sound plays afterwards at the same coordinates;
        // green defines no m_6807_ or m_7458_ of its own and changes only in m_6227_.
        BlockEvents.replaceBlock(ModBlocks.UNDERGROUND_TRAFFIC_GREEN.get(), world, x, y, z);
        WorldEvents.playSoundB(ModSounds.UNDERGROUND_TRAFFICLIGHT_SWITCH.get(), world, x, y, z);

        // Repeats the m_6807_ call with this blue block object and tickRate 600, after the
        // position already holds green.
        world.m_6219_().m_5945_(new BlockPos(x, y, z), this, tickRate);
    }
}
