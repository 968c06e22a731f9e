// Stand-in for the host (Minecraft): EntityType, as the mod calls it.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    /** Makes an entity of a type in a level (1.17+ Level or 1.16 World). */
    public interface Maker<T extends Entity> {
        T make(EntityType<T> type, Object level);
    }

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    /** PLAYER: players are made by the host, not by this type */
    public static final EntityType<net.minecraft.world.entity.player.Player> f_20532_ =
            new net.minecraft.entity.EntityType<>((type, level) -> null, MobCategory.MISC, 0.6F, 1.8F, "minecraft:player");
    /** ITEM: a dropped stack */
    public static final EntityType<net.minecraft.world.entity.item.ItemEntity> f_20461_ =
            new net.minecraft.entity.EntityType<>((type, level) -> null, MobCategory.MISC, 0.25F, 0.25F, "minecraft:item");

    protected final Maker<T> maker;
    protected final MobCategory category;
    protected final float width;
    protected final float height;
    protected final String name;

    public EntityType(Maker<T> maker, MobCategory category, float width, float height, String name) {
        this.maker = maker;
        this.category = category;
        this.width = width;
        this.height = height;
        this.name = name;
    }

    /** create */
    public T m_20615_(Level level) { return maker.make(this, level); }
    /** create in any level (1.17+ Level or 1.16 World) */
    public T create(Object level) { return maker.make(this, level); }
    /** getWidth */
    public float m_20678_() { return width; }
    /** getHeight */
    public float m_20679_() { return height; }
    public String getName() { return name; }
    /** getDescriptionId */
    public String m_20675_() { return "entity." + String.valueOf(name).replace(':', '.'); }
    @Override public String toString() { return name; }

    public static class Builder<T extends Entity> {
        protected final Maker<T> maker;
        protected final MobCategory category;
        protected float width = 0.6F;
        protected float height = 1.8F;
        protected int trackingRange = 5;
        protected int updateInterval = 3;

        protected Builder(Maker<T> maker, MobCategory category) {
            this.maker = maker;
            this.category = category;
        }

        /** of */
        @SuppressWarnings("unchecked")
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>((type, level) -> factory.m_20721_(type, (Level) level), category);
        }

        /** of, for a 1.16 entity class (made with its 1.16 EntityType and World) */
        @SuppressWarnings("unchecked")
        public static <T extends Entity> Builder<T> m_20704_(net.minecraft.entity.EntityType.IFactory<T> factory, MobCategory category) {
            return new Builder<>((type, level) -> factory.create((net.minecraft.entity.EntityType<T>) type, (net.minecraft.world.World) level), category);
        }

        /** sized */
        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder<T> setTrackingRange(int range) {
            this.trackingRange = range;
            return this;
        }

        public Builder<T> setUpdateInterval(int interval) {
            this.updateInterval = interval;
            return this;
        }

        public Builder<T> setShouldReceiveVelocityUpdates(boolean value) {
            return this;
        }

        /** build (the host's deepest type, so the 1.16 code sees it as its EntityType too) */
        public EntityType<T> m_20712_(String name) {
            return new net.minecraft.entity.EntityType<>(maker, category, width, height, name);
        }
    }
}
