// Stand-in for the host (Minecraft): AttributeModifierMap (1.16), as the mod calls it; an AttributeSupplier so one serves both.
package net.minecraft.entity.ai.attributes;

import java.util.Map;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;

public class AttributeModifierMap extends AttributeSupplier {
    public AttributeModifierMap(Map<net.minecraft.world.entity.ai.attributes.Attribute, Double> values) {
        super(values);
    }

    public static class MutableAttribute extends AttributeSupplier.Builder {
        public MutableAttribute() {
        }

        /** createMutableAttribute with its default value */
        public MutableAttribute func_233814_a_(net.minecraft.world.entity.ai.attributes.Attribute attribute) { m_22266_(attribute); return this; }
        /** createMutableAttribute */
        public MutableAttribute func_233815_a_(net.minecraft.world.entity.ai.attributes.Attribute attribute, double value) { m_22268_(attribute, value); return this; }
        /** create */
        public AttributeModifierMap func_233813_a_() { return new AttributeModifierMap(values); }
        @Override public AttributeSupplier m_22265_() { return func_233813_a_(); }
    }
}
