/*
 * Keeps a directional block's integer STATE, 0 to 14, in step with its surroundings. When the
 * block is added and when a neighbour changes, the position is turned into doubles and handed to
 * correctPlacement. correctPlacement reads the current state at that spot and at its six face
 * neighbours and turns each neighbour's STATE into an int, or -1. Then, by the block's own current
 * value, it rewrites STATE, and sometimes the facing, of this block or of one neighbour. getState
 * lets other code get a state of this block with a chosen STATE, built from the default saved by
 * the constructor.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.data.Ref;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.Material;

/**
 * Adds STATE to the FACING handling of BBDirectionalOp. correctPlacement is static and works only
 * through the world and the position it is given, so no per-instance data takes part in the
 * update.
 */
public class PlatformEdgeScreen extends BBDirectionalOp {

    /**
     * Fifteen values, 0 to 14. correctPlacement only ever writes 1 to 9 and 12 to 14. Values 10
     * and 11 are only read, from the block above, in the m == 10 and m == 12 cases. 0 is the
     * starting value and the only one that runs the full support search.
     */
    public static final IntegerProperty STATE = IntegerProperty.m_61631_("state", 0, 14);

    /**
     * Default state saved by the most recent constructor call; getState derives from it, so it is
     * null until an instance has been built.
     */
    private static BlockState bs = null;

