/*
 * Spawner block that spawns a vehicle at its own position through TransportSpawning.spawn, then
 * sets starting NBT on the nearest vehicle in data: speed, doors, engine, current and poles. The
 * line a block serves is not stored in any field. GetTickRate and retBlock both recover it by
 * parsing the block's own toString text, which then selects the spawn interval from
 * TransportConfig and the item that is dropped or picked. Spawning happens once straight away,
 * again on each queued repeat, and whenever a player uses the block. Using it with the direction
 * changer instead hands every A/B pair to PTMBlock.switchState. Placing the block moves it one
 * level down, and breaking it refills the space from its horizontal neighbours.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.TransportConfig;
import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModGameRules;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.TransportSpawning;
import com.lanravel.transportmod.objects.entities.Skyway;
import com.lanravel.transportmod.objects.entities.electricbus.ElectricBus;
import com.lanravel.transportmod.objects.entities.longbus.LongBusF;
import com.lanravel.transportmod.objects.entities.longtrolleybus.LongTrolleybusE;
import com.lanravel.transportmod.objects.entities.longtrolleybus.LongTrolleybusF;
import com.lanravel.transportmod.objects.entities.moderntram.ModernTramF;
import com.lanravel.transportmod.objects.entities.newtrolleybus.NewTrolleybus;
import com.lanravel.transportmod.objects.entities.oldtram.OldTramF;
import com.lanravel.transportmod.objects.entities.oldtrolleybus.OldTrolleybus;
import com.lanravel.transportmod.objects.entities.train_a.ATrainF;
import com.lanravel.transportmod.objects.entities.train_b.BTrainF;
import com.lanravel.transportmod.objects.entities.train_c.CTrainF;
import com.lanravel.transportmod.objects.entities.train_d.DTrainF;
import com.lanravel.transportmod.objects.entities.train_e.ETrainF;
import com.lanravel.transportmod.util.ConfigHandler;
import com.lanravel.transportmod.util.TimeHelper;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

/**
 * Behaviour that differs between the ModBlocks spawner entries is decided at run time, either by
 * comparing this block with ModBlocks entries or by scanning its toString text. A new entry
 * therefore has to be added to the shape check, both text chains and the direction changer list.
 */
public class TransportSpawner extends BBDirectional {

