/*
 * Defines a directional post block whose integer STATE, from 1 to 13, selects the piece's shape,
 * and keeps each piece's STATE and FACING in line with the posts around it. On placement, the
 * placing entity's pitch and yaw pick a starting STATE and facing. After that, the placement hook
 * and the neighbour-change hook both pass the block's position to correctPlacement. That routine
 * takes a snapshot of twenty surrounding positions as codes through state(). It then branches on
 * the code at the position itself and asks PTMBlock to set, restate or turn this block and some of
 * its neighbours. Any change made in one call is only seen by a later call to correctPlacement.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.util.Maths;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Streetpost extends BBDirectional {
    /**
     * The shape code of a post piece, limited to 1..13. m_5940_ turns it into a collision box, and
     * correctPlacement both reads it from neighbours and rewrites it.
     */
    private static final IntegerProperty STATE = IntegerProperty.m_61631_("state", 1, 13);

    public Streetpost() {
        // Strength and resistance come from the shared Ref constants, so every Streetpost has the
        // same hardness values.
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_)
                .m_60918_(SoundType.f_56743_)
                .m_60913_(Ref.STRENGTH, Ref.RESISTANCE)
        );

        // Every new piece starts facing NORTH with STATE 1, which m_5940_ draws as a 4-wide,
        // full-height column in the middle of the block.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(STATE, 1));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {

        // The placing entity's look angles decide whether the piece starts as an upright post or
        // as a lying bar, before correctPlacement adjusts it against its neighbours.
        Entity entity = context.m_43723_();
        // Both angles are cast to int, which truncates toward zero: a pitch of 40.7 becomes 40 and
        // still counts as level.
        int pitch = (int) entity.m_146909_();
        int yaw = (int) PTMEntity.getYaw(entity);
        // This is the fallback facing, used when none of the yaw windows below picks a fixed axis.
        Direction dir = context.m_8125_().m_122424_();

        // A steep look, with pitch outside -40..40, keeps STATE 1, the upright post.
        int state = 1;

        // For a roughly level look, the four 45-wide yaw windows centred on 45, 135, 225 and 315
        // give STATE 8. Opposite windows share an axis: 45 and 225 give EAST, 135 and 315 give
        // SOUTH. Example: pitch 10 and yaw 50 give STATE 8 facing EAST. Pitch 10 and yaw 90 match
        // no window, so the piece becomes STATE 2 and keeps the facing taken from the context.
        if (pitch >= -40 && pitch <= 40) {
            if (Maths.isBetween(yaw, 22, 67)) {
                state = 8;
                dir = Direction.EAST;
            } else if (Maths.isBetween(yaw, 112, 157)) {
                state = 8;
                dir = Direction.SOUTH;
            } else if (Maths.isBetween(yaw, 202, 247)) {
                state = 8;
                dir = Direction.EAST;
            } else if (Maths.isBetween(yaw, 292, 337)) {
                state = 8;
                dir = Direction.SOUTH;
            } else {
                state = 2;
            }
        }

        return this.m_49966_().m_61124_(STATE, state).m_61124_(FACING, dir);
    }
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Registers FACING and STATE. Both must be listed here, or the m_61124_ calls on them in
        // this class would have no property to set.
        builder.m_61104_(new Property[]{FACING, STATE});
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        return true;
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        // Returns 0 for every state and position, whatever its STATE or FACING.
        return 0;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {

        // The position-dependent offset comes from the state and is passed into every box, so all
        // shapes shift together.
        Vec3 offset = state.m_60824_(world, pos);

        // Boxes use 0..16 block units, and their floor sits at 0.1. STATE 1 is the upright column.
        // STATE 2 is a low bar 4 high running the full depth. STATES 6, 7, 10 and 11 are
        // full-height slabs 4 wide. STATE 13 is a half-height slab. The last four also get FACING
        // so the helper can orient them.
        switch ((int) state.m_61143_(STATE)) {
            case 1: return PTMBlock.box(6.0, 0.1, 6.0, 10.0, 16.0, 10.0, offset);
            case 2: return PTMBlock.box(6.0, 0.1, 0.0, 10.0, 4.0, 15.9, offset, state.m_61143_(FACING));
            case 6: case 7: case 10: case 11: return PTMBlock.box(6.0, 0.1, 0.0, 10.0, 16.0, 15.9, offset, state.m_61143_(FACING));
            case 13: return PTMBlock.box(6.0, 0.1, 0.0, 10.0, 8.0, 15.9, offset, state.m_61143_(FACING));
        }

        // Every other STATE (3, 4, 5, 8, 9 and 12) falls through to a flat plate 4 high that
        // covers nearly the whole block footprint.
        return PTMBlock.box(0.0, 0.1, 0.0, 15.9, 4.0, 15.9, offset);
    }

    @Override
    public void m_6807_(BlockState state, Level world, BlockPos pos, BlockState oldState, boolean moving) {
        // correctPlacement works on double coordinates and adds ±1 or ±2 to them to reach
        // neighbours. The int position is converted once here.
        double x = pos.m_123341_();
        double y = pos.m_123342_();
        double z = pos.m_123343_();

        correctPlacement(state, world, x, y, z, "AD");
    }

    @Override
    public void m_6861_(BlockState state, Level world, BlockPos pos, Block neighborBlock, BlockPos fromPos, boolean moving) {

        // Only pos is used here: the neighbour block and fromPos are ignored, so the whole
        // neighbourhood is checked again after any change next to this block.
        double x = pos.m_123341_();
        double y = pos.m_123342_();
        double z = pos.m_123343_();

        correctPlacement(state, world, x, y, z, "NC");
    }

    // Streetpost state of the block, 0 for air, -1 for any other block
    private static int state(BlockState bs) {
        // Neighbours are compared as small ints. A state carrying this class's STATE property
        // gives 1..13, the block b0 in correctPlacement gives 0, and anything else gives -1.
        // Because -1 is nonzero, checks like x != 0 in correctPlacement treat any other block as
        // an occupied side, while checks like x > 0 or xd <= 0 do not.
        if (bs.m_61138_(STATE)) return bs.m_61143_(STATE);

        if (bs.m_60734_() == Blocks.f_50016_) {
            return 0;
        }

        return -1;
    }

    /**
     * Chooses this piece's shape from its neighbours and may also reshape some neighbours. Every
     * neighbour code is read once at the start. Later tests in the same call still see those first
     * codes even after earlier PTMBlock calls have written to the same positions, so when several
     * writes hit one position in a call, their order matters. Names use x, z and u for the plus
     * side (x+1, z+1, up), and a leading underscore for the minus side. The d suffix means one
     * level below and u2 means two levels above.
     */
    private static void correctPlacement(BlockState state, LevelAccessor wrd, double x0, double y0, double z0, String id) {

        Block b0 = Blocks.f_50016_;
        // Each bN is the incoming state with STATE forced to N and its own FACING kept. Calls that
        // pass a Direction add a facing to it, while calls without one use the facing already
        // carried in bN.
        BlockState b1 = state.m_61124_(STATE, 1);
        BlockState b2 = state.m_61124_(STATE, 2);
        BlockState b3 = state.m_61124_(STATE, 3);
        BlockState b4 = state.m_61124_(STATE, 4);
        BlockState b5 = state.m_61124_(STATE, 5);
        BlockState b6 = state.m_61124_(STATE, 6);
        BlockState b7 = state.m_61124_(STATE, 7);
        BlockState b8 = state.m_61124_(STATE, 8);
        BlockState b9 = state.m_61124_(STATE, 9);
        BlockState b10 = state.m_61124_(STATE, 10);
        BlockState b11 = state.m_61124_(STATE, 11);
        BlockState b12 = state.m_61124_(STATE, 12);
        BlockState b13 = state.m_61124_(STATE, 13);

        Direction n = Direction.NORTH;
        Direction s = Direction.SOUTH;
        Direction e = Direction.EAST;
        Direction w = Direction.WEST;

        // m_d is the facing currently stored at this position. It serves as the default direction
        // when a new piece is placed, and m == 9 and m == 13 compare it with neighbours.
        Direction m_d = PTMBlock.getDirection(wrd, x0, y0, z0);
        BlockState sm = PTMBlock.getBlockState(wrd, x0, y0, z0);
        BlockState sx = PTMBlock.getBlockState(wrd, x0 + 1, y0, z0);
        BlockState s_x = PTMBlock.getBlockState(wrd, x0 - 1, y0, z0);
        BlockState sz = PTMBlock.getBlockState(wrd, x0, y0, z0 + 1);
        BlockState s_z = PTMBlock.getBlockState(wrd, x0, y0, z0 - 1);
        BlockState su = PTMBlock.getBlockState(wrd, x0, y0 + 1, z0);
        BlockState su2 = PTMBlock.getBlockState(wrd, x0, y0 + 2, z0);
        BlockState sd = PTMBlock.getBlockState(wrd, x0, y0 - 1, z0);

        // The four same-level diagonals are used by the corner and diagonal pieces, STATES 3, 8, 9
        // and 12.
        BlockState sxz = PTMBlock.getBlockState(wrd, x0 + 1, y0, z0 + 1);
        BlockState s_x_z = PTMBlock.getBlockState(wrd, x0 - 1, y0, z0 - 1);
        BlockState s_xz = PTMBlock.getBlockState(wrd, x0 - 1, y0, z0 + 1);
        BlockState sx_z = PTMBlock.getBlockState(wrd, x0 + 1, y0, z0 - 1);

        // These diagonal positions one level down and one level up are used to detect and build
        // sloped joins, STATES 6, 7, 10 and 11, between posts at different heights.
        BlockState sxd = PTMBlock.getBlockState(wrd, x0 + 1, y0 - 1, z0);
        BlockState s_xd = PTMBlock.getBlockState(wrd, x0 - 1, y0 - 1, z0);
        BlockState szd = PTMBlock.getBlockState(wrd, x0, y0 - 1, z0 + 1);
        BlockState s_zd = PTMBlock.getBlockState(wrd, x0, y0 - 1, z0 - 1);

        BlockState sxu = PTMBlock.getBlockState(wrd, x0 + 1, y0 + 1, z0);
        BlockState s_xu = PTMBlock.getBlockState(wrd, x0 - 1, y0 + 1, z0);
        BlockState szu = PTMBlock.getBlockState(wrd, x0, y0 + 1, z0 + 1);
        BlockState s_zu = PTMBlock.getBlockState(wrd, x0, y0 + 1, z0 - 1);

        // The -1 starting values are overwritten below before any test, so each code always comes
        // from state().
        int m = -1;
        int x = -1;
        int _x = -1;
        int z = -1;
        int _z = -1;
        int u = -1;
        int d = -1;
        int xu = -1;
        int _xu = -1;
        int zu = -1;
        int u2 = -1;
        int xz = -1;
        int _x_z = -1;
        int _xz = -1;
        int x_z = -1;
        int xd = -1;
        int _xd = -1;
        int zd = -1;
        int _zd = -1;
        int _zu = -1;

        m = state(sm);
        x = state(sx);
        _x = state(s_x);
        z = state(sz);
        _z = state(s_z);
        u = state(su);
        u2 = state(su2);
        d = state(sd);

        xz = state(sxz);
        _x_z = state(s_x_z);
        _xz = state(s_xz);
        x_z = state(sx_z);

        xd = state(sxd);
        _xd = state(s_xd);
        zd = state(szd);
        _zd = state(s_zd);

        xu = state(sxu);
        _xu = state(s_xu);
        zu = state(szu);
        _zu = state(s_zu);

        // An upright post (STATE 1) is reshaped only when the piece below is not 7 and the piece
        // above is not 9.
        if (m == 1 && d != 7 && u != 9) {
            // If the piece below is a STATE 13 cap, a post is passed to PTMBlock for the position
            // below and this position is destroyed, so the post replaces the cap one level down.
            if (d == 13) {
                PTMBlock.setBlock(b1, m_d, wrd, x0, y0 - 1, z0);
                PTMBlock.destroy(wrd, x0, y0, z0, false);
            }

            // A cap at any side, with no post above or below, turns this piece into a bar. The
            // call passes no direction, so the bar keeps the facing b2 already has.
            if ((x == 13 || _x == 13 || z == 13 || _z == 13) && u != 1 && d != 1) {
                PTMBlock.setBlock(b2, wrd, x0, y0, z0);
            }

            // When the position above is b0 and a post sits two levels up, a post is placed in the
            // gap so the column is joined.
            if (u == 0 && u2 == 1) {
                PTMBlock.setBlock(b1, m_d, wrd, x0, y0 + 1, z0);
            }

            // Horizontal joining is skipped when a sloped piece (6, 7, 10 or 11) sits below, so
            // the post under a slope stays upright.
            if (d != 6 && d != 10 && d != 7 && d != 11) {
                // The first upright neighbour found, in the order +x, -x, +z, -z, turns both that
                // neighbour and this piece into bars along the shared axis. Example: with x == 1,
                // both (x0+1) and this position receive b2 facing EAST.
                if (x == 1) {
                    PTMBlock.setBlock(b2, e, wrd, x0 + 1, y0, z0);
                    PTMBlock.setBlock(b2, e, wrd, x0, y0, z0);
                } else if (_x == 1) {
                    PTMBlock.setBlock(b2, e, wrd, x0 - 1, y0, z0);
                    PTMBlock.setBlock(b2, e, wrd, x0, y0, z0);
                } else if (z == 1) {
                    PTMBlock.setBlock(b2, s, wrd, x0, y0, z0 + 1);
                    PTMBlock.setBlock(b2, s, wrd, x0, y0, z0);
                } else if (_z == 1) {
                    PTMBlock.setBlock(b2, s, wrd, x0, y0, z0 - 1);
                    PTMBlock.setBlock(b2, s, wrd, x0, y0, z0);
                }

                // For a post standing alone, with b0 both above and below and no cap at any side,
                // a solid block on an x side lays it down as an EAST bar. Failing that, a solid
                // block on a z side makes it a SOUTH bar.
                if (u == 0 && d == 0 && x != 13 && _x != 13 && z != 13 && _z != 13) {
                    if (PTMBlock.isSolid(wrd, x0 + 1, y0, z0) || PTMBlock.isSolid(wrd, x0 - 1, y0, z0)) {
                        PTMBlock.setBlock(b2, e, wrd, x0, y0, z0);
                    } else if (PTMBlock.isSolid(wrd, x0, y0, z0 + 1) || PTMBlock.isSolid(wrd, x0, y0, z0 - 1)) {
                        PTMBlock.setBlock(b2, s, wrd, x0, y0, z0);
                    }
                }

                // Together these seven branches amount to one test: a neighbour on any side with
                // code 2, 3, 12, 4, 5, 9 or 13 restates this piece as a bar. Only the first match
                // runs, but every branch does the same thing.
                if (x == 2 || _x == 2 || z == 2 || _z == 2) {
                    PTMBlock.replaceState(b2, wrd, x0, y0, z0);
                } else if ((x == 3 || _x == 3 || z == 3 || _z == 3)) {
                    PTMBlock.replaceState(b2, wrd, x0, y0, z0);
                } else if ((x == 12 || _x == 12 || z == 12 || _z == 12)) {
                    PTMBlock.replaceState(b2, wrd, x0, y0, z0);
                } else if ((x == 4 || _x == 4 || z == 4 || _z == 4)) {
                    PTMBlock.replaceState(b2, wrd, x0, y0, z0);
                } else if ((x == 5 || _x == 5 || z == 5 || _z == 5)) {
                    PTMBlock.replaceState(b2, wrd, x0, y0, z0);
                } else if ((x == 9 || _x == 9 || z == 9 || _z == 9)) {
                    PTMBlock.replaceState(b2, wrd, x0, y0, z0);
                } else if ((x == 13 || _x == 13 || z == 13 || _z == 13)) {
                    PTMBlock.replaceState(b2, wrd, x0, y0, z0);
                }

                // A piece standing on one of these three line or rail blocks is also restated as a
                // bar.
                if (sd.m_60734_() == ModBlocks.ELECTRIC_LINE.get()) {
                    PTMBlock.replaceState(b2, wrd, x0, y0, z0);
                } else if (sd.m_60734_() == ModBlocks.TROLLEYBUS_LINE.get()) {
                    PTMBlock.replaceState(b2, wrd, x0, y0, z0);
                } else if (sd.m_60734_() == ModBlocks.SKW_RAIL.get()) {
                    PTMBlock.replaceState(b2, wrd, x0, y0, z0);
                }

                // Slopes are only started when no STATE 6, 7, 10 or 11 piece is found by the cube
                // helper with size 3 around this position, which keeps a new slope from forming
                // next to an existing one.
                if (!PTMBlock.doesBlockExistInCube(b6, 3, wrd, x0, y0, z0) &&
                        !PTMBlock.doesBlockExistInCube(b7, 3, wrd, x0, y0, z0) &&
                        !PTMBlock.doesBlockExistInCube(b10, 3, wrd, x0, y0, z0) &&
                        !PTMBlock.doesBlockExistInCube(b11, 3, wrd, x0, y0, z0)) {
                    // An upright post diagonally below becomes the foot of a slope (STATE 6)
                    // facing this way, and this piece becomes a bar on the same axis. The -z case
                    // passes no direction, so it uses the facing b6 and b2 already hold.
                    if (xd == 1) {
                        PTMBlock.setBlock(b6, e, wrd, x0 + 1, y0 - 1, z0);

                        PTMBlock.setBlock(b2, e, wrd, x0, y0, z0);
                    } else if (_xd == 1) {
                        PTMBlock.setBlock(b6, w, wrd, x0 - 1, y0 - 1, z0);

                        PTMBlock.setBlock(b2, w, wrd, x0, y0, z0);
                    } else if (_zd == 1) {
                        PTMBlock.setBlock(b6, wrd, x0, y0 - 1, z0 - 1);

                        PTMBlock.setBlock(b2, wrd, x0, y0, z0);
                    } else if (zd == 1) {
                        PTMBlock.setBlock(b6, s, wrd, x0, y0 - 1, z0 + 1);

                        PTMBlock.setBlock(b2, s, wrd, x0, y0, z0);
                    }

                    // An upright post diagonally above, with b0 on the opposite upper diagonal,
                    // makes this piece the slope foot and turns that upper post into a bar.
                    // Example: xu == 1 and _xu == 0 set this position to 6 EAST and (x0+1, y0+1)
                    // to 2 EAST.
                    if (xu == 1  && _xu == 0) {
                        PTMBlock.setBlock(b6, e, wrd, x0, y0, z0);

                        PTMBlock.setBlock(b2, e, wrd, x0 + 1, y0 + 1, z0);
                    } else if (_xu == 1 && xu == 0) {
                        PTMBlock.setBlock(b6, w, wrd, x0, y0, z0);

                        PTMBlock.setBlock(b2, w, wrd, x0 - 1, y0 + 1, z0);
                    } else if (_zu == 1 && zu == 0) {
                        PTMBlock.setBlock(b6, wrd, x0, y0, z0);

                        PTMBlock.setBlock(b2, wrd, x0, y0 + 1, z0 - 1);
                    } else if (zu == 1 &&  _zu == 0) {
                        PTMBlock.setBlock(b6, s, wrd, x0, y0, z0);

                        PTMBlock.setBlock(b2, s, wrd, x0, y0 + 1, z0 + 1);
                    }

                    // A bar, STATE 2, diagonally above with b0 opposite makes this piece a slope
                    // facing away from it: xu == 2 gives WEST and _xu == 2 gives EAST. The next
                    // two groups repeat this rule for STATES 12 and 3.
                    if (xu == 2 && _xu == 0) {
                        PTMBlock.setBlock(b6, w, wrd, x0, y0, z0);
                    } else if (_xu == 2 && xu == 0) {
                        PTMBlock.setBlock(b6, e, wrd, x0, y0, z0);
                    } else if (_zu == 2 && zu == 0) {
                        PTMBlock.setBlock(b6, s, wrd, x0, y0, z0);
                    } else if (zu == 2 &&  _zu == 0) {
                        PTMBlock.setBlock(b6, wrd, x0, y0, z0);
                    }

                    if (xu == 12 && _xu == 0) {
                        PTMBlock.setBlock(b6, w, wrd, x0, y0, z0);
                    } else if (_xu == 12 && xu == 0) {
                        PTMBlock.setBlock(b6, e, wrd, x0, y0, z0);
                    } else if (_zu == 12 && zu == 0) {
                        PTMBlock.setBlock(b6, s, wrd, x0, y0, z0);
                    } else if (zu == 12 &&  _zu == 0) {
                        PTMBlock.setBlock(b6, wrd, x0, y0, z0);
                    }

                    if (xu == 3 && _xu == 0) {
                        PTMBlock.setBlock(b6, w, wrd, x0, y0, z0);
                    } else if (_xu == 3 && xu == 0) {
                        PTMBlock.setBlock(b6, e, wrd, x0, y0, z0);
                    } else if (_zu == 3 && zu == 0) {
                        PTMBlock.setBlock(b6, s, wrd, x0, y0, z0);
                    } else if (zu == 3 &&  _zu == 0) {
                        PTMBlock.setBlock(b6, wrd, x0, y0, z0);
                    }
                }


                // A slope piece of STATE 6, 7, 10 or 11 diagonally below turns this piece into a
                // bar along that axis. These four groups run after the slope-building code above,
                // so their writes come later in the same call.
                if (xd == 6 || _xd == 6) {
                    PTMBlock.setBlock(b2, e, wrd, x0, y0, z0);
                } else if (zd == 6 || _zd == 6) {
                    PTMBlock.setBlock(b2, s, wrd, x0, y0, z0);
                }

                if (xd == 7 || _xd == 7) {
                    PTMBlock.setBlock(b2, e, wrd, x0, y0, z0);
                } else if (zd == 7 || _zd == 7) {
                    PTMBlock.setBlock(b2, s, wrd, x0, y0, z0);
                }

                if (xd == 10 || _xd == 10) {
                    PTMBlock.setBlock(b2, e, wrd, x0, y0, z0);
                } else if (zd == 10 || _zd == 10) {
                    PTMBlock.setBlock(b2, s, wrd, x0, y0, z0);
                }

                if (xd == 11 || _xd == 11) {
                    PTMBlock.setBlock(b2, e, wrd, x0, y0, z0);
                } else if (zd == 11 || _zd == 11) {
                    PTMBlock.setBlock(b2, s, wrd, x0, y0, z0);
                }
            }

        } else if (m == 2) {

            // A bar with upright posts both above and below, and no bar at any side, goes back to
            // being an upright post.
            if (u == 1 && d == 1 && !(_x == 2 || x == 2 || _z == 2 || z == 2)) {
                PTMBlock.replaceState(b1, wrd, x0, y0, z0);
            }

            // Exactly two occupied sides that meet at a corner make a corner piece (STATE 9),
            // unless a TrafficSign stands on the side checked. Facing follows the occupied pair:
            // +x and +z give EAST, -x and -z give WEST, -x and +z give SOUTH. +x and -z pass no
            // direction.
            if (x != 0 && z != 0 && _x == 0 && _z == 0) {
                if (!(PTMBlock.getBlock(wrd, x0, y0, z0 + 1) instanceof TrafficSign)) {
                    PTMBlock.setBlock(b9, e, wrd, x0, y0, z0);
                }
            } else if (_x != 0 && _z != 0 && x == 0 && z == 0) {
                if (!(PTMBlock.getBlock(wrd, x0 - 1, y0, z0) instanceof TrafficSign)) {
                    PTMBlock.setBlock(b9, w, wrd, x0, y0, z0);
                }
            } else if (_x != 0 && z != 0 && x == 0 && _z == 0) {
                if (!(PTMBlock.getBlock(wrd, x0 - 1, y0, z0) instanceof TrafficSign) && !(PTMBlock.getBlock(wrd, x0, y0, z0 + 1) instanceof TrafficSign)) {
                    PTMBlock.setBlock(b9, s, wrd, x0, y0, z0);
                }
            } else if (x != 0 && _z != 0 && _x == 0 && z == 0) {
                if (!(PTMBlock.getBlock(wrd, x0 + 1, y0, z0) instanceof TrafficSign) && !(PTMBlock.getBlock(wrd, x0, y0, z0 - 1) instanceof TrafficSign)) {
                    PTMBlock.setBlock(b9, wrd, x0, y0, z0);
                }
            }

            // A positive code on an x side turns the bar EAST, otherwise one on a z side turns it
            // SOUTH. Code -1 does not count here, so a bar is only aligned toward other posts.
            if (_x > 0 || x > 0) {
                PTMBlock.setDirection(wrd, x0, y0, z0, e);
            } else if (_z > 0 || z > 0) {
                PTMBlock.setDirection(wrd, x0, y0, z0, s);
            }

            // Three occupied sides make a T piece (STATE 5) facing the closed side opposite the
            // gap. With all four occupied and no TrafficSign on any side, it becomes a cross
            // (STATE 4) facing NORTH. Example: only -x empty gives 5 facing EAST.
            if (x != 0 && _x == 0 && z != 0 && _z != 0) {
                if (!(PTMBlock.getBlock(wrd, x0 + 1, y0, z0) instanceof TrafficSign)) {
                    PTMBlock.setBlock(b5, e, wrd, x0, y0, z0);
                }
            } else if (x != 0 && _x != 0 && z != 0 && _z == 0) {
                if (!(PTMBlock.getBlock(wrd, x0, y0, z0 + 1) instanceof TrafficSign)) {
                    PTMBlock.setBlock(b5, s, wrd, x0, y0, z0);
                }
            } else if (x == 0 && _x != 0 && z != 0 && _z != 0) {
                if (!(PTMBlock.getBlock(wrd, x0 - 1, y0, z0) instanceof TrafficSign)) {
                    PTMBlock.setBlock(b5, w, wrd, x0, y0, z0);
                }
            } else if (x != 0 && _x != 0 && z == 0 && _z != 0) {
                if (!(PTMBlock.getBlock(wrd, x0, y0, z0- 1) instanceof TrafficSign)) {
                    PTMBlock.setBlock(b5, n, wrd, x0, y0, z0);
                }
            } else if (x != 0 && _x != 0 && z != 0 && _z != 0) {
                if (!(PTMBlock.getBlock(wrd, x0, y0, z0 - 1) instanceof TrafficSign) && !(PTMBlock.getBlock(wrd, x0, y0, z0 + 1) instanceof TrafficSign)
                        && !(PTMBlock.getBlock(wrd, x0 - 1, y0, z0) instanceof TrafficSign) && !(PTMBlock.getBlock(wrd, x0 + 1, y0, z0) instanceof TrafficSign)) {
                    PTMBlock.setBlock(b4, n, wrd, x0, y0, z0);
                }
            }

            // A bar with bars on both x sides and a STATE 7 slope below is replaced by b0.
            if (x == 2 && _x == 2 && d == 7) {
                PTMBlock.setBlock(b0, wrd, x0, y0, z0);
            }

            // A bar with b0 on all four sides and no post on any lower diagonal (those codes 0 or
            // -1) becomes an upright post again. This only happens when no line blocks are within
            // 2, and no slope pieces within 3, of the position below.
            if (x == 0 && _x == 0 && z == 0 && _z == 0 && xd <= 0 && _xd <= 0 && zd <= 0  && _zd <= 0) {
                if (!PTMBlock.doesBlockExistInCube(ModBlocks.ELECTRIC_LINE.get(), 2, wrd, x0, y0 - 1, z0) &&
                        !PTMBlock.doesBlockExistInCube(ModBlocks.TROLLEYBUS_LINE.get(), 2, wrd, x0, y0 - 1, z0) &&
                        !PTMBlock.doesBlockExistInCube(b6, 3, wrd, x0, y0 - 1, z0) &&
                        !PTMBlock.doesBlockExistInCube(b7, 3, wrd, x0, y0 - 1, z0) &&
                        !PTMBlock.doesBlockExistInCube(b10, 3, wrd, x0, y0 - 1, z0) &&
                        !PTMBlock.doesBlockExistInCube(b11, 3, wrd, x0, y0 - 1, z0)) {
                    PTMBlock.replaceState(b1, wrd, x0, y0, z0);
                }
            }

        } else if (m == 3) {

            // A STATE 3 piece with a diagonal STATE 8 next to a matching bar side either becomes
            // STATE 12 with a set facing or just turns. Only the first match in the listed order
            // applies.
            if (_xz == 8 && _z == 2) {
                PTMBlock.setBlock(b12, n, wrd, x0, y0, z0);
            } else if (_x_z == 8 && x == 2) {
                PTMBlock.setBlock(b12, e, wrd, x0, y0, z0);
            } else if (x_z == 8 && _x == 2) {
                PTMBlock.setDirection(wrd, x0, y0, z0, w);
            } else if (x_z == 8 && z == 2) {
                PTMBlock.setBlock(b12, s, wrd, x0, y0, z0);
            } else if (xz == 8 && _z == 2) {
                PTMBlock.setDirection(wrd, x0, y0, z0, n);
            } else if (xz == 8 && _x == 2) {
                PTMBlock.setBlock(b12, w, wrd, x0, y0, z0);
            } else if (_x_z == 8 && z == 2) {
                PTMBlock.setDirection(wrd, x0, y0, z0, s);
            } else if (_xz == 8 && x == 2) {
                PTMBlock.setDirection(wrd, x0, y0, z0, e);
            }

            // A bar on a diagonal but on no side turns this piece into a diagonal piece, STATE 8.
            if ((_xz == 2 || _x_z == 2 || x_z == 2 || xz == 2) && !(z == 2 || x == 2 || _z == 2 || _x == 2)) {
                PTMBlock.setBlock(b8, wrd, x0, y0, z0);
            }

        } else if (m == 4) {

            // A cross (STATE 4) that has lost exactly one side drops back to a bar, keeping the
            // facing b2 already holds.
            if (x != 0 && _x == 0 && z != 0 && _z != 0) {
                PTMBlock.setBlock(b2, wrd, x0, y0, z0);
            } else if (x != 0 && _x != 0 && z != 0 && _z == 0) {
                PTMBlock.setBlock(b2, wrd, x0, y0, z0);
            } else if (x == 0 && _x != 0 && z != 0 && _z != 0) {
                PTMBlock.setBlock(b2, wrd, x0, y0, z0);
            } else if (x != 0 && _x != 0 && z == 0 && _z != 0) {
                PTMBlock.setBlock(b2, wrd, x0, y0, z0);
            }

        } else if (m == 5) {

            // A T piece (STATE 5) with all four sides occupied is set to a bar. Later checks still
            // use the original codes, so these three groups can each write in the same call.
            if (x != 0 && _x != 0 && z != 0 && _z != 0) {
                PTMBlock.setBlock(b2, wrd, x0, y0, z0);
            }

            // Two opposite sides occupied (a straight run) or two sides meeting at a corner also
            // restate the T as a bar.
            if (x != 0 && _x != 0 && z == 0 && _z == 0) {
                PTMBlock.replaceState(b2, wrd, x0, y0, z0);
            } else if (x == 0 && _x == 0 && z != 0 && _z != 0) {
                PTMBlock.replaceState(b2, wrd, x0, y0, z0);
            }

            if (x != 0 && z != 0 && _z == 0 && _x == 0) {
                PTMBlock.replaceState(b2, wrd, x0, y0, z0);
            } else if (x == 0 && _z == 0 && z!= 0 && _x != 0) {
                PTMBlock.replaceState(b2, wrd, x0, y0, z0);
            } else if (_x == 0 && z == 0 && _z != 0 && x != 0) {
                PTMBlock.replaceState(b2, wrd, x0, y0, z0);
            } else if (x == 0 && z == 0 && _z != 0 && _x != 0) {
                PTMBlock.replaceState(b2, wrd, x0, y0, z0);
            }

        } else if (m == 6) {

            // For the slope foot (STATE 6), a STATE 9 piece above turns it back into an upright
            // post. Later checks in this branch can still overwrite that.
            if (u == 9) {
                PTMBlock.replaceState(b1, wrd, x0, y0, z0);
            }

            // Unless an upright post or a cap is already above, a cap (STATE 13) is placed one
            // level up.
            if (u != 1 && u != 13) {
                PTMBlock.setBlock(b13, wrd, x0, y0 + 1, z0);
            }

            // A bar on one upper side turns the foot to face away from it: xu == 2 gives WEST.
            // Bars on both upper sides of one axis make it STATE 10.
            if (xu == 2) {
                PTMBlock.setDirection(wrd, x0, y0, z0, w);
            } else if (_xu == 2) {
                PTMBlock.setDirection(wrd, x0, y0, z0, e);
            } else if (_zu == 2) {
                PTMBlock.setDirection(wrd, x0, y0, z0, s);
            } else if (zu == 2) {
                PTMBlock.setDirection(wrd, x0, y0, z0, n);
            }

            if (xu == 2 && _xu == 2) {
                PTMBlock.replaceState(b10, wrd, x0, y0, z0);
            } else if (_zu == 2 && zu == 2) {
                PTMBlock.replaceState(b10, wrd, x0, y0, z0);
            }

            // A slope piece directly below means this one is stacked on another slope, so it is
            // set back to an upright post.
            if (d == 6 || d == 7 || d == 10 || d == 11) {
                PTMBlock.setBlock(b1, wrd, x0, y0, z0);
            }

            // An upright post above restates the foot as STATE 7.
            if (u == 1) {
                PTMBlock.replaceState(b7, wrd, x0, y0, z0);
            }

        } else if (m == 7) {

            // STATE 7 goes back to 6 when the position above is b0, and to an upright post when
            // all four upper sides are b0. With a post above and bars on both upper sides of one
            // axis, it becomes 11.
            if (u == 0) {
                PTMBlock.replaceState(b6, wrd, x0, y0, z0);
            }

            if (xu == 0 && _xu == 0 && zu == 0 && _zu == 0) {
                PTMBlock.replaceState(b1, wrd, x0, y0, z0);
            }

            if (u == 1) {
                if (xu == 2 && _xu == 2) {
                    PTMBlock.replaceState(b11, wrd, x0, y0, z0);
                } else if (zu == 2 && _zu == 2) {
                    PTMBlock.replaceState(b11, wrd, x0, y0, z0);
                }
            }

        } else if (m == 8) {

            // For a diagonal piece (STATE 8), a diagonal STATE 8 next to a matching bar side gives
            // STATE 12 or 3 with the listed facing. The second group applies the same rule with
            // caps (13) in place of bars. Only the first match in each group applies.
            if (_xz == 8 && _z == 2) {
                PTMBlock.setBlock(b12, n, wrd, x0, y0, z0);
            } else if (_x_z == 8 && x == 2) {
                PTMBlock.setBlock(b12, e, wrd, x0, y0, z0);
            } else if (x_z == 8 && _x == 2) {
                PTMBlock.setBlock(b3, w, wrd, x0, y0, z0);
            } else if (x_z == 8 && z == 2) {
                PTMBlock.setBlock(b12, s, wrd, x0, y0, z0);
            } else if (xz == 8 && _z == 2) {
                PTMBlock.setBlock(b3, n, wrd, x0, y0, z0);
            } else if (xz == 8 && _x == 2) {
                PTMBlock.setBlock(b12, w, wrd, x0, y0, z0);
            } else if (_x_z == 8 && z == 2) {
                PTMBlock.setBlock(b3, s, wrd, x0, y0, z0);
            } else if (_xz == 8 && x == 2) {
                PTMBlock.setBlock(b3, e, wrd, x0, y0, z0);
            }

            if (_xz == 8 && _z == 13) {
                PTMBlock.setBlock(b12, n, wrd, x0, y0, z0);
            } else if (_x_z == 8 && x == 13) {
                PTMBlock.setBlock(b12, e, wrd, x0, y0, z0);
            } else if (x_z == 8 && _x == 13) {
                PTMBlock.setBlock(b3, w, wrd, x0, y0, z0);
            } else if (x_z == 8 && z == 13) {
                PTMBlock.setBlock(b12, s, wrd, x0, y0, z0);
            } else if (xz == 8 && _z == 13) {
                PTMBlock.setBlock(b3, n, wrd, x0, y0, z0);
            } else if (xz == 8 && _x == 13) {
                PTMBlock.setBlock(b12, w, wrd, x0, y0, z0);
            } else if (_x_z == 8 && z == 13) {
                PTMBlock.setBlock(b3, s, wrd, x0, y0, z0);
            } else if (_xz == 8 && x == 13) {
                PTMBlock.setBlock(b3, e, wrd, x0, y0, z0);
            }


            // Chooses the diagonal's axis. If x_z and _xz are both b0 while _x_z or xz is
            // occupied, the piece faces SOUTH. If x_z or _xz is occupied while _x_z and xz are
            // not, it faces EAST. Any other mix leaves the facing as it is. Example: x_z == 8 with
            // the other three diagonals 0 gives EAST.
            if ((x_z == 0 && _xz == 0) || _x_z != 0 || xz != 0) {
                if (x_z == 0 && _xz == 0 && (_x_z != 0 || xz != 0)) {
                    PTMBlock.setDirection(wrd, x0, y0, z0, s);
                }
            } else {
                PTMBlock.setDirection(wrd, x0, y0, z0, e);
            }

            // The first diagonal neighbour holding a bar, in the order -x+z, -x-z, +x-z, +x+z, is
            // turned into STATE 3.
            if (_xz == 2) {
                PTMBlock.setBlock(b3, wrd, x0 - 1, y0, z0 + 1);
            } else if (_x_z == 2) {
                PTMBlock.setBlock(b3, wrd, x0 - 1, y0, z0 - 1);
            } else if (x_z == 2) {
                PTMBlock.setBlock(b3, wrd, x0 + 1, y0, z0 - 1);
            } else if (xz == 2) {
                PTMBlock.setBlock(b3, wrd, x0 + 1, y0, z0 + 1);
            }

        } else if (m == 9) {

            // A corner piece (STATE 9) faces along its occupied pair: +x and +z give EAST, -x and
            // -z give WEST, -x and +z give SOUTH, +x and -z give NORTH.
            if (x != 0 && z != 0) {
                PTMBlock.setDirection(wrd, x0, y0, z0, e);
            } else if (_x != 0 && _z != 0) {
                PTMBlock.setDirection(wrd, x0, y0, z0, w);
            } else if (_x != 0 && z != 0) {
                PTMBlock.setDirection(wrd, x0, y0, z0, s);
            } else if (x != 0 && _z != 0) {
                PTMBlock.setDirection(wrd, x0, y0, z0, n);
            }

            // Losing both sides of either axis leaves at most a straight line, so the corner
            // becomes a bar.
            if (x == 0 && _x == 0) {
                PTMBlock.setBlock(b2, wrd, x0, y0, z0);
            } else if (z == 0 && _z == 0) {
                PTMBlock.setBlock(b2, wrd, x0, y0, z0);
            }

            // The outer test fails only when (_z or x is 9) and x_z is 9 and that diagonal has the
            // same facing as m_d. In that case this piece and that diagonal both become STATE 8
            // facing EAST. Otherwise the nested tests try +x+z, then -x-z, then -x+z in the same
            // way, with SOUTH, SOUTH and EAST. Example: x == 9, x_z == 9, same facing sets (x0,
            // z0) and (x0+1, z0-1) to 8 EAST.
            if (_z != 9 && ( x != 9)  || (x_z != 9) || PTMBlock.getDirection(wrd, x0 + 1, y0, z0 - 1) != m_d) {
                if ((z != 9 && x != 9) || (xz != 9) || PTMBlock.getDirection(wrd, x0 + 1, y0, z0 + 1) != m_d) {
                    if ((_z != 9 && _x != 9) || (_x_z != 9) || PTMBlock.getDirection(wrd, x0 - 1, y0, z0 - 1) != m_d) {
                        if ((z == 9 || _x == 9) && _xz == 9 && PTMBlock.getDirection(wrd, x0 - 1, y0, z0 + 1) == m_d) {
                            PTMBlock.setBlock(b8, e, wrd, x0, y0, z0);
                            PTMBlock.setBlock(b8, e, wrd, x0 - 1, y0, z0 + 1);
                        }
                    } else {
                        PTMBlock.setBlock(b8, s, wrd, x0, y0, z0);
                        PTMBlock.setBlock(b8, s, wrd, x0 - 1, y0, z0 - 1);
                    }
                } else {
                    PTMBlock.setBlock(b8, s, wrd, x0, y0, z0);
                    PTMBlock.setBlock(b8, s, wrd, x0 + 1, y0, z0 + 1);
                }
            } else {
                PTMBlock.setBlock(b8, e, wrd, x0, y0, z0);
                PTMBlock.setBlock(b8, e, wrd, x0 + 1, y0, z0 - 1);
            }

            // Same walk over the diagonals, but a diagonal already holding 8, 3 or 12 is accepted
            // without comparing facings.
            if ((_z != 9 && x != 9) || (x_z != 8 && x_z != 3 && x_z != 12)) {
                if ((z != 9 && x != 9) || (xz != 8 && xz != 3 && xz != 12)) {
                    if ((_z != 9 && _x != 9) || (_x_z != 8 && _x_z != 3 && _x_z != 12)) {
                        if ((z == 9 || _x == 9) && (_xz == 8 || _xz == 3 || _xz == 12)) {
                            PTMBlock.setBlock(b8, e, wrd, x0, y0, z0);
                            PTMBlock.setBlock(b8, e, wrd, x0 - 1, y0, z0 + 1);
                        }
                    } else {
                        PTMBlock.setBlock(b8, s, wrd, x0, y0, z0);
                        PTMBlock.setBlock(b8, s, wrd, x0 - 1, y0, z0 - 1);
                    }
                } else {
                    PTMBlock.setBlock(b8, s, wrd, x0, y0, z0);
                    PTMBlock.setBlock(b8, s, wrd, x0 + 1, y0, z0 + 1);
                }
            } else {
                PTMBlock.setBlock(b8, e, wrd, x0, y0, z0);
                PTMBlock.setBlock(b8, e, wrd, x0 + 1, y0, z0 - 1);
            }

            // Three occupied sides turn the corner into a bar.
            if (x != 0 && _x == 0 && z != 0 && _z != 0) {
                PTMBlock.setBlock(b2, wrd, x0, y0, z0);
            } else if (x != 0 && _x != 0 && z != 0 && _z == 0) {
                PTMBlock.setBlock(b2, wrd, x0, y0, z0);
            } else if (x == 0 && _x != 0 && z != 0 && _z != 0) {
                PTMBlock.setBlock(b2, wrd, x0, y0, z0);
            } else if (x != 0 && _x != 0 && z == 0 && _z != 0) {
                PTMBlock.setBlock(b2, wrd, x0, y0, z0);
            }

            // Diagonal-family pieces (3, 12 or 8) on two sides that meet at a corner replace this
            // corner with b0.
            if ((x == 3 || x == 12 || x == 8) && (z == 3 || z == 12 || z == 8)) {
                PTMBlock.setBlock(b0, wrd, x0, y0, z0);
            } else if ((x == 3 || x == 12 || x == 8) && (_z == 3 || _z == 12 || _z == 8)) {
                PTMBlock.setBlock(b0, wrd, x0, y0, z0);
            } else if ((_x == 3 || _x == 12 || _x == 8) && (_z == 3 || _z == 12 || _z == 8)) {
                PTMBlock.setBlock(b0, wrd, x0, y0, z0);
            } else if ((_x == 3 || _x == 12 || _x == 8) && (z == 3 || z == 12 || z== 8)) {
                PTMBlock.setBlock(b0, wrd, x0, y0, z0);
            }

        } else if (m == 10) {

            // For STATE 10, an empty space above gets a cap with this piece's facing, and an
            // upright post above turns this into 11. Bars on both upper sides of an axis set the
            // facing to that axis.
            if (u == 0) {
                PTMBlock.setBlock(b13, m_d, wrd, x0, y0 + 1, z0);
            }

            if (u == 1) {
                PTMBlock.replaceState(b11, wrd, x0, y0, z0);
            }

            if (xu == 2 && _xu == 2) {
                PTMBlock.setDirection(wrd, x0, y0, z0, e);
            } else if (zu == 2 && _zu == 2) {
                PTMBlock.setDirection(wrd, x0, y0, z0, s);
            }

        } else if (m == 11) {

            if (xu == 2 && _xu == 2) {
                PTMBlock.setDirection(wrd, x0, y0, z0, e);
            } else if (zu == 2 && _zu == 2) {
                PTMBlock.setDirection(wrd, x0, y0, z0, s);
            }

            // STATE 11 returns to 10 when the position above is b0. It drops to 7 when only one
            // upper side along its own facing axis is occupied. Example: facing EAST with xu == 2
            // and _xu == 0 gives 7.
            if (u == 0) {
                PTMBlock.replaceState(b10, wrd, x0, y0, z0);
            }

            if (xu == 0 && _xu != 0 && (m_d == e || m_d == w)) {
                PTMBlock.replaceState(b7, wrd, x0, y0, z0);
            } else if (xu != 0 && _xu == 0 && (m_d == e || m_d == w)) {
                PTMBlock.replaceState(b7, wrd, x0, y0, z0);
            } else if (zu != 0 && _zu == 0 &&  (m_d == n || m_d == s)) {
                PTMBlock.replaceState(b7, wrd, x0, y0, z0);
            } else if (zu == 0 && _zu != 0  && (m_d == n || m_d == s)) {
                PTMBlock.replaceState(b7, wrd, x0, y0, z0);
            }

        } else if (m == 12) {

            // A STATE 12 piece with a diagonal 8 next to a matching bar side either just turns or
            // becomes STATE 3, and any diagonal bar then turns it into STATE 8. That second check
            // runs after the first, so it wins when both match.
            if (_xz == 8 && _z == 2) {
                PTMBlock.setDirection(wrd, x0, y0, z0, n);
            } else if (_x_z == 8 && x == 2) {
                PTMBlock.setDirection(wrd, x0, y0, z0, e);
            } else if (x_z == 8 && _x == 2) {
                PTMBlock.setBlock(b3, w, wrd, x0, y0, z0);
            } else if (x_z == 8 && z == 2) {
                PTMBlock.setDirection(wrd, x0, y0, z0, s);
            } else if (xz == 8 && _z == 2) {
                PTMBlock.setBlock(b3, n, wrd, x0, y0, z0);
            } else if (xz == 8 && _x == 2) {
                PTMBlock.setDirection(wrd, x0, y0, z0, w);
            } else if (_x_z == 8 && z == 2) {
                PTMBlock.setBlock(b3, s, wrd, x0, y0, z0);
            } else if (_xz == 8 && x == 2) {
                PTMBlock.setBlock(b3, e, wrd, x0, y0, z0);
            }

            if (_xz == 2 || _x_z == 2 || x_z == 2 || xz == 2) {
                PTMBlock.setBlock(b8, wrd, x0, y0, z0);
            }

        } else if (m == 13) {

            // A cap (STATE 13) with two occupied sides meeting at a corner becomes a STATE 9
            // corner, using the same facing pairs as the bar case.
            if (x != 0 && z != 0 && _x == 0 && _z == 0) {
                PTMBlock.setBlock(b9, e, wrd, x0, y0, z0);
            } else if (_x != 0 && _z != 0 && x == 0 && z == 0) {
                PTMBlock.setBlock(b9, w, wrd, x0, y0, z0);
            } else if (_x != 0 && z != 0 && x == 0 && _z == 0) {
                PTMBlock.setBlock(b9, s, wrd, x0, y0, z0);
            } else if (x != 0 && _z != 0 && _x == 0 && z == 0) {
                PTMBlock.setBlock(b9, wrd, x0, y0, z0);
            }

            // A cap with b0 directly below has nothing to sit on, so b0 is written at its own
            // position.
            if (d == 0) {
                PTMBlock.setBlock(b0, wrd, x0, y0, z0);
            }

            // The cap always takes the facing of the piece below it.
            if (m_d != PTMBlock.getDirection(wrd, x0, y0 - 1, z0)) {
                PTMBlock.setDirection(wrd, x0, y0, z0, PTMBlock.getDirection(wrd, x0, y0 - 1, z0));
            }

            // The cap also reshapes the piece below it: bars on both sides of one axis make that
            // piece 10, and a bar on exactly one side with b0 on the other three make it 6.
            if (_x == 2 && x == 2) {
                PTMBlock.replaceState(b10, wrd, x0, y0 - 1, z0);
            } else if (_z == 2 && z == 2) {
                PTMBlock.replaceState(b10, wrd, x0, y0 - 1, z0);
            }

            if (_x == 2 && x == 0 && _z == 0 && z == 0) {
                PTMBlock.replaceState(b6, wrd, x0, y0 - 1, z0);
            } else if (_x == 0 && x == 2 && _z == 0 && z == 0) {
                PTMBlock.replaceState(b6, wrd, x0, y0 - 1, z0);
            } else if (_z == 2 && z == 0 && _x == 0 && x == 0) {
                PTMBlock.replaceState(b6, wrd, x0, y0 - 1, z0);
            } else if (_z == 0 && z == 2 && _x == 0 && x == 0) {
                PTMBlock.replaceState(b6, wrd, x0, y0 - 1, z0);
            }

            // Three occupied sides make the cap a T piece facing the closed side opposite the gap,
            // and four make it a cross facing NORTH, the same rule a bar follows.
            if (x != 0 && _x == 0 && z != 0 && _z != 0) {
                PTMBlock.setBlock(b5, e, wrd, x0, y0, z0);
            } else if (x != 0 && _x != 0 && z != 0 && _z == 0) {
                PTMBlock.setBlock(b5, s, wrd, x0, y0, z0);
            } else if (x == 0 && _x != 0 && z != 0 && _z != 0) {
                PTMBlock.setBlock(b5, w, wrd, x0, y0, z0);
            } else if (x != 0 && _x != 0 && z == 0 && _z != 0) {
                PTMBlock.setBlock(b5, n, wrd, x0, y0, z0);
            } else if (x != 0 && _x != 0 && z != 0 && _z != 0) {
                PTMBlock.setBlock(b4, n, wrd, x0, y0, z0);
            }
        }

        // For any code except 8, including -1 and 0, two opposite diagonals that both hold 8 set
        // this position to STATE 8. Its facing is copied from the +x diagonal of that pair, so the
        // diagonal line runs through it. This runs after every branch, so it overrides their
        // writes.
        if (m != 8) {
            if (_x_z == 8 && xz == 8) {
                PTMBlock.setBlock(b8, PTMBlock.getDirection(wrd, x0 + 1, y0, z0 + 1), wrd, x0, y0, z0);
            } else if (x_z == 8 && _xz == 8) {
                PTMBlock.setBlock(b8, PTMBlock.getDirection(wrd, x0 + 1, y0, z0 - 1), wrd, x0, y0, z0);
            }
        }
    }
}
