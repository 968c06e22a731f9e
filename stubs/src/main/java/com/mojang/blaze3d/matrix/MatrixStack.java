// Stand-in for the host (Minecraft): MatrixStack (1.16), as the mod calls it; it is the 1.17+ PoseStack, so one stack serves both.
package com.mojang.blaze3d.matrix;

import com.mojang.blaze3d.vertex.PoseStack;

public class MatrixStack extends PoseStack {
    public void func_227860_a_() {
        m_85836_();
    }

    public void func_227865_b_() {
        m_85849_();
    }

    public void func_227861_a_(double x, double y, double z) {
        m_85837_(x, y, z);
    }

    public void func_227862_a_(float x, float y, float z) {
        m_85841_(x, y, z);
    }
}
