// Stand-in for the host (Minecraft): ClientLevel, the client's own copy of a level. Client and server share one process
// here; sync() feeds it what the server sends (the host runs it each tick): changed block states, each block entity's
// update tag, a copy of each entity made from its type (position, rotation, motion, riders, equipment, synched data,
// tags, a player's open menu's slots), and the time. What the client alone changes lasts until the server's next word
// on it.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ClientLevel extends Level {
    private final Level server;
    /** The client's copy of each server entity. */
    private final Map<Entity, Entity> copies = new IdentityHashMap<>();

    public ClientLevel(Level server) {
        super(true);
        this.server = server;
    }

    /** The client adds no entity of its own: its entities are the server's, as sync() brings them. */
    @Override public boolean m_7967_(Entity entity) { return false; }

    /** Makes copy the client's entity for a server entity (the host's login does so for the client player). */
    public void addCopy(Entity serverEntity, Entity copy) {
        copy.m_20234_(serverEntity.m_19879_());
        copies.put(serverEntity, copy);
        entities.add(copy);
    }

    /** The server entity a client entity is the copy of, or null. */
    public Entity serverEntity(Entity copy) {
        for (Map.Entry<Entity, Entity> e : copies.entrySet())
            if (e.getValue() == copy) return e.getKey();
        return null;
    }

    /** The client's copy of a server entity, or null. */
    public Entity copyOf(Entity serverEntity) { return copies.get(serverEntity); }

    /** What the server sends the client: blocks, block entities, entities and the time. */
    public void sync() {
        for (BlockPos p : server.takeChangedBlocks()) super.m_7731_(p, server.m_8055_(p), 18);
        changedBlocks.clear();
        for (BlockEntity be : server.getAllBlockEntities()) {
            BlockEntity mine = m_7702_(be.m_58899_());
            if (mine != null) mine.handleUpdateTag(be.m_5995_());
        }
        for (BlockEntity mine : new ArrayList<>(getAllBlockEntities()))
            if (server.m_7702_(mine.m_58899_()) == null) m_46747_(mine.m_58899_());

        Set<Entity> all = java.util.Collections.newSetFromMap(new IdentityHashMap<>());
        for (Entity e : server.getAllEntities()) {
            if (e.m_213877_()) continue;
            all.add(e);
            Entity c = copies.get(e);
            if (c == null) {
                c = e.m_6095_() == null ? null : e.m_6095_().create(this);
                if (c == null) continue;
                addCopy(e, c);
                c.m_7678_(e.m_20185_(), e.m_20186_(), e.m_20189_(), e.m_146908_(), e.m_146909_());
            }
            if (c.m_213877_()) continue;
            c.m_6034_(e.m_20185_(), e.m_20186_(), e.m_20189_());
            c.m_146922_(e.m_146908_());
            c.m_146926_(e.m_146909_());
            c.m_5616_(e.m_6080_());
            c.m_20256_(e.m_20184_());
            c.m_20088_().assignValues(e.m_20088_());
            c.m_19880_().clear();
            c.m_19880_().addAll(e.m_19880_());
            if (e instanceof Player p && c instanceof Player cp) {
                for (int i = 0; i < p.m_150109_().m_6643_(); i++) cp.m_150109_().m_6836_(i, p.m_150109_().m_8020_(i).m_41777_());
                cp.m_150109_().f_35977_ = p.m_150109_().f_35977_;
                if (cp.f_36096_.f_38840_ == p.f_36096_.f_38840_) cp.f_36096_.takeSlots(p.f_36096_);
            }
            if (e instanceof LivingEntity l && c instanceof LivingEntity cl)
                for (EquipmentSlot slot : EquipmentSlot.values()) cl.m_8061_(slot, l.m_6844_(slot).m_41777_());
        }
        for (Map.Entry<Entity, Entity> m : new ArrayList<>(copies.entrySet())) {
            Entity c = m.getValue();
            if (!all.contains(m.getKey())) {
                copies.remove(m.getKey());
                c.m_142687_(Entity.RemovalReason.DISCARDED);
                entities.remove(c);
            } else if (c.m_20202_() != null && c.m_20202_() != copies.get(m.getKey().m_20202_())) {
                c.m_8127_();
            }
        }
        for (Entity e : all) {
            Entity c = copies.get(e);
            if (c != null) for (Entity p : e.m_20197_()) {
                Entity pc = copies.get(p);
                if (pc != null && pc.m_20202_() != c) pc.m_7998_(c, true);
            }
        }
        levelData.gameTime = server.m_6106_().gameTime;
        levelData.dayTime = server.m_6106_().dayTime;
        levelData.m_5565_(server.m_6106_().m_6534_());
    }
}
