// Stand-in for the host (Forge): SimpleChannel (1.16), as the mod calls it.
package net.minecraftforge.fml.network.simple;

import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;
import net.minecraftforge.network.simple.ChannelBase;

public class SimpleChannel extends ChannelBase<net.minecraft.network.PacketBuffer, NetworkEvent.Context> {
    private final net.minecraft.util.ResourceLocation name;

    public SimpleChannel(net.minecraft.util.ResourceLocation name) {
        super(net.minecraft.network.PacketBuffer.class);
        this.name = name;
    }

    public net.minecraft.util.ResourceLocation getName() {
        return name;
    }

    /**
     * The direction is ignored here, while in Forge it limits the message to arriving on that side
     * only.
     */
    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
        return new MessageBuilder<>(type, id);
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id) {
        return new MessageBuilder<>(type, id);
    }

    /** Server to client: the single client in this process receives every target's message. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        sendToClient(message);
    }

    @Override
    protected NetworkEvent.Context newContext(boolean toServer, Object sender) {
        return new NetworkEvent.Context(toServer ? NetworkDirection.PLAY_TO_SERVER : NetworkDirection.PLAY_TO_CLIENT,
                toServer ? (net.minecraft.entity.player.ServerPlayerEntity) sender : null);
    }
}
