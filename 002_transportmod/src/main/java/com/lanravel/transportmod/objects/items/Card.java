/*
 * Keeps one state string per player under the key in name and reads it as a ride balance, an
 * unused pass or an expiry time. A string containing "#" holds a ride count, and its fractional
 * part (.75, .5 or other) selects how the next gate charges. A string containing /24H, /72H, /WEEK
 * or /MON is a pass that becomes a timestamp in PTMStaticData.time_format on first use, and any
 * other non-empty string is read as that timestamp. useCard tries isRideFree first, then charges
 * or checks the card and reports in chat. set keeps both sides' copies aligned, and cardBalance
 * turns the string into display text.
 */
package com.lanravel.transportmod.objects.items;

import com.lanravel.transportmod.core.base.PTMChat;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.network.nbt.NBTTextMessage;
import com.lanravel.transportmod.objects.TransportLine;
import com.lanravel.transportmod.objects.entities.transport.base.Transport;
import com.lanravel.transportmod.objects.entities.transport.base.TransportE;
import com.lanravel.transportmod.objects.entities.transport.base.TransportF;
import com.lanravel.transportmod.objects.entities.transport.base.TransportM;
import com.lanravel.transportmod.util.Translation;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.LevelAccessor;

public class Card extends Item {

    /**
     * Public and not final, so reassigning it changes the NBT key that every method here reads and
     * writes.
     */
    public static String name = "TransportCardUsageData";

    public Card(Properties properties) {
        super(properties.m_41487_(1));
    }

    /**
     * Writes the state locally on either side, then sends it the other way: the server pushes to
     * the client, the client to the server. The entity is cast to Player, so any other entity
     * throws ClassCastException.
     */
    public static void set(String state, Entity entity) {

        if (PTMWorld.isServer(entity.m_9236_())) {

            PTMEntity.setTextNBT(name, state, (Player) entity);
            ModNetwork.syncWithClient(name, state, (Player) entity);

        } else {
            PTMEntity.setTextNBT(name, state, (Player) entity);
            ModNetwork.INSTANCE.sendToServer(new NBTTextMessage(name, state));
        }
    }

    /**
     * For example, "#4.75" shows 4 rides. "#0.5" truncates to "0" and falls through to the expired
     * text, as does an empty string. A timestamp string is returned unchanged.
     */
    public static String cardBalance(Entity entity) {
        String state = PTMEntity.getTextNBT(name, (Player) entity);

        if (state.contains("#")) {
            String rides = state.replace("#", "");
            if (rides.indexOf(".") != -1) {
                rides = rides.substring(0, rides.indexOf("."));
            }

            if (!rides.equals("0")) {
                return Translation.get("transportmod.rides_remaining").replace("#", rides);
            }

        } else if (state.contains("/24H")) {
            return Translation.get("menu6.prc_ticket_24h");
        } else if (state.contains("/72H")) {
            return Translation.get("menu6.prc_ticket_72h");
        } else if (state.contains("/WEEK")) {
            return Translation.get("menu6.prc_ticket_week");
        } else if (state.contains("/MON")) {
            return Translation.get("menu6.prc_ticket_month");
        } else if (state.length() > 0) {
            return state;
        }

        return Translation.get("transportmod.card_expired");
    }

