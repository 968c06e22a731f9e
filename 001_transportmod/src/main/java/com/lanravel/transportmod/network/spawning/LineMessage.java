package com.lanravel.transportmod.network.spawning;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.system.VehicleB;

import java.util.function.Supplier;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class LineMessage {
    boolean ctrl;
    int line;
    double id;
    public LineMessage(boolean ctrl, int line, double id) {
        this.ctrl = ctrl;
        this.line = line;
        this.id = id;
    }

    public LineMessage(PacketBuffer buffer) {
        this.ctrl = buffer.readBoolean();
        this.line = buffer.readInt();
        this.id = buffer.readDouble();
    }

    public static void buffer(LineMessage message, PacketBuffer buffer) {
        buffer.writeBoolean(message.ctrl);
        buffer.writeInt(message.line);
        buffer.writeDouble(message.id);
    }

    public static void handler(LineMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> spawnAction(context.getSender(), message.ctrl, message.line, message.id));
        context.setPacketHandled(true);
    }

    public static void spawnAction(PlayerEntity player, boolean ctrl, int line, double id) {
        World world = player.field_70170_p;
        double x = PTMEntity.getX(player);
        double y = PTMEntity.getY(player);
        double z = PTMEntity.getZ(player);

            String s = line + "";
            if (ctrl) {
                s += "B";
            } else {
                s += "A";
            }
            VehicleB.setTextNBTWithSameID("Line", s, world, x, y, z, id);
    }
}
