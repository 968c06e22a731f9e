// Stand-in for the host (Minecraft): PlayerInventory (1.16), as the mod calls it; below the 1.17+ Inventory, which
// holds both eras' names on one state.
package net.minecraft.entity.player;

public class PlayerInventory extends net.minecraft.world.entity.player.Inventory implements net.minecraft.inventory.IInventory {
    public PlayerInventory(PlayerEntity player) {
        super(player);
    }
}
