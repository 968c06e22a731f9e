// Stand-in for the host (Minecraft): SimpleWaterloggedBlock (1.17+), as the mod calls it.
package net.minecraft.world.level.block;

public interface SimpleWaterloggedBlock {
}