    /**
     * Every instance is built with the same Material and SoundType and receives nothing specific
     * to its line, so the line is not known at construction and is read back from toString later.
     */
    public TransportSpawner() {
        super(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185852_e));
    }

    /**
     * Returns the block's outline. Every block except the eighteen S entries gets a full cube
     * shifted by the state's offset; those eighteen get a half-height box whose long side follows
     * FACING.
     */
    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        // The offset is read once and applied to whichever box is chosen below.
        Vector3d offset = state.func_191059_e(world, pos);
        Block block = this.getBlock();
        // The condition is true only when this block is none of S1A through S9B, so every other
        // spawner, whatever its line, gets the full cube.
        if (
            block != ModBlocks.S1A.get() && block != ModBlocks.S1B.get() &&
            block != ModBlocks.S2A.get() && block != ModBlocks.S2B.get() &&
            block != ModBlocks.S3A.get() && block != ModBlocks.S3B.get() &&
            block != ModBlocks.S4A.get() && block != ModBlocks.S4B.get() &&
            block != ModBlocks.S5A.get() && block != ModBlocks.S5B.get() &&
            block != ModBlocks.S6A.get() && block != ModBlocks.S6B.get() &&
            block != ModBlocks.S7A.get() && block != ModBlocks.S7B.get() &&
            block != ModBlocks.S8A.get() && block != ModBlocks.S8B.get() &&
            block != ModBlocks.S9A.get() && block != ModBlocks.S9B.get()) {
            // Coordinates are in sixteenths of a block: 0,0,0 to 16,16,16 fills the whole space,
            // and the result is then moved by the offset read above.
            return VoxelShapes.func_216384_a(this.func_208617_a(0, 0, 0, 16, 16, 16), new VoxelShape[0]).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
        } else {
            // Skyway spawners are half-height slabs aligned with their facing
            switch (((Direction) state.func_177229_b(FACING))) {
                // East or west facing: the box spans X from 0 to 16 but only Z from 4 to 12 and Y
                // from 0 to 8. That makes a strip 8 wide and 8 high running along the X axis.
                case WEST:
                case EAST:
                    return VoxelShapes.func_216384_a(this.func_208617_a(0, 0, 4, 16, 8, 12), new VoxelShape[0]).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
                // North, south and any other value share the same strip turned to run along Z,
                // with X limited to 4 to 12.
                case SOUTH:
                case NORTH:
                default:
                    return VoxelShapes.func_216384_a(this.func_208617_a(4, 0, 0, 12, 8, 16), new VoxelShape[0]).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
            }
        }
    }

    /**
     * Computes the delay in ticks before the next repeat. It finds this block's line in its
     * toString text, multiplies the matching TransportConfig value by 60 * 20, and adds the
     * weekend extra when that gamerule is on. It is called only from the two queueing methods
     * below, each time after ConfigHandler.readData.
     */
    private int GetTickRate(World world) {
        String rawconfig = this.toString();
        // Keeps everything after the first colon and drops closing braces, so text ending in
        // ':tb3b}' gives 'tb3b'. With no colon, indexOf returns -1 and the whole string is kept.
        String value = rawconfig.substring(rawconfig.indexOf(":") + 1).replace("}", "");
        // Fallback when no id matches: 9600 ticks, which is eight minutes at the standard 20 ticks
        // per second.
        int ret = 1200 * 8;
        // Order matters because matching is by substring. 'tb1a' also contains 'b1a', so the tb
        // checks must come before the b checks or every tb spawner would take the b value. With
        // TransportConfig.tb1 set to 5, this branch gives 5 * 60 * 20 = 6000 ticks.
        if (value.contains("tb1a") || value.contains("tb1b")) {
            ret = TransportConfig.tb1 * 60 * 20;
        } else if (value.contains("tb2a") || value.contains("tb2b")) {
            ret = TransportConfig.tb2 * 60 * 20;
        } else if (value.contains("tb3a") || value.contains("tb3b")) {
            ret = TransportConfig.tb3 * 60 * 20;
        } else if (value.contains("tb4a") || value.contains("tb4b")) {
            ret = TransportConfig.tb4 * 60 * 20;
        } else if (value.contains("tb5a") || value.contains("tb5b")) {
            ret = TransportConfig.tb5 * 60 * 20;
        } else if (value.contains("tb6a") || value.contains("tb6b")) {
            ret = TransportConfig.tb6 * 60 * 20;
        } else if (value.contains("tb7a") || value.contains("tb7b")) {
            ret = TransportConfig.tb7 * 60 * 20;
        } else if (value.contains("tb8a") || value.contains("tb8b")) {
            ret = TransportConfig.tb8 * 60 * 20;
        } else if (value.contains("tb9a") || value.contains("tb9b")) {
            ret = TransportConfig.tb9 * 60 * 20;
        } else if (value.contains("b1a") || value.contains("b1b")) {
            ret = TransportConfig.b1 * 60 * 20;
        } else if (value.contains("b2a") || value.contains("b2b")) {
            ret = TransportConfig.b2 * 60 * 20;
        } else if (value.contains("b3a") || value.contains("b3b")) {
            ret = TransportConfig.b3 * 60 * 20;
        } else if (value.contains("b4a") || value.contains("b4b")) {
            ret = TransportConfig.b4 * 60 * 20;
        } else if (value.contains("b5a") || value.contains("b5b")) {
            ret = TransportConfig.b5 * 60 * 20;
        } else if (value.contains("b6a") || value.contains("b6b")) {
            ret = TransportConfig.b6 * 60 * 20;
        } else if (value.contains("b7a") || value.contains("b7b")) {
            ret = TransportConfig.b7 * 60 * 20;
        } else if (value.contains("b8a") || value.contains("b8b")) {
            ret = TransportConfig.b8 * 60 * 20;
        } else if (value.contains("b9a") || value.contains("b9b")) {
            ret = TransportConfig.b9 * 60 * 20;
        } else if (value.contains("t1a") || value.contains("t1b")) {
            ret = TransportConfig.t1 * 60 * 20;
        } else if (value.contains("t2a") || value.contains("t2b")) {
            ret = TransportConfig.t2 * 60 * 20;
        } else if (value.contains("t3a") || value.contains("t3b")) {
            ret = TransportConfig.t3 * 60 * 20;
        } else if (value.contains("t4a") || value.contains("t4b")) {
            ret = TransportConfig.t4 * 60 * 20;
        } else if (value.contains("t5a") || value.contains("t5b")) {
            ret = TransportConfig.t5 * 60 * 20;
        } else if (value.contains("t6a") || value.contains("t6b")) {
            ret = TransportConfig.t6 * 60 * 20;
        } else if (value.contains("t7a") || value.contains("t7b")) {
            ret = TransportConfig.t7 * 60 * 20;
        } else if (value.contains("t8a") || value.contains("t8b")) {
            ret = TransportConfig.t8 * 60 * 20;
        } else if (value.contains("t9a") || value.contains("t9b")) {
            ret = TransportConfig.t9 * 60 * 20;
        } else if (value.contains("u1a") || value.contains("u1b")) {
            ret = TransportConfig.u1 * 60 * 20;
        } else if (value.contains("u2a") || value.contains("u2b")) {
            ret = TransportConfig.u2 * 60 * 20;
        } else if (value.contains("u3a") || value.contains("u3b")) {
            ret = TransportConfig.u3 * 60 * 20;
        } else if (value.contains("u4a") || value.contains("u4b")) {
            ret = TransportConfig.u4 * 60 * 20;
        } else if (value.contains("u5a") || value.contains("u5b")) {
            ret = TransportConfig.u5 * 60 * 20;
        } else if (value.contains("u6a") || value.contains("u6b")) {
            ret = TransportConfig.u6 * 60 * 20;
        } else if (value.contains("u7a") || value.contains("u7b")) {
            ret = TransportConfig.u7 * 60 * 20;
        } else if (value.contains("u8a") || value.contains("u8b")) {
            ret = TransportConfig.u8 * 60 * 20;
        } else if (value.contains("u9a") || value.contains("u9b")) {
            ret = TransportConfig.u9 * 60 * 20;
        } else if (value.contains("s1a") || value.contains("s1b")) {
            ret = TransportConfig.s1 * 60 * 20;
        } else if (value.contains("s2a") || value.contains("s2b")) {
            ret = TransportConfig.s2 * 60 * 20;
        } else if (value.contains("s3a") || value.contains("s3b")) {
            ret = TransportConfig.s3 * 60 * 20;
        } else if (value.contains("s4a") || value.contains("s4b")) {
            ret = TransportConfig.s4 * 60 * 20;
        } else if (value.contains("s5a") || value.contains("s5b")) {
            ret = TransportConfig.s5 * 60 * 20;
        } else if (value.contains("s6a") || value.contains("s6b")) {
            ret = TransportConfig.s6 * 60 * 20;
        } else if (value.contains("s7a") || value.contains("s7b")) {
            ret = TransportConfig.s7 * 60 * 20;
        } else if (value.contains("s8a") || value.contains("s8b")) {
            ret = TransportConfig.s8 * 60 * 20;
        } else if (value.contains("s9a") || value.contains("s9b")) {
            ret = TransportConfig.s9 * 60 * 20;
        }

        // With the gamerule enabled, two TimeHelper.weekday() results lengthen the interval: 6
        // adds 1200 ticks and 7 adds 2400. The 9600 default thus becomes 10800 or 12000, and any
        // other weekday value leaves ret unchanged.
        if (PTMWorld.gamerule(world, ModGameRules.REDUCED_SCHEDULE_ON_WEEKENDS)) {
            if (TimeHelper.weekday() == 6) {
                ret += 600 * 2;
            } else if (TimeHelper.weekday() == 7) {
                ret += 600 * 4;
            }
        }

        return ret;
    }

    /**
     * Picking the block yields the item for retBlock, which is always an A entry, so a B spawner
     * is picked as its A counterpart.
     */
    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        return new ItemStack(this.retBlock(), 1);
    }

    /**
     * Drops exactly one item, the same A entry that getPickBlock returns, whatever the loot
     * context holds.
     */
    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        return Collections.singletonList(new ItemStack(this.retBlock(), 1));
    }

    /**
     * Maps this block to the A entry of its line, using the same substring chain and order as
     * GetTickRate. This text also has spaces removed. Both the a and b ids resolve to the A block,
     * and text that matches nothing returns B1A.
     */
    private Block retBlock() {
        String rawconfig = this.toString();
        String value = rawconfig.substring(rawconfig.indexOf(":") + 1).replace("}", "").replace(" ", "");
        // Kept in the same order as GetTickRate: tb comes before b, so text holding 'tb1a', which
        // also contains 'b1a', returns TB1A rather than B1A.
        if (value.contains("tb1a") || value.contains("tb1b")) {
            return ModBlocks.TB1A.get();
        } else if (value.contains("tb2a") || value.contains("tb2b")) {
            return ModBlocks.TB2A.get();
        } else if (value.contains("tb3a") || value.contains("tb3b")) {
            return ModBlocks.TB3A.get();
        } else if (value.contains("tb4a") || value.contains("tb4b")) {
            return ModBlocks.TB4A.get();
        } else if (value.contains("tb5a") || value.contains("tb5b")) {
            return ModBlocks.TB5A.get();
        } else if (value.contains("tb6a") || value.contains("tb6b")) {
            return ModBlocks.TB6A.get();
        } else if (value.contains("tb7a") || value.contains("tb7b")) {
            return ModBlocks.TB7A.get();
        } else if (value.contains("tb8a") || value.contains("tb8b")) {
            return ModBlocks.TB8A.get();
        } else if (value.contains("tb9a") || value.contains("tb9b")) {
            return ModBlocks.TB9A.get();
        } else if (value.contains("b1a") || value.contains("b1b")) {
            return ModBlocks.B1A.get();
        } else if (value.contains("b2a") || value.contains("b2b")) {
            return ModBlocks.B2A.get();
        } else if (value.contains("b3a") || value.contains("b3b")) {
            return ModBlocks.B3A.get();
        } else if (value.contains("b4a") || value.contains("b4b")) {
            return ModBlocks.B4A.get();
        } else if (value.contains("b5a") || value.contains("b5b")) {
            return ModBlocks.B5A.get();
        } else if (value.contains("b6a") || value.contains("b6b")) {
            return ModBlocks.B6A.get();
        } else if (value.contains("b7a") || value.contains("b7b")) {
            return ModBlocks.B7A.get();
        } else if (value.contains("b8a") || value.contains("b8b")) {
            return ModBlocks.B8A.get();
        } else if (value.contains("b9a") || value.contains("b9b")) {
            return ModBlocks.B9A.get();
        } else if (value.contains("t1a") || value.contains("t1b")) {
            return ModBlocks.T1A.get();
        } else if (value.contains("t2a") || value.contains("t2b")) {
            return ModBlocks.T2A.get();
        } else if (value.contains("t3a") || value.contains("t3b")) {
            return ModBlocks.T3A.get();
        } else if (value.contains("t4a") || value.contains("t4b")) {
            return ModBlocks.T4A.get();
        } else if (value.contains("t5a") || value.contains("t5b")) {
            return ModBlocks.T5A.get();
        } else if (value.contains("t6a") || value.contains("t6b")) {
            return ModBlocks.T6A.get();
        } else if (value.contains("t7a") || value.contains("t7b")) {
            return ModBlocks.T7A.get();
        } else if (value.contains("t8a") || value.contains("t8b")) {
            return ModBlocks.T8A.get();
        } else if (value.contains("t9a") || value.contains("t9b")) {
            return ModBlocks.T9A.get();
        } else if (value.contains("u1a") || value.contains("u1b")) {
            return ModBlocks.U1A.get();
        } else if (value.contains("u2a") || value.contains("u2b")) {
            return ModBlocks.U2A.get();
        } else if (value.contains("u3a") || value.contains("u3b")) {
            return ModBlocks.U3A.get();
        } else if (value.contains("u4a") || value.contains("u4b")) {
            return ModBlocks.U4A.get();
        } else if (value.contains("u5a") || value.contains("u5b")) {
            return ModBlocks.U5A.get();
        } else if (value.contains("u6a") || value.contains("u6b")) {
            return ModBlocks.U6A.get();
        } else if (value.contains("u7a") || value.contains("u7b")) {
            return ModBlocks.U7A.get();
        } else if (value.contains("u8a") || value.contains("u8b")) {
            return ModBlocks.U8A.get();
        } else if (value.contains("u9a") || value.contains("u9b")) {
            return ModBlocks.U9A.get();
        } else if (value.contains("s1a") || value.contains("s1b")) {
            return ModBlocks.S1A.get();
        } else if (value.contains("s2a") || value.contains("s2b")) {
            return ModBlocks.S2A.get();
        } else if (value.contains("s3a") || value.contains("s3b")) {
            return ModBlocks.S3A.get();
        } else if (value.contains("s4a") || value.contains("s4b")) {
            return ModBlocks.S4A.get();
        } else if (value.contains("s5a") || value.contains("s5b")) {
            return ModBlocks.S5A.get();
        } else if (value.contains("s6a") || value.contains("s6b")) {
            return ModBlocks.S6A.get();
        } else if (value.contains("s7a") || value.contains("s7b")) {
            return ModBlocks.S7A.get();
        } else if (value.contains("s8a") || value.contains("s8b")) {
            return ModBlocks.S8A.get();
        } else if (value.contains("s9a") || value.contains("s9b")) {
            return ModBlocks.S9A.get();
        } else {
            // Unrecognised spawner: fall back to the first bus line
            return ModBlocks.B1A.get();
        }
    }

    /**
     * Spawns once right away if TransportSpawning allows it here and the world is the server. It
     * then queues this block at blockpos again after GetTickRate(world) ticks; the same queueing
     * call also ends func_225534_a_.
     */
    @Override
    public void func_220082_b(BlockState state, World world, BlockPos blockpos, BlockState oldstate, boolean isMoving) {
        int x = blockpos.func_177958_n();
        int y = blockpos.func_177956_o();
        int z = blockpos.func_177952_p();
        // canTransportSpawn is evaluated before isServer, so it runs on either side, but spawn and
        // data only run when both hold. data comes after spawn because it searches near x, y, z
        // for a vehicle to initialise.
        if (TransportSpawning.canTransportSpawn(world, x, y, z) && PTMWorld.isServer(world)) {
            TransportSpawning.spawn(world, x, y, z);
            data(world, x, y, z);
        }
        // readData runs before GetTickRate reads the TransportConfig fields. Both lines run
        // whether or not a spawn happened, so a refused spawn does not end the queued cycle.
        ConfigHandler.readData();
        // The delay is recomputed on every queueing, so a changed gamerule or weekday affects the
        // next interval.
        world.func_205220_G_().func_205360_a(blockpos, this, this.GetTickRate(world));
    }

    /**
     * Repeats the spawn attempt of func_220082_b with one extra condition, that
     * TimeHelper.GetWorldBusynessState() is not 0. It then queues itself again with a freshly
     * computed delay.
     */
    @Override
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos blockpos, Random random) {
        int x = blockpos.func_177958_n();
        int y = blockpos.func_177956_o();
        int z = blockpos.func_177952_p();
        if (TransportSpawning.canTransportSpawn(world, x, y, z) && PTMWorld.isServer(world)) {
            // A busyness state of 0 skips only the spawn. The queueing below still happens, so
            // spawning resumes on a later cycle once the state changes.
            if (TimeHelper.GetWorldBusynessState() != 0) {
                TransportSpawning.spawn(world, x, y, z);
                data(world, x, y, z);
            }
        }
        ConfigHandler.readData();
        world.func_205220_G_().func_205360_a(blockpos, this, this.GetTickRate(world));
    }

    /**
     * Handles a player using the block. With the direction changer in the main hand it passes
     * every A/B pair to PTMBlock.switchState. Otherwise it spawns immediately under the same
     * checks as the timed path, minus the busyness test. SUCCESS is returned in every case,
     * including when nothing happened.
     */
    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity entity, Hand handIn, BlockRayTraceResult hit) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        // Only the direction changer, as tested by PTMEntity.itemInMainHand, selects the switching
        // branch; any other held item leads to the spawn branch.
        if (PTMEntity.itemInMainHand(ModItems.DIRECTION_CHANGER.get(), entity)) {
            // All 45 A/B pairs are offered to switchState at the same position, one after another,
            // and each call gets only its own pair. The block at x, y, z is expected to match at
            // most one of them, and a pair missing from this list could not be switched.
            PTMBlock.switchState(ModBlocks.B1A.get(), ModBlocks.B1B.get(), world, x, y, z);
            PTMBlock.switchState(ModBlocks.B2A.get(), ModBlocks.B2B.get(), world, x, y, z);
            PTMBlock.switchState(ModBlocks.B3A.get(), ModBlocks.B3B.get(), world, x, y, z);
            PTMBlock.switchState(ModBlocks.B4A.get(), ModBlocks.B4B.get(), world, x, y, z);
            PTMBlock.switchState(ModBlocks.B5A.get(), ModBlocks.B5B.get(), world, x, y, z);
            PTMBlock.switchState(ModBlocks.B6A.get(), ModBlocks.B6B.get(), world, x, y, z);
            PTMBlock.switchState(ModBlocks.B7A.get(), ModBlocks.B7B.get(), world, x, y, z);
            PTMBlock.switchState(ModBlocks.B8A.get(), ModBlocks.B8B.get(), world, x, y, z);
            PTMBlock.switchState(ModBlocks.B9A.get(), ModBlocks.B9B.get(), world, x, y, z);
            PTMBlock.switchState(ModBlocks.TB1A.get(), ModBlocks.TB1B.get(), world, x, y, z);
            PTMBlock.switchState(ModBlocks.TB2A.get(), ModBlocks.TB2B.get(), world, x, y, z);
            PTMBlock.switchState(ModBlocks.TB3A.get(), ModBlocks.TB3B.get(), world, x, y, z);
            PTMBlock.switchState(ModBlocks.TB4A.get(), ModBlocks.TB4B.get(), world, x, y, z);
            PTMBlock.switchState(ModBlocks.TB5A.get(), ModBlocks.TB5B.get(), world, x, y, z);
            PTMBlock.switchState(ModBlocks.TB6A.get(), ModBlocks.TB6B.get(), world, x, y, z);
            PTMBlock.switchState(ModBlocks.TB7A.get(), ModBlocks.TB7B.get(), world, x, y, z);
            PTMBlock.switchState(ModBlocks.TB8A.get(), ModBlocks.TB8B.get(), world, x, y, z);
            PTMBlock.switchState(ModBlocks.TB9A.get(), ModBlocks.TB9B.get(), world, x, y, z);
            PTMBlock.switchState(ModBlocks.T1A.get(), ModBlocks.T1B.get(), world, x, y, z);
            PTMBlock.switchState(ModBlocks.T2A.get(), ModBlocks.T2B.get(), world, x, y, z);
            PTMBlock.switchState(ModBlocks.T3A.get(), ModBlocks.T3B.get(), world, x, y, z);
            PTMBlock.switchState(ModBlocks.T4A.get(), ModBlocks.T4B.get(), world, x, y, z);
            PTMBlock.switchState(ModBlocks.T5A.get(), ModBlocks.T5B.get(), world, x, y, z);
            PTMBlock.switchState(ModBlocks.T6A.get(), ModBlocks.T6B.get(), world, x, y, z);
            PTMBlock.switchState(ModBlocks.T7A.get(), ModBlocks.T7B.get(), world, x, y, z);
            PTMBlock.switchState(ModBlocks.T8A.get(), ModBlocks.T8B.get(), world, x, y, z);
            PTMBlock.switchState(ModBlocks.T9A.get(), ModBlocks.T9B.get(), world, x, y, z);
            PTMBlock.switchState(ModBlocks.U1A.get(), ModBlocks.U1B.get(), world, x, y, z);
            PTMBlock.switchState(ModBlocks.U2A.get(), ModBlocks.U2B.get(), world, x, y, z);
            PTMBlock.switchState(ModBlocks.U3A.get(), ModBlocks.U3B.get(), world, x, y, z);
            PTMBlock.switchState(ModBlocks.U4A.get(), ModBlocks.U4B.get(), world, x, y, z);
            PTMBlock.switchState(ModBlocks.U5A.get(), ModBlocks.U5B.get(), world, x, y, z);
            PTMBlock.switchState(ModBlocks.U6A.get(), ModBlocks.U6B.get(), world, x, y, z);
            PTMBlock.switchState(ModBlocks.U7A.get(), ModBlocks.U7B.get(), world, x, y, z);
            PTMBlock.switchState(ModBlocks.U8A.get(), ModBlocks.U8B.get(), world, x, y, z);
            PTMBlock.switchState(ModBlocks.U9A.get(), ModBlocks.U9B.get(), world, x, y, z);
            PTMBlock.switchState(ModBlocks.S1A.get(), ModBlocks.S1B.get(), world, x, y, z);
            PTMBlock.switchState(ModBlocks.S2A.get(), ModBlocks.S2B.get(), world, x, y, z);
            PTMBlock.switchState(ModBlocks.S3A.get(), ModBlocks.S3B.get(), world, x, y, z);
            PTMBlock.switchState(ModBlocks.S4A.get(), ModBlocks.S4B.get(), world, x, y, z);
            PTMBlock.switchState(ModBlocks.S5A.get(), ModBlocks.S5B.get(), world, x, y, z);
            PTMBlock.switchState(ModBlocks.S6A.get(), ModBlocks.S6B.get(), world, x, y, z);
            PTMBlock.switchState(ModBlocks.S7A.get(), ModBlocks.S7B.get(), world, x, y, z);
            PTMBlock.switchState(ModBlocks.S8A.get(), ModBlocks.S8B.get(), world, x, y, z);
            PTMBlock.switchState(ModBlocks.S9A.get(), ModBlocks.S9B.get(), world, x, y, z);
            // The switch sound call is made only when the world is not the server. The server side
            // runs the same switchState calls without it.
            if (!PTMWorld.isServer(world))
                PTMWorld.playSoundB(ModSounds.UNDERGROUND_SWITCH.get(), world, x, y, z);
        } else {
            // Unlike func_225534_a_ there is no busyness check, so a player can spawn whenever
            // canTransportSpawn permits. This branch does not alter the queued cycle.
            if (TransportSpawning.canTransportSpawn(world, x, y, z) && PTMWorld.isServer(world)) {
                TransportSpawning.spawn(world, x, y, z);
                data(world, x, y, z);
            }
        }

        return ActionResultType.SUCCESS;
    }

    /**
     * Moves a freshly placed spawner one block down: the block and facing found at the placed
     * position are written to y - 1, the placed position is destroyed, and then the parent's
     * handling runs.
     */
    @Override
    public void func_180633_a(World world, BlockPos blockpos, BlockState state, LivingEntity entity, ItemStack stack) {
        int x = blockpos.func_177958_n();
        int y = blockpos.func_177956_o();
        int z = blockpos.func_177952_p();
        // getBlock and getDirection are read before destroyBlock, while the placed position still
        // holds the spawner. Whatever was at y - 1 is replaced.
        PTMBlock.setBlock(PTMBlock.getBlock(world, x, y, z), PTMBlock.getDirection(world, x, y, z), world, x, y - 1, z);
        PTMBlock.destroyBlock(world, x, y, z);
        super.func_180633_a(world, blockpos, state, entity, stack);
    }

    /**
     * Fills this position with a block chosen from its four horizontal neighbours, in priority
     * order: Blocks.field_196696_di, then UNDERGROUND_ELECTRIC_ACTIVATOR, then SKW_RAIL. When none
     * of these is adjacent, it uses Blocks.field_196563_aS.
     */
    @Override
    public void func_176206_d(IWorld world, BlockPos blockpos, BlockState state) {
        int x = blockpos.func_177958_n();
        int y = blockpos.func_177956_o();
        int z = blockpos.func_177952_p();
        // underg records that an earlier rule has already placed a block, so each later rule
        // applies only when every earlier one failed. Without it, a position touching two kinds
        // would be overwritten by the later rule.
        boolean underg = false;
        // Only x ± 1 and z ± 1 are examined; the blocks above and below never affect the choice.
        // Example: with a field_196696_di block to the east and SKW_RAIL to the west, the result
        // is field_196696_di.
        if (PTMBlock.getBlock(world, x + 1, y, z) == Blocks.field_196696_di.getBlock() || PTMBlock.getBlock(world, x - 1, y, z) == Blocks.field_196696_di.getBlock() || PTMBlock.getBlock(world, x, y, z - 1) == Blocks.field_196696_di.getBlock() || PTMBlock.getBlock(world, x, y, z + 1) == Blocks.field_196696_di.getBlock()) {
            PTMBlock.setBlock(Blocks.field_196696_di.getBlock(), world, x, y, z);
            underg = true;
        }
        if ((PTMBlock.getBlock(world, x + 1, y, z) == ModBlocks.UNDERGROUND_ELECTRIC_ACTIVATOR.get() || PTMBlock.getBlock(world, x - 1, y, z) == ModBlocks.UNDERGROUND_ELECTRIC_ACTIVATOR.get() || PTMBlock.getBlock(world, x, y, z - 1) == ModBlocks.UNDERGROUND_ELECTRIC_ACTIVATOR.get() || PTMBlock.getBlock(world, x, y, z + 1) == ModBlocks.UNDERGROUND_ELECTRIC_ACTIVATOR.get()) && !underg) {
            PTMBlock.setBlock(ModBlocks.UNDERGROUND_ELECTRIC_ACTIVATOR.get(), world, x, y, z);
            underg = true;
        }

        // SKW_RAIL is the last neighbour test and does not set underg, since nothing after it
        // reads the flag. The else branch places the default only when SKW_RAIL did not match and
        // no earlier rule ran.
        if ((PTMBlock.getBlock(world, x + 1, y, z) == ModBlocks.SKW_RAIL.get() || PTMBlock.getBlock(world, x - 1, y, z) == ModBlocks.SKW_RAIL.get() || PTMBlock.getBlock(world, x, y, z - 1) == ModBlocks.SKW_RAIL.get() || PTMBlock.getBlock(world, x, y, z + 1) == ModBlocks.SKW_RAIL.get()) && !underg) {
            PTMBlock.setBlock(ModBlocks.SKW_RAIL.get(), world, x, y, z);
        } else if (!underg) {
            PTMBlock.setBlock(Blocks.field_196563_aS.getBlock(), world, x, y, z);
        }
        // The parent's handling runs after the replacement block is in place.
        super.func_176206_d(world, blockpos, state);
    }

    /**
     * Initialises the vehicle that TransportSpawning.spawn has just placed. It takes the first
     * class in the chain with an instance within 4 blocks of the spawner and writes starting NBT
     * to the nearest such entity. Only one branch runs, so if two kinds are in range the earlier
     * one is initialised and the other is left as spawned. If nothing is found, no entity is
     * touched.
     */
    private void data(World world, double x, double y, double z) {
        int speed, speedTr, tgtSpeed, tgtSpeedTr;
        // All speeds derive from TransportConfig.city_driving_speed. Non-train branches except
        // Skyway start 20 below it and aim for it; the A to E trains start 10 above and aim 20
        // above. With city_driving_speed at 40, buses get Speed 20 and TargetSpeed 40, while
        // trains get Speed 50 and TargetSpeed 60.
        speed = TransportConfig.city_driving_speed - 20;
        speedTr = TransportConfig.city_driving_speed + 10;
        tgtSpeed = TransportConfig.city_driving_speed;
        tgtSpeedTr = TransportConfig.city_driving_speed + 20;
        Entity ent;
        // exists and getNearest are called with the same class, radius and point, so getNearest is
        // reached only once a match is known to be in range.
        if (PTMEntity.exists(ElectricBus.class, 4.0D, world, x, y, z)) {
            ent = PTMEntity.getNearest(ElectricBus.class, 4.0D, world, x, y, z);
            PTMEntity.setNumberNBT("Speed", speed, ent);
            PTMEntity.setNumberNBT("TargetSpeed", tgtSpeed, ent);
            PTMEntity.setLogicNBT("DoorsOpenRF", false, ent);
            PTMEntity.setLogicNBT("DoorsOpenRB", false, ent);
            PTMEntity.setLogicNBT("Engine", true, ent);
        } else if (PTMEntity.exists(OldTrolleybus.class, 4.0D, world, x, y, z)) {
            ent = PTMEntity.getNearest(OldTrolleybus.class, 4.0D, world, x, y, z);
            // Current 630.0 is written here and for NewTrolleybus, LongTrolleybusF, both tram
            // classes and the five train classes. It is not written for ElectricBus, LongBusF or
            // Skyway.
            PTMEntity.setNumberNBT("Current", 630.0D, ent);
            PTMEntity.setNumberNBT("Speed", speed, ent);
            PTMEntity.setNumberNBT("TargetSpeed", tgtSpeed, ent);
            PTMEntity.setLogicNBT("DoorsOpenRF", false, ent);
            PTMEntity.setLogicNBT("DoorsOpenRB", false, ent);
            PTMEntity.setLogicNBT("Engine", true, ent);
            // For single-entity vehicles Poles goes straight on the found entity. For
            // LongTrolleybusF it goes on a separate entity, handled below.
            PTMEntity.setTextNBT("Poles", "up", ent);
        } else if (PTMEntity.exists(NewTrolleybus.class, 4.0D, world, x, y, z)) {
            ent = PTMEntity.getNearest(NewTrolleybus.class, 4.0D, world, x, y, z);
            PTMEntity.setNumberNBT("Current", 630.0D, ent);
            PTMEntity.setNumberNBT("Speed", speed, ent);
            PTMEntity.setNumberNBT("TargetSpeed", tgtSpeed, ent);
            PTMEntity.setLogicNBT("DoorsOpenRF", false, ent);
            PTMEntity.setLogicNBT("DoorsOpenRB", false, ent);
            PTMEntity.setLogicNBT("Engine", true, ent);
            PTMEntity.setTextNBT("Poles", "up", ent);
        } else if (PTMEntity.exists(LongTrolleybusF.class, 4.0D, world, x, y, z)) {
            ent = PTMEntity.getNearest(LongTrolleybusF.class, 4.0D, world, x, y, z);
            PTMEntity.setNumberNBT("Current", 630.0D, ent);
            PTMEntity.setNumberNBT("Speed", speed, ent);
            PTMEntity.setNumberNBT("TargetSpeed", tgtSpeed, ent);
            PTMEntity.setLogicNBT("DoorsOpenRF", false, ent);
            PTMEntity.setLogicNBT("DoorsOpenRB", false, ent);
            PTMEntity.setLogicNBT("Engine", true, ent);
            // The Poles value is written to a LongTrolleybusE searched within 6 blocks of the
            // point that PTMCoords gives for offset -15.0 from the LongTrolleybusF entity, at the
            // spawner's y. If none is found, the F entity is still initialised but no Poles value
            // is written.
            if (PTMEntity.exists(LongTrolleybusE.class, 6.0D, world, PTMCoords.getX(-15.0D, ent), y, PTMCoords.getZ(-15.0D, ent))) {
                Entity end = PTMEntity.getNearest(LongTrolleybusE.class, 6.0D, world, PTMCoords.getX(-15.0D, ent), y, PTMCoords.getZ(-15.0D, ent));
                PTMEntity.setTextNBT("Poles", "up", end);
            }
        } else if (PTMEntity.exists(LongBusF.class, 4.0D, world, x, y, z)) {
            ent = PTMEntity.getNearest(LongBusF.class, 4.0D, world, x, y, z);
            PTMEntity.setNumberNBT("Speed", speed, ent);
            PTMEntity.setNumberNBT("TargetSpeed", tgtSpeed, ent);
            PTMEntity.setLogicNBT("DoorsOpenRF", false, ent);
            PTMEntity.setLogicNBT("DoorsOpenRB", false, ent);
            PTMEntity.setLogicNBT("Engine", true, ent);
        } else if (PTMEntity.exists(OldTramF.class, 4.0D, world, x, y, z)) {
            ent = PTMEntity.getNearest(OldTramF.class, 4.0D, world, x, y, z);
            PTMEntity.setNumberNBT("Current", 630.0D, ent);
            PTMEntity.setNumberNBT("Speed", speed, ent);
            PTMEntity.setNumberNBT("TargetSpeed", tgtSpeed, ent);
            PTMEntity.setLogicNBT("DoorsOpenRF", false, ent);
            PTMEntity.setLogicNBT("DoorsOpenRB", false, ent);
            PTMEntity.setLogicNBT("Engine", true, ent);
        } else if (PTMEntity.exists(ModernTramF.class, 4.0D, world, x, y, z)) {
            ent = PTMEntity.getNearest(ModernTramF.class, 4.0D, world, x, y, z);
            PTMEntity.setNumberNBT("Current", 630.0D, ent);
            PTMEntity.setNumberNBT("Speed", speed, ent);
            PTMEntity.setNumberNBT("TargetSpeed", tgtSpeed, ent);
            PTMEntity.setLogicNBT("DoorsOpenRF", false, ent);
            PTMEntity.setLogicNBT("DoorsOpenRB", false, ent);
            PTMEntity.setLogicNBT("Engine", true, ent);
        } else if (PTMEntity.exists(ATrainF.class, 4.0D, world, x, y, z)) {
            ent = PTMEntity.getNearest(ATrainF.class, 4.0D, world, x, y, z);
            PTMEntity.setNumberNBT("Current", 630.0D, ent);
            PTMEntity.setNumberNBT("Speed", speedTr, ent);
            PTMEntity.setNumberNBT("TargetSpeed", tgtSpeedTr, ent);
            PTMEntity.setLogicNBT("DoorsOpenLF", false, ent);
            PTMEntity.setLogicNBT("DoorsOpenLB", false, ent);
            PTMEntity.setLogicNBT("DoorsOpenRF", false, ent);
            PTMEntity.setLogicNBT("DoorsOpenRB", false, ent);
            PTMEntity.setLogicNBT("Engine", true, ent);
        } else if (PTMEntity.exists(BTrainF.class, 4.0D, world, x, y, z)) {
            ent = PTMEntity.getNearest(BTrainF.class, 4.0D, world, x, y, z);
            PTMEntity.setNumberNBT("Current", 630.0D, ent);
            PTMEntity.setNumberNBT("Speed", speedTr, ent);
            PTMEntity.setNumberNBT("TargetSpeed", tgtSpeedTr, ent);
            PTMEntity.setLogicNBT("DoorsOpenLF", false, ent);
            PTMEntity.setLogicNBT("DoorsOpenLB", false, ent);
            PTMEntity.setLogicNBT("DoorsOpenRF", false, ent);
            PTMEntity.setLogicNBT("DoorsOpenRB", false, ent);
            PTMEntity.setLogicNBT("Engine", true, ent);
        } else if (PTMEntity.exists(CTrainF.class, 4.0D, world, x, y, z)) {
            ent = PTMEntity.getNearest(CTrainF.class, 4.0D, world, x, y, z);
            PTMEntity.setNumberNBT("Current", 630.0D, ent);
            PTMEntity.setNumberNBT("Speed", speedTr, ent);
            PTMEntity.setNumberNBT("TargetSpeed", tgtSpeedTr, ent);
            PTMEntity.setLogicNBT("DoorsOpenLF", false, ent);
            PTMEntity.setLogicNBT("DoorsOpenLB", false, ent);
            PTMEntity.setLogicNBT("DoorsOpenRF", false, ent);
            PTMEntity.setLogicNBT("DoorsOpenRB", false, ent);
            PTMEntity.setLogicNBT("Engine", true, ent);
        } else if (PTMEntity.exists(DTrainF.class, 4.0D, world, x, y, z)) {
            ent = PTMEntity.getNearest(DTrainF.class, 4.0D, world, x, y, z);
            PTMEntity.setNumberNBT("Current", 630.0D, ent);
            PTMEntity.setNumberNBT("Speed", speedTr, ent);
            PTMEntity.setNumberNBT("TargetSpeed", tgtSpeedTr, ent);
            PTMEntity.setLogicNBT("DoorsOpenLF", false, ent);
            PTMEntity.setLogicNBT("DoorsOpenLB", false, ent);
            PTMEntity.setLogicNBT("DoorsOpenRF", false, ent);
            PTMEntity.setLogicNBT("DoorsOpenRB", false, ent);
            PTMEntity.setLogicNBT("Engine", true, ent);
        } else if (PTMEntity.exists(ETrainF.class, 4.0D, world, x, y, z)) {
            ent = PTMEntity.getNearest(ETrainF.class, 4.0D, world, x, y, z);
            PTMEntity.setNumberNBT("Current", 630.0D, ent);
            PTMEntity.setNumberNBT("Speed", speedTr, ent);
            PTMEntity.setNumberNBT("TargetSpeed", tgtSpeedTr, ent);
            PTMEntity.setLogicNBT("DoorsOpenLF", false, ent);
            PTMEntity.setLogicNBT("DoorsOpenLB", false, ent);
            PTMEntity.setLogicNBT("DoorsOpenRF", false, ent);
            PTMEntity.setLogicNBT("DoorsOpenRB", false, ent);
            PTMEntity.setLogicNBT("Engine", true, ent);
        } else if (PTMEntity.exists(Skyway.class, 4.0D, world, x, y - 3.0D, z)) {
            ent = PTMEntity.getNearest(Skyway.class, 4.0D, world, x, y - 3.0D, z);
            // Skyway uses a fixed starting Speed of 10, a TargetSpeed equal to city_driving_speed
            // itself, and a single DoorsOpen flag instead of the per-side ones.
            PTMEntity.setNumberNBT("Speed", 10.0D, ent);
            PTMEntity.setNumberNBT("TargetSpeed", TransportConfig.city_driving_speed, ent);
            PTMEntity.setLogicNBT("DoorsOpen", false, ent);
        }
    }

}
