/*
 * Keeps placed line blocks consistent with their surroundings. blockPlaced picks an initial
 * straight or diagonal state from the placer's yaw. correctPlacementState then reshapes a block by
 * reading its neighbours in fixed phases: align straight lines and collapse diagonals, choose
 * crossover and junction shapes, revert junctions whose neighbours are gone, form slopes between
 * different heights, and finally switch between plain and F variants depending on the block above.
 * The caller passes in every state either method can compare against or place. The private helpers
 * isDir, isEW and isNS compare facings read through PTMBlock.getDirection, and rotateY gives the
 * quarter turn used by the side-facing junction checks.
 */
package com.lanravel.transportmod.core.system;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.objects.blocks.BBPTMBlock;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

import static com.lanravel.transportmod.core.base.PTMBlock.getBProperty;
import static com.lanravel.transportmod.core.base.PTMBlock.getBlock;
import static com.lanravel.transportmod.core.base.PTMBlock.getDirection;
import static com.lanravel.transportmod.core.base.PTMBlock.isAirBlock;
import static com.lanravel.transportmod.core.base.PTMBlock.isSolid;
import static com.lanravel.transportmod.core.base.PTMBlock.onSlab;
import static com.lanravel.transportmod.core.base.PTMBlock.replaceState;
import static com.lanravel.transportmod.core.base.PTMBlock.setBlock;
import static com.lanravel.transportmod.core.base.PTMBlock.setDirection;
import static com.lanravel.transportmod.objects.blocks.states.Electrics.is;
import static com.lanravel.transportmod.util.Maths.isBetween;
import static net.minecraft.core.Direction.EAST;
import static net.minecraft.core.Direction.NORTH;
import static net.minecraft.core.Direction.SOUTH;
import static net.minecraft.core.Direction.WEST;

/**
 * Holds no fields; every method is static and acts only through the LevelAccessor and coordinates
 * passed in, so separate calls share nothing but the world itself.
 */
