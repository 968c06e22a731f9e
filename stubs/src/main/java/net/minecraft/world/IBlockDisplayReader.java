// Stand-in for the host (Minecraft): IBlockDisplayReader (1.16), as the mod calls it.
package net.minecraft.world;

public interface IBlockDisplayReader extends IBlockReader {
}
