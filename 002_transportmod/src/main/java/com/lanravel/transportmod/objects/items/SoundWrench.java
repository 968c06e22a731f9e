/*
 * Records and deletes sound points, kept as text in shared static fields, according to which
 * wrench item is used. Both use paths, in the air and on a block, call playerClicked only on the
 * server. playerClicked turns the player's block coordinates into an "x,y,z;" entry. Each adding
 * wrench appends that entry to one of five strings in PTMStaticData. The remove wrench scans all
 * five strings and deletes every point whose box contains the player. Every call ends with
 * PTMData.save, so the edited strings are written out straight away.
 */
package com.lanravel.transportmod.objects.items;

import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.PTMData;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModSounds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class SoundWrench extends Item
{
    public SoundWrench(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
        // The stack is taken from the parent's result, and that result is returned unchanged, so
        // this use behaves as a normal item use.
        InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);

        ItemStack itemStack = ar.m_19095_();

        // The client skips the call, so the shared strings change only on the server.
        if(PTMWorld.isServer(world))
            playerClicked(world, entity, itemStack);
            
        return ar;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        InteractionResult retval = super.m_6225_(context);

        Level world = context.m_43725_();
        Entity player = context.m_43723_();
        ItemStack itemstack = context.m_43722_();

        // Only the server edits the stored lists and saves. Both sides report success so the
        // click does not pass through to item use as well.
        if(!PTMWorld.isServer(world))
            return InteractionResult.SUCCESS;

        playerClicked(world, player, itemstack);

        return InteractionResult.SUCCESS;
    }

    /**
     * Uses the player's position, not a clicked block. A player at 10,64,-5 produces the entry
     * "10,64,-5;". Save runs after every call, even when the item matches no branch and nothing
     * changed.
     */
    public static void playerClicked(LevelAccessor world, Entity player, ItemStack item){
        int x = player.m_146903_();
        int y = player.m_146904_();
        int z = player.m_146907_();
        // The trailing ';' means a list is just entries joined together, for example
        // "10,64,-5;3,70,8;".
        String pos = x + "," + y + "," + z + ";";

        // There is no check for duplicates, so two clicks on the same spot store the entry twice.
        // Every adding branch plays the same CITYSOUND_ADD sound.
        if(item.m_41720_() == ModItems.CITY_SOUND_WRENCH.get()) {
            PTMStaticData.snd_city += pos;
            PTMWorld.playSoundB(ModSounds.CITYSOUND_ADD.get(), world, x, y, z);
        }else if(item.m_41720_() == ModItems.AIRPORT_SOUND_WRENCH.get()) {
            PTMStaticData.snd_airport += pos;
            PTMWorld.playSoundB(ModSounds.CITYSOUND_ADD.get(), world, x, y, z);
        }else if(item.m_41720_() == ModItems.PORT_SOUND_WRENCH.get()) {
            PTMStaticData.snd_port += pos;
            PTMWorld.playSoundB(ModSounds.CITYSOUND_ADD.get(), world, x, y, z);
        }else if(item.m_41720_() == ModItems.DEPOT_SOUND_WRENCH.get()) {
            PTMStaticData.snd_depot += pos;
            PTMWorld.playSoundB(ModSounds.CITYSOUND_ADD.get(), world, x, y, z);
        }else if(item.m_41720_() == ModItems.UNDERGROUND_SOUND_WRENCH.get()) {
            PTMStaticData.snd_underground += pos;
            PTMWorld.playSoundB(ModSounds.CITYSOUND_ADD.get(), world, x, y, z);
        }else if(item.m_41720_() == ModItems.REMOVE_SOUND_WRENCH.get()) {
            // Takes a snapshot of the five strings. The removals below reassign the fields, but
            // the loop keeps going over the old values. List.of rejects null elements, so none of
            // the fields may be null.
            List<String> list = new ArrayList<>(List.of(PTMStaticData.snd_city, PTMStaticData.snd_port, PTMStaticData.snd_airport, PTMStaticData.snd_depot, PTMStaticData.snd_underground));
            
            for(String s : list){
                // split drops the empty piece after the final ';'. An empty list still gives one
                // empty entry, and the size check below skips it.
                List<String> entries = new ArrayList<>(Arrays.asList(s.split(";")));

                for(String entry : entries){
                    List<String> coords = new ArrayList<>(Arrays.asList(entry.split(",")));

                    // Only entries with exactly three comma-separated parts are read. A part that
                    // is not a number makes parseInt throw.
                    if(coords.size() == 3){
                        BlockPos p = new BlockPos(Integer.parseInt(coords.get(0)), Integer.parseInt(coords.get(1)), Integer.parseInt(coords.get(2)));
                        
                        // Remove stored sound points within the area around the player
                        if (x > p.m_123341_() - Ref.SND_SIZE && x < p.m_123341_() + Ref.SND_SIZE && y > p.m_123342_() - Ref.SND_HEIGHT && y < p.m_123342_() + Ref.SND_HEIGHT && z > p.m_123343_() - Ref.SND_SIZE && z < p.m_123343_() + Ref.SND_SIZE) {
                            // The bounds are strict. With a stored x of 10, the player's x must be
                            // greater than 10 - SND_SIZE and less than 10 + SND_SIZE, and the same
                            // holds for z and for y with SND_HEIGHT. A match is removed from all
                            // five lists, so a point stored in several categories disappears from
                            // each.
                            PTMStaticData.snd_city = removeEntry(PTMStaticData.snd_city, entry);
                            PTMStaticData.snd_port = removeEntry(PTMStaticData.snd_port, entry);
                            PTMStaticData.snd_airport = removeEntry(PTMStaticData.snd_airport, entry);
                            PTMStaticData.snd_depot = removeEntry(PTMStaticData.snd_depot, entry);
                            PTMStaticData.snd_underground = removeEntry(PTMStaticData.snd_underground, entry);
                        }
                    }
                }
            }

            // Plays whether or not any entry was removed.
            PTMWorld.playSoundB(ModSounds.CITYSOUND_REMOVE.get(), world, x, y, z);
        }
            
        PTMData.save(world);
    }

    /**
     * The leading ';' gives the first entry a delimiter too, and the target is wrapped on both
     * sides so "1,2,3" cannot match inside "11,2,3". Example: list "1,2,3;11,2,3;" gives padded
     * ";1,2,3;11,2,3;", which becomes ";11,2,3;" and is returned as "11,2,3;". The loop is needed
     * because replace does not match overlapping text. For ";a;a;" a single pass matches the first
     * ";a;" and leaves ";a;", so it takes a second pass to clear the duplicate.
     */
    private static String removeEntry(String list, String entry) {
        String padded = ";" + list;
        String target = ";" + entry + ";";
        while (padded.contains(target))
            padded = padded.replace(target, ";");
        return padded.substring(1).replace(";;", ";");
    }
}
