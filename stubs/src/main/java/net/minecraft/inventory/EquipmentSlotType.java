// Stand-in for the host (Minecraft): EquipmentSlotType (1.16), as the mod calls it.
package net.minecraft.inventory;

public enum EquipmentSlotType {
    MAINHAND(0),
    OFFHAND(0),
    FEET(0),
    LEGS(1),
    CHEST(2),
    HEAD(3);

    private final int index;

    EquipmentSlotType(int index) { this.index = index; }

    /** getIndex */
    public int func_188454_b() { return index; }
    public net.minecraft.world.entity.EquipmentSlot to19() { return net.minecraft.world.entity.EquipmentSlot.valueOf(name()); }
    public static EquipmentSlotType of(net.minecraft.world.entity.EquipmentSlot s) { return s == null ? null : valueOf(s.name()); }
}
