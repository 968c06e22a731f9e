package com.lanravel.transportmod.util.sound;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Clientbound: plays one part of a station announcement (AnnouncementsHandler) at a position.
 * The sound is "transportmod:" + filename ("next", "end" or the stop's name in lower case with
 * "_" for spaces).
 * @category [Sound]
 */
public class AnnouncementMessage {
    public final BlockPos pos;
    public final String filename;

    public AnnouncementMessage(FriendlyByteBuf friendlyByteBuf) {
        this(friendlyByteBuf.m_130135_(), friendlyByteBuf.m_130277_());
    }

    public AnnouncementMessage(BlockPos blockPos, String filename) {
        this.pos = blockPos;
        this.filename = filename;
    }

    public void encode(FriendlyByteBuf packetBuffer) {
        packetBuffer.m_130064_(this.pos);
        packetBuffer.m_130070_(this.filename);
    }

    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(
                () -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                        () -> () -> play(this.pos, this.filename)));
        ctx.get().setPacketHandled(true);
        return true;
    }

    /**
     * Client side: the sound plays in the client's level at the middle of the block.
     */
    private static void play(BlockPos pos, String filename) {
        Level level = Minecraft.m_91087_().f_91073_;
        if (level == null) {
            return;
        }
        SoundEvent sound = SoundEvent.m_262824_(new ResourceLocation("transportmod", filename));
        level.m_7785_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, SoundSource.AMBIENT, 1, 1, false);
    }
}