public class ElectricLines {
    /**
     * Rewrites the block at (x, y, z) to fit its neighbours and writes the result straight into
     * world. SLAB is the property carrying the slab flag on the supplied states. The phases run in
     * order, and later ones see earlier writes through world reads or a re-read of b. For example,
     * a diagonal turned into a line in the first phase can still become a junction, a slope or an
     * F variant in the same call.
     */
    public static void correctPlacementState(BooleanProperty SLAB, BlockState line, BlockState lineF, BlockState crossover, BlockState diag, BlockState diagF, BlockState left, BlockState leftC, BlockState leftF, BlockState right, BlockState rightC, BlockState rightF, BlockState slope, BlockState up, LevelAccessor world, double x, double y, double z) {
        // b is read once here. Until it is re-read further down, it keeps the state from entry
        // even after the setBlock calls below have changed the block.
        BlockState b = PTMBlock.getBlockState(world, x, y, z);
        // d is the facing at entry and d90 is its quarter turn from rotateY; for example, d =
        // NORTH gives d90 = EAST. Neither is updated later, so every junction check compares
        // neighbours against the original facing.
        Direction d = PTMBlock.getDirection(world, x, y, z), d90 = rotateY(d);

        if(is(b, line) || is(b, lineF)) {
            // A straight line whose two x neighbours are both not Blocks.f_50016_ copies their
            // facing, but only when the two facings are equal. The z pair is tried only when the x
            // pair does not both qualify. Differing facings leave the block unchanged.
            if(getBlock(world, x - 1, y, z) != Blocks.f_50016_ && getBlock(world, x + 1, y, z) != Blocks.f_50016_) {
                if (getDirection(world, x - 1, y, z) == getDirection(world, x + 1, y, z))
                    setDirection(world, x, y, z, getDirection(world, x - 1, y, z));
            } else if(getBlock(world, x, y, z - 1) != Blocks.f_50016_ && getBlock(world, x, y, z + 1) != Blocks.f_50016_) {
                if (getDirection(world, x, y, z - 1) == getDirection(world, x, y, z + 1))
                    setDirection(world, x, y, z, getDirection(world, x, y, z - 1));
            }

            // Two adjacent lineF blocks along x are both set to WEST when this block faced NORTH
            // or SOUTH. The test uses d from entry, so it still fires after the alignment above
            // has changed this block's facing.
            if(is(b, lineF) && is(world, x - 1, y, z, lineF) && (d == NORTH || d == SOUTH)) {
                setDirection(world, x, y, z, WEST);
                setDirection(world, x - 1, y, z, WEST);
            } else if(is(b, lineF) && is(world, x + 1, y, z, lineF) && (d == NORTH || d == SOUTH)) {
                setDirection(world, x, y, z, WEST);
                setDirection(world, x + 1, y, z, WEST);
            }
        } else if(is(b, diag)) {
            // A diagonal between two straight lines becomes a straight line
            if((!is(world, x - 1, y, z, line) && !is(world, x - 1, y, z, lineF)) || (!is(world, x + 1, y, z, line) && !is(world, x + 1, y, z, lineF))) {
                // Reached when at least one x neighbour is neither line nor lineF. The diagonal
                // becomes a line only if both z neighbours are lines, and it takes the facing of
                // the z + 1 neighbour; otherwise it stays a diagonal.
                if((is(world, x, y, z - 1, line) || is(world, x, y, z - 1, lineF)) && (is(world, x, y, z + 1, line) || is(world, x, y, z + 1, lineF)))
                    setBlock(line, getDirection(world, x, y, z + 1), world, x, y, z);
            } else {
                // Both x neighbours are line or lineF here, so the diagonal becomes a line facing
                // like the x + 1 neighbour.
                setBlock(line, getDirection(world, x + 1, y, z), world, x, y, z);
            }
        }

        // Entry depends on b from the start of the call, so a diagonal just turned into a line
        // above still takes part. The branches are tried in order, and the first match does its
        // setBlock and ends the chain.
        if(is(b, line) || is(b, lineF) || is(b, diag) || is(b, left) || is(b, right)) {
            // All four side neighbours being line or lineF, in any mix, makes a crossover. For
            // example, a line directly east, west, north and south of this block gives a
            // crossover.
            if((is(world, x + 1, y, z, line) || is(world, x + 1, y, z, lineF)) && (is(world, x - 1, y, z, line) || is(world, x - 1, y, z, lineF)) && (is(world, x, y, z + 1, line) || is(world, x, y, z + 1, lineF)) && (is(world, x, y, z - 1, line) || is(world, x, y, z - 1, lineF))) {
                setBlock(crossover, world, x, y, z);
            } else if(is(world, x + 1, y, z, line) && is(world, x - 1, y, z, line) && isEW(world, x + 1, y, z) && isEW(world, x - 1, y, z) && is(world, x + 1, y, z - 1, diag) && is(world, x - 1, y, z + 1, diag) && isEW(world, x + 1, y, z - 1) && isEW(world, x - 1, y, z + 1)) {
                setBlock(leftF, WEST, world, x, y, z);
            } else if(is(world, x + 1, y, z, line) && is(world, x - 1, y, z, line) && isEW(world, x + 1, y, z) && isEW(world, x - 1, y, z) && is(world, x + 1, y, z + 1, diag) && is(world, x - 1, y, z - 1, diag) && isNS(world, x - 1, y, z - 1) && isNS(world, x + 1, y, z + 1)) {
                setBlock(rightF, WEST, world, x, y, z);
            } else if(is(world, x, y, z - 1, line) && is(world, x, y, z + 1, line) && isNS(world, x, y, z + 1) && isNS(world, x, y, z - 1) && is(world, x + 1, y, z - 1, diag) && is(world, x - 1, y, z + 1, diag) && isEW(world, x + 1, y, z - 1) && isEW(world, x - 1, y, z + 1)) {
                setBlock(rightF, world, x, y, z);
            } else if(is(world, x, y, z - 1, line) && is(world, x, y, z + 1, line) && isNS(world, x, y, z + 1) && isNS(world, x, y, z - 1) && is(world, x + 1, y, z + 1, diag) && is(world, x - 1, y, z - 1, diag) && isNS(world, x + 1, y, z + 1) && isNS(world, x - 1, y, z - 1)) {
                setBlock(leftF, world, x, y, z);
            } else if(is(world, x + 1, y, z, line) && is(world, x - 1, y, z, line) && isDir(world, x - 1, y, z, d) && isDir(world, x + 1, y, z, d) && isNS(world, x - 1, y, z - 1) && is(world, x - 1, y, z - 1, diag)) {
                // The eight C branches need straight lines on both sides whose facing passes isDir
                // against d, plus one diagonal at a single corner. That corner and the diagonal's
                // axis pick leftC or rightC and the facing given.
                setBlock(rightC, WEST, world, x, y, z);
            } else if(is(world, x + 1, y, z, line) && is(world, x - 1, y, z, line) && isDir(world, x - 1, y, z, d) && isDir(world, x + 1, y, z, d) && isEW(world, x - 1, y, z + 1) && is(world, x - 1, y, z + 1, diag)) {
                setBlock(leftC, WEST, world, x, y, z);
            } else if(is(world, x + 1, y, z, line) && is(world, x - 1, y, z, line) && isDir(world, x - 1, y, z, d) && isDir(world, x + 1, y, z, d) && isEW(world, x + 1, y, z - 1) && is(world, x + 1, y, z - 1, diag)) {
                setBlock(leftC, EAST, world, x, y, z);
            } else if(is(world, x + 1, y, z, line) && is(world, x - 1, y, z, line) && isDir(world, x - 1, y, z, d) && isDir(world, x + 1, y, z, d) && isNS(world, x + 1, y, z + 1) && is(world, x + 1, y, z + 1, diag)) {
                setBlock(rightC, EAST, world, x, y, z);
            } else if(is(world, x, y, z + 1, line) && is(world, x, y, z - 1, line) && isDir(world, x, y, z + 1, d) && isDir(world, x, y, z - 1, d) && isNS(world, x - 1, y, z - 1) && is(world, x - 1, y, z - 1, diag)) {
                setBlock(leftC, NORTH, world, x, y, z);
            } else if(is(world, x, y, z + 1, line) && is(world, x, y, z - 1, line) && isDir(world, x, y, z + 1, d) && isDir(world, x, y, z - 1, d) && isEW(world, x - 1, y, z + 1) && is(world, x - 1, y, z + 1, diag)) {
                setBlock(rightC, SOUTH, world, x, y, z);
            } else if(is(world, x, y, z + 1, line) && is(world, x, y, z - 1, line) && isDir(world, x, y, z + 1, d) && isDir(world, x, y, z - 1, d) && isEW(world, x + 1, y, z - 1) && is(world, x + 1, y, z - 1, diag)) {
                setBlock(rightC, NORTH, world, x, y, z);
            } else if(is(world, x, y, z + 1, line) && is(world, x, y, z - 1, line) && isDir(world, x, y, z + 1, d) && isDir(world, x, y, z - 1, d) && isNS(world, x + 1, y, z + 1) && is(world, x + 1, y, z + 1, diag)) {
                setBlock(leftC, SOUTH, world, x, y, z);
            } else if(is(world, x, y, z - 1, line) && isDir(world, x, y, z - 1, d) && is(world, x, y, z, diag) && isNS(world, x, y, z)) {
                setBlock(left, SOUTH, world, x, y, z);
            } else if(is(world, x, y, z - 1, line) && isDir(world, x, y, z - 1, d90) && is(world, x, y, z, diag) && isEW(world, x, y, z)) {
                setBlock(right, SOUTH, world, x, y, z);
            } else if(is(world, x, y, z + 1, line) && isDir(world, x, y, z + 1, d90) && is(world, x, y, z, diag) && isEW(world, x, y, z)) {
                setBlock(right, NORTH, world, x, y, z);
            } else if(is(world, x, y, z + 1, line) && isDir(world, x, y, z + 1, d) && is(world, x, y, z, diag) && isNS(world, x, y, z)) {
                setBlock(left, NORTH, world, x, y, z);
            } else if(is(world, x - 1, y, z, line) && isDir(world, x - 1, y, z, d90) && is(world, x, y, z, diag) && isNS(world, x, y, z)) {
                setBlock(right, EAST, world, x, y, z);
            } else if(is(world, x - 1, y, z, line) && isDir(world, x - 1, y, z, d) && is(world, x, y, z, diag) && isEW(world, x, y, z)) {
                setBlock(left, EAST, world, x, y, z);
            } else if(is(world, x + 1, y, z, line) && isDir(world, x + 1, y, z, d) && is(world, x, y, z, diag) && isEW(world, x, y, z)) {
                setBlock(left, WEST, world, x, y, z);
            } else if(is(world, x + 1, y, z, line) && isDir(world, x + 1, y, z, d90) && is(world, x, y, z, diag) && isNS(world, x, y, z)) {
                setBlock(right, WEST, world, x, y, z);
            }

            // Second pass, checked against the world rather than b, for a block that is a plain
            // line after the chain above. It needs a neighbour on one side whose facing passes
            // isDir against d, and a diagonal of a given axis at a corner on the opposite side.
            // That combination turns the block into left or right.
            if(is(world, x, y, z, line) && isDir(world, x, y, z - 1, d) && is(world, x - 1, y, z + 1, diag) && isEW(world, x - 1, y, z + 1)) {
                setBlock(right, SOUTH, world, x, y, z);
            } else if(is(world, x, y, z, line) && isDir(world, x, y, z - 1, d) && is(world, x + 1, y, z + 1, diag) && isNS(world, x + 1, y, z + 1)) {
                setBlock(left, SOUTH, world, x, y, z);
            } else if(is(world, x, y, z, line) && isDir(world, x, y, z + 1, d) && is(world, x - 1, y, z - 1, diag) && isNS(world, x - 1, y, z - 1)) {
                setBlock(left, NORTH, world, x, y, z);
            } else if(is(world, x, y, z, line) && isDir(world, x, y, z + 1, d) && is(world, x + 1, y, z - 1, diag) && isEW(world, x + 1, y, z - 1)) {
                setBlock(right, NORTH, world, x, y, z);
            } else if(is(world, x, y, z, line) && isDir(world, x - 1, y, z, d) && is(world, x + 1, y, z + 1, diag) && isNS(world, x + 1, y, z + 1)) {
                setBlock(right, EAST, world, x, y, z);
            } else if(is(world, x, y, z, line) && isDir(world, x - 1, y, z, d) && is(world, x + 1, y, z - 1, diag) && isEW(world, x + 1, y, z - 1)) {
                setBlock(left, EAST, world, x, y, z);
            } else if(is(world, x, y, z, line) && isDir(world, x + 1, y, z, d) && is(world, x - 1, y, z - 1, diag) && isNS(world, x - 1, y, z - 1)) {
                setBlock(right, WEST, world, x, y, z);
            } else if(is(world, x, y, z, line) && isDir(world, x + 1, y, z, d) && is(world, x - 1, y, z + 1, diag) && isEW(world, x - 1, y, z + 1)) {
                setBlock(left, WEST, world, x, y, z);
            }
        }

        // This phase tests b from entry, so it only undoes shapes that existed before this call,
        // not ones chosen above. A crossover that has air on both sides of one axis and non-air on
        // both sides of the other drops back to a plain line.
        if(is(b, crossover)) {
            if(isAirBlock(world, x + 1, y, z) && isAirBlock(world, x - 1, y, z) && !isAirBlock(world, x, y, z + 1) && !isAirBlock(world, x, y, z - 1))
                setBlock(line, world, x, y, z);
            else if(!isAirBlock(world, x + 1, y, z) && !isAirBlock(world, x - 1, y, z) && isAirBlock(world, x, y, z + 1) && isAirBlock(world, x, y, z - 1))
                setBlock(line, world, x, y, z);
        } else if(is(b, left) || is(b, right)) {
            // left and right revert to a line once isAirBlock holds at all four diagonal corners.
            if(isAirBlock(world, x + 1, y, z + 1) && isAirBlock(world, x - 1, y, z - 1) && isAirBlock(world, x - 1, y, z + 1) && isAirBlock(world, x + 1, y, z - 1))
                setBlock(line, world, x, y, z);
        } else if(is(b, leftC) || is(b, rightC)) {
            // The all-corners-air case is checked first and resets to a line. Otherwise, replace
            // is set when exactly one of the four side neighbours is not air, which shrinks the C
            // junction to its plain handed form.
            boolean replace = false;
            if(isAirBlock(world, x + 1, y, z + 1) && isAirBlock(world, x - 1, y, z - 1) && isAirBlock(world, x - 1, y, z + 1) && isAirBlock(world, x + 1, y, z - 1))
                setBlock(line, world, x, y, z);
            else if(!isAirBlock(world, x + 1, y, z) && isAirBlock(world, x - 1, y, z) && isAirBlock(world, x, y, z + 1) && isAirBlock(world, x, y, z - 1))
                replace = true;
            else if(isAirBlock(world, x + 1, y, z) && !isAirBlock(world, x - 1, y, z) && isAirBlock(world, x, y, z + 1) && isAirBlock(world, x, y, z - 1))
                replace = true;
            else if(isAirBlock(world, x + 1, y, z) && isAirBlock(world, x - 1, y, z) && isAirBlock(world, x, y, z + 1) && !isAirBlock(world, x, y, z - 1))
                replace = true;
            else if(isAirBlock(world, x + 1, y, z) && isAirBlock(world, x - 1, y, z) && !isAirBlock(world, x, y, z + 1) && isAirBlock(world, x, y, z - 1))
                replace = true;
            // The handedness of b picks the target, applied through replaceState: leftC becomes
            // left and rightC becomes right.
            if(replace) {
                if(is(b, leftC))
                    replaceState(left, world, x, y, z);
                else if(is(b, rightC))
                    replaceState(right, world, x, y, z);
            }
        }

        // Re-read because the phases above may have replaced the block, and the slope checks must
        // see its current shape.
        b = PTMBlock.getBlockState(world, x, y, z);

        // A line, diagonal or up block whose two neighbours along one axis are lines of that axis,
        // but differ in slab flag or height, becomes a slope or up. Example: with no line at (x, y
        // + 1, z - 1), a line at z + 1 on a slab and a line at z - 1 not on one fail the first
        // branch. The second branch then matches and sets slope.m_61124_(SLAB, true) facing SOUTH.
        if(is(b, line) || is(b, diag) || is(b, up)) {
            if(is(world, x, y, z + 1, line) && is(world, x, y + 1, z - 1, line) && isNS(world, x, y, z + 1) && isNS(world, x, y + 1, z - 1) && onSlab(SLAB, world, x, y, z + 1) && !onSlab(SLAB, world, x, y + 1, z - 1)) {
                setBlock(slope.m_61124_(SLAB, false), NORTH, world, x, y, z);
            } else if(is(world, x, y, z + 1, line) && is(world, x, y, z - 1, line) && isNS(world, x, y, z + 1) && isNS(world, x, y, z - 1) && onSlab(SLAB, world, x, y, z + 1) && !onSlab(SLAB, world, x, y, z - 1)) {
                setBlock(slope.m_61124_(SLAB, true), SOUTH, world, x, y, z);
            } else if(is(world, x, y, z + 1, line) && is(world, x, y, z - 1, line) && isNS(world, x, y, z + 1) && isNS(world, x, y, z - 1) && !onSlab(SLAB, world, x, y, z + 1) && onSlab(SLAB, world, x, y, z - 1)) {
                setBlock(slope.m_61124_(SLAB, true), NORTH, world, x, y, z);
            } else if(is(world, x, y + 1, z + 1, line) && is(world, x, y, z - 1, line) && isNS(world, x, y + 1, z + 1) && isNS(world, x, y, z - 1) && !onSlab(SLAB, world, x, y + 1, z + 1) && onSlab(SLAB, world, x, y, z - 1)) {
                setBlock(slope.m_61124_(SLAB, false), SOUTH, world, x, y, z);
            } else if(is(world, x, y, z + 1, line) && is(world, x, y + 1, z - 1, line) && isNS(world, x, y, z + 1) && isNS(world, x, y + 1, z - 1) && onSlab(SLAB, world, x, y, z + 1) && !onSlab(SLAB, world, x, y + 1, z - 1)) {
                setBlock(slope.m_61124_(SLAB, false), NORTH, world, x, y, z);
            } else if(is(world, x, y, z + 1, line) && is(world, x, y, z - 1, line) && isNS(world, x, y, z + 1) && isNS(world, x, y, z - 1) && onSlab(SLAB, world, x, y, z + 1) && !onSlab(SLAB, world, x, y, z - 1)) {
                setBlock(slope.m_61124_(SLAB, true), SOUTH, world, x, y, z);
            } else if(is(world, x, y, z + 1, line) && is(world, x, y, z - 1, line) && isNS(world, x, y, z + 1) && isNS(world, x, y, z - 1) && !onSlab(SLAB, world, x, y, z + 1) && onSlab(SLAB, world, x, y, z - 1)) {
                setBlock(slope.m_61124_(SLAB, true), NORTH, world, x, y, z);
            } else if(is(world, x, y + 1, z + 1, line) && is(world, x, y, z - 1, line) && isNS(world, x, y + 1, z + 1) && isNS(world, x, y, z - 1) && !onSlab(SLAB, world, x, y + 1, z + 1) && onSlab(SLAB, world, x, y, z - 1)) {
                setBlock(slope.m_61124_(SLAB, false), SOUTH, world, x, y, z);
            } else if(is(world, x + 1, y, z, line) && is(world, x - 1, y + 1, z, line) && isEW(world, x + 1, y, z) && isEW(world, x - 1, y + 1, z) && onSlab(SLAB, world, x + 1, y, z) && !onSlab(SLAB, world, x - 1, y + 1, z)) {
                setBlock(slope.m_61124_(SLAB, false), WEST, world, x, y, z);
            } else if(is(world, x + 1, y, z, line) && is(world, x - 1, y, z, line) && isEW(world, x + 1, y, z) && isEW(world, x - 1, y, z) && onSlab(SLAB, world, x + 1, y, z) && !onSlab(SLAB, world, x - 1, y, z)) {
                setBlock(slope.m_61124_(SLAB, true), EAST, world, x, y, z);
            } else if(is(world, x + 1, y, z, line) && is(world, x - 1, y, z, line) && isEW(world, x + 1, y, z) && isEW(world, x - 1, y, z) && !onSlab(SLAB, world, x + 1, y, z) && onSlab(SLAB, world, x - 1, y, z)) {
                setBlock(slope.m_61124_(SLAB, true), WEST, world, x, y, z);
            } else if(is(world, x + 1, y + 1, z, line) && is(world, x - 1, y, z, line) && isEW(world, x + 1, y + 1, z) && isEW(world, x - 1, y, z) && !onSlab(SLAB, world, x + 1, y + 1, z) && onSlab(SLAB, world, x - 1, y, z)) {
                setBlock(slope.m_61124_(SLAB, false), EAST, world, x, y, z);
            } else if(is(world, x + 1, y, z, line) && is(world, x - 1, y + 1, z, line) && isEW(world, x + 1, y, z) && isEW(world, x - 1, y + 1, z) && onSlab(SLAB, world, x + 1, y, z) && !onSlab(SLAB, world, x - 1, y + 1, z)) {
                setBlock(slope.m_61124_(SLAB, false), WEST, world, x, y, z);
            } else if(is(world, x + 1, y, z, line) && is(world, x - 1, y, z, line) && isEW(world, x + 1, y, z) && isEW(world, x - 1, y, z) && onSlab(SLAB, world, x + 1, y, z) && !onSlab(SLAB, world, x - 1, y, z)) {
                setBlock(slope.m_61124_(SLAB, true), EAST, world, x, y, z);
            } else if(is(world, x + 1, y, z, line) && is(world, x - 1, y, z, line) && isEW(world, x + 1, y, z) && isEW(world, x - 1, y, z) && !onSlab(SLAB, world, x + 1, y, z) && onSlab(SLAB, world, x - 1, y, z)) {
                setBlock(slope.m_61124_(SLAB, true), WEST, world, x, y, z);
            } else if(is(world, x + 1, y + 1, z, line) && is(world, x - 1, y, z, line) && isEW(world, x + 1, y + 1, z) && isEW(world, x - 1, y, z) && !onSlab(SLAB, world, x + 1, y + 1, z) && onSlab(SLAB, world, x - 1, y, z)) {
                setBlock(slope.m_61124_(SLAB, false), EAST, world, x, y, z);
            } else if(is(world, x, y, z, line) && is(world, x, y - 1, z + 1, line) && isNS(world, x, y, z) && isNS(world, x, y - 1, z + 1) && !onSlab(SLAB, world, x, y, z) && !onSlab(SLAB, world, x, y - 1, z + 1)) {
                setBlock(up, NORTH, world, x, y - 1, z + 1);
            } else if(is(world, x, y + 1, z + 1, line) && is(world, x, y, z - 1, line) && isNS(world, x, y + 1, z + 1) && isNS(world, x, y, z - 1) && !onSlab(SLAB, world, x, y + 1, z + 1) && !onSlab(SLAB, world, x, y, z - 1)) {
                setBlock(up, SOUTH, world, x, y, z);
            } else if(is(world, x, y, z + 1, line) && is(world, x, y + 1, z - 1, line) && isNS(world, x, y, z + 1) && isNS(world, x, y + 1, z - 1) && !onSlab(SLAB, world, x, y, z + 1) && !onSlab(SLAB, world, x, y + 1, z - 1)) {
                setBlock(up, NORTH, world, x, y, z);
            } else if(is(world, x, y - 1, z - 1, line) && is(world, x, y, z, line) && isNS(world, x, y, z) && isNS(world, x, y - 1, z - 1) && !onSlab(SLAB, world, x, y - 1, z - 1) && !onSlab(SLAB, world, x, y, z)) {
                setBlock(up, SOUTH, world, x, y - 1, z - 1);
            } else if(is(world, x + 1, y, z, line) && is(world, x - 1, y + 1, z, line) && isEW(world, x + 1, y, z) && isEW(world, x - 1, y + 1, z) && !onSlab(SLAB, world, x + 1, y, z) && !onSlab(SLAB, world, x - 1, y + 1, z)) {
                setBlock(up, WEST, world, x, y, z);
            } else if(is(world, x - 1, y - 1, z, line) && is(world, x, y, z, line) && isEW(world, x - 1, y - 1, z) && isEW(world, x, y, z) && !onSlab(SLAB, world, x - 1, y - 1, z) && !onSlab(SLAB, world, x, y, z)) {
                setBlock(up, EAST, world, x - 1, y - 1, z);
            } else if(is(world, x, y, z, line) && is(world, x + 1, y - 1, z, line) && isEW(world, x, y, z) && isEW(world, x + 1, y - 1, z) && !onSlab(SLAB, world, x, y, z) && !onSlab(SLAB, world, x + 1, y - 1, z)) {
                setBlock(up, WEST, world, x + 1, y - 1, z);
            } else if(is(world, x + 1, y + 1, z, line) && is(world, x - 1, y, z, line) && isEW(world, x + 1, y + 1, z) && isEW(world, x - 1, y, z) && !onSlab(SLAB, world, x + 1, y + 1, z) && !onSlab(SLAB, world, x - 1, y, z)) {
                setBlock(up, EAST, world, x, y, z);
            }
        } else if((is(b, slope) || is(b, up)) && b.m_61138_(SLAB) && b.m_61143_(SLAB)) {
            // A raised slope between two lines of equal height flattens back into a line
            if(isNS(world, x, y, z)) {
                // A north–south block is judged by its z neighbours. Both must be lines with the
                // same SLAB value, and that value is kept on the new line. If the two values
                // differ, the block stays as it is.
                if(is(PTMBlock.getBlockState(world, x, y, z + 1), line) && is(PTMBlock.getBlockState(world, x, y, z - 1), line) && PTMBlock.getBlockState(world, x, y, z + 1).m_61143_(SLAB) && PTMBlock.getBlockState(world, x, y, z - 1).m_61143_(SLAB))
                    replaceState(line.m_61124_(SLAB, true), world, x, y, z);
                else if(is(PTMBlock.getBlockState(world, x, y, z + 1), line) && is(PTMBlock.getBlockState(world, x, y, z - 1), line) && !PTMBlock.getBlockState(world, x, y, z + 1).m_61143_(SLAB) && !PTMBlock.getBlockState(world, x, y, z - 1).m_61143_(SLAB))
                    replaceState(line.m_61124_(SLAB, false), world, x, y, z);
            } else if(is(PTMBlock.getBlockState(world, x + 1, y, z), line) && is(PTMBlock.getBlockState(world, x - 1, y, z), line) && PTMBlock.getBlockState(world, x + 1, y, z).m_61143_(SLAB) && PTMBlock.getBlockState(world, x - 1, y, z).m_61143_(SLAB)) {
                replaceState(line.m_61124_(SLAB, true), world, x, y, z);
            } else if(is(PTMBlock.getBlockState(world, x + 1, y, z), line) && is(PTMBlock.getBlockState(world, x - 1, y, z), line) && !PTMBlock.getBlockState(world, x + 1, y, z).m_61143_(SLAB) && !PTMBlock.getBlockState(world, x - 1, y, z).m_61143_(SLAB)) {
                replaceState(line.m_61124_(SLAB, false), world, x, y, z);
            }
        }

        // Re-read so the variant switch sees the shape chosen by every earlier phase. It runs
        // last, so nothing later in this method undoes it.
        b = PTMBlock.getBlockState(world, x, y, z);
        // Anything other than air, lines or rails above switches to the "F" variant
        if(getBlock(world, x, y + 1, z) != Blocks.f_50016_ && getBlock(world, x, y + 1, z) != ModBlocks.TROLLEYBUS_LINE.get() && getBlock(world, x, y + 1, z) != ModBlocks.SKW_RAIL.get() && !(getBlock(world, x, y + 1, z) instanceof BBPTMBlock)) {
            // Only line and diagonal have F counterparts here. Crossover, junction, slope and up
            // states pass through this step unchanged.
            if(is(b, line))
                replaceState(lineF, world, x, y, z);
            else if(is(b, diag))
                replaceState(diagF, world, x, y, z);
        } else {
            // When the block above is Blocks.f_50016_, ModBlocks.TROLLEYBUS_LINE,
            // ModBlocks.SKW_RAIL or a BBPTMBlock, F states go back to their plain form. Running
            // this method after a covering block is removed therefore undoes the earlier switch.
            if(is(b, lineF))
                replaceState(line, world, x, y, z);
            else if(is(b, diagF))
                replaceState(diag, world, x, y, z);
        }
    }

