package com.lanravel.transportmod.network;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Client-side handlers for clientbound messages. Only called on the client.
 */
public class ClientAccess {

    /**
     * Sets the yaw sent by the server on the client copy of the entity. The entity is found near
     * pos by its text up to the first comma, the same key PTMEntity.setYaw sends. Returns whether
     * it was found.
     */
    public static boolean entityYawSync(BlockPos pos, String entity, double yaw) {
        Level level = Minecraft.m_91087_().f_91073_;
        if (level == null) {
            return false;
        }
        Vec3 center = new Vec3(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        List<Entity> found = level.m_6443_(Entity.class, AABB.m_165882_(center, 16, 16, 16), e -> true);
        for (Entity ent : found) {
            String text = ent.toString();
            int comma = text.indexOf(",");
            if (comma >= 0 && text.substring(0, comma).equals(entity)) {
                ent.m_146922_((float) yaw);
                ent.m_5618_((float) yaw);
                ent.m_5616_((float) yaw);
                ent.f_19859_ = (float) yaw;
                ent.f_19860_ = ent.m_146909_();
                if (ent instanceof LivingEntity livingEntity) {
                    livingEntity.f_20884_ = (float) yaw;
                    livingEntity.f_20886_ = (float) yaw;
                }
                return true;
            }
        }
        return false;
    }
}
