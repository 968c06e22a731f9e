// Stand-in for the host (Forge): PacketDistributor, as the mod calls it.
package net.minecraftforge.network;

import java.util.function.Supplier;

/** Names who receives a server-to-client message. */
public class PacketDistributor<T> {
    /**
     * Forge types these four by the player, entity or chunk they take, while Object here accepts
     * any supplier; Forge's NEAR and DIMENSION distributors do not exist in this stub.
     */
    public static final PacketDistributor<Object> PLAYER = new PacketDistributor<>("PLAYER");
    public static final PacketDistributor<Object> TRACKING_ENTITY = new PacketDistributor<>("TRACKING_ENTITY");
    public static final PacketDistributor<Object> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>("TRACKING_ENTITY_AND_SELF");
    public static final PacketDistributor<Object> TRACKING_CHUNK = new PacketDistributor<>("TRACKING_CHUNK");
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>("ALL");
    public static final PacketDistributor<Void> SERVER = new PacketDistributor<>("SERVER");

    private final String name;

    private PacketDistributor(String name) {
        this.name = name;
    }

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(this, input.get());
    }

    public PacketTarget noArg() {
        return new PacketTarget(this, null);
    }

    public String name() {
        return name;
    }

    /** A distributor with its argument (player, entity or chunk). */
    public static class PacketTarget {
        private final PacketDistributor<?> distributor;
        private final Object target;

        PacketTarget(PacketDistributor<?> distributor, Object target) {
            this.distributor = distributor;
            this.target = target;
        }

        public PacketDistributor<?> getDistributor() {
            return distributor;
        }

        public Object getTarget() {
            return target;
        }
    }
}
