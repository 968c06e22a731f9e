// Stand-in for the host (Minecraft): MathHelper (1.16), as the mod calls it.
package net.minecraft.util.math;

public class MathHelper {
    public static float func_76133_a(double v) { return (float) Math.sqrt(v); }
    public static float func_76131_a(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
    public static int func_76125_a(int v, int min, int max) { return v < min ? min : Math.min(v, max); }
    /** HSV to packed RGB. */
    public static int func_181758_c(float hue, float saturation, float value) {
        int i = (int) (hue * 6.0F) % 6;
        float f = hue * 6.0F - (float) i;
        float p = value * (1.0F - saturation);
        float q = value * (1.0F - f * saturation);
        float t = value * (1.0F - (1.0F - f) * saturation);
        float r, g, b;
        switch (i) {
            case 0: r = value; g = t; b = p; break;
            case 1: r = q; g = value; b = p; break;
            case 2: r = p; g = value; b = t; break;
            case 3: r = p; g = q; b = value; break;
            case 4: r = t; g = p; b = value; break;
            // Any i outside 0 to 5 lands here as 5, where Minecraft throws; a hue of -0.2 gives i
            // = -1.
            default: r = value; g = p; b = q; break;
        }
        int ri = func_76125_a((int) (r * 255.0F), 0, 255), gi = func_76125_a((int) (g * 255.0F), 0, 255), bi = func_76125_a((int) (b * 255.0F), 0, 255);
        return ri << 16 | gi << 8 | bi;
    }
}