    /**
     * Returns whether the rider may pass. gatesType picks the ride charging rule: 1 and 2 charge
     * differently, 0 only settles a half ride, and any other value returns false for a ride card.
     * Passes and timestamps are handled the same way for every gatesType.
     */
    public static boolean useCard(Entity entity, int gatesType) {

        LevelAccessor world = entity.m_9236_();
        double x = entity.m_20185_();
        double y = entity.m_20186_();
        double z = entity.m_20189_();

        String state = PTMEntity.getTextNBT(name, (Player) entity);

        if (isRideFree(entity, world, x, y, z)) {
            return true;

        } else if (state.contains("#")) {
            // Stays 0 when the text after removing "#" is not a number, so types 1 and 2 then
            // refuse and type 0 reports 0 rides.
            double rides = 0;

            try {
                rides = Double.parseDouble(state.replace("#", ""));
            } catch (Exception e) {
            }

            double remaining = rides;
            // Fractional part of the balance, compared exactly against 0, 0.5 and 0.75.
            double st = rides - (int) rides;


            // Type 1 charges a whole ride but leaves .75 behind. So 5 becomes 4.75 and shows 4,
            // 4.75 is left as is and shows 4, and any other fraction, such as 4.5, becomes 3.75
            // and shows 3.
            if (gatesType == 1) {
                if (rides <= 0) {

                    if (PTMWorld.isServer(world)) {
                        PTMWorld.playSoundB(ModSounds.TICKET_MACHINE_FAIL.get(), world, x, y, z);
                    }

                    PTMChat.msgNearest(Translation.get("transportmod.rides_remaining").replace("#", "0"), "red", world, x, y, z);
                    return false;

                } else {

                    if (st == 0) {
                        set("#" + (rides - 0.25), entity);
                        remaining = rides - 1;
                    } else if (st == 0.75) {
                        remaining = (int) rides;
                    } else {
                        set("#" + ((int) rides - 0.25), entity);
                        remaining = (int) rides - 1;
                    }

                    if (PTMWorld.isServer(world)) {
                        PTMWorld.playSoundB(ModSounds.TICKET_MACHINE_SUCCESS.get(), world, x, y, z);
                    }

                    PTMChat.msgNearest(Translation.get("transportmod.rides_remaining").replace("#", String.valueOf((int) remaining)), "blue", world, x, y, z);
                    return true;
                }

            } else if (gatesType == 0) {
                // Type 0 never checks the balance and always returns true. It only turns a .5
                // balance into whole rides, so 4.5 becomes 4, and otherwise shows the whole part.
                if (st == 0.5) {
                    set("#" + (int) rides, entity);
                    remaining = (int) rides;
                }

                PTMChat.msgNearest(Translation.get("transportmod.rides_remaining").replace("#", String.valueOf((int) remaining)), "blue", world, x, y, z);
                return true;

            } else if (gatesType == 2) {

                // On an empty balance type 2 plays the fail sound but does not return here, so
                // control reaches the final return false.
                if (!(rides > 0)) {
                    PTMEntity.playSound(ModSounds.CARD_FAIL.get(), 1, entity);
                    PTMChat.msgNearest(Translation.get("transportmod.rides_remaining").replace("#", "0"), "red", world, x, y, z);

                } else {

                    // A whole balance loses one ride (5 to 4). A .75 balance drops by 0.5 (4.75 to
                    // 4.25, shown as 4). Any other fraction loses only 0.01 (4.5 to about 4.49,
                    // shown as 4).
                    if (st == 0) {
                        set("#" + (rides - 1), entity);
                        remaining = rides - 1;
                    } else if (st == 0.75) {
                        set("#" + (rides - 0.5), entity);
                        remaining = (int) rides;
                    } else {
                        set("#" + (rides - 0.01), entity);
                        remaining = (int) rides;
                    }

                    PTMEntity.playSound(ModSounds.CARD_SUCCESS.get(), 1, entity);
                    PTMChat.msgNearest(Translation.get("transportmod.rides_remaining").replace("#", String.valueOf((int) remaining)), "blue", world, x, y, z);
                    return true;
                }
            }

        } else {

            // On first use a pass replaces its marker with an expiry time counted from now: 24
            // hours, 72 hours, 7 days or one month. Later uses then take the timestamp branch.
            if (state.contains("/24H")) {
                LocalDateTime dt = LocalDateTime.now().plusHours(24);

                String formated = dt.format(DateTimeFormatter.ofPattern(PTMStaticData.time_format));
                set(formated, entity);
                PTMChat.msgNearest(Translation.get("transportmod.time_remaining").replace("#", cardBalance(entity)), "green", world, x, y, z);

                return true;

            } else if (state.contains("/72H")) {
                LocalDateTime dt = LocalDateTime.now().plusHours(72);

                String formated = dt.format(DateTimeFormatter.ofPattern(PTMStaticData.time_format));
                set(formated, entity);
                PTMChat.msgNearest(Translation.get("transportmod.time_remaining").replace("#", cardBalance(entity)), "green", world, x, y, z);

                return true;

            } else if (state.contains("/WEEK")) {
                LocalDateTime dt = LocalDateTime.now().plusDays(7);

                String formated = dt.format(DateTimeFormatter.ofPattern(PTMStaticData.time_format));
                set(formated, entity);
                PTMChat.msgNearest(Translation.get("transportmod.time_remaining").replace("#", cardBalance(entity)), "green", world, x, y, z);

                return true;

            } else if (state.contains("/MON")) {
                LocalDateTime dt = LocalDateTime.now().plusMonths(1);

                String formated = dt.format(DateTimeFormatter.ofPattern(PTMStaticData.time_format));
                set(formated, entity);
                PTMChat.msgNearest(Translation.get("transportmod.time_remaining").replace("#", cardBalance(entity)), "green", world, x, y, z);

                return true;

            } else {

                // An empty or one-character state counts as no card.
                if (state.length() < 2) {
                    return false;
                }

                LocalDateTime now = LocalDateTime.now();
                // Throws DateTimeParseException when the state does not match
                // PTMStaticData.time_format, and nothing here catches it.
                LocalDateTime dt_expires = LocalDateTime.parse(state, DateTimeFormatter.ofPattern(PTMStaticData.time_format));


                if (now.isBefore(dt_expires)) {
                    PTMChat.msgNearest(Translation.get("transportmod.time_remaining").replace("#", cardBalance(entity)), "green", world, x, y, z);
                    return true;
                }

                // An expired time clears the card to an empty string. At the exact expiry instant
                // neither branch runs, so the state is kept and false is still returned.
                if (now.isAfter(dt_expires)) {
                    set("", entity);
                }
            }
        }

        return false;
    }


    /**
     * Finds the nearest vehicle within 8, trying TransportF, then TransportM, then TransportE, and
     * uses only the first kind found. A line containing "#D", an empty line, an id not in
     * PTMStaticData.transport_lines, or any exception yields false. Otherwise the first matching
     * line's isFree decides; for example, "12#A" is looked up as id 12.
     */
    public static boolean isRideFree(Entity entity, LevelAccessor world, double x, double y, double z) {
        Entity veh = null;

        if (PTMEntity.exists(TransportF.class, 8d, world, x, y, z)) {
            veh = PTMEntity.getNearest(TransportF.class, 8d, world, x, y, z);

        } else if (PTMEntity.exists(TransportM.class, 8d, world, x, y, z)) {
            veh = PTMEntity.getNearest(TransportM.class, 8d, world, x, y, z);

        } else if (PTMEntity.exists(TransportE.class, 8d, world, x, y, z)) {
            veh = PTMEntity.getNearest(TransportE.class, 8d, world, x, y, z);
        }

        if (veh == null) {
            return false;
        }

        try {
            String line = ((Transport) veh).line.trim();

            if (line.contains("#D")) {
                return false;
            }

            if (line.length() > 0) {
                int id = Integer.parseInt(line.replace("#A", "").replace("#B", ""));
                for (TransportLine trLine : PTMStaticData.transport_lines) {
                    if (trLine.getId() == id) {
                        return trLine.isFree();
                    }
                }
            }

        } catch (Exception e) {
            return false;
        }

        return false;
    }
}
