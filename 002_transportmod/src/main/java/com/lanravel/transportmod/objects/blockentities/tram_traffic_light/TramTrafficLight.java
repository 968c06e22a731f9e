/*
 * Implements a tram traffic light block that hangs against a supporting block in one of eight
 * ROTATION steps. With WALL false it sits on a Streetpost or fence instead of a solid face.
 * Placement first checks the support behind the chosen rotation. After placement, a diagonal
 * rotation may move the block one cell, and a configuration menu opens at the final spot. Using
 * the block cycles STATE through the directions enabled on its TramTrafficLightBlockEntity, and
 * each state change re-checks the support and sets the "powered" property of the block stored in
 * link1.
 */
package com.lanravel.transportmod.objects.blockentities.tram_traffic_light;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMChat;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMScreen;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.objects.blocks.Streetpost;
import com.lanravel.transportmod.objects.items.LinkingWire;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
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
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class TramTrafficLight extends Block implements EntityBlock{
	public static final IntegerProperty ROTATION = PTMBlock.ROTATION;
	/**
	 * STATE 0 is forced while no link is stored and 1 leaves the linked block unpowered. 2, 3 and
	 * 4 are the straight, left and right steps tested by chnageLightState and power the link.
	 */
	public static final IntegerProperty STATE = IntegerProperty.m_61631_("state", 0, 4);
	/**
	 * WALL true means the light rests on a plain solid face; false means the support is a
	 * Streetpost or fence, which pushes the shape further out in m_5940_.
	 */
	public static final BooleanProperty WALL = BooleanProperty.m_61465_("wall");
	public TramTrafficLight(){
		super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56742_).m_60913_(Ref.STRENGTH, Ref.RESISTANCE));
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(ROTATION, 0).m_61124_(STATE, 0).m_61124_(WALL, true));
	}
	/**
	 * Snaps the placer's yaw to eight steps with PTMBlock.getRotation8, then needs support behind
	 * that rotation: 0 looks at z+1, 2 at x-1, 4 at z-1 and 6 at x+1. Without it, the default
	 * state of Blocks.f_50016_ is returned instead of this block.
	 */
	public BlockState m_5573_(BlockPlaceContext context){
		Entity entity = context.m_43723_();
		LevelAccessor world = entity.m_9236_();
		int x = context.m_8083_().m_123341_();
		int y = context.m_8083_().m_123342_();
		int z = context.m_8083_().m_123343_();
		int rot = PTMBlock.getRotation8(PTMEntity.getYaw(entity));
		boolean wall = true;
		if(rot == 0){
			if(!PTMBlock.isSolid(world, x, y, z + 1)) return Blocks.f_50016_.m_49966_();
			// A Streetpost or fence as the support clears WALL so the shape is drawn out onto the
			// post.
			if(PTMBlock.getBlock(world, x, y, z + 1) instanceof Streetpost || PTMBlock.getBlock(world, x, y, z + 1) instanceof FenceBlock) wall = false;
		}else if(rot == 2){
			if(!PTMBlock.isSolid(world, x - 1, y, z)) return Blocks.f_50016_.m_49966_();
			if(PTMBlock.getBlock(world, x - 1, y, z) instanceof Streetpost || PTMBlock.getBlock(world, x - 1, y, z) instanceof FenceBlock) wall = false;
		}else if(rot == 4){
			if(!PTMBlock.isSolid(world, x, y, z - 1)) return Blocks.f_50016_.m_49966_();
			if(PTMBlock.getBlock(world, x, y, z - 1) instanceof Streetpost || PTMBlock.getBlock(world, x, y, z - 1) instanceof FenceBlock) wall = false;
		}else if(rot == 6){
			if(!PTMBlock.isSolid(world, x + 1, y, z)) return Blocks.f_50016_.m_49966_();
			if(PTMBlock.getBlock(world, x + 1, y, z) instanceof Streetpost || PTMBlock.getBlock(world, x + 1, y, z) instanceof FenceBlock) wall = false;
		}else{
			// Diagonal rotations accept any solid side here, and their post check looks at the
			// four diagonal cells; m_6402_ later picks the side actually used.
			if(!PTMBlock.isSolid(world, x + 1, y, z) && !PTMBlock.isSolid(world, x, y, z + 1) &&
			!PTMBlock.isSolid(world, x - 1, y, z) && !PTMBlock.isSolid(world, x, y, z - 1)) return Blocks.f_50016_.m_49966_();
			if(PTMBlock.getBlock(world, x + 1, y, z + 1) instanceof Streetpost || PTMBlock.getBlock(world, x + 1, y, z + 1) instanceof FenceBlock) wall = false;
			else if(PTMBlock.getBlock(world, x - 1, y, z + 1) instanceof Streetpost || PTMBlock.getBlock(world, x - 1, y, z + 1) instanceof FenceBlock) wall = false;
			else if(PTMBlock.getBlock(world, x + 1, y, z - 1) instanceof Streetpost || PTMBlock.getBlock(world, x + 1, y, z - 1) instanceof FenceBlock) wall = false;
			else if(PTMBlock.getBlock(world, x - 1, y, z - 1) instanceof Streetpost || PTMBlock.getBlock(world, x - 1, y, z - 1) instanceof FenceBlock) wall = false;
		}
		return this.m_49966_().m_61124_(ROTATION, rot).m_61124_(WALL, wall);
	}
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder){
		// All three properties must be registered here, because the constructor and placement set
		// each of them on the state.
		builder.m_61104_(ROTATION, WALL, STATE);
	}
	/**
	 * Picks a box from WALL and the eight-step rotation, shifted by the state's offset.
	 */
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context){
		Vec3 offset = state.m_60824_(world, pos);
		boolean wall = state.m_61143_(WALL);
		int rot = PTMBlock.getRotation8(state);
		// Example: rot 0 on a wall spans 4.5–11.5 on x and 15–16 on z, flush with its z+1 support;
		// the post variant below uses z 21–22, six units further along +z.
		if(wall)
		switch(rot){
			default: return PTMBlock.box(4.5, 5, 15, 11.5, 11, 16, offset);
			case 1: return PTMBlock.box(-2.3, 5, 13.3, 2.7, 11, 18.3, offset);
			case 2: return PTMBlock.box(0, 5, 4.5, 1, 11, 11.5, offset);
			case 3: return PTMBlock.box(-2.3, 5, -2.3, 2.7, 11, 2.7, offset);
			case 4: return PTMBlock.box(4.5, 5, 0, 11.5, 11, 1, offset);
			case 5: return PTMBlock.box(13.3, 5, -2.3, 18.3, 11, 2.7, offset);
			case 6: return PTMBlock.box(15, 5, 4.5, 16, 11, 11.5, offset);
			case 7: return PTMBlock.box(13.3, 5, 13.3, 18.3, 11, 18.3, offset);
		}
		else
		switch(rot){
			default: return PTMBlock.box(4.5, 5, 21, 11.5, 11, 22, offset);
			case 1: return PTMBlock.box(-8.4, 5, 19.4, -3.4, 11, 24.4, offset);
			case 2: return PTMBlock.box(-6, 5, 4.5, -5, 11, 11.5, offset);
			case 3: return PTMBlock.box(-8.4, 5, -8.4, -3.4, 11, -3.4, offset);
			case 4: return PTMBlock.box(4.5, 5, -6, 11.5, 11, -5, offset);
			case 5: return PTMBlock.box(19.4, 5, -8.4, 24.4, 11, -3.4, offset);
			case 6: return PTMBlock.box(21, 5, 4.5, 22, 11, 11.5, offset);
			case 7: return PTMBlock.box(19.4, 5, 19.4, 24.4, 11, 24.4, offset);
		}
	}
	/**
	 * After placement, a diagonal rotation leans on one solid side and moves the light one cell so
	 * that support sits diagonally behind it, which is the cell placementCheck tests. Example: rot
	 * 1 at (10, y, 10) with (10, y, 11) solid moves to (11, y, 10), whose x-1, z+1 cell is that
	 * support. WALL is then recomputed from that cell.
	 */
	@Override
	public void m_6402_(Level world, BlockPos pos, BlockState state, LivingEntity entity, ItemStack stack){
		super.m_6402_(world, pos, state, entity, stack);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		int cx = x, cz = z;
		boolean wall = true;
		int rot = PTMBlock.getRotation8(state);
		if(rot == 1){
			if(PTMBlock.isSolid(world, x, y, z + 1)) cx = x + 1;
			else if(PTMBlock.isSolid(world, x - 1, y, z)) cz = z - 1;
			if(PTMBlock.getBlock(world, cx - 1, y, cz + 1) instanceof Streetpost || PTMBlock.getBlock(world, cx - 1, y, cz + 1) instanceof FenceBlock) wall = false;
		}else if(rot == 3){
			if(PTMBlock.isSolid(world, x - 1, y, z)) cz = z + 1;
			else if(PTMBlock.isSolid(world, x, y, z - 1)) cx = x + 1;
			if(PTMBlock.getBlock(world, cx - 1, y, cz - 1) instanceof Streetpost || PTMBlock.getBlock(world, cx - 1, y, cz - 1) instanceof FenceBlock) wall = false;
		}else if(rot == 5){
			if(PTMBlock.isSolid(world, x, y, z - 1)) cx = x - 1;
			else if(PTMBlock.isSolid(world, x + 1, y, z)) cz = z + 1;
			if(PTMBlock.getBlock(world, cx + 1, y, cz - 1) instanceof Streetpost || PTMBlock.getBlock(world, cx + 1, y, cz - 1) instanceof FenceBlock) wall = false;
		}else if(rot == 7){
			if(PTMBlock.isSolid(world, x + 1, y, z)) cz = z - 1;
			else if(PTMBlock.isSolid(world, x, y, z + 1)) cx = x - 1;
			if(PTMBlock.getBlock(world, cx + 1, y, cz + 1) instanceof Streetpost || PTMBlock.getBlock(world, cx + 1, y, cz + 1) instanceof FenceBlock) wall = false;
		}else wall = state.m_61143_(WALL);
		// The move is dropped, and WALL restored, when the target cell's state fails m_60795_, so
		// the light stays where it was placed.
		if((cx != x || cz != z) && !world.m_8055_(new BlockPos(cx, y, cz)).m_60795_()){
			cx = x;
			cz = z;
			wall = state.m_61143_(WALL);
		}
		// The original cell is cleared only when the light actually moves.
		if(cx != x || cz != z) PTMBlock.setToAir(world, x, y, z);
		PTMBlock.setBlock(state.m_61124_(WALL, wall), world, cx, y, cz);
		// The menu opens at the final position, which it receives as a "#pos=x,y,z" string. The
		// placer is cast to Player, so this expects a player to have placed the block.
		PTMScreen.open(new TramTrafficLightMenu(Ref.SCR_TRAM_TRAFFIC, ((Player) entity).m_150109_()), entity, cx, y, cz, "#pos=" + (cx) + "," + (y) + "," + (cz));
	}
	/**
	 * A wrench opens the menu and a linking wire stores a link; any other main-hand item steps the
	 * light, or resets it when unlinked.
	 */
	public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit){
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		if(PTMEntity.itemInMainHand(ModItems.TECHNICAL_WRENCH.get(), entity))
		PTMScreen.open(new TramTrafficLightMenu(Ref.SCR_TRAM_TRAFFIC, entity.m_150109_()), entity, x, y, z, "#pos=" + (x) + "," + (y) + "," + (z));
		else if(PTMEntity.itemInMainHand(ModItems.LINKING_WIRE.get(), entity)){
			// Without a pending link on the wire, only a red chat message is sent.
			if(LinkingWire.isLinked(entity)){
				if(world.m_7702_(pos) instanceof TramTrafficLightBlockEntity be){
					// link1 takes the value LinkingWire.link returns for this player. The entity
					// is then marked and a block update with flags 3 is sent, so the new link
					// outlasts this call.
					be.link1 = LinkingWire.link(entity);
					be.m_6596_();
					world.m_7260_(pos, state, state, 3);
					PTMWorld.playSoundB(ModSounds.LINKING_CONNECT.get(), world, x, y, z);
				}
			}else PTMChat.msgNearestTr("linking_wire.wrong_way", "red", world, x, y, z);
		}else if(world.m_7702_(pos) instanceof TramTrafficLightBlockEntity be){
			BlockPos p = be.link1;
			// link1 still equal to its initial BlockPos.f_121853_ means no link: the light is
			// forced to STATE 0 and a yellow warning is sent instead of cycling.
			if(p.equals(BlockPos.f_121853_)){
				PTMBlock.setBlock(state.m_61124_(STATE, 0), world, x, y, z);
				PTMChat.msgNearestTr("linking_wire.no_stop", "yellow", world, x, y, z);
			}else chnageLightState(world, state, pos);
		}
		// SUCCESS is returned on every path, even when no block entity is found.
		return InteractionResult.SUCCESS;
	}
	/**
	 * Advances STATE by one and skips the directions disabled on the block entity. Example: with
	 * straight off and left on, state 1 goes to 3. State 4 becomes 5, which fails every test, so
	 * it wraps to 1.
	 */
	public static void chnageLightState(LevelAccessor world, BlockState state, BlockPos pos){
		if(world.m_7702_(pos) instanceof TramTrafficLightBlockEntity be){
			int x = pos.m_123341_();
			int y = pos.m_123342_();
			int z = pos.m_123343_();
			int n = state.m_61143_(STATE);
			n++;
			// Skip to the next enabled direction, wrapping back to 1 past the last one
			while(((n != 2 || !be.straight) && (n != 3 || !be.left) && (n != 4 || !be.right)) && n != 1 && n != 0)
				if(++n > 4) n = 1;
			// When all three directions are off, state 1 runs 2, 3, 4, then wraps back to 1. That
			// equals the old value, so nothing is set and no sound plays.
			if(n != state.m_61143_(STATE)){
				PTMBlock.setBlock(state.m_61124_(STATE, n), world, x, y, z);
				// The switch sound plays only where PTMWorld.isServer reports false.
				if(!PTMWorld.isServer(world)) PTMWorld.playSoundB(ModSounds.TRAFFIC_SWITCH.get(), world, x, y, z);
			}
		}
	}
	/**
	 * Each state change re-checks the support and mirrors STATE onto the linked block.
	 */
	@Override
	public void onBlockStateChange(LevelReader level, BlockPos pos, BlockState oldState, BlockState newState) {
		super.onBlockStateChange(level, pos, oldState, newState);
		LevelAccessor world = (LevelAccessor)level;
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		// The support check is skipped when the new state is Blocks.f_50016_.
		if(newState.m_60734_() != Blocks.f_50016_) placementCheck(newState, world, x, y, z);
		if(world.m_7702_(pos) instanceof TramTrafficLightBlockEntity be){
			int state = newState.m_61143_(STATE);
			BlockPos p = be.link1;
			// Unlinked lights are held at STATE 0. Linked ones set "powered" on the link1 block to
			// true for states 2–4 and false for 0 or 1, so state 3 powers it and state 1 does not.
			if(p.equals(BlockPos.f_121853_)) PTMBlock.setBlock(newState.m_61124_(STATE, 0), world, x, y, z);
			else PTMBlock.setBProperty("powered", state >= 2, world, p.m_123341_(), p.m_123342_(), p.m_123343_());
		}
	}
	/**
	 * Destroys the light through PTMBlock.destroy when the support cell for its rotation is not
	 * solid. Diagonal rotations test the diagonal cell behind them, the same cell m_6402_ moves
	 * the light next to.
	 */
	private static void placementCheck(BlockState state, LevelAccessor world, double x, double y, double z){
		int rot = PTMBlock.getRotation8(state); boolean destroy = false;
		if(rot == 1){
			if(!PTMBlock.isSolid(world, x - 1, y, z + 1)) destroy = true;
		}else if(rot == 2){
			if(!PTMBlock.isSolid(world, x - 1, y, z)) destroy = true;
		}else if(rot == 3){
			if(!PTMBlock.isSolid(world, x - 1, y, z - 1)) destroy = true;
		}else if(rot == 4){
			if(!PTMBlock.isSolid(world, x, y, z - 1)) destroy = true;
		}else if(rot == 5){
			if(!PTMBlock.isSolid(world, x + 1, y, z - 1)) destroy = true;
		}else if(rot == 6){
			if(!PTMBlock.isSolid(world, x + 1, y, z)) destroy = true;
		}else if(rot == 7){
			if(!PTMBlock.isSolid(world, x + 1, y, z + 1)) destroy = true;
		}else if(!PTMBlock.isSolid(world, x, y, z + 1)) destroy = true;
		if(destroy) PTMBlock.destroy(world, x, y, z, true);
	}
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos){
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		return tileEntity instanceof MenuProvider ? (MenuProvider)tileEntity : null;
	}
	@Override
	public BlockEntity m_142194_(BlockPos position, BlockState state){
		return new TramTrafficLightBlockEntity(position, state);
	}
	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// Block-entity cleanup runs only when the block itself is replaced, not when STATE or WALL
		// changes, so link1 and the direction flags survive light switching.
		if(state.m_60734_() != newState.m_60734_()){
			BlockEntity blockEntity = world.m_7702_(pos);
			if(blockEntity instanceof TramTrafficLightBlockEntity){
				world.m_46747_(pos);
				world.m_46717_(pos, this);
			}
		}
	}
}
