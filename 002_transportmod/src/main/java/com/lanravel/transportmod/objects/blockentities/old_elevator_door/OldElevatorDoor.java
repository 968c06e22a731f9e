/*
 * Defines the old elevator door, a block with FACING, OPEN and LEFT properties whose look comes
 * from its animated block entity. Placement takes the facing from the placement context and LEFT
 * from an adjacent door, and is refused unless the two spaces above and the partner column beside
 * are free. Once placed, the door adds two top blocks above itself and a copy of itself beside.
 * Neighbour changes pair LEFT between adjacent doors, a wrench toggles OPEN, and each opening
 * schedules a tick that closes the door again. Removal clears the tops and the partner.
 */
package com.lanravel.transportmod.objects.blockentities.old_elevator_door;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModBlockEntities;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class OldElevatorDoor extends BaseEntityBlock {

    /**
     * Конструктор блока
     */
    public OldElevatorDoor() {
        super(Properties
                .m_60939_(Material.f_76279_)
                .m_60918_(SoundType.f_56743_)
        );
        // The default state is facing north, closed and left. Placement builds from this default
        // and sets only FACING and LEFT, so a newly placed door always starts closed.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(OPEN, false).m_61124_(LEFT, true));
    }

    /**
     * Состояния блока
     */
    private static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    /**
     * OPEN and LEFT are public so the block entity's predicate reads the same properties that this
     * block writes.
     */
    public static final BooleanProperty OPEN = BooleanProperty.m_61465_("open");
    public static final BooleanProperty LEFT = BooleanProperty.m_61465_("left");

    /**
     * Определяем направление блока
     */
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {

        int x = context.m_8083_().m_123341_();
        int y = context.m_8083_().m_123342_();
        int z = context.m_8083_().m_123343_();
        LevelAccessor world = context.m_43725_();
        Direction dir = context.m_8125_();
        // LEFT stays true when no door stands beside the spot. For each facing, the side checked
        // first wins. Facing north, a door at x+1 makes this one left, and a door only at x-1
        // makes it right; the other facings apply the same rule turned with the door.
        boolean left = true;

        if (dir == Direction.NORTH) {
            if (PTMBlock.getBlock(world, x + 1, y, z) == ModBlocks.OLD_ELEVATOR_DOOR.get()) {
                left = true;
            } else if (PTMBlock.getBlock(world, x - 1, y, z) == ModBlocks.OLD_ELEVATOR_DOOR.get()) {
                left = false;
            }
        } else if (dir == Direction.SOUTH) {
            if (PTMBlock.getBlock(world, x - 1, y, z) == ModBlocks.OLD_ELEVATOR_DOOR.get()) {
                left = true;
            } else if (PTMBlock.getBlock(world, x + 1, y, z) == ModBlocks.OLD_ELEVATOR_DOOR.get()) {
                left = false;
            }
        } else if (dir == Direction.WEST) {
            if (PTMBlock.getBlock(world, x, y, z - 1) == ModBlocks.OLD_ELEVATOR_DOOR.get()) {
                left = true;
            } else if (PTMBlock.getBlock(world, x, y, z + 1) == ModBlocks.OLD_ELEVATOR_DOOR.get()) {
                left = false;
            }
        } else {
            // Every facing not matched above falls here and is handled as east.
            if (PTMBlock.getBlock(world, x, y, z + 1) == ModBlocks.OLD_ELEVATOR_DOOR.get()) {
                left = true;
            } else if (PTMBlock.getBlock(world, x, y, z - 1) == ModBlocks.OLD_ELEVATOR_DOOR.get()) {
                left = false;
            }
        }
        // The copy and the top parts only go into replaceable spaces; a door may already stand on
        // the copy's side.
        int px = dir == Direction.NORTH ? x + 1 : dir == Direction.SOUTH ? x - 1 : x;
        // Together with px, this gives the partner column, where a copy of this door is set after
        // placement: north x+1, south x-1, west z-1, east z+1.
        int pz = dir == Direction.WEST ? z - 1 : dir == Direction.EAST ? z + 1 : z;
        boolean partnerDoor = PTMBlock.getBlock(world, px, y, pz) == ModBlocks.OLD_ELEVATOR_DOOR.get();
        // Returning null refuses the placement. Example: facing north at (10,64,5) needs (10,65,5)
        // and (10,66,5) to be replaceable, plus (11,64,5) to (11,66,5) unless (11,64,5) already
        // holds an old elevator door.
        if (!canReplace(world, context, x, y + 1, z) || !canReplace(world, context, x, y + 2, z)
                || !partnerDoor && (!canReplace(world, context, px, y, pz) || !canReplace(world, context, px, y + 1, pz)
                || !canReplace(world, context, px, y + 2, pz))) {
            return null;
        }
        // FACING is read from the context again, the same value as dir. OPEN keeps its default of
        // false.
        return this.m_49966_().m_61124_(FACING, context.m_8125_()).m_61124_(LEFT, left);
    }

    /**
     * Asks the block state already at that position whether this placement context may replace it.
     */
    private static boolean canReplace(LevelAccessor world, BlockPlaceContext context, int x, int y, int z) {
        return world.m_8055_(new BlockPos(x, y, z)).m_60629_(context);
    }

    /**
     * Регистрируем свойства состояния блока
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // All three properties must be declared here, because setting an undeclared property on a
        // state elsewhere in this class would fail.
        builder.m_61104_(FACING, LEFT, OPEN);
    }

    /**
     * Событие изменения блоков вокруг блока. Особо используется для проверки наличия другой двери рядом
     */
    @Override
    public void m_6861_(BlockState state, Level world, BlockPos pos, Block block, BlockPos changedPos, boolean moving) {

        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        BlockState neighbourState = null;

        // Only the neighbour's block type is checked, not its facing or OPEN. Example facing
        // north: a door at x+1 is set to LEFT false and this one to LEFT true; if only x-1 holds a
        // door, that one becomes left and this one right. When doors stand on both sides, the
        // first side checked wins.
        Direction dir = PTMBlock.getDirection(state);

        if (dir == Direction.NORTH) {
            if (PTMBlock.getBlock(world, x + 1, y, z) == ModBlocks.OLD_ELEVATOR_DOOR.get()) {
                // The neighbour's current state is read first so that only its LEFT changes, while
                // its FACING and OPEN are kept.
                neighbourState = PTMBlock.getBlockState(world, x + 1, y, z);
                PTMBlock.setBlock(neighbourState.m_61124_(LEFT, false), world, x + 1, y, z);
                PTMBlock.setBlock(state.m_61124_(LEFT, true), world, x, y, z);
            } else if (PTMBlock.getBlock(world, x - 1, y, z) == ModBlocks.OLD_ELEVATOR_DOOR.get()) {
                neighbourState = PTMBlock.getBlockState(world, x - 1, y, z);
                PTMBlock.setBlock(neighbourState.m_61124_(LEFT, true), world, x - 1, y, z);
                PTMBlock.setBlock(state.m_61124_(LEFT, false), world, x, y, z);
            }
        } else if (dir == Direction.SOUTH) {
            if (PTMBlock.getBlock(world, x - 1, y, z) == ModBlocks.OLD_ELEVATOR_DOOR.get()) {
                neighbourState = PTMBlock.getBlockState(world, x - 1, y, z);
                PTMBlock.setBlock(neighbourState.m_61124_(LEFT, false), world, x - 1, y, z);
                PTMBlock.setBlock(state.m_61124_(LEFT, true), world, x, y, z);
            } else if (PTMBlock.getBlock(world, x + 1, y, z) == ModBlocks.OLD_ELEVATOR_DOOR.get()) {
                neighbourState = PTMBlock.getBlockState(world, x + 1, y, z);
                PTMBlock.setBlock(neighbourState.m_61124_(LEFT, true), world, x + 1, y, z);
                PTMBlock.setBlock(state.m_61124_(LEFT, false), world, x, y, z);
            }
        } else if (dir == Direction.WEST) {
            if (PTMBlock.getBlock(world, x, y, z - 1) == ModBlocks.OLD_ELEVATOR_DOOR.get()) {
                neighbourState = PTMBlock.getBlockState(world, x, y, z - 1);
                PTMBlock.setBlock(neighbourState.m_61124_(LEFT, false), world, x, y, z - 1);
                PTMBlock.setBlock(state.m_61124_(LEFT, true), world, x, y, z);
            } else if (PTMBlock.getBlock(world, x, y, z + 1) == ModBlocks.OLD_ELEVATOR_DOOR.get()) {
                neighbourState = PTMBlock.getBlockState(world, x, y, z + 1);
                PTMBlock.setBlock(neighbourState.m_61124_(LEFT, true), world, x, y, z + 1);
                PTMBlock.setBlock(state.m_61124_(LEFT, false), world, x, y, z);
            }
        } else {
            // As in placement, a facing not matched above is handled as east.
            if (PTMBlock.getBlock(world, x, y, z + 1) == ModBlocks.OLD_ELEVATOR_DOOR.get()) {
                neighbourState = PTMBlock.getBlockState(world, x, y, z + 1);
                PTMBlock.setBlock(neighbourState.m_61124_(LEFT, false), world, x, y, z + 1);
                PTMBlock.setBlock(state.m_61124_(LEFT, true), world, x, y, z);
            } else if (PTMBlock.getBlock(world, x, y, z - 1) == ModBlocks.OLD_ELEVATOR_DOOR.get()) {
                neighbourState = PTMBlock.getBlockState(world, x, y, z - 1);
                PTMBlock.setBlock(neighbourState.m_61124_(LEFT, true), world, x, y, z - 1);
                PTMBlock.setBlock(state.m_61124_(LEFT, false), world, x, y, z);
            }
        }

    }

    /**
     * Открытие и закрытие двери техническим ключом
     */
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {

        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();

        // Only a technical wrench in the main hand toggles OPEN, and only on this block. Anything
        // else returns PASS and leaves the interaction to other handlers.
        if (PTMEntity.itemInMainHand(ModItems.TECHNICAL_WRENCH.get(), entity)) {
            if (state.m_61143_(OPEN)) {
                PTMBlock.setBlock(state.m_61124_(OPEN, false), world, x, y, z);
            } else {
                PTMBlock.setBlock(state.m_61124_(OPEN, true), world, x, y, z);
            }
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    /**
     * Воспроизводим блок сущность
     */
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Every door block, the placed one and its copy alike, gets its own block entity from the
        // registered type.
        return (BlockEntity) ModBlockEntities.OLD_ELEVATOR_DOOR_ENTITY.get().m_155264_(pos, state);
    }

    /**
     * Тип отрисовки
     */
    @Override
    public RenderShape m_7514_(BlockState state) {
        // ENTITYBLOCK_ANIMATED leaves drawing to the block entity renderer, so the door's look
        // comes from its GeckoLib model and animations rather than a static block model.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    /**
     * Поворот блока
     */
    @Override
    public BlockState m_6843_(BlockState state, Rotation rot) {
        // A rotation turns only FACING; LEFT and OPEN are kept as they are.
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    /**
     * Отзеркаливание блока
     */
    @Override
    public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
        // The mirror is turned into a rotation for the current facing and applied to the state,
        // which passes through the rotation handler above.
        return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
    }

    /**
     * Задаем форму блока
     */
    @SuppressWarnings("deprecation")
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // The outline spans the full 16-unit width and height of the cell, with a depth from 3 to
        // 13. It is passed to PTMBlock.box with the model offset and FACING.
        Vec3 offset = state.m_60824_(world, pos);

        return PTMBlock.box(0, 0, 3, 16, 16, 13, offset, state.m_61143_(FACING));
    }

    /**
     * Задаем коллизии. Открытая дверь почти не имеет коллизии
     */
    @SuppressWarnings("deprecation")
    public VoxelShape m_5939_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        Vec3 offset = state.m_60824_(world, pos);

        // When open, a tiny flat box at the corner leaves the doorway passable. When closed, the
        // height of 48, three times the outline's 16, blocks the whole doorway, including where
        // the two top blocks stand.
        if (state.m_61143_(OPEN)) {
            return PTMBlock.box(0, 0, 0, .1, 0, .1, offset);
        }
        return PTMBlock.box(0, 0, 3, 16, 48, 13, offset, state.m_61143_(FACING));
    }

    /**
     * Событие изменения блока. Звуки и запуск таймера закрытия
     */
    @Override
    public void onBlockStateChange(LevelReader world, BlockPos pos, BlockState oldState, BlockState newState) {
        super.onBlockStateChange(world, pos, oldState, newState);
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();

        // The sound follows the new OPEN value whenever OPEN changes. Opening also schedules the
        // close timer: 300 ticks, about 15 seconds at 20 ticks a second.
        if (oldState.m_60734_() != this || oldState.m_61143_(OPEN) == newState.m_61143_(OPEN)) {
            return;
        }
        if (newState.m_61143_(OPEN)) {
            ((LevelAccessor) world).m_186460_(pos, this, 300);
            PTMWorld.playSoundB(ModSounds.ELEVATOR_OLD_OPEN.get(), (LevelAccessor) world, x, y, z);
        } else {
            PTMWorld.playSoundB(ModSounds.ELEVATOR_OLD_CLOSE.get(), (LevelAccessor) world, x, y, z);
        }
    }

    /**
     * Таймер автоматического закрытия дверей
     */
    @Override
    public void m_213897_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();

        // Closing goes through setBlock, so the state-change handler sees OPEN go from true to
        // false and plays the closing sound. If the door is already closed, OPEN does not change
        // and no sound plays.
        PTMBlock.setBlock(state.m_61124_(OPEN, false), world, x, y, z);
    }

    /**
     * Событие при установке блока. Создание структуры
     */
    @Override
    public void m_6807_(BlockState state, Level world, BlockPos pos, BlockState oldState, boolean moving) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();

        // The tops take this door's facing. This runs again for the copy set beside the door,
        // which gives the partner its own pair of tops.
        Direction dir = PTMBlock.getDirection(state);

        PTMBlock.setBlock(ModBlocks.ELEVATOR_DOOR_TOP.get(), dir, world, x, y + 1, z);
        PTMBlock.setBlock(ModBlocks.ELEVATOR_DOOR_TOP.get(), dir, world, x, y + 2, z);
    }

    /**
     * This runs only for a door placed from an item, not for the copy set here, so the copy does
     * not spawn yet another door. super is called before the copy is set.
     */
    @Override
    public void m_6402_(Level world, BlockPos pos, BlockState state, LivingEntity entity, ItemStack stack) {
        super.m_6402_(world, pos, state, entity, stack);

        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();

        Direction dir = PTMBlock.getDirection(state);

        // A copy of this exact state goes to the partner column that placement checked: north x+1,
        // south x-1, west z-1, any other facing z+1. The copy starts with the same LEFT value;
        // opposite LEFT values are set by the neighbour-change handler when it runs for either
        // door.
        if (dir == Direction.NORTH) {
            PTMBlock.setBlock(state, world, x + 1, y, z);
        } else if (dir == Direction.SOUTH) {
            PTMBlock.setBlock(state, world, x - 1, y, z);
        } else if (dir == Direction.WEST) {
            PTMBlock.setBlock(state, world, x, y, z - 1);
        } else {
            PTMBlock.setBlock(state, world, x, y, z + 1);
        }
    }

    /**
     * Удаление всех частей двери при разрушении блока
     */
    @SuppressWarnings("deprecation")
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Comparing blocks rather than states means a change to OPEN or LEFT never triggers this
        // clean-up; only replacement by another block does.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = world.m_7702_(pos);
            // The block entity is removed here directly because this override does not call super.
            if (blockEntity instanceof OldElevatorDoorBlockEntity be) {
                world.m_46747_(pos);
                world.m_46717_(pos, this);
            }

            int x = pos.m_123341_();
            int y = pos.m_123342_();
            int z = pos.m_123343_();

            // Clears both top blocks, then the partner door with the same facing on the side given
            // by FACING and LEFT. That partner runs this same handler and loses its tops too.
            PTMBlock.setToAir(world, x, y + 1, z);
            PTMBlock.setToAir(world, x, y + 2, z);

            Direction dir = PTMBlock.getDirection(state);
            // The partner side comes from FACING and LEFT. Example: facing north, LEFT true at
            // (10,64,5) gives (11,64,5) and LEFT false gives (9,64,5); south and west reverse the
            // sign.
            int side = state.m_61143_(LEFT) ? 1 : -1;
            int px = dir == Direction.NORTH ? x + side : dir == Direction.SOUTH ? x - side : x;
            int pz = dir == Direction.WEST ? z - side : dir == Direction.EAST ? z + side : z;
            // The facing check leaves a neighbouring door with a different facing in place.
            if (PTMBlock.getBlock(world, px, y, pz) == ModBlocks.OLD_ELEVATOR_DOOR.get()
                    && PTMBlock.getDirection(PTMBlock.getBlockState(world, px, y, pz)) == dir) {
                PTMBlock.setToAir(world, px, y, pz);
            }
        }
    }

}
