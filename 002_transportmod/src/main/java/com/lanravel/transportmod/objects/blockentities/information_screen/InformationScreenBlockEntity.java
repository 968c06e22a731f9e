/*
 * Holds the display state of an information screen, saves it in tags and drives its GeckoLib
 * animations. Four animation controllers share one predicate, which reads the block state and the
 * isOn, left and row icon fields to pick a held animation for the wall frame and for each of three
 * rows. m_142466_ copies every stored key from a tag into the fields and mirrors it into
 * getPersistentData(). m_183515_ and m_5995_ write the same keys, and handleUpdateTag and
 * onDataPacket both send incoming tags back through m_142466_. The key names must therefore stay
 * identical across all four methods.
 */
package com.lanravel.transportmod.objects.blockentities.information_screen;

import com.lanravel.transportmod.core.init.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class InformationScreenBlockEntity extends BlockEntity implements GeoBlockEntity {
	/**
	 * All four controllers run the same predicate, so each evaluation sets the animation of every
	 * controller, not only the one being evaluated.
	 */
	private final AnimationController<?> r1_controller = new AnimationController<>(this, "r1_controller", 1, this::predicate);
	private final AnimationController<?> r2_controller = new AnimationController<>(this, "r2_controller", 1, this::predicate);
	private final AnimationController<?> r3_controller = new AnimationController<>(this, "r3_controller", 1, this::predicate);
	private final AnimationController<?> wall_controller = new AnimationController<>(this, "wall_controller", 1, this::predicate);

	/**
	 * These three flags are saved and loaded with the tags. left starts as true, and the predicate
	 * sets animations only while it is true.
	 */
	public boolean wall = false, isOn = false, left = true;
	/**
	 * b, tb, t, u, o and s are stored under the uppercase keys B, TB, T, U, O and S, and
	 * InformationScreenMessage.set writes them together with lines.
	 */
	public boolean b = true;
	public boolean tb = false;
	public boolean t = false;
	public boolean u = false;
	public boolean o = false;
	public boolean s = false;
	/**
	 * Each icon number is appended to its row's animation name in the predicate; for example,
	 * r2_icon = 3 selects animation.information_screen.r2-3. They are never written to a tag, and
	 * the renderer sets them while it parses data.
	 */
	public int r1_icon = 0, r2_icon = 0, r3_icon = 0;

	/**
	 * Saved under the key dir. The renderer compares it against 0, 90, 180 and 270 to place the
	 * text.
	 */
	public int dir = 0;
	/**
	 * lines is stored under Lines, data under ldata and prevData under prevData. The renderer
	 * parses data, not lines.
	 */
	public String lines = "";
	public String data = "";
	public String prevData = "";

	public InformationScreenBlockEntity(BlockPos position, BlockState state) {
		super(ModBlockEntities.INFORMATION_SCREEN_ENTITY.get(), position, state);
	}

	public void tick() {
	}

	/**
	 * When left is false nothing is set and CONTINUE is still returned, so the controllers keep
	 * whatever animation they already had. The wall animation follows the WALL block state
	 * property, not the wall field. When isOn is false, every row falls back to its -0 animation
	 * whatever its icon value.
	 */
	private PlayState predicate(AnimationState animationState) {
		BlockState state = this.m_58900_();

		if (left) {
			if (state.m_61143_(InformationScreen.WALL) )
				wall_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.information_screen.wall"));
			else
				wall_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.information_screen.null"));

			if (isOn) {
				r1_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.information_screen.r1-"+r1_icon));
				r2_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.information_screen.r2-"+r2_icon));
				r3_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.information_screen.r3-"+r3_icon));
			} else {
				r1_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.information_screen.r1-0"));
				r2_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.information_screen.r2-0"));
				r3_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.information_screen.r3-0"));
			}
		}

		return PlayState.CONTINUE;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		controllers.add(wall_controller);

		controllers.add(r1_controller);
		controllers.add(r2_controller);
		controllers.add(r3_controller);
	}

	/**
	 * Returned by getAnimatableInstanceCache and built once for this block entity as its single
	 * animatable instance.
	 */
	private final AnimatableInstanceCache factory = new SingletonAnimatableInstanceCache(this);
	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.factory;
	}

	/**
	 * Reads back every key that m_183515_ and m_5995_ write, so a key renamed in only one of these
	 * places would stop round-tripping. The row icons are not read here.
	 */
	@Override
	public void m_142466_(CompoundTag tag) {
		super.m_142466_(tag);
		lines = tag.m_128461_("Lines");
		data = tag.m_128461_("ldata");
		prevData = tag.m_128461_("prevData");

		b = tag.m_128471_("B");
		tb = tag.m_128471_("TB");
		t = tag.m_128471_("T");
		u = tag.m_128471_("U");
		o = tag.m_128471_("O");
		s = tag.m_128471_("S");
		dir = tag.m_128451_("dir");
		wall = tag.m_128471_("wall");
		left = tag.m_128471_("left");
		isOn = tag.m_128471_("isOn");

		// Mirrors the loaded values into getPersistentData() under the same keys, matching how
		// InformationScreenMessage.set writes the persistent data and the fields together.
		getPersistentData().m_128379_("wall", tag.m_128471_("wall"));
		getPersistentData().m_128379_("left", tag.m_128471_("left"));
		getPersistentData().m_128379_("isOn", tag.m_128471_("isOn"));

		getPersistentData().m_128379_("B", tag.m_128471_("B"));
		getPersistentData().m_128379_("TB", tag.m_128471_("TB"));
		getPersistentData().m_128379_("T", tag.m_128471_("T"));
		getPersistentData().m_128379_("U", tag.m_128471_("U"));
		getPersistentData().m_128379_("O", tag.m_128471_("O"));
		getPersistentData().m_128379_("S", tag.m_128471_("S"));

		getPersistentData().m_128359_("ldata", tag.m_128461_("ldata"));
		getPersistentData().m_128359_("prevData", tag.m_128461_("prevData"));
		getPersistentData().m_128359_("Lines", tag.m_128461_("Lines"));
		getPersistentData().m_128405_("dir", tag.m_128451_("dir"));
	}

	/**
	 * Writes the same keys that m_142466_ reads, after the superclass data. r1_icon, r2_icon and
	 * r3_icon are left out.
	 */
	@Override
	public void m_183515_(CompoundTag compound) {
		super.m_183515_(compound);
		compound.m_128379_("wall",wall);
		compound.m_128379_("left",left);
		compound.m_128379_("isOn",isOn);

		compound.m_128379_("B",b);
		compound.m_128379_("TB",tb);
		compound.m_128379_("T",t);
		compound.m_128379_("U",u);
		compound.m_128379_("O",o);
		compound.m_128379_("S",s);

		compound.m_128359_("ldata", data);
		compound.m_128359_("prevData", prevData);
		compound.m_128359_("Lines", lines);
		compound.m_128405_("dir", dir);
	}

	/**
	 * Applies an incoming tag through the same reader used for saved data.
	 */
	@Override
	public void handleUpdateTag(CompoundTag tag) {
		this.m_142466_(tag);
	}

	/**
	 * Builds a fresh tag with the keys written by m_183515_ but without calling the superclass, so
	 * the tag holds only these fields.
	 */
	@Override
	public CompoundTag m_5995_() {
		CompoundTag compound = new CompoundTag();
		compound.m_128379_("wall",wall);
		compound.m_128379_("left",left);
		compound.m_128379_("isOn",isOn);

		compound.m_128379_("B",b);
		compound.m_128379_("TB",tb);
		compound.m_128379_("T",t);
		compound.m_128379_("U",u);
		compound.m_128379_("O",o);
		compound.m_128379_("S",s);

		compound.m_128359_("ldata", data);
		compound.m_128359_("prevData", prevData);
		compound.m_128359_("Lines", lines);
		compound.m_128405_("dir", dir);
		return compound;
	}

	/**
	 * The packet is built from this block entity, and onDataPacket reads its tag back through
	 * m_142466_.
	 */
	@Override
	public Packet<ClientGamePacketListener> m_58483_() {
		return ClientboundBlockEntityDataPacket.m_195640_(this);
	}

	@Override
	public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
		this.m_142466_(pkt.m_131708_());
	}
}
