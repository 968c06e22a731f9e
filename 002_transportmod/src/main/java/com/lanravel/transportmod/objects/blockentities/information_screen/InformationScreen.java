/*
 * Defines a two-block information screen that shows upcoming transport vehicles for chosen lines.
 * Placement creates the left half, whose placement hook adds the right half beside it and syncs
 * the block entity. While the left half is on, a scheduled tick every 30 ticks builds the
 * departure list from the static trackers and lines and sends it to clients in the tracking chunk.
 * The wrench handlers always redirect to the left half, which alone carries the ON state, the
 * filter flags and the accepted lines. Removing either half removes the other.
 */
package com.lanravel.transportmod.objects.blockentities.information_screen;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMScreen;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.data.PTMTransport;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.objects.TransportLine;
import com.lanravel.transportmod.objects.TransportTracker;
import com.lanravel.transportmod.objects.blocks.PlatformEdgeScreen;
import com.lanravel.transportmod.util.TimeHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractGlassBlock;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.PacketDistributor;

public class InformationScreen extends BaseEntityBlock {

    /**
     * Horizontal facing of the screen; every position offset in this class is derived from it.
     */
    private static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    /**
     * True only on the half that owns the block entity state and drives the scheduled updates;
     * placement always sets it, and the added partner gets false.
     */
    public static final BooleanProperty LEFT = BooleanProperty.m_61465_("left");
    /**
     * True when the screen is backed by a wall-like block, which moves its outline to the back of
     * the block space.
     */
    public static final BooleanProperty WALL = BooleanProperty.m_61465_("wall");
    /**
     * Whether the display runs; toggled with the technical wrench on the left half.
     */
    public static final BooleanProperty ON = BooleanProperty.m_61465_("on");