    /**
     * Sets the first state of a newly placed line from the placer's yaw, using eight 45-degree
     * sectors. Sectors centred on 45, 135, 225 and 315 degrees give diagonals facing EAST, SOUTH,
     * WEST and NORTH; the rest give straight lines. Neighbour-dependent shapes are not applied
     * here, since correctPlacementState is not called.
     */
    public static void blockPlaced(BooleanProperty SLAB, BlockState line, BlockState diagonal, Entity placer, LevelAccessor world, double x, double y, double z) {
        // The yaw is brought toward 0 to 360 with at most one adjustment each way. For example,
        // -100 becomes 260, which falls in 247 to 292 and gives a straight line facing WEST.
        float rot = (float) PTMEntity.getYaw(placer);
        if (rot >= 360.0F)
            rot -= 360.0F;
        if (rot < 0.0F)
            rot += 360.0F;

        // slab is true if getBProperty reports "slab" for any of the four horizontal neighbours.
        // It looks the property up by that literal name, not through the SLAB argument, and the
        // result is then written through SLAB.
        boolean slab = getBProperty("slab", world, x + 1, y, z) || getBProperty("slab", world, x - 1, y, z) || getBProperty("slab", world, x, y, z + 1) || getBProperty("slab", world, x, y, z - 1);
        // Branches are tried in order, so whether a shared edge such as 67 belongs to this sector
        // or the next depends on what isBetween accepts at its bounds.
        if (isBetween(rot, 22.0D, 67.0D)) {
            setBlock(diagonal.m_61124_(SLAB, slab), EAST, world, x, y, z);
        } else if (isBetween(rot, 67.0D, 112.0D)) {
            // Straight lines are placed only when isSolid is false for the block above; otherwise
            // this method sets nothing. The diagonal branches have no such check.
            if (!isSolid(world, x, y + 1, z)) {
                setBlock(line.m_61124_(SLAB, slab), EAST, world, x, y, z);
            }
        } else if (isBetween(rot, 112.0D, 157.0D)) {
            setBlock(diagonal.m_61124_(SLAB, slab), SOUTH, world, x, y, z);
        } else if (isBetween(rot, 157.0D, 202.0D)) {
            if (!isSolid(world, x, y + 1, z)) {
                setBlock(line.m_61124_(SLAB, slab), SOUTH, world, x, y, z);
            }
        } else if (isBetween(rot, 202.0D, 247.0D)) {
            setBlock(diagonal.m_61124_(SLAB, slab), WEST, world, x, y, z);
        } else if (isBetween(rot, 247.0D, 292.0D)) {
            if (!isSolid(world, x, y + 1, z)) {
                setBlock(line.m_61124_(SLAB, slab), WEST, world, x, y, z);
            }
        } else if (isBetween(rot, 292.0D, 337.0D)) {
            setBlock(diagonal.m_61124_(SLAB, slab), NORTH, world, x, y, z);
        } else {
            if (!isSolid(world, x, y + 1, z)) {
                setBlock(line.m_61124_(SLAB, slab), NORTH, world, x, y, z);
            }
        }
    }

