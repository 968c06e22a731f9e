/*
 * Places an underground speed sign against a wall or a post, keeps it there, and opens the screen
 * to enter its text. getStateForPlacement picks one of eight rotations from the player's yaw. It
 * returns air when there is no solid support, and sets POST when the support is a street post or
 * fence. setPlacedBy may shift a diagonally facing sign one block so that its corner touches the
 * support, writes the final state, and puts the position in the menu title. neighborChanged
 * removes the sign once its support block is no longer solid.
 */
package com.lanravel.transportmod.objects.blockentities.underground_speed;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMScreen;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.objects.blocks.Streetpost;

import net.minecraft.core.BlockPos;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Speed sign for underground lines, built like TrafficSpeed: placing it opens
 * UndergroundSpeedMenu to enter the limit, which VehicleC reads from the block entity's display.
 */
public class UndergroundSpeed extends Block implements EntityBlock {

    /**
     * True when the sign hangs on a street post or fence rather than a wall. It selects the
     * outline shape here and the text offset in UndergroundSpeedRender.
     */
    public static final BooleanProperty POST = BooleanProperty.m_61465_("post");
    private static final IntegerProperty ROTATION = PTMBlock.ROTATION;

    public UndergroundSpeed(){
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_)
                .m_60918_(SoundType.f_56743_)
                .m_60913_(Ref.STRENGTH, Ref.RESISTANCE)
                .m_60955_()
        );
        // The default state is rotation 0 and wall-mounted.
        m_49959_(this.f_49792_.m_61090_().m_61124_(ROTATION, 0).m_61124_(POST, false));
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        LevelAccessor world = context.m_43725_();
        double x = context.m_8083_().m_123341_();
        double y = context.m_8083_().m_123342_();
        double z = context.m_8083_().m_123343_();
        // Rotations 0, 2, 4 and 6 face along an axis, and 1, 3, 5 and 7 face diagonally. Each even
        // case needs one specific neighbour.
        int rot = PTMBlock.getRotation8(PTMEntity.getYaw(context.m_43723_()));
        boolean wall = true;
        if (rot == 0) {
            // For rotation 0 the support is the block at z + 1. If that block is solid and is a
            // street post or fence, the sign becomes a post sign. If it is not solid, the air
            // state is returned instead of the sign.
            if (PTMBlock.isSolid(world, x, y, z + 1.0)) {
                if (PTMBlock.getBlock(world, x, y, z + 1.0) instanceof Streetpost || PTMBlock.getBlock(world, x, y, z + 1.0) instanceof FenceBlock) {
                    wall = false;
                }
            } else {
                return Blocks.f_50016_.m_49966_();
            }
        } else if (rot == 2) {
            if (PTMBlock.isSolid(world, x - 1.0, y, z)) {
                if (PTMBlock.getBlock(world, x - 1.0, y, z) instanceof Streetpost || PTMBlock.getBlock(world, x - 1.0, y, z) instanceof FenceBlock) {
                    wall = false;
                }
            } else {
                return Blocks.f_50016_.m_49966_();
            }
        } else if (rot == 4) {
            if (PTMBlock.isSolid(world, x, y, z - 1.0)) {
                if (PTMBlock.getBlock(world, x, y, z - 1.0) instanceof Streetpost || PTMBlock.getBlock(world, x, y, z - 1.0) instanceof FenceBlock) {
                    wall = false;
                }
            } else {
                return Blocks.f_50016_.m_49966_();
            }
        } else if (rot == 6) {
            if (PTMBlock.isSolid(world, x + 1.0, y, z)) {
                if (PTMBlock.getBlock(world, x + 1.0, y, z) instanceof Streetpost || PTMBlock.getBlock(world, x + 1.0, y, z) instanceof FenceBlock) {
                    wall = false;
                }
            } else {
                return Blocks.f_50016_.m_49966_();
            }
        } else {
            // A diagonal sign only needs any one of the four side neighbours to be solid here.
            // setPlacedBy later decides where it really goes.
            if (!(PTMBlock.isSolid(world, x + 1.0, y, z) || PTMBlock.isSolid(world, x, y, z + 1.0) || PTMBlock.isSolid(world, x - 1.0, y, z) || PTMBlock.isSolid(world, x, y, z - 1.0))) {
                return Blocks.f_50016_.m_49966_();
            }
            // The post test checks the four diagonal neighbours in turn and stops at the first
            // street post or fence.
            if (PTMBlock.getBlock(world, x + 1.0, y, z + 1.0) instanceof Streetpost || PTMBlock.getBlock(world, x + 1.0, y, z + 1.0) instanceof FenceBlock) {
                wall = false;
            } else if (PTMBlock.getBlock(world, x - 1.0, y, z + 1.0) instanceof Streetpost || PTMBlock.getBlock(world, x - 1.0, y, z + 1.0) instanceof FenceBlock) {
                wall = false;
            } else if (PTMBlock.getBlock(world, x + 1.0, y, z - 1.0) instanceof Streetpost || PTMBlock.getBlock(world, x + 1.0, y, z - 1.0) instanceof FenceBlock) {
                wall = false;
            } else if (PTMBlock.getBlock(world, x - 1.0, y, z - 1.0) instanceof Streetpost || PTMBlock.getBlock(world, x - 1.0, y, z - 1.0) instanceof FenceBlock) {
                wall = false;
            }
        }
        // POST stores the opposite of wall, so false means wall-mounted.
        return this.m_49966_().m_61124_(POST, !wall).m_61124_(ROTATION, rot);
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(new Property[]{ROTATION, POST});
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        Vec3 offset = state.m_60824_(world, pos);
        int rot = PTMBlock.getRotation8(state);
        // Post signs and wall signs use different boxes, both turned by the same eight-step
        // rotation.
        if (state.m_61143_(POST))
            return PTMBlock.box(0.5, 1, 21, 15.5, 16, 22, -11.1, 16.5, -0.1, 27.5, offset, rot);
        else
            return PTMBlock.box(0.5, 1, 15, 15.5, 16, 16, -5.3, 10.7, 5.7, 21.7, offset, rot);
    }

    @Override
    public void m_6402_(Level world, BlockPos pos, BlockState state, LivingEntity entity, ItemStack itemstack) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        int cx = x;
        int cz = z;
        boolean wall = true;
        int rot = PTMBlock.getRotation8(state);
        // Only diagonal rotations can move. For rotation 1, a solid block at z + 1 shifts the sign
        // to x + 1; otherwise a solid block at x - 1 shifts it to z - 1. For example, a sign
        // placed at (10, 64, 10) with a solid (10, 64, 11) moves to (11, 64, 10), whose corner
        // block (10, 64, 11) is the support that placementCheck tests for rotation 1.
        if (rot == 1) {
            if (PTMBlock.isSolid(world, x, y, z + 1))
                cx = x + 1;
            else if (PTMBlock.isSolid(world, x - 1, y, z))
                cz = z - 1;
            // The post test uses the corner block of the new position, the same block
            // placementCheck requires to be solid.
            if (PTMBlock.getBlock(world, cx - 1, y, cz + 1) instanceof Streetpost || PTMBlock.getBlock(world, cx - 1, y, cz + 1) instanceof FenceBlock) {
                wall = false;
            }
        } else if (rot == 3) {
            if (PTMBlock.isSolid(world, x - 1, y, z))
                cz = z + 1;
            else if (PTMBlock.isSolid(world, x, y, z - 1))
                cx = x + 1;
            if (PTMBlock.getBlock(world, cx - 1, y, cz - 1) instanceof Streetpost || PTMBlock.getBlock(world, cx - 1, y, cz - 1) instanceof FenceBlock) {
                wall = false;
            }
        } else if (rot == 5) {
            if (PTMBlock.isSolid(world, x, y, z - 1))
                cx = x - 1;
            else if (PTMBlock.isSolid(world, x + 1, y, z))
                cz = z + 1;
            if (PTMBlock.getBlock(world, cx + 1, y, cz - 1) instanceof Streetpost || PTMBlock.getBlock(world, cx + 1, y, cz - 1) instanceof FenceBlock) {
                wall = false;
            }
        } else if (rot == 7) {
            if (PTMBlock.isSolid(world, x + 1, y, z))
                cz = z - 1;
            else if (PTMBlock.isSolid(world, x, y, z + 1))
                cx = x - 1;
            if (PTMBlock.getBlock(world, cx + 1, y, cz + 1) instanceof Streetpost || PTMBlock.getBlock(world, cx + 1, y, cz + 1) instanceof FenceBlock) {
                wall = false;
            }
        } else {
            // Axis-facing signs keep the POST value chosen in getStateForPlacement.
            wall = !state.m_61143_(UndergroundSpeed.POST);
        }
        // If the target spot is not air, the move is cancelled and the sign stays where it was
        // placed, with its original POST value.
        if ((cx != x || cz != z) && !world.m_8055_(new BlockPos(cx, y, cz)).m_60795_()) {
            cx = x;
            cz = z;
            wall = !state.m_61143_(UndergroundSpeed.POST);
        }
        if (cx != x || cz != z) {
            // The placed block is cleared before the sign is set at the shifted spot, so only one
            // sign exists.
            PTMBlock.setToAir(world, x, y, z);
        }
        PTMBlock.setBlock(state.m_61124_(POST, !wall), world, cx, y, cz);
        // The "#pos=x,y,z" title carries the final position to the screen. The cast requires the
        // placer to be a Player.
        PTMScreen.open(new UndergroundSpeedMenu(Ref.SCR_UNDERGROUND_SPEED, ((Player)entity).m_150109_()), entity, cx, y, cz, "#pos=" + cx + "," + y + "," + cz);
    }

    public void m_6861_(BlockState blockstate, Level world, BlockPos pos, Block neighborBlock, BlockPos fromPos, boolean moving) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        placementCheck(blockstate, world, x, y, z);
    }

    /**
     * Each rotation has one support block: 0 at z + 1, 2 at x - 1, 4 at z - 1 and 6 at x + 1. The
     * diagonals use the matching corner, for example 1 at (x - 1, z + 1). Any rotation not listed
     * is treated like 0.
     */
    private static void placementCheck(BlockState state, LevelAccessor world, double x, double y, double z) {
        int rot = PTMBlock.getRotation8(state);
        boolean destroy = false;
        if (rot == 1) {
            if (!PTMBlock.isSolid(world, x - 1, y, z + 1))
                destroy = true;
        } else if (rot == 2) {
            if (!PTMBlock.isSolid(world, x - 1, y, z))
                destroy = true;
        } else if (rot == 3) {
            if (!PTMBlock.isSolid(world, x - 1, y, z - 1))
                destroy = true;
        } else if (rot == 4) {
            if (!PTMBlock.isSolid(world, x, y, z - 1))
                destroy = true;
        } else if (rot == 5) {
            if (!PTMBlock.isSolid(world, x + 1, y, z - 1))
                destroy = true;
        } else if (rot == 6) {
            if (!PTMBlock.isSolid(world, x + 1, y, z))
                destroy = true;
        } else if (rot == 7) {
            if (!PTMBlock.isSolid(world, x + 1, y, z + 1))
                destroy = true;
        } else {
            if (!PTMBlock.isSolid(world, x, y, z + 1))
                destroy = true;
        }
        // Only a non-solid support removes the sign; other neighbour changes leave it in place.
        if (destroy) {
            PTMBlock.destroy(world, x, y, z, true);
        }
    }

    public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
        BlockEntity tileEntity = worldIn.m_7702_(pos);
        // The block entity made below does not implement MenuProvider, so for it this gives null.
        // The menu is opened from setPlacedBy instead.
        return tileEntity instanceof MenuProvider ? (MenuProvider)tileEntity : null;
    }

    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new UndergroundSpeedBlockEntity(pos, state);
    }

    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Only a change to another block removes the block entity. A new state of this same block,
        // such as another rotation, keeps the entity and its text.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = world.m_7702_(pos);
            if (blockEntity instanceof UndergroundSpeedBlockEntity be) {
                world.m_46747_(pos);
                world.m_46717_(pos, this);
            }
        }
    }
}