    public InformationScreen() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76275_).m_60918_(SoundType.f_56744_).m_60913_(Ref.STRENGTH, Ref.RESISTANCE).m_60955_());
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(WALL, true).m_61124_(WALL, false).m_61124_(ON, false).m_61124_(FACING, Direction.NORTH));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // The screen faces the opposite of the context's horizontal direction, and "behind" is the
        // block one step along that opposite. For example, a screen facing NORTH at (10,64,5)
        // checks (10,64,6).
        boolean wall = false;
        boolean left;
        Level world = context.m_43725_();
        Direction direction = context.m_8125_().m_122424_();
        int x = context.m_8083_().m_123341_();
        int y = context.m_8083_().m_123342_();
        int z = context.m_8083_().m_123343_();

        // A screen counts as wall-mounted if the block behind it is solid, a platform edge screen or glass
        if (direction == Direction.NORTH || direction == Direction.SOUTH) {
            if (direction == Direction.NORTH) {
                if (PTMBlock.isSolid(world, x, y, z + 1)) {
                    wall = true;
                }

                if (PTMBlock.getBlock(world, x, y, z + 1) instanceof  PlatformEdgeScreen) {
                    wall = true;
                }

                if (PTMBlock.getBlock(world, x, y, z + 1) instanceof  AbstractGlassBlock) {
                    wall = true;
                }
            } else {
                if (PTMBlock.isSolid(world, x, y, z - 1)) {
                    wall = true;
                }

                if (PTMBlock.getBlock(world, x, y, z - 1) instanceof  PlatformEdgeScreen) {
                    wall = true;
                }

                if (PTMBlock.getBlock(world, x, y, z - 1) instanceof  AbstractGlassBlock) {
                    wall = true;
                }
            }
        } else {
            if (direction == Direction.WEST) {
                if (PTMBlock.isSolid(world, x + 1, y, z)) {
                    wall = true;
                }

                if (PTMBlock.getBlock(world, x + 1, y, z) instanceof  PlatformEdgeScreen) {
                    wall = true;
                }

                if (PTMBlock.getBlock(world, x + 1, y, z) instanceof  AbstractGlassBlock) {
                    wall = true;
                }
            } else {
                if (PTMBlock.isSolid(world, x - 1, y, z)) {
                    wall = true;
                }

                if (PTMBlock.getBlock(world, x - 1, y, z) instanceof  PlatformEdgeScreen) {
                    wall = true;
                }

                if (PTMBlock.getBlock(world, x - 1, y, z) instanceof  AbstractGlassBlock) {
                    wall = true;
                }
            }
        }

        // Every freshly placed block is a left half; the right half is created later, in the
        // placement hook.
        left = true;

        // Placement needs either a wall-like block behind or a solid block above, so the screen
        // can hang from a ceiling; otherwise the air state is returned and nothing is placed.
        if (wall || PTMBlock.isSolid(world, x, y + 1, z))
            return this.m_49966_()
                    .m_61124_(FACING, direction)
                    .m_61124_(WALL, Boolean.valueOf(wall))
                    .m_61124_(LEFT, Boolean.valueOf(left));

        return Blocks.f_50016_.m_49966_();
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, WALL, LEFT, ON);
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rot) {
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
        return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // The outline spans the full width and the upper part (5 to 16) of the block. Wall screens
        // sit in the back slice (13 to 16), while free screens sit in the middle (5 to 10),
        // rotated to the facing.
        Vec3 offset = state.m_60824_(world, pos);
        if (state.m_61143_(WALL))
            return PTMBlock.box(0, 5, 13, 16, 16, 16, offset, state.m_61143_(FACING).m_122424_());
        else
            return PTMBlock.box(0, 5, 5, 16, 16, 10, offset, state.m_61143_(FACING).m_122424_());
    }


    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public void m_6807_(BlockState state, Level world, BlockPos pos, BlockState oldState, boolean moving) {
        // Runs when either half is placed: the left half spawns its partner, then the block entity
        // gets its angle and flags and clients receive an empty-data sync.
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        Direction dir = PTMBlock.getDirection(world, x, y, z);

        // The left half places its right half next to it
        if (PTMBlock.getBlock(world, x + 1, y, z) != ModBlocks.INFORMATION_SCREEN.get()
            || PTMBlock.getBlock(world, x - 1, y, z) != ModBlocks.INFORMATION_SCREEN.get()
            || PTMBlock.getBlock(world, x, y, z + 1) != ModBlocks.INFORMATION_SCREEN.get()
            || PTMBlock.getBlock(world, x, y, z - 1) != ModBlocks.INFORMATION_SCREEN.get()) {
            // Only a left half places a partner; the partner is created with LEFT false, so its
            // own placement hook does not place a further half. The partner's side mirrors the
            // wrench redirect and the removal offsets (NORTH puts it at x-1).
            if (state.m_61143_(LEFT)) {
                if (dir == Direction.NORTH)
                    PTMBlock.setBlock(state.m_61124_(LEFT, false).m_61124_(ON, false).m_61124_(FACING, dir), world, x - 1, y, z);
                else if (dir == Direction.SOUTH)
                    PTMBlock.setBlock(state.m_61124_(LEFT, false).m_61124_(ON, false).m_61124_(FACING, dir), world, x + 1, y, z);
                else if (dir == Direction.WEST)
                    PTMBlock.setBlock(state.m_61124_(LEFT, false).m_61124_(ON, false).m_61124_(FACING, dir), world, x, y, z + 1);
                else
                    PTMBlock.setBlock(state.m_61124_(LEFT, false).m_61124_(ON, false).m_61124_(FACING, dir), world, x, y, z - 1);
            }
        }

        // Facing is turned into a render angle in degrees: NORTH 0, SOUTH 180, WEST 270 and
        // anything else (EAST) 90.
        int angle = 0;
        if (dir == Direction.NORTH)
            angle = 0;
        else if (dir == Direction.SOUTH)
            angle = 180;
        else if (dir == Direction.WEST)
            angle = 270;
        else
            angle = 90;

        // Defaults used when no block entity is present: only flag b is on.
        boolean b = true, tb = false, t = false, u = false, o = false, s = false;

        if (world.m_7702_(pos) instanceof InformationScreenBlockEntity be) {
            be.dir = angle;
            be.wall = state.m_61143_(WALL);
            be.left = state.m_61143_(LEFT);
            b = be.b;
            tb = be.tb;
            t = be.t;
            u = be.u;
            o = be.o;
            s = be.s;
        }

        ModNetwork.INSTANCE.send(PacketDistributor.TRACKING_CHUNK.with(() -> world.m_46745_(pos)), new InformationScreenSyncMessage(pos, "", state.m_61143_(ON), state.m_61143_(WALL), state.m_61143_(LEFT), b, tb, t, u, o, s));
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // The ticker exists only on the server side and just forwards each tick to the block
        // entity.
        return level.m_5776_() ? null : (tickLevel, pos, tickState, blockentity) -> {
            if (blockentity instanceof InformationScreenBlockEntity be)
                be.tick();
        };
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        // Only a switched-on left half computes departures; every other case sends an empty, off
        // sync with all type flags cleared.
        if (state.m_61143_(ON) && state.m_61143_(LEFT)) {
            int x = pos.m_123341_(), y = pos.m_123342_(), z = pos.m_123343_();
            String data = "";
            if (world.m_7702_(pos) instanceof InformationScreenBlockEntity be) {
                // Wrapping in commas lets a lookup match whole entries. With lines "12#a,7#B", the
                // list becomes ",12#A,7#B,", so ",12#A," matches but ",2#A," does not.
                String acceptedLines = "," + be.lines.toUpperCase() + ",";
                boolean rh = TimeHelper.isRushHour(world);
                boolean n = TimeHelper.isNight(world);
                List<String> entries = new ArrayList<>();
                for (TransportTracker tracker : PTMStaticData.transport_trackers) {
                    String line = tracker.getLine();
                    int type = tracker.getVehType();
                    // Tracker lines look like "<id>#A…" or "<id>#B…". Entries marked #D, and any
                    // without '#', are ignored.
                    if (line.contains("#D") || !line.contains("#"))
                        continue;
                    boolean isA = line.contains("#A");
                    int id = Integer.parseInt(line.substring(0, line.indexOf("#")));
                    String destination = "", nr = "";
                    for (TransportLine tLine : PTMStaticData.transport_lines) {
                        String test = tLine.getNr() + "#A";
                        if (!isA)
                            test = test.replace("#A", "#B");
                        // A line matches when its id equals the tracker's prefix and its number
                        // with the direction suffix is in the accepted list. Direction A shows the
                        // line's start as destination, and B shows its end.
                        if (tLine.getId() == id && acceptedLines.contains("," + test + ",")) {
                            nr = tLine.getNr();
                            if (isA)
                                destination = tLine.getStart();
                            else
                                destination = tLine.getEnd();
                            break;
                        }
                    }
                    double distance = PTMTransport.distance(tracker.getVehId(), line, x, y, z);
                    // Minutes are distance/100, rounded half up, then adjusted by time of day. For
                    // distance 250: round(2.5)=3, rush hour gives 4, and at night gives 2; a time
                    // of 1 is never lowered to 0.
                    int time = (int) Math.round(distance / 100);
                    if (rh) {
                        time++;
                    } else if (n) {
                        if (time > 1)
                            time--;
                    }
                    // Entry format is minutes>number>destination>vehicleType>vehicleId>distance;
                    // and the fields are split back out by position below.
                    String dataEntry =  time + ">" + nr + ">" + destination + ">" + type + ">" + tracker.getVehId() + ">" + (int) distance + ";";
                    // Types 1 to 6 map to the flags b, tb, t, u, o and s. An empty number or
                    // destination (no accepted line matched) leaves ">>" or ">;" in the entry and
                    // drops it, and so do exact duplicates and a time of -1.
                    if (((type == 1 && be.b) || (type == 2 && be.tb) || (type == 3 && be.t) || (type == 4 && be.u) || (type == 5 && be.o) || (type == 6 && be.s))
                            && !entries.contains(dataEntry) && time != -1 && !dataEntry.contains(">>") && !dataEntry.contains(">;")) {

                            entries.add(dataEntry);
                    }
                }
                // The sort compares the leading minutes as numbers, so entries are ordered by their
                // leading minutes.
                Collections.sort(entries, Comparator.comparingInt((String e) -> Integer.parseInt(e.substring(0, e.indexOf(">")))).thenComparing(Comparator.naturalOrder()));
                // Vehicles moving away from the screen since the last check are marked "null" and hidden
                for (String entry : entries) {
                    // Index 4 is the vehicle id and index 5 the distance; index 5 still ends in
                    // ';' because each entry carries its terminator, hence the replace calls.
                    List<String> parts = new ArrayList<>(Arrays.asList(entry.split(">")));
                    String t1 = parts.get(4) + ">" + parts.get(5);
                    // be.prevData holds "vehicleId>distance;" records. An unseen vehicle is
                    // appended with its current distance.
                    if (!((";" + be.prevData).contains(";" + parts.get(4) + ">"))) {
                        be.prevData += t1 + ";";
                    }
                    else {
                        // For a known vehicle, prevData is rebuilt record by record. The matching
                        // record gets the new distance if the distance did not grow, or "null" if
                        // it did. Records already holding null are copied unchanged, so a vehicle
                        // stays hidden once it has moved away. For example, 7>300 followed by
                        // 7>320 becomes 7>null.
                        List<String> parts2 = new ArrayList<>(Arrays.asList(be.prevData.split(";")));
                        be.prevData = "";
                        for (String s : parts2) {
                            if (s.startsWith(parts.get(4) + ">") && !s.contains("null")) {
                                int oldDist = Integer.parseInt(s.substring(s.indexOf(">") + 1).replace(";", ""));
                                int dist = Integer.parseInt(parts.get(5).replace(";", ""));
                                if (oldDist >= dist) {
                                    be.prevData += parts.get(4) + ">" + parts.get(5) + ";";
                                }
                                else {
                                    be.prevData += parts.get(4) + ">null;";
                                }
                            }
                            else
                                be.prevData += s + ";";
                        }
                    }
                    // Only vehicles not marked null contribute their entry to the sent data, which
                    // keeps the sorted order.
                    if (!((";" + be.prevData).contains(";" + parts.get(4) + ">null")))
                        data += entry;
                }
                ModNetwork.INSTANCE.send(PacketDistributor.TRACKING_CHUNK.with(() -> world.m_46745_(pos)), new InformationScreenSyncMessage(pos, data, state.m_61143_(ON), state.m_61143_(WALL), state.m_61143_(LEFT), be.b, be.tb, be.t, be.u, be.o, be.s));
                // The computed data and on state are also kept on the block entity.
                be.isOn = state.m_61143_(ON);
                be.data = data;
            }
        } else
            ModNetwork.INSTANCE.send(PacketDistributor.TRACKING_CHUNK.with(() -> world.m_46745_(pos)), new InformationScreenSyncMessage(pos, "", false, state.m_61143_(WALL), state.m_61143_(LEFT), false, false, false, false, false, false));

        // Rescheduling in both branches keeps the update loop running every 30 ticks.
        world.m_186460_(pos, this, 30);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        // The technical wrench toggles the screen on or off.
        if (PTMEntity.itemInMainHand(ModItems.TECHNICAL_WRENCH.get(), entity)) {
            // Redirect to the left half, which holds the screen's state
            if (!state.m_61143_(LEFT)) {
                // From a right half, step to the left half using the inverse of the offset used to
                // place it (NORTH: the left half is at x+1).
                Direction facing = PTMBlock.getDirection(state);
                if (facing == Direction.NORTH)
                    x++;
                else if (facing == Direction.SOUTH)
                    x--;
                else if (facing == Direction.WEST)
                    z--;
                else
                    z++;
            }
            pos = new BlockPos(x, y, z);
            state = PTMBlock.getBlockState(world, x, y, z);
            boolean isOn = state.m_61143_(ON);
            PTMWorld.playSoundB(ModSounds.BUTTON_SWITCH.get(), world, x, y, z);
            // The state is replaced with the same block, so the removal hook's block-change check
            // keeps the pair intact. The tick scheduled on the left half then starts the departure
            // updates.
            PTMBlock.replaceState(state.m_61124_(ON, !isOn), world, x, y, z);
            world.m_186460_(pos, this, 30);
            if (world.m_7702_(pos) instanceof InformationScreenBlockEntity be) {
                be.isOn = !isOn;
                be.left = state.m_61143_(LEFT);
                be.wall = state.m_61143_(WALL);
            }
            return InteractionResult.SUCCESS;
        }
        // The transport wrench opens the configuration menu for the left half, passing its
        // coordinates as "pos=x,y,z".
        if (PTMEntity.itemInMainHand(ModItems.TRANSPORT_WRENCH.get(), entity)) {
            if (!state.m_61143_(LEFT)) {
                Direction facing = PTMBlock.getDirection(state);
                if (facing == Direction.NORTH)
                    x++;
                else if (facing == Direction.SOUTH)
                    x--;
                else if (facing == Direction.WEST)
                    z--;
                else
                    z++;
            }
            pos = new BlockPos(x, y, z);
            state = PTMBlock.getBlockState(world, x, y, z);
            PTMScreen.open(new InformationScreenMenu(Ref.SCR_INFO_SCR, entity.m_150109_()), entity, x, y, z, "pos=" + x + "," + y + "," + z);
            return InteractionResult.SUCCESS;
        }
        // Any other held item leaves the interaction unhandled.
        return InteractionResult.FAIL;
    }

    @Override
    public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
        BlockEntity tileEntity = worldIn.m_7702_(pos);
        // The menu comes from the block entity only when it implements MenuProvider; otherwise
        // there is none.
        return tileEntity instanceof MenuProvider ? (MenuProvider) tileEntity : null;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new InformationScreenBlockEntity(pos, state);
    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // The check is skipped when only the state changes, such as toggling ON, so that does not
        // tear down the pair.
        if (state.m_60734_() != newState.m_60734_()) {
            int x = pos.m_123341_();
            int y = pos.m_123342_();
            int z = pos.m_123343_();
            Direction dir = PTMBlock.getDirection(state);
            BlockEntity blockEntity = world.m_7702_(pos);
            if (blockEntity instanceof InformationScreenBlockEntity be) {
                world.m_46747_(pos);
                world.m_46717_(pos, this);
            }
            // Removing either half removes the other one too
            if (state.m_61143_(LEFT)) {
                if (dir == Direction.NORTH)
                    PTMBlock.setToAir(world, x - 1, y, z);
                else if (dir == Direction.SOUTH)
                    PTMBlock.setToAir(world, x + 1, y, z);
                else if (dir == Direction.WEST)
                    PTMBlock.setToAir(world, x, y, z + 1);
                else
                    PTMBlock.setToAir(world, x, y, z - 1);
            } else {
                if (dir == Direction.NORTH)
                    PTMBlock.setToAir(world, x + 1, y, z);
                else if (dir == Direction.SOUTH)
                    PTMBlock.setToAir(world, x - 1, y, z);
                else if (dir == Direction.WEST)
                    PTMBlock.setToAir(world, x, y, z - 1);
                else
                    PTMBlock.setToAir(world, x, y, z + 1);
            }
        }
    }

}
