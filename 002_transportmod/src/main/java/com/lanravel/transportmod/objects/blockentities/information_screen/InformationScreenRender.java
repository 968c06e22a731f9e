/*
 * Draws an information screen's row text on top of its GeckoLib model. postRender parses data only
 * when left and isOn are set and m_142756_ allows the camera position. It splits data by ';' into
 * up to three rows, and splits each row by '>' into a time (index 0), two text fields (1 and 2)
 * and an icon number (3). Parsing writes r1_icon to r3_icon back onto the block entity, where the
 * animation predicate turns them into row animations. The rows are drawn once on the facing side
 * and, unless the screen is on a wall, again turned by 180 degrees.
 */
package com.lanravel.transportmod.objects.blockentities.information_screen;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.util.EntityTextRenderer;
import com.lanravel.transportmod.util.Maths;
import com.lanravel.transportmod.util.TimeHelper;
import com.lanravel.transportmod.util.Translation;

import java.util.ArrayList;
import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class InformationScreenRender extends GeoBlockRenderer<InformationScreenBlockEntity> {
    /**
     * Kept so that postRender can reach the camera position for the distance check.
     */
    private final BlockEntityRendererProvider.Context context;
    public InformationScreenRender(BlockEntityRendererProvider.Context renderManager) {
        super(new InformationScreenModel());
        this.context = renderManager;
    }

    @Override
    public void postRender(PoseStack stack, InformationScreenBlockEntity animatable, BakedGeoModel model, MultiBufferSource renderTypeBuffer, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLightIn, int packedOverlay, float red, float green, float blue, float alpha) {
        // The fields are copied into locals, so dir can be changed below for wall screens and the
        // back side without touching the block entity.
        boolean isOn = animatable.isOn;
        boolean wall = animatable.wall;
        boolean left = animatable.left;
        int dir = animatable.dir;
        String data = animatable.data;

        // Icons change only inside this branch, so when the screen is off or out of range they
        // keep their last parsed values. The predicate shows -0 animations anyway while isOn is
        // false.
        if (left && isOn && m_142756_(animatable, context.m_173581_().f_112249_.m_90583_())) {
            // For example, data 5>A>B>2;0>C>D>1 gives two rows. The first sets r1_icon to 2 and t1
            // to 5 plus the minute suffix. The second row's time starts with 0, so it is shown on
            // one blink phase and blanked with icon 0 on the other.
            ArrayList<String> rows = new ArrayList<>(Arrays.asList(data.split(";")));

            String n1 = "";
            String n2 = "";
            String n3 = "";
            String d1 = "";
            String d2 = "";
            String d3 = "";
            String t1 = "";
            String t2 = "";
            String t3 = "";

            // Alternates between 0 and 1 with the parity of TimeHelper.Second(), which makes rows
            // whose time starts with 0 flash.
            int blink = TimeHelper.Second()%2;

            if (rows.size() >= 1) {
                ArrayList<String> row = new ArrayList<>(Arrays.asList(rows.get(0).split(">")));
                // A row with fewer than four '>' parts leaves its texts empty and keeps the
                // previous icon value. A non-numeric fourth part makes Integer.parseInt throw
                // NumberFormatException.
                if (row.size() >= 4) {
                    animatable.r1_icon = Integer.parseInt(row.get(3));
                    n1 = row.get(1);
                    d1 = row.get(2);
                    t1 = row.get(0)+ Translation.get("information_screen.minute");
                    // When blink is 0, the values already set above are assigned again. Only blink
                    // 1 blanks the row and resets its icon to 0.
                    if (t1.startsWith("0") && blink == 0) {
                        animatable.r1_icon = Integer.parseInt(row.get(3));
                        n1 = row.get(1);
                        d1 = row.get(2);
                        t1 = row.get(0)+ Translation.get("information_screen.minute");
                    } else if (t1.startsWith("0") && blink == 1) {
                        animatable.r1_icon = 0;
                        n1 = "";
                        d1 = "";
                        t1 = "";
                    }
                }
            } else animatable.r1_icon = 0;

            // Rows two and three repeat the same parsing for r2_icon and r3_icon.
            if (rows.size() >= 2) {
                ArrayList<String> row = new ArrayList<>(Arrays.asList(rows.get(1).split(">")));
                if (row.size() >= 4) {
                    animatable.r2_icon = Integer.parseInt(row.get(3));
                    n2 = row.get(1);
                    d2 = row.get(2);
                    t2 = row.get(0)+ Translation.get("information_screen.minute");
                    if (t2.startsWith("0") && blink == 0) {
                        animatable.r2_icon = Integer.parseInt(row.get(3));
                        n2 = row.get(1);
                        d2 = row.get(2);
                        t2 = row.get(0)+ Translation.get("information_screen.minute");
                    } else if (t2.startsWith("0") && blink == 1) {
                        animatable.r2_icon = 0;
                        n2 = "";
                        d2 = "";
                        t2 = "";
                    }
                }
            } else animatable.r2_icon = 0;

            if (rows.size() >= 3) {
                ArrayList<String> row = new ArrayList<>(Arrays.asList(rows.get(2).split(">")));
                if (row.size() >= 4) {
                    animatable.r3_icon = Integer.parseInt(row.get(3));
                    n3 = row.get(1);
                    d3 = row.get(2);
                    t3 = row.get(0)+ Translation.get("information_screen.minute");
                    if (t3.startsWith("0") && blink == 0) {
                        animatable.r3_icon = Integer.parseInt(row.get(3));
                        n3 = row.get(1);
                        d3 = row.get(2);
                        t3 = row.get(0)+ Translation.get("information_screen.minute");
                    } else if (t3.startsWith("0") && blink == 1) {
                        animatable.r3_icon = 0;
                        n3 = "";
                        d3 = "";
                        t3 = "";
                    }
                }
            } else animatable.r3_icon = 0;

            // No usable data: show a notice instead
            if (data.length()<4) {
                // Data shorter than 4 characters, such as 1>a, clears all icons and puts the two
                // notices into the second field of rows two and three.
                animatable.r1_icon = 0;
                animatable.r2_icon = 0;
                animatable.r3_icon = 0;
                d2 = Component.m_237115_("information_screen.no_data").getString();
                d3 = Component.m_237115_("information_screen.apologize").getString();
            }

            // Text offsets and row heights
            double t = 0.19;
            double s = 0.25;
            double rh1 = 0.86;
            double rh2 = 0.67;
            double rh3 = 0.48;

            // t and s are the offsets passed to drawString for this facing. Directions 0 and 90
            // share the same values, and any other dir keeps the defaults 0.19 and 0.25.
            if (dir == 0 || dir == 90) {
                t = -0.30;
                s = 0.75;
            } else if (dir == 180) {
                t = 0.70;
                s = -0.30;
            } else if (dir == 270) {
                t = 0.70;
                s = 1.75;
            }
            // Wall screens swap 90 and 270 and shift t, and for 270 also s. For example, dir 270
            // becomes 90 with t = 0.70 - 1.5 = -0.80 and s = 1.75 - 2 = -0.25.
            if (wall) {
                if (dir == 90) {
                    dir = 270;
                    t += 0.5;
                } else if (dir == 270) {
                    dir = 90;
                    t -= 1.5;
                    s -= 2;
                } else
                    t -= 0.5;
            }

            // Each row is drawn as three strings at its height rh: the first field at s, the
            // second at s - 0.2 and the time at s - 1.35.
            EntityTextRenderer.drawString(n1, 5, s, rh1, t, dir, 0.000F, animatable, stack, renderTypeBuffer, Minecraft.m_91087_().f_91062_, Ref.ORANGE, packedLightIn, true);
            EntityTextRenderer.drawString(d1, 5, s-0.2, rh1, t, dir, 0.000F, animatable, stack, renderTypeBuffer, Minecraft.m_91087_().f_91062_, Ref.ORANGE, packedLightIn, true);
            EntityTextRenderer.drawString(t1, 5, s-1.35, rh1, t, dir, 0.000F, animatable, stack, renderTypeBuffer, Minecraft.m_91087_().f_91062_, Ref.ORANGE, packedLightIn, true);

            EntityTextRenderer.drawString(n2, 5, s, rh2, t, dir, 0.000F, animatable, stack, renderTypeBuffer, Minecraft.m_91087_().f_91062_, Ref.ORANGE, packedLightIn, true);
            EntityTextRenderer.drawString(d2, 5, s-0.2, rh2, t, dir, 0.000F, animatable, stack, renderTypeBuffer, Minecraft.m_91087_().f_91062_, Ref.ORANGE, packedLightIn, true);
            EntityTextRenderer.drawString(t2, 5, s-1.35, rh2, t, dir, 0.000F, animatable, stack, renderTypeBuffer, Minecraft.m_91087_().f_91062_, Ref.ORANGE, packedLightIn, true);

            EntityTextRenderer.drawString(n3, 5, s, rh3, t, dir, 0.000F, animatable, stack, renderTypeBuffer, Minecraft.m_91087_().f_91062_, Ref.ORANGE, packedLightIn, true);
            EntityTextRenderer.drawString(d3, 5, s-0.2, rh3, t, dir, 0.000F, animatable, stack, renderTypeBuffer, Minecraft.m_91087_().f_91062_, Ref.ORANGE, packedLightIn, true);
            EntityTextRenderer.drawString(t3, 5, s-1.35, rh3, t, dir, 0.000F, animatable, stack, renderTypeBuffer, Minecraft.m_91087_().f_91062_, Ref.ORANGE, packedLightIn, true);

            // Non-wall screens are drawn on both sides, with the rows repeated facing the opposite
            // way. For example, dir 90 becomes 270 and uses t 0.70 and s 0.75, while a dir outside
            // the four cases keeps the front-side offsets.
            if (!wall) {
                dir -= 180;
                if (dir < 0) {
                    dir += 360;
                }

                if (dir == 0) {
                    t = -0.30;
                    s = 1.75;
                } else if (dir == 180) {
                    t = 0.70;
                    s = 0.75;
                } else if (dir == 90) {
                    t = -0.30;
                    s = -0.25;
                } else if (dir == 270) {
                    t = 0.70;
                    s = 0.75;
                }

                EntityTextRenderer.drawString(n1, 5, s, rh1, t, dir, 0.000F, animatable, stack, renderTypeBuffer, Minecraft.m_91087_().f_91062_, Ref.ORANGE, packedLightIn, true);
                EntityTextRenderer.drawString(d1, 5, s-0.2, rh1, t, dir, 0.000F, animatable, stack, renderTypeBuffer, Minecraft.m_91087_().f_91062_, Ref.ORANGE, packedLightIn, true);
                EntityTextRenderer.drawString(t1, 5, s-1.35, rh1, t, dir, 0.000F, animatable, stack, renderTypeBuffer, Minecraft.m_91087_().f_91062_, Ref.ORANGE, packedLightIn, true);

                EntityTextRenderer.drawString(n2, 5, s, rh2, t, dir, 0.000F, animatable, stack, renderTypeBuffer, Minecraft.m_91087_().f_91062_, Ref.ORANGE, packedLightIn, true);
                EntityTextRenderer.drawString(d2, 5, s-0.2, rh2, t, dir, 0.000F, animatable, stack, renderTypeBuffer, Minecraft.m_91087_().f_91062_, Ref.ORANGE, packedLightIn, true);
                EntityTextRenderer.drawString(t2, 5, s-1.35, rh2, t, dir, 0.000F, animatable, stack, renderTypeBuffer, Minecraft.m_91087_().f_91062_, Ref.ORANGE, packedLightIn, true);

                EntityTextRenderer.drawString(n3, 5, s, rh3, t, dir, 0.000F, animatable, stack, renderTypeBuffer, Minecraft.m_91087_().f_91062_, Ref.ORANGE, packedLightIn, true);
                EntityTextRenderer.drawString(d3, 5, s-0.2, rh3, t, dir, 0.000F, animatable, stack, renderTypeBuffer, Minecraft.m_91087_().f_91062_, Ref.ORANGE, packedLightIn, true);
                EntityTextRenderer.drawString(t3, 5, s-1.35, rh3, t, dir, 0.000F, animatable, stack, renderTypeBuffer, Minecraft.m_91087_().f_91062_, Ref.ORANGE, packedLightIn, true);
            }
        }
        // The superclass postRender runs in every case, after any text.
        super.postRender(stack, animatable, model, renderTypeBuffer, buffer, isReRender, partialTick, packedLightIn, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Returns the same Ref.TEXT_RENDER_DISTANCE limit that m_142756_ passes to
     * Maths.shouldRenderText.
     */
    public int m_142163_() {
        return Ref.TEXT_RENDER_DISTANCE;
    }

    /**
     * Delegates the range test to Maths.shouldRenderText, passing the block's level and position,
     * the given position as a BlockPos and Ref.TEXT_RENDER_DISTANCE. postRender supplies the
     * camera position here.
     */
    @Override
    public boolean m_142756_(InformationScreenBlockEntity be, Vec3 position) {
        return Maths.shouldRenderText(be.m_58904_(), be.m_58899_(), new BlockPos(position), Ref.TEXT_RENDER_DISTANCE);
    }
}
