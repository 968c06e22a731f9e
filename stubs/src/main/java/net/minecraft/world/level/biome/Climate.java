// Stand-in for the host (Minecraft): Climate (1.18+), as the mod calls it.
package net.minecraft.world.level.biome;

public class Climate {
    public record Parameter(float min, float max) {
        public static Parameter m_186820_(float value) { return new Parameter(value, value); }
        public static Parameter m_186822_(float min, float max) { return new Parameter(min, max); }
    }

    public record ParameterPoint(Parameter temperature, Parameter humidity, Parameter continentalness, Parameter erosion,
            Parameter depth, Parameter weirdness, long offset) {
    }
}
