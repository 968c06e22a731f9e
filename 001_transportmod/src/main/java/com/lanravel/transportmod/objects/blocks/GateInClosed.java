/*
 * Models a closed entry gate that checks for someone standing in its own cell. It opens for a
 * player holding a valid ticket, or a card whose NBT count is at least 1, and for any pedestrian
 * or villager. As with the exit gate, it passes itself and 10 to func_205360_a on placement and
 * after each failed check. On success it plays GATE_OPEN and becomes GATE_IN_OPEN. openInGate
 * plays TICKET_MACHINE_SUCCESS or TICKET_MACHINE_FAIL itself, so one successful check plays two
 * sounds. Its shapes copy the closed exit gate's boxes, but the switch uses the facing value
 * directly.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.objects.entities.pedestrian.Pedestrian;
import com.lanravel.transportmod.objects.items.Card;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class GateInClosed extends BBDirectional
{
    public GateInClosed()
    {
        super(Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185852_e));
    }

    @Override
    public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos)
    {
        return 0 ;
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context)
    {
        Vector3d offset = state.func_191059_e(world, pos);
        // The boxes for each facing match the closed exit gate: a 15-high housing plus a 24-high
        // panel. For example, WEST joins z 0–4 over the full x range with a panel at x 3–4 for z
        // 4–16.
        switch (state.func_177229_b(FACING))
        {
            case NORTH:
                return VoxelShapes.func_197872_a
                        (
                                func_208617_a(12, 0, 0, 16, 15, 16),
                                func_208617_a(0, 0, 3, 12, 24, 4)
                        )
                        .func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
            case WEST:
                return VoxelShapes.func_197872_a
                                (
                                        func_208617_a(0, 0, 0, 16, 15, 4),
                                        func_208617_a(3, 0, 4, 4, 24, 16)
                                )
                        .func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);

            case EAST:
                return VoxelShapes.func_197872_a
                        (
                                func_208617_a(0, 0, 12, 16, 15, 16),
                                func_208617_a(12, 0, 0, 13, 24, 12)
                        )
                        .func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);

            case SOUTH: default:
                return VoxelShapes.func_197872_a
                        (
                                func_208617_a(0, 0, 0, 4, 15, 16),
                                func_208617_a(4, 0, 12, 16, 24, 13)
                        )
                        .func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);

        }
    }

    @Override
    public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context)
    {
        Vector3d offset = state.func_191059_e(world, pos);
        // This is the 48-high version of the same two boxes, with the panel thickened to a full
        // 4-wide band; for example, SOUTH is x 0–4 plus z 12–16.
        switch (state.func_177229_b(FACING))
        {
            case NORTH:
                return VoxelShapes.func_197872_a
                        (
                                func_208617_a(12, 0, 0, 16, 48, 16),
                                func_208617_a(0, 0, 0, 16, 48, 4)
                        )
                        .func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
            case WEST:
                return VoxelShapes.func_197872_a
                                (
                                        func_208617_a(0, 0, 0, 16, 48, 4),
                                        func_208617_a(0, 0, 0, 4, 48, 16)
                                )
                        .func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);

            case EAST:
                return VoxelShapes.func_197872_a
                        (
                                func_208617_a(0, 0, 12, 16, 48, 16),
                                func_208617_a(12, 0, 0, 16, 48, 16)
                        )
                        .func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);

            case SOUTH: default:
                return VoxelShapes.func_197872_a
                        (
                                func_208617_a(0, 0, 0, 4, 48, 16),
                                func_208617_a(0, 0, 12, 16, 48, 16)
                        )
                        .func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);

        }
    }

    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player)
    {
        // The picked item and the single-entry drop list each give one GATE_IN_CLOSED item.
        return new ItemStack(ModBlocks.GATE_IN_CLOSED.get(), 1);
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder)
    {
        return Collections.singletonList(new ItemStack(ModBlocks.GATE_IN_CLOSED.get(), 1));
    }
    @Override
    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
        return true;
    }

    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean moving)
    {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        world.func_205220_G_().func_205360_a(new BlockPos(x, y, z), this, 10);
    }

    @Override
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random)
    {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // A failed check with a player holding an invalid ticket or an empty card plays the fail
        // sound inside openInGate. That sound repeats on every check while the player stays.
        if(openInGate(world, x, y, z))
        {
            PTMWorld.playSoundB(ModSounds.GATE_OPEN.get(), world, x, y, z);
            PTMBlock.replaceBlock(ModBlocks.GATE_IN_OPEN.get(), world, x, y, z);
        }
        else
        {
            // Keep polling until someone with a valid ticket or card arrives
            world.func_205220_G_().func_205360_a(new BlockPos(x, y, z), this, 10);
        }
    }

    // Players need a valid ticket or a charged card in the main hand; pedestrians and villagers pass freely
    public static boolean openInGate(World world, double sx, double sy, double sz)
    {
        // already marks the case where the block is found open, so the success sound is skipped at
        // the end.
        boolean open = false;
        boolean already = false;
        double r = 0.3;
        double x = sx;
        double y = sy;
        double z = sz;

        // Unlike openExitGate, the point does not move toward the facing. The test point is the
        // centre of this gate's own cell at its base height, for example (10.5, 64, 20.5) for a
        // gate at (10, 64, 20).
        x = sx + 0.5;
        z = sz + 0.5;

        // A player within 0.3 takes priority. While one is present, pedestrians and villagers are
        // not checked, so the result depends only on the block and that player's main hand.
        if (PTMEntity.exists(PlayerEntity.class, r, world, x, y, z))
        {
            // The held-item tests apply only when the block at the exact coordinates is
            // GATE_IN_CLOSED. If it is GATE_IN_OPEN, the player passes with no item check. Any
            // other block leaves open false with no sound.
            if(PTMBlock.getBlock(world, sx, sy, sz) == ModBlocks.GATE_IN_CLOSED.get())
            {
                // The nearest player is found with the same 0.3 radius as the existence test
                // above.
                Entity ent = (Entity) PTMEntity.getNearest(PlayerEntity.class, r, world, x, y, z);
                // Items are tried in order. A valid ticket opens the gate, an invalid ticket plays
                // the fail sound, and a card opens it if the player's NBT count under Card.name is
                // at least 1 but plays the fail sound at 0 or below. Any other item, or an empty
                // hand, gives false without a sound.
                if(PTMEntity.itemInMainHand(ModItems.TICKET_VALID.get(), ent))
                {
                    open = true;
                }
                else if(PTMEntity.itemInMainHand(ModItems.TICKET_NOT_VALID.get(), ent))
                {
                    PTMWorld.playSoundB(ModSounds.TICKET_MACHINE_FAIL.get(), world, x, y, z);
                }
                else if(PTMEntity.itemInMainHand(ModItems.CARD.get(), ent) && PTMEntity.getNumberNBT(Card.name, (PlayerEntity) ent) >= 1)
                {
                    open = true;
                }
                else if(PTMEntity.itemInMainHand(ModItems.CARD.get(), ent) && PTMEntity.getNumberNBT(Card.name, (PlayerEntity) ent) <= 0)
                {
                    PTMWorld.playSoundB(ModSounds.TICKET_MACHINE_FAIL.get(), world, x, y, z);
                }
            }
            else if(PTMBlock.getBlock(world, sx, sy, sz) == ModBlocks.GATE_IN_OPEN.get())
            {
                // Setting already keeps an open gate from playing the success sound on each check.
                open = true;
                already = true;
            }
        }
        else if(PTMEntity.exists(Pedestrian.class, 0.5, world, x, y, z))
        {
            open = true;
        }
        else if(PTMEntity.exists(VillagerEntity.class, 0.5, world, x, y, z))
        {
            open = true;
        }

        // The success sound plays for every new opening, including ones by pedestrians and
        // villagers, at the cell-centre test point.
        if(open && !already)
        {
            PTMWorld.playSoundB(ModSounds.TICKET_MACHINE_SUCCESS.get(), world, x, y, z);
        }

        return open;
    }
}
