/*
 * Gate block driven by a block tick that reschedules itself. Placement starts the loop, and each
 * tick asks openExitGate whether someone stands in front. OPEN flips, with a sound, when the
 * answer changes. openExitGate reads the facing from the world, not from the state handed to the
 * tick.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.objects.entities.pedestrian.Pedestrian;
import com.lanravel.transportmod.objects.items.Card;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.Material;

/**
 * Exit gate. It opens for a player, pedestrian or villager on the tile in front of it (the FACING
 * side); a player holding a transport card has the ride closed with Card.useCard(entity, 0). Open,
 * it rechecks (first after 20, then every 10) and closes once that tile is empty.
 */
public class GateExit extends BBDirectional
{
    /**
     * Besides FACING, the only property; both the default and placement start it false.
     */
    public static final BooleanProperty OPEN = BlockStateProperties.f_61446_;

    public GateExit()
    {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56743_).m_60955_().m_60913_(Ref.STRENGTH, Ref.RESISTANCE));
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(OPEN, false));
    }

    public BlockState m_5573_(BlockPlaceContext context)
    {
        return this.m_49966_().m_61124_(FACING, context.m_8125_()).m_61124_(OPEN, false);
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        builder.m_61104_(new Property[] {FACING, OPEN});
    }

    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos)
    {
        return true;
    }

    public void m_6807_(BlockState state, Level world, BlockPos pos, BlockState oldState, boolean moving)
    {
        // Starts the tick loop; every branch of the tick schedules another, so the loop runs for
        // as long as the block exists.
        world.m_186460_(pos, this, state.m_61143_(OPEN) ? 20 : 10);
    }

    public void m_213897_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random)
    {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        boolean open = state.m_61143_(OPEN);

        // Closed and occupied opens with a sound; open and empty closes with a sound; the other
        // two cases only wait for the next check.
        if (openExitGate(world, x, y, z, open))
        {
            if (!open)
            {
                PTMWorld.playSoundB(ModSounds.GATE_OPEN.get(), world, x, y, z);
                PTMBlock.replaceState(state.m_61124_(OPEN, true), world, x, y, z);
                world.m_186460_(pos, this, 20);
            }
            else
            {
                world.m_186460_(pos, this, 10);
            }
        }
        else if (open)
        {
            PTMWorld.playSoundB(ModSounds.GATE_CLOSE.get(), world, x, y, z);
            PTMBlock.replaceState(state.m_61124_(OPEN, false), world, x, y, z);
            world.m_186460_(pos, this, 10);
        }
        else
        {
            // Keep polling until someone approaches
            world.m_186460_(pos, this, 10);
        }
    }

    /**
     * The probe is the centre of the neighbouring tile on the FACING side, at the gate's base
     * height: a gate at (10, 64, 20) facing NORTH probes (10.5, 64, 19.5).
     */
    public static boolean openExitGate(LevelAccessor world, double sx, double sy, double sz, boolean alreadyOpen)
    {
        // Facing is read from the block at the position, so callers need not pass the state.
        Direction dir = PTMBlock.getDirection(world, sx, sy, sz);
        boolean open = false;
        // Players must be within 0.3 of the probe point; pedestrians and villagers are matched
        // within 0.5.
        double r = 0.3;
        double x = sx + 0.5;
        double y = sy;
        double z = sz + 0.5;

        // Any facing other than NORTH, SOUTH or WEST moves the probe one block towards +x, so EAST
        // is handled by the else branch.
        if (dir == Direction.NORTH)
            z = z - 1;
        else if (dir == Direction.SOUTH)
            z = z + 1;
        else if (dir == Direction.WEST)
            x = x - 1;
        else
            x = x + 1;

        if (PTMEntity.exists(Player.class, r, world, x, y, z))
        {
            // Any player opens the gate; the card only decides whether useCard runs, and its
            // result is not used.
            open = true;
            Entity ent = PTMEntity.getNearest(Player.class, r, world, x, y, z);
            // The card is charged only when the gate was closed at this check, so one opening
            // calls useCard once.
            if (!alreadyOpen && PTMEntity.itemInMainHand(ModItems.CARD.get(), ent))
            {
                Card.useCard(ent, 0);
            }
        }
        else if (PTMEntity.exists(Pedestrian.class, 0.5, world, x, y, z) || PTMEntity.exists(Villager.class, 0.5, world, x, y, z))
        {
            open = true;
        }

        return open;
    }
}
