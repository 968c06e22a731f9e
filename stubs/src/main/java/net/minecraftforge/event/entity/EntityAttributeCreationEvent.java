// Stand-in for the host (Forge): EntityAttributeCreationEvent, as the mod calls it.
package net.minecraftforge.event.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraftforge.eventbus.api.Event;

/** Fired on the mod bus; collects the attribute set of each living entity type. */
public class EntityAttributeCreationEvent extends Event {
    private final Map<Object, Object> attributes;

    public EntityAttributeCreationEvent(Map<Object, Object> attributes) {
        this.attributes = attributes;
    }

    /** Entity type and attribute set of either era. */
    public void put(Object entityType, Object attributeSet) {
        if (attributes.containsKey(entityType))
            throw new IllegalStateException("Duplicate DefaultAttributes entry: " + entityType);
        attributes.put(entityType, attributeSet);
    }
}
