// Stand-in for the host (Minecraft): BlockAndTintGetter (1.17+), as the mod calls it.
package net.minecraft.world.level;

public interface BlockAndTintGetter extends BlockGetter, net.minecraft.world.IBlockDisplayReader {
}