    /**
     * True when the facing at the position equals direction or direction.m_122424_(). This lets a
     * neighbour pass with either of two facings instead of one exact value.
     */
    private static boolean isDir(LevelAccessor world, double x, double y, double z, Direction direction) {
        Direction dir = PTMBlock.getDirection(world, x, y, z);
        return dir == direction || dir == direction.m_122424_();
    }

    /**
     * True only for EAST or WEST facings. isNS below is the north–south counterpart, so any of the
     * four horizontal facings passes exactly one of the two.
     */
    private static boolean isEW(LevelAccessor world, double x, double y, double z) {
        Direction dir = PTMBlock.getDirection(world, x, y, z);
        return dir == EAST || dir == WEST;
    }

    private static boolean isNS(LevelAccessor world, double x, double y, double z) {
        Direction dir = PTMBlock.getDirection(world, x, y, z);
        return dir == NORTH || dir == SOUTH;
    }

    /**
     * Turns a horizontal facing a quarter turn: NORTH to EAST, EAST to SOUTH, SOUTH to WEST, and
     * WEST to NORTH. UP and DOWN also fall into default and give EAST.
     */
    public static Direction rotateY(Direction d) {
        return switch (d) {
            case SOUTH -> WEST;
            case WEST -> NORTH;
            case EAST -> SOUTH;
            default -> EAST;
        };
    }
}
