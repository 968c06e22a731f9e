/*
 * Defines a directional rail block with a track shape and a slab flag. Contact with it hurts
 * entities. Placement stores a STRAIGHT shape, the placer's horizontal facing, and a slab flag
 * from Rails.onSlab; Railways then receives candidate states when the block is added and on every
 * neighbour change. Both entity contact callbacks route into one private method, which deals 10
 * damage and plays a sound. A creative-mode player, or an entity holding this block or the
 * underground track builder spawn egg in its main hand, is exempt.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.Railways;
import com.lanravel.transportmod.objects.blocks.states.Rails;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class PoweredRail4 extends BBDirectional
{
    /**
     * Saved as "shape". All candidate states passed to Railways differ from the default state only
     * in this value.
     */
    private static final EnumProperty<Rails> RAILS = EnumProperty.m_61587_("shape", Rails.class);
    /**
     * Set when the rail rests on a slab. This lowers every outline box by 8 units.
     */
    private static final BooleanProperty SLAB = BooleanProperty.m_61465_("slab");

    public PoweredRail4() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56743_).m_60955_().m_60913_(Ref.STRENGTH, Ref.RESISTANCE));
        // The defaults are STRAIGHT, no slab and NORTH. The inherited FACING property must also be
        // added in the builder below, or it cannot be set here.
        m_49959_(this.f_49792_.m_61090_()
                .m_61124_(RAILS, Rails.STRAIGHT)
                .m_61124_(SLAB, false)
                .m_61124_(FACING, Direction.NORTH)
        );
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Only properties registered here can be set on this block's states.
        builder.m_61104_(FACING, RAILS, SLAB);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        LevelAccessor world = context.m_43725_();
        int x = context.m_8083_().m_123341_();
        int y = context.m_8083_().m_123342_();
        int z = context.m_8083_().m_123343_();

        // Every new rail starts STRAIGHT, and its facing is taken from the placer's horizontal
        // direction.
        return this.m_49966_().m_61124_(FACING, context.m_8125_()).m_61124_(RAILS, Rails.STRAIGHT)
                                                                  .m_61124_(SLAB, Rails.onSlab(world, x, y, z));
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        // Returns true for every state and position.
        return true;
    }

    @Override
    @SuppressWarnings("deprecation")
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        Vec3 offset = state.m_60824_(world, pos);
        // The top is always derived from upperY. The start height is bottomY for DIAGONAL, UP/UP_F
        // and default, and lowerY for all other shapes.
        double bottomY = -3.2, lowerY = 0, upperY = 2.5;

        boolean slab = state.m_61143_(SLAB);

        // A slab shifts all three heights down by 8. For example, DIAGONAL then runs from -11.2 to
        // -5.5.
        if (slab) {
            bottomY -= 8; lowerY -= 8; upperY -= 8;
        }

        // STRAIGHT and any unlisted shape reach the default branch.
        switch (state.m_61143_(RAILS)) {
            case DIAGONAL:
            // Literals like -06 and 000 are octal because of their leading zero. They match
            // decimal only for digits 0 to 7, so 08 would fail to compile.
            return PTMBlock.box(-06, bottomY, -06, 22, upperY, 22, offset, state.m_61143_(FACING));

            case DIAGONAL_STRAIGHT_LEFT:
            case DIAGONAL_STRAIGHT_RIGHT:
            case CROSSOVER:
            // CROSSOVER and the two diagonal-straight shapes share one box, 24 units wide on both
            // axes from -4, starting at lowerY.
            return PTMBlock.box(-04, lowerY, -04, 20, upperY, 20, offset, state.m_61143_(FACING));

            case LEFT:
            case STRAIGHT_LEFT:
            return PTMBlock.box(-12, lowerY, 000, 24, upperY, 16, offset, state.m_61143_(FACING));

            case RIGHT:
            case STRAIGHT_RIGHT:
            return PTMBlock.box(-8, lowerY, 000, 28, upperY, 16, offset, state.m_61143_(FACING));

            case SLOPE:
            case SLOPE_F:
            // A slope begins 0.6 above lowerY and ends 8 above upperY: from 0.6 to 10.5 without a
            // slab, or from -7.4 to 2.5 on one.
            return PTMBlock.box(-15, lowerY + 0.6, 000, 31, upperY + 8, 19, offset, state.m_61143_(FACING));

            case UP:
            case UP_F:
            // UP shapes end at upperY plus 16, which is 18.5 high when not on a slab.
            return PTMBlock.box(-15, bottomY, 000, 31, upperY + 16, 19, offset, state.m_61143_(FACING));

            default:
            return PTMBlock.box(-15, bottomY, 000, 31, upperY, 16, offset, state.m_61143_(FACING));
        }
    }

    @Override
	public void m_6402_(Level world, BlockPos pos, BlockState blockstate, LivingEntity placer, ItemStack itemstack) {
        double x  = pos.m_123341_();
        double y  = pos.m_123342_();
        double z  = pos.m_123343_();

        // Gives Railways.blockPlaced the placer, the SLAB property, and straight and diagonal
        // states, with the coordinates as doubles.
        Railways.blockPlaced(SLAB
                , this.m_49966_().m_61124_(RAILS, Rails.STRAIGHT)
                , this.m_49966_().m_61124_(RAILS, Rails.DIAGONAL)
                , placer, world, x, y, z);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();

        // On being added to the world, passes all thirteen shape variants in a fixed positional
        // order. Each one keeps the default NORTH facing and slab false.
        Railways.correctPlacementState(SLAB
                , this.m_49966_().m_61124_(RAILS, Rails.STRAIGHT)
                , this.m_49966_().m_61124_(RAILS, Rails.CROSSOVER)
                , this.m_49966_().m_61124_(RAILS, Rails.DIAGONAL)
                , this.m_49966_().m_61124_(RAILS, Rails.LEFT)
                , this.m_49966_().m_61124_(RAILS, Rails.STRAIGHT_LEFT)
                , this.m_49966_().m_61124_(RAILS, Rails.DIAGONAL_STRAIGHT_LEFT)
                , this.m_49966_().m_61124_(RAILS, Rails.RIGHT)
                , this.m_49966_().m_61124_(RAILS, Rails.STRAIGHT_RIGHT)
                , this.m_49966_().m_61124_(RAILS, Rails.DIAGONAL_STRAIGHT_RIGHT)
                , this.m_49966_().m_61124_(RAILS, Rails.SLOPE)
                , this.m_49966_().m_61124_(RAILS, Rails.SLOPE_F)
                , this.m_49966_().m_61124_(RAILS, Rails.UP)
                , this.m_49966_().m_61124_(RAILS, Rails.UP_F)
                , world, x, y, z);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void m_6861_(BlockState blockstate, Level world, BlockPos pos, Block neighborBlock, BlockPos fromPos, boolean moving) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();

        // The same call runs on each neighbour change, so both candidate lists must stay in
        // identical order.
        Railways.correctPlacementState(SLAB
                , this.m_49966_().m_61124_(RAILS, Rails.STRAIGHT)
                , this.m_49966_().m_61124_(RAILS, Rails.CROSSOVER)
                , this.m_49966_().m_61124_(RAILS, Rails.DIAGONAL)
                , this.m_49966_().m_61124_(RAILS, Rails.LEFT)
                , this.m_49966_().m_61124_(RAILS, Rails.STRAIGHT_LEFT)
                , this.m_49966_().m_61124_(RAILS, Rails.DIAGONAL_STRAIGHT_LEFT)
                , this.m_49966_().m_61124_(RAILS, Rails.RIGHT)
                , this.m_49966_().m_61124_(RAILS, Rails.STRAIGHT_RIGHT)
                , this.m_49966_().m_61124_(RAILS, Rails.DIAGONAL_STRAIGHT_RIGHT)
                , this.m_49966_().m_61124_(RAILS, Rails.SLOPE)
                , this.m_49966_().m_61124_(RAILS, Rails.SLOPE_F)
                , this.m_49966_().m_61124_(RAILS, Rails.UP)
                , this.m_49966_().m_61124_(RAILS, Rails.UP_F)
                , world, x, y, z);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void m_7892_(BlockState blockstate, Level world, BlockPos pos, Entity entity) {
        // Both this callback and the one below route every contact into electrecute, so the
        // exemptions and damage are kept in one place.
        electrecute(world, pos, entity);
	}

    @Override
	public void m_141947_(Level world, BlockPos pos, BlockState blockstate, Entity entity) {
        electrecute(world, pos, entity);
	}

    /**
     * The coordinates are read before the checks but are used only for the sound, after the
     * damage.
     */
    private void electrecute(Level world, BlockPos pos, Entity entity) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();

        // Creative-mode players return before any damage or sound.
        if (entity instanceof Player player && PTMEntity.isInCreativeMode(player)) {
            return;
        }
        else if (PTMEntity.itemInMainHand(this, entity) || PTMEntity.itemInMainHand(ModItems.UNDERGROUND_TRACK_BUILDER_SPAWN_EGG.get(), entity)) {
            return;
        }

        // Deals a fixed 10 damage on every contact not exempted above. Because both callbacks call
        // this method, it can run more than once while an entity stays in contact.
        PTMEntity.dealDamage(DamageSource.f_19306_, 10, entity);
        // Plays the sound at the rail's position rather than the entity's.
        PTMWorld.playSoundB(ModSounds.ELECTRIC_LINE_COLLISION.get(), world, x, y, z);
    }
}
