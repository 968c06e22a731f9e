// Stand-in for the host (Forge): SimpleChannel (1.17), as the mod calls it.
package net.minecraftforge.fmllegacy.network.simple;

import net.minecraftforge.fmllegacy.network.NetworkDirection;
import net.minecraftforge.fmllegacy.network.NetworkEvent;
import net.minecraftforge.network.simple.ChannelBase;

public class SimpleChannel extends ChannelBase<net.minecraft.network.FriendlyByteBuf, NetworkEvent.Context> {
    private final net.minecraft.resources.ResourceLocation name;

    public SimpleChannel(net.minecraft.resources.ResourceLocation name) {
        super(net.minecraft.network.FriendlyByteBuf.class);
        this.name = name;
    }

    public net.minecraft.resources.ResourceLocation getName() {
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

    @Override
    protected NetworkEvent.Context newContext(boolean toServer, Object sender) {
        return new NetworkEvent.Context(toServer ? NetworkDirection.PLAY_TO_SERVER : NetworkDirection.PLAY_TO_CLIENT,
                toServer ? (net.minecraft.server.level.ServerPlayer) sender : null);
    }
}