    public PlatformEdgeScreen() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76275_).m_60918_(SoundType.f_56744_).m_60955_().m_60913_(Ref.STRENGTH, Ref.RESISTANCE));
        // Defaults are NORTH and 0, and STATE 0 is the value the m == 0 branch of correctPlacement
        // treats as not yet shaped.
        m_49959_(f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(STATE, 0));
        bs = m_49966_();
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // STATE keeps its default 0, so a newly placed block starts unshaped; only FACING is taken
        // from the context.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING and STATE are the only properties of this block's states, and every b-state in
        // correctPlacement and getState relies on STATE being among them.
        builder.m_61104_(new Property[]{FACING, STATE});
    }

    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        return true;
    }

    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 0;
    }

    @Override
    public void m_6807_(BlockState state, Level world, BlockPos pos, BlockState oldState, boolean moving) {
        // Coordinates are widened to double because correctPlacement and the PTMBlock helpers take
        // doubles; the ±1 offsets used there stay exact.
        double x = pos.m_123341_();
        double y = pos.m_123342_();
        double z = pos.m_123343_();
        correctPlacement(state, world, x, y, z, "AD");
    }

    @Override
    public void m_6861_(BlockState state, Level world, BlockPos pos, Block neighborBlock, BlockPos fromPos, boolean moving) {
        double x = pos.m_123341_();
        double y = pos.m_123342_();
        double z = pos.m_123343_();
        // Same path as the add hook: the whole table is re-run on every neighbour change,
        // whichever neighbour it was.
        correctPlacement(state, world, x, y, z, "NC");
    }

    /**
     * Reads the current value m at the position and the STATE of its +x, -x, +z, -z, upper and
     * lower neighbours, then picks one case by m. Each if/else chain writes at most once; only m
     * == 7 and m == 12 have two chains. The passed state serves only as the template for the
     * b-states, while the value that chooses the case is read from the world.
     */
    private static void correctPlacement(BlockState state, LevelAccessor wrd, double x0, double y0, double z0, String id) {
        // Each b-state is the passed state with only STATE changed, so it keeps that state's
        // FACING; 10 and 11 have no entry because nothing here writes them.
        final BlockState b1 = state.m_61124_(STATE, 1);
        final BlockState b2 = state.m_61124_(STATE, 2);
        final BlockState b3 = state.m_61124_(STATE, 3);
        final BlockState b4 = state.m_61124_(STATE, 4);
        final BlockState b5 = state.m_61124_(STATE, 5);
        final BlockState b6 = state.m_61124_(STATE, 6);
        final BlockState b7 = state.m_61124_(STATE, 7);
        final BlockState b8 = state.m_61124_(STATE, 8);
        final BlockState b9 = state.m_61124_(STATE, 9);
        final BlockState b12 = state.m_61124_(STATE, 12);
        final BlockState b13 = state.m_61124_(STATE, 13);
        final BlockState b14 = state.m_61124_(STATE, 14);

        // Facing of the block now in the world at this position, used to mirror left and right in
        // the m == 0 search and as the facing given to a 9 below in the m == 9 case.
        final Direction md = PTMBlock.getDirection(wrd, x0, y0, z0);

        // Current states of the block itself and its six face neighbours, in the order self, +x,
        // -x, +z, -z, up, down.
        final BlockState sm = PTMBlock.getBlockState(wrd, x0, y0, z0);
        final BlockState sx = PTMBlock.getBlockState(wrd, x0 + 1, y0, z0);
        final BlockState s_x = PTMBlock.getBlockState(wrd, x0 - 1, y0, z0);
        final BlockState sz = PTMBlock.getBlockState(wrd, x0, y0, z0 + 1);
        final BlockState s_z = PTMBlock.getBlockState(wrd, x0, y0, z0 - 1);
        final BlockState su = PTMBlock.getBlockState(wrd, x0, y0 + 1, z0);
        final BlockState sd = PTMBlock.getBlockState(wrd, x0, y0 - 1, z0);

        // -1 marks a neighbour without STATE, and isGl tests exactly that, so isGl(n) means the
        // neighbour is a block whose state carries this property.
        int m = -1;
        int x = -1;
        int _x = -1;
        int z = -1;
        int _z = -1;
        int u = -1;
        int d = -1;

        // If the block here no longer carries STATE, m stays -1, no case below matches and nothing
        // is written.
        if (sm.m_61138_(STATE)) {
            m = sm.m_61143_(STATE);
        }
        if (sx.m_61138_(STATE)) {
            x = sx.m_61143_(STATE);
        }
        if (s_x.m_61138_(STATE)) {
            _x = s_x.m_61143_(STATE);
        }
        if (sz.m_61138_(STATE)) {
            z = sz.m_61143_(STATE);
        }
        if (s_z.m_61138_(STATE)) {
            _z = s_z.m_61143_(STATE);
        }
        if (su.m_61138_(STATE)) {
            u = su.m_61143_(STATE);
        }
        if (sd.m_61138_(STATE)) {
            d = sd.m_61143_(STATE);
        }

        // Unshaped block. A 1 or 3 below decides at once, giving 4 or 5. Otherwise the first
        // support found picks the row: a solid non-STATE block below gives 1 to 3; else a solid
        // non-STATE block above gives 6 to 8; else a STATE block above or below gives 4, 5 or 9.
        // If none applies, STATE stays 0.
        if (m == 0) {
            if (d == 1) {
                PTMBlock.replaceState(b4, wrd, x0, y0, z0);
            } else if (d == 3) {
                PTMBlock.replaceState(b5, wrd, x0, y0, z0);
            } else if (PTMBlock.isSolid(wrd, x0, y0 - 1, z0) && !isGl(d)) {
                // Within a row, a solid non-STATE block on one side gives one end value, on the
                // other side the other end value, and neither side gives the middle. If both sides
                // qualify, the first test wins. Example: facing NORTH, d == -1 with solid ground
                // below, and a solid block at -x with _x == -1, gives STATE 3.
                if (md == Direction.NORTH) {
                    if (PTMBlock.isSolid(wrd, x0 - 1, y0, z0) && !isGl(_x)) {
                        PTMBlock.replaceState(b3, wrd, x0, y0, z0);
                    } else if (PTMBlock.isSolid(wrd, x0 + 1, y0, z0) && !isGl(x)) {
                        PTMBlock.replaceState(b1, wrd, x0, y0, z0);
                    } else {
                        PTMBlock.replaceState(b2, wrd, x0, y0, z0);
                    }
                } else if (md == Direction.SOUTH) {
                    // Mirror of NORTH: a solid block at -x now gives 1 instead of 3, and one at +x
                    // gives 3.
                    if (PTMBlock.isSolid(wrd, x0 - 1, y0, z0) && !isGl(_x)) {
                        PTMBlock.replaceState(b1, wrd, x0, y0, z0);
                    } else if (PTMBlock.isSolid(wrd, x0 + 1, y0, z0) && !isGl(x)) {
                        PTMBlock.replaceState(b3, wrd, x0, y0, z0);
                    } else {
                        PTMBlock.replaceState(b2, wrd, x0, y0, z0);
                    }
                } else if (md == Direction.EAST) {
                    // EAST and WEST test the z axis, +z first: a solid block at +z gives 1 for
                    // EAST and 3 for WEST.
                    if (PTMBlock.isSolid(wrd, x0, y0, z0 + 1) && !isGl(z)) {
                        PTMBlock.replaceState(b1, wrd, x0, y0, z0);
                    } else if (PTMBlock.isSolid(wrd, x0, y0, z0 - 1) && !isGl(_z)) {
                        PTMBlock.replaceState(b3, wrd, x0, y0, z0);
                    } else {
                        PTMBlock.replaceState(b2, wrd, x0, y0, z0);
                    }
                } else if (md == Direction.WEST) {
                    if (PTMBlock.isSolid(wrd, x0, y0, z0 + 1) && !isGl(z)) {
                        PTMBlock.replaceState(b3, wrd, x0, y0, z0);
                    } else if (PTMBlock.isSolid(wrd, x0, y0, z0 - 1) && !isGl(_z)) {
                        PTMBlock.replaceState(b1, wrd, x0, y0, z0);
                    } else {
                        PTMBlock.replaceState(b2, wrd, x0, y0, z0);
                    }
                }
            } else if (PTMBlock.isSolid(wrd, x0, y0 + 1, z0) && !isGl(u)) {
                if (md == Direction.NORTH) {
                    if (PTMBlock.isSolid(wrd, x0 - 1, y0, z0) && !isGl(_x)) {
                        PTMBlock.replaceState(b8, wrd, x0, y0, z0);
                    } else if (PTMBlock.isSolid(wrd, x0 + 1, y0, z0) && !isGl(x)) {
                        PTMBlock.replaceState(b6, wrd, x0, y0, z0);
                    } else {
                        PTMBlock.replaceState(b7, wrd, x0, y0, z0);
                    }
                } else if (md == Direction.SOUTH) {
                    if (PTMBlock.isSolid(wrd, x0 - 1, y0, z0) && !isGl(_x)) {
                        PTMBlock.replaceState(b6, wrd, x0, y0, z0);
                    } else if (PTMBlock.isSolid(wrd, x0 + 1, y0, z0) && !isGl(x)) {
                        PTMBlock.replaceState(b8, wrd, x0, y0, z0);
                    } else {
                        PTMBlock.replaceState(b7, wrd, x0, y0, z0);
                    }
                } else if (md == Direction.EAST) {
                    if (PTMBlock.isSolid(wrd, x0, y0, z0 + 1) && !isGl(z)) {
                        PTMBlock.replaceState(b6, wrd, x0, y0, z0);
                    } else if (PTMBlock.isSolid(wrd, x0, y0, z0 - 1) && !isGl(_z)) {
                        PTMBlock.replaceState(b8, wrd, x0, y0, z0);
                    } else {
                        PTMBlock.replaceState(b7, wrd, x0, y0, z0);
                    }
                } else if (md == Direction.WEST) {
                    if (PTMBlock.isSolid(wrd, x0, y0, z0 + 1) && !isGl(z)) {
                        PTMBlock.replaceState(b8, wrd, x0, y0, z0);
                    } else if (PTMBlock.isSolid(wrd, x0, y0, z0 - 1) && !isGl(_z)) {
                        PTMBlock.replaceState(b6, wrd, x0, y0, z0);
                    } else {
                        PTMBlock.replaceState(b7, wrd, x0, y0, z0);
                    }
                }
            } else if (isGl(d) || isGl(u)) {
                if (md == Direction.NORTH) {
                    if (PTMBlock.isSolid(wrd, x0 - 1, y0, z0) && !isGl(_x)) {
                        PTMBlock.replaceState(b5, wrd, x0, y0, z0);
                    } else if (PTMBlock.isSolid(wrd, x0 + 1, y0, z0) && !isGl(x)) {
                        PTMBlock.replaceState(b4, wrd, x0, y0, z0);
                    } else {
                        PTMBlock.replaceState(b9, wrd, x0, y0, z0);
                    }
                } else if (md == Direction.SOUTH) {
                    if (PTMBlock.isSolid(wrd, x0 - 1, y0, z0) && !isGl(_x)) {
                        PTMBlock.replaceState(b4, wrd, x0, y0, z0);
                    } else if (PTMBlock.isSolid(wrd, x0 + 1, y0, z0) && !isGl(x)) {
                        PTMBlock.replaceState(b5, wrd, x0, y0, z0);
                    } else {
                        PTMBlock.replaceState(b9, wrd, x0, y0, z0);
                    }
                } else if (md == Direction.EAST) {
                    if (PTMBlock.isSolid(wrd, x0, y0, z0 + 1) && !isGl(z)) {
                        PTMBlock.replaceState(b4, wrd, x0, y0, z0);
                    } else if (PTMBlock.isSolid(wrd, x0, y0, z0 - 1) && !isGl(_z)) {
                        PTMBlock.replaceState(b5, wrd, x0, y0, z0);
                    } else {
                        PTMBlock.replaceState(b9, wrd, x0, y0, z0);
                    }
                } else if (md == Direction.WEST) {
                    if (PTMBlock.isSolid(wrd, x0, y0, z0 + 1) && !isGl(z)) {
                        PTMBlock.replaceState(b5, wrd, x0, y0, z0);
                    } else if (PTMBlock.isSolid(wrd, x0, y0, z0 - 1) && !isGl(_z)) {
                        PTMBlock.replaceState(b4, wrd, x0, y0, z0);
                    } else {
                        PTMBlock.replaceState(b9, wrd, x0, y0, z0);
                    }
                }
            }
        } else if (m == 1) {
            if (x == 1) {
                PTMBlock.replaceState(b2, wrd, x0 + 1, y0, z0);
            } else if (_x == 1) {
                PTMBlock.replaceState(b2, wrd, x0 - 1, y0, z0);
            } else if (_z == 1) {
                PTMBlock.replaceState(b2, wrd, x0, y0, z0 - 1);
            } else if (z == 1) {
                PTMBlock.replaceState(b2, wrd, x0, y0, z0 + 1);
            } else if ((x == 2) && (_x == 2)) {
                PTMBlock.replaceState(b2, wrd, x0, y0, z0);
            } else if ((z == 2) && (_z == 2)) {
                PTMBlock.replaceState(b2, wrd, x0, y0, z0);
            } else if (u == 1) {
                PTMBlock.replaceState(b4, wrd, x0, y0 + 1, z0);
            }
        } else if (m == 2) {
            // Two 2s at right angles, with neither opposite side a STATE block, make a corner:
            // STATE 12 with a facing fixed by the pair. Example: _x == 2 and _z == 2 with x and z
            // both -1 gives 12 facing WEST. The pair (+x, +z) gives EAST.
            if ((_x == 2) && (_z == 2) && !isGl(z) && !isGl(x)) {
                PTMBlock.setBlock(b12, Direction.WEST, wrd, x0, y0, z0);
            } else if ((_x == 2) && (z == 2) && !isGl(x) && !isGl(_z)) {
                PTMBlock.setBlock(b12, Direction.SOUTH, wrd, x0, y0, z0);
            } else if ((x == 2) && (z == 2) && !isGl(_z) && !isGl(_x)) {
                PTMBlock.setBlock(b12, Direction.EAST, wrd, x0, y0, z0);
            } else if ((x == 2) && (_z == 2) && !isGl(_x) && !isGl(z)) {
                PTMBlock.setBlock(b12, Direction.NORTH, wrd, x0, y0, z0);
            } else if (u == 2) {
                PTMBlock.replaceState(b9, wrd, x0, y0 + 1, z0);
            } else if ((PTMBlock.getDirection(su) == PTMBlock.getDirection(sx)) && isGl(x)) {
                PTMBlock.setDirection(wrd, x0, y0, z0, PTMBlock.getDirection(su));
            } else if ((PTMBlock.getDirection(su) == PTMBlock.getDirection(s_x)) && isGl(_x)) {
                PTMBlock.setDirection(wrd, x0, y0, z0, PTMBlock.getDirection(su));
            } else if ((PTMBlock.getDirection(su) == PTMBlock.getDirection(sz)) && isGl(z)) {
                PTMBlock.setDirection(wrd, x0, y0, z0, PTMBlock.getDirection(su));
            } else if ((PTMBlock.getDirection(su) == PTMBlock.getDirection(s_z)) && isGl(_z)) {
                PTMBlock.setDirection(wrd, x0, y0, z0, PTMBlock.getDirection(su));
            }
        } else if (m == 3) {
            // Mirror of the m == 1 case for 3: neighbouring 3s become 2, and a 3 above becomes 5.
            if (x == 3) {
                PTMBlock.replaceState(b2, wrd, x0 + 1, y0, z0);
            } else if (_x == 3) {
                PTMBlock.replaceState(b2, wrd, x0 - 1, y0, z0);
            } else if (_z == 3) {
                PTMBlock.replaceState(b2, wrd, x0, y0, z0 - 1);
            } else if (z == 3) {
                PTMBlock.replaceState(b2, wrd, x0, y0, z0 + 1);
            } else if ((x == 2) && (_x == 2)) {
                PTMBlock.replaceState(b2, wrd, x0, y0, z0);
            } else if ((z == 2) && (_z == 2)) {
                PTMBlock.replaceState(b2, wrd, x0, y0, z0);
            } else if (u == 3) {
                PTMBlock.replaceState(b5, wrd, x0, y0 + 1, z0);
            }
        } else if (m == 4) {
            // A neighbouring 4 turns into 9 when the block below is also 4. With 9s on both sides
            // of one axis, no 1, 3 or 4 below and no 6 or 8 above, this block becomes 9 too. A 6
            // or 7 below becomes 4, and a 2 below makes this block 9.
            if ((x == 4) && (d == 4)) {
                PTMBlock.replaceState(b9, wrd, x0 + 1, y0, z0);
            } else if ((_x == 4) && (d == 4)) {
                PTMBlock.replaceState(b9, wrd, x0 - 1, y0, z0);
            } else if ((_z == 4) && (d == 4)) {
                PTMBlock.replaceState(b9, wrd, x0, y0, z0 - 1);
            } else if ((z == 4) && (d == 4)) {
                PTMBlock.replaceState(b9, wrd, x0, y0, z0 + 1);
            } else if (((x == 9) && (_x == 9)) && (d != 1) && (d != 3) && (u != 8) && (u != 6) && (d != 4)) {
                PTMBlock.replaceState(b9, wrd, x0, y0, z0);
            } else if (((z == 9) && (_z == 9)) && (d != 1) && (d != 3) && (u != 8) && (u != 6) && (d != 4)) {
                PTMBlock.replaceState(b9, wrd, x0, y0, z0);
            } else if (d == 6 || d == 7) {
                PTMBlock.replaceState(b4, wrd, x0, y0 - 1, z0);
            } else if (d == 2) {
                PTMBlock.replaceState(b9, wrd, x0, y0, z0);
            }
        } else if (m == 5) {
            // Mirror of m == 4 for 5: the matched neighbours and the excluded value below are 5,
            // and an 8 or 7 below becomes 5.
            if ((x == 5) && (d == 5)) {
                PTMBlock.replaceState(b9, wrd, x0 + 1, y0, z0);
            } else if ((_x == 5) && (d == 5)) {
                PTMBlock.replaceState(b9, wrd, x0 - 1, y0, z0);
            } else if ((_z == 5) && (d == 5)) {
                PTMBlock.replaceState(b9, wrd, x0, y0, z0 - 1);
            } else if ((z == 5) && (d == 5)) {
                PTMBlock.replaceState(b9, wrd, x0, y0, z0 + 1);
            } else if (((x == 9) && (_x == 9)) && (d != 1) && (d != 3) && (u != 8) && (u != 6) && (d != 5)) {
                PTMBlock.replaceState(b9, wrd, x0, y0, z0);
            } else if (((z == 9) && (_z == 9)) && (d != 1) && (d != 3) && (u != 8) && (u != 6) && (d != 5)) {
                PTMBlock.replaceState(b9, wrd, x0, y0, z0);
            } else if (d == 8 || d == 7) {
                PTMBlock.replaceState(b5, wrd, x0, y0 - 1, z0);
            } else if (d == 2) {
                PTMBlock.replaceState(b9, wrd, x0, y0, z0);
            }
        } else if (m == 6) {
            // A neighbouring 6 becomes 7, first match in the order +x, -x, -z, +z. Otherwise any
            // horizontal 4 makes this block 4, and failing that a 6 or 7 below becomes 4.
            if (x == 6) {
                PTMBlock.replaceState(b7, wrd, x0 + 1, y0, z0);
            } else if (_x == 6) {
                PTMBlock.replaceState(b7, wrd, x0 - 1, y0, z0);
            } else if (_z == 6) {
                PTMBlock.replaceState(b7, wrd, x0, y0, z0 - 1);
            } else if (z == 6) {
                PTMBlock.replaceState(b7, wrd, x0, y0, z0 + 1);
            } else if (x == 4) {
                PTMBlock.replaceState(b4, wrd, x0, y0, z0);
            } else if (_x == 4) {
                PTMBlock.replaceState(b4, wrd, x0, y0, z0);
            } else if (_z == 4) {
                PTMBlock.replaceState(b4, wrd, x0, y0, z0);
            } else if (z == 4) {
                PTMBlock.replaceState(b4, wrd, x0, y0, z0);
            } else if (d == 6 || d == 7) {
                PTMBlock.replaceState(b4, wrd, x0, y0 - 1, z0);
            }
        } else if (m == 7) {
            // Corner test as in m == 2, but on 7s and giving 14.
            if ((_x == 7) && (_z == 7) && !isGl(z) && !isGl(x)) {
                PTMBlock.setBlock(b14, Direction.WEST, wrd, x0, y0, z0);
            } else if ((_x == 7) && (z == 7) && !isGl(x) && !isGl(_z)) {
                PTMBlock.setBlock(b14, Direction.SOUTH, wrd, x0, y0, z0);
            } else if ((x == 7) && (z == 7) && !isGl(_z) && !isGl(_x)) {
                PTMBlock.setBlock(b14, Direction.EAST, wrd, x0, y0, z0);
            } else if ((x == 7) && (_z == 7) && !isGl(_x) && !isGl(z)) {
                PTMBlock.setBlock(b14, Direction.NORTH, wrd, x0, y0, z0);
            }
            // Runs whether or not a corner was just written, on the values read before it. A 2
            // below makes this block 9, a 7 below becomes 9, and otherwise any horizontal 2 makes
            // this block 2.
            if (d == 2) {
                PTMBlock.replaceState(b9, wrd, x0, y0, z0);
            } else if (d == 7) {
                PTMBlock.replaceState(b9, wrd, x0, y0 - 1, z0);
            } else if ((x == 2) || (_x == 2) || (z == 2) || (_z == 2)) {
                PTMBlock.replaceState(b2, wrd, x0, y0, z0);
            }
        } else if (m == 8) {
            // Like m == 6 for 8 but without the 4 checks: a neighbouring 8 becomes 7, else an 8 or
            // 7 below becomes 5.
            if (x == 8) {
                PTMBlock.replaceState(b7, wrd, x0 + 1, y0, z0);
            } else if (_x == 8) {
                PTMBlock.replaceState(b7, wrd, x0 - 1, y0, z0);
            } else if (_z == 8) {
                PTMBlock.replaceState(b7, wrd, x0, y0, z0 - 1);
            } else if (z == 8) {
                PTMBlock.replaceState(b7, wrd, x0, y0, z0 + 1);
            } else if (d == 8 || d == 7) {
                PTMBlock.replaceState(b5, wrd, x0, y0 - 1, z0);
            }
        } else if (m == 9) {
            // A corner of 9s gives 13. Otherwise, with a solid non-STATE block above and either
            // solid ground or a 9 below, this block becomes 7. Failing that, a 9 below is set
            // again as 9 with facing md.
            if ((_x == 9) && (_z == 9) && !isGl(z) && !isGl(x)) {
                PTMBlock.setBlock(b13, Direction.WEST, wrd, x0, y0, z0);
            } else if ((_x == 9) && (z == 9) && !isGl(x) && !isGl(_z)) {
                PTMBlock.setBlock(b13, Direction.SOUTH, wrd, x0, y0, z0);
            } else if ((x == 9) && (z == 9) && !isGl(_z) && !isGl(_x)) {
                PTMBlock.setBlock(b13, Direction.EAST, wrd, x0, y0, z0);
            } else if ((x == 9) && (_z == 9) && !isGl(_x) && !isGl(z)) {
                PTMBlock.setBlock(b13, Direction.NORTH, wrd, x0, y0, z0);
            }else if ((PTMBlock.isSolid(wrd, x0, y0 + 1, z0) && !isGl(u)) && (PTMBlock.isSolid(wrd, x0, y0 - 1, z0) || (d == 9))) {
                    PTMBlock.replaceState(b7, wrd, x0, y0, z0);
            }  else if (d == 9) {
                PTMBlock.setBlock(b9, md, wrd, x0, y0 - 1, z0);
            }
        } else if (m == 10) {
            // Only a 10 above changes this block, turning it into 9.
            if (u == 10) {
                PTMBlock.replaceState(b9, wrd, x0, y0, z0);
            }
        } else if (m == 12) {
            // The first chain may switch this block to 9, which ends the call, or to 2. After a
            // switch to 2 the second chain still runs on the same neighbour values.
            if ((u == 10) || (u == 11)) {
                PTMBlock.replaceState(b9, wrd, x0, y0, z0);
                return;
            } else if ((x == 7) || (_x == 7) || (z == 7) || (_z == 7)) {
                PTMBlock.replaceState(b2, wrd, x0, y0, z0);
            } else if ((x == 9) || (_x == 9) || (z == 9) || (_z == 9)) {
                PTMBlock.replaceState(b2, wrd, x0, y0, z0);
            }
            // Reuses the m == 2 corner table so a 12 can re-aim when the 2s around it change; if
            // no pair fits, it falls back to 2.
            if ((_x == 2) && (_z == 2) && !isGl(z) && !isGl(x)) {
                PTMBlock.setBlock(b12, Direction.WEST, wrd, x0, y0, z0);
            } else if ((_x == 2) && (z == 2) && !isGl(x) && !isGl(_z)) {
                PTMBlock.setBlock(b12, Direction.SOUTH, wrd, x0, y0, z0);
            } else if ((x == 2) && (z == 2) && !isGl(_z) && !isGl(_x)) {
                PTMBlock.setBlock(b12, Direction.EAST, wrd, x0, y0, z0);
            } else if ((x == 2) && (_z == 2) && !isGl(_x) && !isGl(z)) {
                PTMBlock.setBlock(b12, Direction.NORTH, wrd, x0, y0, z0);
            } else {
                PTMBlock.replaceState(b2, wrd, x0, y0, z0);
            }
        } else if (m == 13) {
            // A corner 13 turns back into 9 when it touches a 2 beside or below, a 7 beside, or a
            // 9 below.
            if ((x == 9) || (z == 9) || (_x == 9) || (_z == 9)) {
                // left unchanged while any horizontal neighbour is in state 9
            } else if ((x == 2) || (_x == 2) || (z == 2) || (_z == 2) || (d == 2)) {
                PTMBlock.replaceState(b9, wrd, x0, y0, z0);
            } else if ((x == 7) || (_x == 7) || (z == 7) || (_z == 7)) {
                PTMBlock.replaceState(b9, wrd, x0, y0, z0);
            } else if (d == 9) {
                PTMBlock.replaceState(b9, wrd, x0, y0, z0);
            }
        } else if (m == 14) {
            // A corner 14 turns back into 7 as soon as any horizontal neighbour is 2 or 9.
            if ((x == 2) || (_x == 2) || (z == 2) || (_z == 2)) {
                PTMBlock.replaceState(b7, wrd, x0, y0, z0);
            } else if ((x == 9) || (_x == 9) || (z == 9) || (_z == 9)) {
                PTMBlock.replaceState(b7, wrd, x0, y0, z0);
            }
        }
    }

    // -1 means the neighbour has no STATE property
    private static boolean isGl(int s) {
        // Any value from 0 to 14 counts, including 0, so an unshaped neighbour still counts as a
        // STATE block.
        return (s != -1);
    }

    public static BlockState getState(int state) {
        // Needs bs to have been set by a constructor call first; the result keeps the default
        // FACING of NORTH.
        return bs.m_61124_(STATE, state);
    }
}
