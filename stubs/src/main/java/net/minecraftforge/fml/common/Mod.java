// Stand-in for the host (Forge): Mod, as the mod calls it.
package net.minecraftforge.fml.common;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface Mod {
    String value() default "";
    @java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
    public @interface EventBusSubscriber {
        String modid() default "";
        Bus bus() default Bus.FORGE;
        net.minecraftforge.api.distmarker.Dist[] value() default {};
        public enum Bus {
            FORGE, MOD;
        }
    }
}
