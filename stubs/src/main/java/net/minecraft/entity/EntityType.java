// Stand-in for the host (Minecraft): EntityType (1.16), as the mod calls it; a 1.17+ EntityType so one type serves both.
package net.minecraft.entity;

import net.minecraft.world.World;
import net.minecraft.world.entity.MobCategory;

public class EntityType<T extends net.minecraft.world.entity.Entity> extends net.minecraft.world.entity.EntityType<T> {
    public interface IFactory<T extends net.minecraft.world.entity.Entity> {
        T create(EntityType<T> type, World world);
    }

    public EntityType(Maker<T> maker, MobCategory category, float width, float height, String name) {
        super(maker, category, width, height, name);
    }

    public static class Builder<T extends net.minecraft.world.entity.Entity> {
        private final Maker<T> maker;
        private final MobCategory category;
        private float width = 0.6F;
        private float height = 1.8F;

        private Builder(Maker<T> maker, MobCategory category) {
            this.maker = maker;
            this.category = category;
        }

        /** create */
        @SuppressWarnings("unchecked")
        public static <T extends net.minecraft.world.entity.Entity> Builder<T> func_220322_a(IFactory<T> factory, EntityClassification classification) {
            return new Builder<>((type, level) -> factory.create((EntityType<T>) type, (World) level), classification.to19());
        }

        /** create, for a 1.17+ entity class */
        public static <T extends net.minecraft.world.entity.Entity> Builder<T> func_220322_a(
                net.minecraft.world.entity.EntityType.EntityFactory<T> factory, EntityClassification classification) {
            return new Builder<>((type, level) -> factory.m_20721_(type, (net.minecraft.world.level.Level) level), classification.to19());
        }

        /** size */
        public Builder<T> func_220321_a(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * These three setters ignore their argument and only return the builder in this stub,
         * unlike Forge's builder, which keeps the tracking range, update interval and velocity
         * flag for the type it builds.
         */
        public Builder<T> setTrackingRange(int range) { return this; }
        public Builder<T> setUpdateInterval(int interval) { return this; }
        public Builder<T> setShouldReceiveVelocityUpdates(boolean value) { return this; }

        /** build */
        public EntityType<T> func_206830_a(String name) {
            return new EntityType<>(maker, category, width, height, name);
        }
    }
}
