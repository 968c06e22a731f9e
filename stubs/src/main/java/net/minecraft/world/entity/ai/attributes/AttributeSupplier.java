// Stand-in for the host (Minecraft): AttributeSupplier, as the mod calls it.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Maps each attribute to a bare base value, where Minecraft keeps an attribute instance per
 * attribute.
 */
public class AttributeSupplier {
    protected final Map<Attribute, Double> values;

    public AttributeSupplier(Map<Attribute, Double> values) {
        this.values = new LinkedHashMap<>(values);
    }

    public Map<Attribute, Double> getValues() { return values; }

    public static class Builder {
        protected final Map<Attribute, Double> values = new LinkedHashMap<>();

        public Builder() {
        }

        /** add with its default value */
        public Builder m_22266_(Attribute attribute) { values.put(attribute, attribute.m_22082_()); return this; }
        /** add */
        public Builder m_22268_(Attribute attribute, double value) { values.put(attribute, value); return this; }
        /** build */
        public AttributeSupplier m_22265_() { return new AttributeSupplier(values); }
    }
}
