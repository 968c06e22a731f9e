/*
 * Turns a placed block into a controller that drives the traffic lights around it. Placing the
 * block removes nearby trafficbox_system entities, announces it and starts a self-repeating
 * scheduled run of update; placing it, or using it with the technical wrench, opens its menu. On a
 * first pass, update scans a region for blocks tagged trafficlight and stores them as text under
 * "Lights", then sets the "DataIn" flag. Later passes sort those lights into sectors and step
 * through the sectors with the "TrafficTimer" and "CurrentCycle" counters. Each light change is a
 * setblock command built from the stored state text with its te= value rewritten by newLight, and
 * settings come from the TrafficboxBlockEntity when one is present.
 */
package com.lanravel.transportmod.objects.blockentities.trafficbox;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMChat;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMScreen;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.objects.blockentities.tram_traffic_light.TramTrafficLightBlockEntity;
import com.lanravel.transportmod.objects.blocks.BBPTMBlock;
import com.lanravel.transportmod.util.TimeHelper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;

public class TrafficBox extends BBPTMBlock implements EntityBlock {
    public TrafficBox() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56742_).m_60955_().m_60910_().m_60913_(Ref.STRENGTH, Ref.RESISTANCE));
    }

    @Override
    public void m_6807_(BlockState state, Level world, BlockPos pos, BlockState oldState, boolean moving) {
        int x = pos.m_123341_(), y = pos.m_123342_(), z = pos.m_123343_();

        // Looks for trafficbox_system entities within 4 blocks of the position one below the box
        // and removes them as the box starts up.
        PTMWorld.executeCommand("kill @e[distance=..4,type=transportmod:trafficbox_system]", world, x, y-1, z);

        PTMWorld.playSoundB(ModSounds.HEAVY_SWITCH.get(), world, x, y, z);

        PTMChat.msgNearestTr("trafficbox.running", "green", world, x, y, z);

        // Passes this block and 20 to m_186460_; m_213897_ makes the same call after each update,
        // so every run requests the next one.
        world.m_186460_(pos, this, 20);
    }

    @Override
    public void m_6402_(Level world, BlockPos pos, BlockState blockstate, LivingEntity entity, ItemStack itemStack) {
        int x = pos.m_123341_(), y = pos.m_123342_(), z = pos.m_123343_();

        // The cast assumes the placing entity is a player. The trailing text carries the box
        // position for the menu, e.g. a box at 10, 64, -3 gives "#pos=10,64,-3".
        PTMScreen.open(new TrafficboxMenu(Ref.SCR_TRAFFICBOX, ((Player) entity).m_150109_()), entity,
                x, y, z, "#pos="+x+","+y+","+z);
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        int x = pos.m_123341_(), y = pos.m_123342_(), z = pos.m_123343_();

        // One call to update is one step of the light timer, so every timing value in the block
        // entity counts these runs.
        update(world, x, y, z);

        // Repeats the request made on placement, which keeps the update loop running for as long
        // as the block stays.
        world.m_186460_(new BlockPos(x, y, z), this, 20);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
        int x = pos.m_123341_(), y = pos.m_123342_(), z = pos.m_123343_();

        // The menu opens only when the technical wrench is in the main hand. Any other click
        // returns FAIL and opens nothing.
        if(PTMEntity.itemInMainHand(ModItems.TECHNICAL_WRENCH.get(), entity)) {
            PTMScreen.open(new TrafficboxMenu(Ref.SCR_TRAFFICBOX, entity.m_150109_()), entity, x, y, z, "#pos="+x+","+y+","+z);
            return InteractionResult.SUCCESS;
        }

        return InteractionResult.FAIL;
    }

    /**
     * Runs in two phases chosen by the "DataIn" flag stored on the block. With the flag clear, it
     * scans for lights and stores them. With the flag set, it either puts every light on blinking
     * yellow at night or advances the sector cycle by one step. All state between runs is stored
     * as block data, not kept in this class.
     */
    private static void update(LevelAccessor world, double x, double y, double z) {
        boolean nightYellow = true;
        // These defaults apply only when no TrafficboxBlockEntity is found at the position;
        // otherwise the five values below replace them.
        int yellowTime = 1, greenTime = 13, greenBlinkTime = 3;
        int range = 60;

        if(world.m_7702_(new BlockPos(x, y, z)) instanceof TrafficboxBlockEntity be) {
            nightYellow = be.nightBlinkingYellow;
            yellowTime = be.yellowTime;
            greenTime = be.greenTime;
            greenBlinkTime = be.greenBlinkTime;
            range = be.range;
        }

        // Length of one sector's phase in runs. With the defaults, 3 + 13 + 2 * 1 = 18.
        int cycleLength = greenBlinkTime + greenTime + (2 * yellowTime);

        // Scan phase: it runs until a scan produces enough text to set "DataIn".
        if(!PTMBlock.getLogicData("DataIn", world, x, y, z)) {
            int con = 0;
            String data = "";
            int cubeSize = range;

            // Integer division sets the lower bound. Range 60 gives start -30, so x and z offsets
            // run from -30 to 29; range 7 gives start -3 and offsets -3 to 3.
            double start = (cubeSize / 2) * -1;
            double sx = start, sy = -6, sz = start;

            for(int index0 = 0; index0 < cubeSize; index0++) {
                sy = -6;
                // sy runs from -6 to 11, and y+6+sy adds 6 back, so the 18 scanned layers run from
                // the box's own height up to 17 above it.
                for(int index1 = 0; index1 < 18; index1++) {
                    sz = start;
                    for(int index2 = 0; index2 < cubeSize; index2++) {
                        if(PTMBlock.isTagged(PTMBlock.getBlock(world, x+sx, y+6+sy, z+sz), "trafficlight")) {
                            // The state text is trimmed by dropping "Block{" and joining "}[" to
                            // "[", leaving a block name plus properties that setLight later passes
                            // to setblock.
                            String block = PTMBlock.getBlockState(world, x+sx, y+6+sy, z+sz).toString();
                            if(world.m_7702_(new BlockPos(x+sx, y+6+sy, z+sz)) instanceof TramTrafficLightBlockEntity be) {
                                // A tram light is stored once for each direction it has enabled,
                                // each copy carrying a #L, #S or #R marker inside the brackets.
                                // One tram block can therefore add up to three entries, while con
                                // counts it once.
                                if(be.left) data += block.replace("Block{", "").replace("}[", "[")
                                        .replace("]", ",#L]") + ">"+(x+sx)+">"+(y+6+sy)+">"+(z+sz)+";";
                                if(be.straight) data += block.replace("Block{", "").replace("}[", "[")
                                        .replace("]", ",#S]") + ">"+(x+sx)+">"+(y+6+sy)+">"+(z+sz)+";";
                                if(be.right) data += block.replace("Block{", "").replace("}[", "[")
                                        .replace("]", ",#R]") + ">"+(x+sx)+">"+(y+6+sy)+">"+(z+sz)+";";
                            }
                            else {
                                // Each entry has the form state>x>y>z followed by ";". The
                                // coordinates are doubles, so they print with a decimal part, such
                                // as 12.0.
                                data += block.replace("Block{", "").replace("}[", "[") +
                                        ">"+(x+sx)+">"+(y+6+sy)+">"+(z+sz)+";";
                            }

                            con++;
                        }
                        sz++;
                    }
                    sy++;
                }
                sx++;
            }

            // The stored list is replaced on every scan, so lights that have been removed or added
            // are picked up by the next scan.
            PTMBlock.setTextData("Lights", data, world, x, y, z);

            // When no lights are found, data is empty and "DataIn" stays false, so the next run
            // scans again. Any text of 10 or more characters moves the box into the running phase.
            if(data.length() >= 10) {
                PTMBlock.setLogicData("DataIn", true, world, x, y, z);
            }

            if(world.m_7702_(new BlockPos(x, y, z)) instanceof TrafficboxBlockEntity be) {
                be.connected = con;
            }

            // The count is written both to the block entity field and to block data under
            // "connected".
            PTMBlock.setNumberData("connected", con, world, x, y, z);
        }
        else{
            // When the world busyness state is 0 and night blinking is enabled, every stored light
            // is set to yellow_b and the cycle timer is not advanced.
            if(TimeHelper.GetWorldBusynessState(world) == 0 && nightYellow) {
                String data = PTMBlock.getTextData("Lights", world, x, y, z);
                String[] lights = data.split(";");

                // Entries with fewer than four parts after splitting on ">" are skipped, which
                // covers a trailing empty piece.
                for (String light : lights) {
                    String[] lData = light.split(">");
                    if (lData.length >= 4)
                        setLight(newLight(lData[0], "yellow_b"), lData[1], lData[2], lData[3], world);
                }
            }
            else {
                String data = PTMBlock.getTextData("Lights", world, x, y, z);
                String[] lights = data.split(";");
                // id is the index of the entry in lights, and the sector lists hold these indexes
                // so the later loops can index lights again.
                int id = 0;

                List<Integer>
                        sec1 = new ArrayList<>(), sec2 = new ArrayList<>(), sec3 = new ArrayList<>(), sec4 = new ArrayList<>(),
                        sec5 = new ArrayList<>(), sec6 = new ArrayList<>(), sec7 = new ArrayList<>(), sec8 = new ArrayList<>(),
                        sec9 = new ArrayList<>(), sec10 = new ArrayList<>(), sec11 = new ArrayList<>(), sec12 = new ArrayList<>(),
                        sec13 = new ArrayList<>(), sec14 = new ArrayList<>(), sec15 = new ArrayList<>(), sec16 = new ArrayList<>(),
                        sec17 = new ArrayList<>(), sec18 = new ArrayList<>(), sec19 = new ArrayList<>(), sec20 = new ArrayList<>(),
                        sec21 = new ArrayList<>(), sec22 = new ArrayList<>(), sec23 = new ArrayList<>(), sec24 = new ArrayList<>();

                // The tests run in order and use substring matching, so the first match decides
                // the sector. For example, a name that contains left_traffic_light is caught by
                // the left tests before any test that comes after them. Quadrants come from the
                // rotation value through isLightInQuadrant.
                for (String light : lights) {
                    if (light.contains("regular_traffic_light") && isLightInQuadrant(1, light))
                        sec1.add(id);
                    else if (light.contains("regular_traffic_light") && isLightInQuadrant(2, light))
                        sec2.add(id);
                    else if (light.contains("regular_traffic_light") && isLightInQuadrant(3, light))
                        sec3.add(id);
                    else if (light.contains("regular_traffic_light") && isLightInQuadrant(4, light))
                        sec4.add(id);
                    else if(light.contains("left_traffic_light") && isLightInQuadrant(1, light))
                        sec5.add(id);
                    else if(light.contains("left_traffic_light") && isLightInQuadrant(2, light))
                        sec6.add(id);
                    else if(light.contains("left_traffic_light") && isLightInQuadrant(3, light))
                        sec7.add(id);
                    else if(light.contains("left_traffic_light") && isLightInQuadrant(4, light))
                        sec8.add(id);
                    else if(light.contains("transport_left_traffic_light") && isLightInQuadrant(1, light))
                        sec5.add(id);
                    else if(light.contains("transport_left_traffic_light") && isLightInQuadrant(2, light))
                        sec6.add(id);
                    else if(light.contains("transport_left_traffic_light") && isLightInQuadrant(3, light))
                        sec7.add(id);
                    else if(light.contains("transport_left_traffic_light") && isLightInQuadrant(4, light))
                        sec8.add(id);
                    else if (light.contains("right_traffic_light") && isLightInQuadrant(1, light))
                        sec9.add(id);
                    else if (light.contains("right_traffic_light") && isLightInQuadrant(2, light))
                        sec10.add(id);
                    else if (light.contains("right_traffic_light") && isLightInQuadrant(3, light))
                        sec11.add(id);
                    else if (light.contains("right_traffic_light") && isLightInQuadrant(4, light))
                        sec12.add(id);
                    else if (light.contains("transport_right_traffic_light") && isLightInQuadrant(1, light))
                        sec9.add(id);
                    else if (light.contains("transport_right_traffic_light") && isLightInQuadrant(2, light))
                        sec10.add(id);
                    else if (light.contains("transport_right_traffic_light") && isLightInQuadrant(3, light))
                        sec11.add(id);
                    else if (light.contains("transport_right_traffic_light") && isLightInQuadrant(4, light))
                        sec12.add(id);
                    else if (light.contains("transport_traffic_light") && isLightInQuadrant(1, light))
                        sec13.add(id);
                    else if (light.contains("transport_traffic_light") && isLightInQuadrant(2, light))
                        sec14.add(id);
                    else if (light.contains("transport_traffic_light") && isLightInQuadrant(3, light))
                        sec15.add(id);
                    else if (light.contains("transport_traffic_light") && isLightInQuadrant(4, light))
                        sec16.add(id);
                    else if (light.contains("tram_traffic_light")) {
                        // A tram entry carries only one marker, so at most one of the three chains
                        // below adds it. Quadrants 1 and 3 share one list, as do 2 and 4, which
                        // gives a tram direction two sectors instead of four.
                        if (isLightInQuadrant(1, light) && light.contains("#S"))
                            sec17.add(id);
                        else if (isLightInQuadrant(2, light) && light.contains("#S"))
                            sec18.add(id);
                        else if (isLightInQuadrant(3, light) && light.contains("#S"))
                            sec17.add(id);
                        else if (isLightInQuadrant(4, light) && light.contains("#S"))
                            sec18.add(id);

                        if (isLightInQuadrant(1, light) && light.contains("#R"))
                            sec19.add(id);
                        else if (isLightInQuadrant(2, light) && light.contains("#R"))
                            sec20.add(id);
                        else if (isLightInQuadrant(3, light) && light.contains("#R"))
                            sec19.add(id);
                        else if (isLightInQuadrant(4, light) && light.contains("#R"))
                            sec20.add(id);

                        if (isLightInQuadrant(1, light) && light.contains("#L"))
                            sec21.add(id);
                        else if (isLightInQuadrant(2, light) && light.contains("#L"))
                            sec22.add(id);
                        else if (isLightInQuadrant(3, light) && light.contains("#L"))
                            sec21.add(id);
                        else if (isLightInQuadrant(4, light) && light.contains("#L"))
                            sec22.add(id);
                    }
                    else if(light.contains("pedestrian_traffic_light"))
                        sec23.add(id);
                    else sec24.add(id);

                    // id advances for every entry, including tram entries that match no quadrant
                    // and are placed in no sector.
                    id++;
                }

                // Only non-empty lists become sectors, and they keep this fixed order. If only
                // regular lights in quadrants 1 and 3 exist, sectors holds sec1 and then sec3, and
                // cycles is 2.
                List<ArrayList<Integer>> sectors = new ArrayList<>();

                if(sec1.size() >= 1) sectors.add((ArrayList<Integer>) sec1);
                if(sec2.size() >= 1) sectors.add((ArrayList<Integer>) sec2);
                if(sec3.size() >= 1) sectors.add((ArrayList<Integer>) sec3);
                if(sec4.size() >= 1) sectors.add((ArrayList<Integer>) sec4);
                if(sec5.size() >= 1) sectors.add((ArrayList<Integer>) sec5);
                if(sec6.size() >= 1) sectors.add((ArrayList<Integer>) sec6);
                if(sec7.size() >= 1) sectors.add((ArrayList<Integer>) sec7);
                if(sec8.size() >= 1) sectors.add((ArrayList<Integer>) sec8);
                if(sec9.size() >= 1) sectors.add((ArrayList<Integer>) sec9);
                if(sec10.size() >= 1) sectors.add((ArrayList<Integer>) sec10);
                if(sec11.size() >= 1) sectors.add((ArrayList<Integer>) sec11);
                if(sec12.size() >= 1) sectors.add((ArrayList<Integer>) sec12);
                if(sec13.size() >= 1) sectors.add((ArrayList<Integer>) sec13);
                if(sec14.size() >= 1) sectors.add((ArrayList<Integer>) sec14);
                if(sec15.size() >= 1) sectors.add((ArrayList<Integer>) sec15);
                if(sec16.size() >= 1) sectors.add((ArrayList<Integer>) sec16);
                if(sec17.size() >= 1) sectors.add((ArrayList<Integer>) sec17);
                if(sec18.size() >= 1) sectors.add((ArrayList<Integer>) sec18);
                if(sec19.size() >= 1) sectors.add((ArrayList<Integer>) sec19);
                if(sec20.size() >= 1) sectors.add((ArrayList<Integer>) sec20);
                if(sec21.size() >= 1) sectors.add((ArrayList<Integer>) sec21);
                if(sec22.size() >= 1) sectors.add((ArrayList<Integer>) sec22);
                if(sec23.size() >= 1) sectors.add((ArrayList<Integer>) sec23);
                if(sec24.size() >= 1) sectors.add((ArrayList<Integer>) sec24);

                int cycles = sectors.size();

                // The timer rises by one on each run. Once it passes cycleLength + 1 it wraps to
                // 0. With the defaults it counts 1 through 19 and then returns to 0, so one
                // sector's turn spans 20 runs.
                PTMBlock.setNumberData("TrafficTimer", PTMBlock.getNumberData("TrafficTimer", world, x, y, z) + 1, world, x, y, z);

                if(PTMBlock.getNumberData("TrafficTimer", world, x, y, z) > cycleLength + 1)
                    PTMBlock.setNumberData("TrafficTimer", 0, world, x, y, z);

                int time = PTMBlock.getNumberData("TrafficTimer", world, x, y, z);
                int currentCycle = PTMBlock.getNumberData("CurrentCycle", world, x, y, z);

                // The sector index wraps only when it equals the sector count. The stored value is
                // rewritten only at the end of a sector's phase.
                if (currentCycle == cycles) currentCycle = 0;

                // With the defaults, the steps below fire at times 0, 1, 14, 17 and 18. Time 19
                // changes nothing.
                if (cycles >= 2) {
                    // At time 0 all sectors go red and the current sector shows yellow as the
                    // opening step of its phase.
                    if (time == 0) {
                        for (int i = 0; i < cycles; i++) {
                            for (Integer lightId : sectors.get(i)) {
                                String[] lData = lights[lightId].split(">");
                                setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], world);
                            }
                        }

                        // These entries come from sectors.get(currentCycle), so currentCycle must
                        // be below cycles here.
                        for (Integer lightId : sectors.get(currentCycle)) {
                            String[] lData = lights[lightId].split(">");
                            setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], world);
                        }
                    } else if (time == yellowTime) {
                        for (Integer lightId : sectors.get(currentCycle)) {
                            String[] lData = lights[lightId].split(">");

                            String color = "green";

                            // Tram entries switch to the aspect named by their direction marker.
                            // Every other light gets the plain green value.
                            if (lData[0].contains("#S"))
                                color = "straight";
                            else if (lData[0].contains("#L"))
                                color = "left";
                            else if (lData[0].contains("#R"))
                                color = "right";

                            setLight(newLight(lData[0], color), lData[1], lData[2], lData[3], world);
                        }
                    } else if (time == yellowTime + greenTime) {
                        for (Integer lightId : sectors.get(currentCycle)) {
                            String[] lData = lights[lightId].split(">");
                            // Tram lights have no blinking green, so they keep their direction
                            // aspect until the yellow step.
                            if (!lData[0].contains("tram_traffic"))
                                setLight(newLight(lData[0], "green_b"), lData[1], lData[2], lData[3], world);
                        }
                    } else if (time == yellowTime + greenTime + greenBlinkTime) {
                        for (Integer lightId : sectors.get(currentCycle)) {
                            String[] lData = lights[lightId].split(">");

                            setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], world);
                        }
                    } else if (time == (2 * yellowTime) + greenTime + greenBlinkTime) {
                        for (Integer lightId : sectors.get(currentCycle)) {
                            String[] lData = lights[lightId].split(">");

                            setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], world);
                        }
                        // Moves to the next sector after this one returns to red. The next time 0
                        // run starts that sector's phase.
                        PTMBlock.setNumberData("CurrentCycle", currentCycle + 1, world, x, y, z);
                    }
                }
                 else {
                    // Fewer than two sectors cannot alternate, so the flag is cleared and the next
                    // run rescans the area.
                    PTMBlock.setLogicData("DataIn", false, world, x, y, z);

                    // The translated message has its "#" replaced by the sector count found.
                    PTMChat.msgNearest(Component.m_237115_("trafficbox.no_pattern").getString().replace("#", String.valueOf(cycles)), "dark_red", world, x, y, z);
                }
            }
        }
    }

    /**
     * Rotations are paired into four groups: 0 and 4, 2 and 6, 1 and 5, and 3 and 7. A rotation
     * outside these pairs, or any other quadrant number, gives false.
     */
    private static boolean isLightInQuadrant(int quadrant, String light) {
        if (quadrant == 1) return light.contains("rotation=0") || light.contains("rotation=4");
        else if (quadrant == 2) return light.contains("rotation=2") || light.contains("rotation=6");
        else if (quadrant == 3) return light.contains("rotation=1") || light.contains("rotation=5");
        else if (quadrant == 4) return light.contains("rotation=3") || light.contains("rotation=7");
        else return false;
    }

    private static void setLight(String block, String x, String y, String z, LevelAccessor world) {
        // The target is checked again before writing, so a light removed since the last scan is
        // left alone.
        if(!PTMBlock.isTagged(PTMBlock.getBlock(world, Double.parseDouble(x), Double.parseDouble(y), Double.parseDouble(z)), "trafficlight"))
            return;
        // Removing ".0" turns stored coordinates such as "105.0" into "105" for the command text.
        String command = "setblock " + x.replace(".0", "") + " " + y.replace(".0", "") + " " + z.replace(".0", "") + " " + block;

        PTMWorld.executeCommand(command, world, Double.parseDouble(x), Double.parseDouble(y), Double.parseDouble(z));
    }

    /**
     * Maps a colour name to the numeric value used by each light family. Tram and pedestrian
     * lights show the same value for yellow as for red and treat yellow_b as off. Tram lights have
     * no green or green_b value, and pedestrian lights have no yellow_b value of their own.
     */
    private static String newLight(String blockIn, String lightIn) {
        int light = -1;

        if (blockIn.contains("tram_traffic")) {
            if (lightIn.equals("red") || lightIn.equals("yellow"))
                light = 1;
            else if (lightIn.equals("straight"))
                light = 2;
            else if (lightIn.equals("left"))
                light = 3;
            else if (lightIn.equals("right"))
                light = 4;
            else if (lightIn.equals("off") || lightIn.equals("yellow_b"))
                light = 0;
        }
        else if(blockIn.contains("pedestrian_traffic")) {
            if (lightIn.equals("red") || lightIn.equals("yellow"))
                light = 1;
            else if (lightIn.equals("green"))
                light = 4;
            else if (lightIn.equals("green_b"))
                light = 5;
            else if (lightIn.equals("off") || lightIn.equals("yellow_b"))
                light = 0;
        }
        else {
            if (lightIn.equals("red"))
                light = 1;
            else if (lightIn.equals("yellow"))
                light = 2;
            else if (lightIn.equals("yellow_b"))
                light = 3;
            else if (lightIn.equals("green"))
                light = 4;
            else if (lightIn.equals("green_b"))
                light = 5;
            else if (lightIn.equals("off"))
                light = 0;
        }

        // Strips the direction markers, which leaves ",]" where a marker was appended after other
        // properties. The next line closes that gap, so "[a=b,#L]" becomes "[a=b]".
        blockIn = blockIn.replace("#S", "").replace("#L", "").replace("#R", "");

        blockIn = blockIn.replace(",]", "]");

        // Every occurrence of te=0 through te=5 becomes te= plus the chosen value. Each
        // replacement writes that same value, so a later replacement in the chain cannot undo an
        // earlier one.
        if(light != -1)
            return blockIn.replace("te=0", "te="+light).replace("te=1", "te="+light)
                    .replace("te=2", "te="+light).replace("te=3", "te="+light)
                    .replace("te=4", "te="+light).replace("te=5", "te="+light);

        // An unknown colour leaves the value at -1, and the state is returned with only its
        // markers removed.
        return blockIn;
    }

    @Override
    public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
        BlockEntity tileEntity = worldIn.m_7702_(pos);
        // The menu comes from the block entity only when that entity implements MenuProvider;
        // otherwise null is returned.
        return tileEntity instanceof MenuProvider ? (MenuProvider) tileEntity : null;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new TrafficboxBlockEntity(pos, state);
    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // The cleanup runs only when the block is replaced by a different block, not when only its
        // state changes.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = world.m_7702_(pos);

            // Uses the same entity selector and below-the-box position as placement, so the system
            // entities are removed when the box goes.
            PTMWorld.executeCommand("kill @e[distance=..4,type=transportmod:trafficbox_system]", world, pos.m_123341_(), pos.m_123342_()-1, pos.m_123343_());

            // The two calls on pos run only when the entity at the position is the box's own
            // TrafficboxBlockEntity.
            if (blockEntity instanceof TrafficboxBlockEntity be) {
                world.m_46747_(pos);
                world.m_46717_(pos, this);
            }
        }
    }
}
