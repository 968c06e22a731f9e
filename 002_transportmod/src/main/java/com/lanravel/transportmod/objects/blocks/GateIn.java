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
 * Entry gate. Closed, it checks its own tile every 10 ticks: a player there must hold a valid
 * ticket or a transport card that Card.useCard accepts; pedestrians and villagers pass freely.
 * Open, it rechecks (first after 20, then every 10) and closes once the tile is empty.
 */
public class GateIn extends BBDirectional
{
    public static final BooleanProperty OPEN = BlockStateProperties.f_61446_;

    public GateIn()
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
        world.m_186460_(pos, this, state.m_61143_(OPEN) ? 20 : 10);
    }

    public void m_213897_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random)
    {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        boolean open = state.m_61143_(OPEN);

        if (openInGate(world, x, y, z, open))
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
            // Keep polling until someone with a valid ticket or card arrives
            world.m_186460_(pos, this, 10);
        }
    }

    /**
     * The probe is the centre of the gate's own tile at its base height. An open gate only asks
     * whether someone is still there, so a card is charged once per opening.
     */
    public static boolean openInGate(LevelAccessor world, double sx, double sy, double sz, boolean alreadyOpen)
    {
        boolean open = false;
        double r = 0.3;
        double x = sx + 0.5;
        double y = sy;
        double z = sz + 0.5;

        if (PTMEntity.exists(Player.class, r, world, x, y, z))
        {
            if (alreadyOpen)
            {
                return true;
            }
            Entity ent = PTMEntity.getNearest(Player.class, r, world, x, y, z);
            if (PTMEntity.itemInMainHand(ModItems.TICKET_VALID.get(), ent))
            {
                open = true;
                PTMWorld.playSoundB(ModSounds.TICKET_MACHINE_SUCCESS.get(), world, x, y, z);
            }
            else if (PTMEntity.itemInMainHand(ModItems.TICKET_NOT_VALID.get(), ent))
            {
                PTMWorld.playSoundB(ModSounds.TICKET_MACHINE_FAIL.get(), world, x, y, z);
            }
            else if (PTMEntity.itemInMainHand(ModItems.CARD.get(), ent))
            {
                // useCard plays its own success or fail sound and tells the rides left.
                open = Card.useCard(ent, 1);
            }
        }
        else if (PTMEntity.exists(Pedestrian.class, 0.5, world, x, y, z) || PTMEntity.exists(Villager.class, 0.5, world, x, y, z))
        {
            open = true;
        }

        return open;
    }
}
