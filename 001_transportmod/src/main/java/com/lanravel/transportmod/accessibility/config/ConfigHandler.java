/*
 * Keeps a plain-text key = value settings file in a config folder next to the folder that
 * Minecraft.m_91087_().m_91101_() names, and loads its values into static fields of
 * TransportConfig. registerConfig is the entry point, and its steps must run in order. It creates
 * the file from TransportConfig's template when it is missing, copies values over from an older
 * .toml file if one is present, rewrites the file when the header lacks the current version, and
 * only then reads the values. Every read goes back to disk, because readPram reloads the whole
 * file on each call, and I/O failures are printed rather than thrown.
 */
package com.lanravel.transportmod.accessibility.config;

import com.lanravel.transportmod.accessibility.TransportDBG;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import net.minecraft.client.Minecraft;

/**
 * All members are static and the class keeps no state of its own; what it reads ends up in
 * TransportConfig's static fields.
 */
public class ConfigHandler {
    /**
     * Creation has to come first, because convertData walks the lines of the new file as a
     * template and only replaces their values. The version check also reads the first line, so it
     * depends on the file existing by that point.
     */
    public static void registerConfig() {
        if (!configFile().exists()) createConfigFile();

        if (oldConfigFile().exists()) convertData();
        if (!isInCorrectVersion()) updateToLatest();

        readData();
    }

    /**
     * The path is built again on each call from the parent of the folder returned by
     * Minecraft.m_91087_().m_91101_(), and the file there may not exist yet.
     */
    private static File configFile() {
        final File file = Minecraft.m_91087_().m_91101_();
        // The resource pack folder sits in the game folder, so "C:\game\resourcepacks" gives
        // "C:\game\config\TransportMod-config.txt", and "/game/resourcepacks" gives
        // "/game/config/TransportMod-config.txt".
        final String s = file.getAbsoluteFile().getParent() + File.separator + "config" + File.separator + "TransportMod-config.txt";
        return new File(s);
    }

    private static File oldConfigFile() {
        final File file = Minecraft.m_91087_().m_91101_();
        // Same folder and base name as configFile, differing only in the .toml extension, so the
        // two files sit side by side.
        final String s = file.getAbsoluteFile().getParent() + File.separator + "config" + File.separator + "TransportMod-config.toml";
        return new File(s);
    }

    private static void createConfigFile() {
        try {
            final File file = configFile();
            // createNewFile returns false without error when the file already exists; the
            // FileWriter below truncates the file either way and writes each template line
            // followed by a newline.
            file.createNewFile();
            final FileWriter writer = new FileWriter(file.getAbsolutePath());

            for (final String line : TransportConfig.get())
                writer.write(line + "\n");

            writer.close();
        } catch (final IOException e) {
            // The exception is only printed, so registerConfig carries on and the later steps see
            // whatever was written before the failure.
            e.printStackTrace();
        }
    }

    /**
     * Rereads the file from disk on every call and returns its lines without line terminators; a
     * missing file prints the stack trace and yields an empty list.
     */
    private static List<String> getConfig() {
        final List<String> list = new ArrayList<>();

        try {
            final Scanner s = new Scanner(configFile());
            while (s.hasNextLine())
                list.add(s.nextLine());
            s.close();
        } catch (final FileNotFoundException e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Same as getConfig but for the .toml file; it is only reached through readPram with newConf
     * false, which convertData uses.
     */
    private static List<String> getOldConfig() {
        final ArrayList<String> list = new ArrayList<>();

        try {
            final Scanner s = new Scanner(oldConfigFile());
            while (s.hasNextLine())
                list.add(s.nextLine());
            s.close();
        } catch (final FileNotFoundException e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Only checks that the first line contains TransportConfig.version somewhere in it. An empty
     * file makes get(0) throw IndexOutOfBoundsException, which is not caught here.
     */
    private static boolean isInCorrectVersion() {
        final String v = getConfig().get(0);
        return v.contains(TransportConfig.version);
    }

    private static void updateToLatest() {
        final List<String> lines = getConfig();
        final List<String> updatelines = new ArrayList<>();

        // Rewrites the header line and inserts the escalator section before the eighth line
        for (int i = 0 ; i < lines.size() ; i++) {
            // The first line is replaced rather than kept, so the new header contains the current
            // version and isInCorrectVersion passes on the next start.
            if (i == 0) updatelines.add("TransportMod configuration file (" + TransportConfig.version + ")");
            else if (lines.get(i).contains("configuration")) continue;
            else if (i == 7) {
                updatelines.add("[Other values]");
                // readData parses this key with readIPram, so this line is what keeps
                // Escalator_speed readable after the upgrade.
                updatelines.add("\tEscalator_speed = 10");
                updatelines.add("");
                updatelines.add(lines.get(i));
            } else updatelines.add(lines.get(i));
        }

        try {
            final File file = configFile();
            // FileWriter truncates the file, so the rebuilt list replaces the whole file.
            final FileWriter writer = new FileWriter(file.getAbsolutePath());

            for (final String line : updatelines) writer.write(line + "\n");

            writer.close();
        } catch (final IOException e) {
            e.printStackTrace();
        }
    }

    // Copies the values from the old .toml config into the new file, then deletes the old one
    private static void convertData() {
        // The new file supplies the layout and keys; only the values come from the old file,
        // looked up by readPram with newConf false, whose keys use spaces and an A suffix instead
        // of underscores.
        final List<String> lines = getConfig();
        final List<String> updatelines = new ArrayList<>();

        // The first matching contains test wins, and these tests are case-sensitive, so a
        // Trolleybus_1 line does not hit the Bus_1 branch. Each rewritten line keeps everything up
        // to and including " =" and then appends a space and the old value. For example, a tab
        // then "Bus_1 = 5", with old "Bus 1A = 7", becomes a tab then "Bus_1 = 7". Lines that
        // match no key are copied unchanged. If the old file lacks a key, readPram returns an
        // empty string and the line ends after " = ".
        for (int i = 0 ; i < lines.size() ; i++) {
            if (lines.get(i).contains("Latitude"))      updatelines.add(lines.get(i).substring(0, lines.get(i).indexOf(" =") + 2) + " " + readPram("Latitude", false));
            else if (lines.get(i).contains("Longitude"))     updatelines.add(lines.get(i).substring(0, lines.get(i).indexOf(" =") + 2) + " " + readPram("Longitude", false));
            else if (lines.get(i).contains("Car"))           updatelines.add(lines.get(i).substring(0, lines.get(i).indexOf(" =") + 2) + " " + readPram("Car", false));
            else if (lines.get(i).contains("Fire"))          updatelines.add(lines.get(i).substring(0, lines.get(i).indexOf(" =") + 2) + " " + readPram("Fire", false));
            else if (lines.get(i).contains("Medical"))       updatelines.add(lines.get(i).substring(0, lines.get(i).indexOf(" =") + 2) + " " + readPram("Medical", false));
            else if (lines.get(i).contains("Police"))        updatelines.add(lines.get(i).substring(0, lines.get(i).indexOf(" =") + 2) + " " + readPram("Police", false));
            else if (lines.get(i).contains("Pedestrian"))    updatelines.add(lines.get(i).substring(0, lines.get(i).indexOf(" =") + 2) + " " + readPram("Pedestrian", false));
            else if (lines.get(i).contains("Bus_1"))         updatelines.add(lines.get(i).substring(0, lines.get(i).indexOf(" =") + 2) + " " + readPram("Bus 1A", false));
            else if (lines.get(i).contains("Bus_2"))         updatelines.add(lines.get(i).substring(0, lines.get(i).indexOf(" =") + 2) + " " + readPram("Bus 2A", false));
            else if (lines.get(i).contains("Bus_3"))         updatelines.add(lines.get(i).substring(0, lines.get(i).indexOf(" =") + 2) + " " + readPram("Bus 3A", false));
            else if (lines.get(i).contains("Bus_4"))         updatelines.add(lines.get(i).substring(0, lines.get(i).indexOf(" =") + 2) + " " + readPram("Bus 4A", false));
            else if (lines.get(i).contains("Bus_5"))         updatelines.add(lines.get(i).substring(0, lines.get(i).indexOf(" =") + 2) + " " + readPram("Bus 5A", false));
            else if (lines.get(i).contains("Bus_6"))         updatelines.add(lines.get(i).substring(0, lines.get(i).indexOf(" =") + 2) + " " + readPram("Bus 6A", false));
            else if (lines.get(i).contains("Bus_7"))         updatelines.add(lines.get(i).substring(0, lines.get(i).indexOf(" =") + 2) + " " + readPram("Bus 7A", false));
            else if (lines.get(i).contains("Bus_8"))         updatelines.add(lines.get(i).substring(0, lines.get(i).indexOf(" =") + 2) + " " + readPram("Bus 8A", false));
            else if (lines.get(i).contains("Bus_9"))         updatelines.add(lines.get(i).substring(0, lines.get(i).indexOf(" =") + 2) + " " + readPram("Bus 9A", false));
            else if (lines.get(i).contains("Trolleybus_1"))  updatelines.add(lines.get(i).substring(0, lines.get(i).indexOf(" =") + 2) + " " + readPram("Trolleybus 1A", false));
            else if (lines.get(i).contains("Trolleybus_2"))  updatelines.add(lines.get(i).substring(0, lines.get(i).indexOf(" =") + 2) + " " + readPram("Trolleybus 2A", false));
            else if (lines.get(i).contains("Trolleybus_3"))  updatelines.add(lines.get(i).substring(0, lines.get(i).indexOf(" =") + 2) + " " + readPram("Trolleybus 3A", false));
            else if (lines.get(i).contains("Trolleybus_4"))  updatelines.add(lines.get(i).substring(0, lines.get(i).indexOf(" =") + 2) + " " + readPram("Trolleybus 4A", false));
            else if (lines.get(i).contains("Trolleybus_5"))  updatelines.add(lines.get(i).substring(0, lines.get(i).indexOf(" =") + 2) + " " + readPram("Trolleybus 5A", false));
            else if (lines.get(i).contains("Trolleybus_6"))  updatelines.add(lines.get(i).substring(0, lines.get(i).indexOf(" =") + 2) + " " + readPram("Trolleybus 6A", false));
            else if (lines.get(i).contains("Trolleybus_7"))  updatelines.add(lines.get(i).substring(0, lines.get(i).indexOf(" =") + 2) + " " + readPram("Trolleybus 7A", false));
            else if (lines.get(i).contains("Trolleybus_8"))  updatelines.add(lines.get(i).substring(0, lines.get(i).indexOf(" =") + 2) + " " + readPram("Trolleybus 8A", false));
            else if (lines.get(i).contains("Trolleybus_9"))  updatelines.add(lines.get(i).substring(0, lines.get(i).indexOf(" =") + 2) + " " + readPram("Trolleybus 9A", false));
            else if (lines.get(i).contains("Tram_1"))        updatelines.add(lines.get(i).substring(0, lines.get(i).indexOf(" =") + 2) + " " + readPram("Tram 1A", false));
            else if (lines.get(i).contains("Tram_2"))        updatelines.add(lines.get(i).substring(0, lines.get(i).indexOf(" =") + 2) + " " + readPram("Tram 2A", false));
            else if (lines.get(i).contains("Tram_3"))        updatelines.add(lines.get(i).substring(0, lines.get(i).indexOf(" =") + 2) + " " + readPram("Tram 3A", false));
            else if (lines.get(i).contains("Tram_4"))        updatelines.add(lines.get(i).substring(0, lines.get(i).indexOf(" =") + 2) + " " + readPram("Tram 4A", false));
            else if (lines.get(i).contains("Tram_5"))        updatelines.add(lines.get(i).substring(0, lines.get(i).indexOf(" =") + 2) + " " + readPram("Tram 5A", false));
            else if (lines.get(i).contains("Tram_6"))        updatelines.add(lines.get(i).substring(0, lines.get(i).indexOf(" =") + 2) + " " + readPram("Tram 6A", false));
            else if (lines.get(i).contains("Tram_7"))        updatelines.add(lines.get(i).substring(0, lines.get(i).indexOf(" =") + 2) + " " + readPram("Tram 7A", false));
            else if (lines.get(i).contains("Tram_8"))        updatelines.add(lines.get(i).substring(0, lines.get(i).indexOf(" =") + 2) + " " + readPram("Tram 8A", false));
            else if (lines.get(i).contains("Tram_9"))        updatelines.add(lines.get(i).substring(0, lines.get(i).indexOf(" =") + 2) + " " + readPram("Tram 9A", false));
            else if (lines.get(i).contains("Underground_1")) updatelines.add(lines.get(i).substring(0, lines.get(i).indexOf(" =") + 2) + " " + readPram("Underground 1A", false));
            else if (lines.get(i).contains("Underground_2")) updatelines.add(lines.get(i).substring(0, lines.get(i).indexOf(" =") + 2) + " " + readPram("Underground 2A", false));
            else if (lines.get(i).contains("Underground_3")) updatelines.add(lines.get(i).substring(0, lines.get(i).indexOf(" =") + 2) + " " + readPram("Underground 3A", false));
            else if (lines.get(i).contains("Underground_4")) updatelines.add(lines.get(i).substring(0, lines.get(i).indexOf(" =") + 2) + " " + readPram("Underground 4A", false));
            else if (lines.get(i).contains("Underground_5")) updatelines.add(lines.get(i).substring(0, lines.get(i).indexOf(" =") + 2) + " " + readPram("Underground 5A", false));
            else if (lines.get(i).contains("Underground_6")) updatelines.add(lines.get(i).substring(0, lines.get(i).indexOf(" =") + 2) + " " + readPram("Underground 6A", false));
            else if (lines.get(i).contains("Underground_7")) updatelines.add(lines.get(i).substring(0, lines.get(i).indexOf(" =") + 2) + " " + readPram("Underground 7A", false));
            else if (lines.get(i).contains("Underground_8")) updatelines.add(lines.get(i).substring(0, lines.get(i).indexOf(" =") + 2) + " " + readPram("Underground 8A", false));
            else if (lines.get(i).contains("Underground_9")) updatelines.add(lines.get(i).substring(0, lines.get(i).indexOf(" =") + 2) + " " + readPram("Underground 9A", false));
            else updatelines.add(lines.get(i));
        }

        try {
            final File file = configFile();
            final FileWriter writer = new FileWriter(file.getAbsolutePath());

            // Writing the whole rebuilt list through a truncating FileWriter replaces the new
            // file's contents rather than appending to them.
            for (final String line : updatelines) writer.write(line + "\n");

            writer.close();
        } catch (final IOException e) {
            e.printStackTrace();
        }

        // Removing the .toml file is what stops registerConfig from converting again on the next
        // start.
        final File file = oldConfigFile();
        file.delete();
    }

    /**
     * Assigns 80 fields, each through its own readPram call, so the file is read 80 times. The
     * integer and double parses throw NumberFormatException when a key is missing, because
     * readPram then returns an empty string.
     */
    public static void readData() {
        TransportConfig.latitude  = readDPram("Latitude", true);
        TransportConfig.longitude = readDPram("Longitude", true);
        TransportConfig.escalator_speed  = readIPram("Escalator_speed", true);

        TransportConfig.car           = readIPram("Car", true);
        // Field names differ from the keys here: ambulance reads Medical, policecar reads Police
        // and firetruck reads Fire.
        TransportConfig.ambulance     = readIPram("Medical", true);
        TransportConfig.policecar     = readIPram("Police", true);
        TransportConfig.firetruck     = readIPram("Fire", true);
        TransportConfig.pedestrian    = readIPram("Pedestrian", true);

        TransportConfig.b1 = readIPram("Bus_1", true);
        TransportConfig.b2 = readIPram("Bus_2", true);
        TransportConfig.b3 = readIPram("Bus_3", true);
        TransportConfig.b4 = readIPram("Bus_4", true);
        TransportConfig.b5 = readIPram("Bus_5", true);
        TransportConfig.b6 = readIPram("Bus_6", true);
        TransportConfig.b7 = readIPram("Bus_7", true);
        TransportConfig.b8 = readIPram("Bus_8", true);
        TransportConfig.b9 = readIPram("Bus_9", true);

        TransportConfig.tb1 = readIPram("Trolleybus_1", true);
        TransportConfig.tb2 = readIPram("Trolleybus_2", true);
        TransportConfig.tb3 = readIPram("Trolleybus_3", true);
        TransportConfig.tb4 = readIPram("Trolleybus_4", true);
        TransportConfig.tb5 = readIPram("Trolleybus_5", true);
        TransportConfig.tb6 = readIPram("Trolleybus_6", true);
        TransportConfig.tb7 = readIPram("Trolleybus_7", true);
        TransportConfig.tb8 = readIPram("Trolleybus_8", true);
        TransportConfig.tb9 = readIPram("Trolleybus_9", true);

        TransportConfig.t1 = readIPram("Tram_1", true);
        TransportConfig.t2 = readIPram("Tram_2", true);
        TransportConfig.t3 = readIPram("Tram_3", true);
        TransportConfig.t4 = readIPram("Tram_4", true);
        TransportConfig.t5 = readIPram("Tram_5", true);
        TransportConfig.t6 = readIPram("Tram_6", true);
        TransportConfig.t7 = readIPram("Tram_7", true);
        TransportConfig.t8 = readIPram("Tram_8", true);
        TransportConfig.t9 = readIPram("Tram_9", true);

        TransportConfig.u1 = readIPram("Underground_1", true);
        TransportConfig.u2 = readIPram("Underground_2", true);
        TransportConfig.u3 = readIPram("Underground_3", true);
        TransportConfig.u4 = readIPram("Underground_4", true);
        TransportConfig.u5 = readIPram("Underground_5", true);
        TransportConfig.u6 = readIPram("Underground_6", true);
        TransportConfig.u7 = readIPram("Underground_7", true);
        TransportConfig.u8 = readIPram("Underground_8", true);
        TransportConfig.u9 = readIPram("Underground_9", true);

        // The line settings are kept as raw strings with all spaces removed, so a missing key
        // leaves the field as an empty string instead of throwing.
        TransportConfig.b1_type = readPram("Bus_line_1", true);
        TransportConfig.b2_type = readPram("Bus_line_2", true);
        TransportConfig.b3_type = readPram("Bus_line_3", true);
        TransportConfig.b4_type = readPram("Bus_line_4", true);
        TransportConfig.b5_type = readPram("Bus_line_5", true);
        TransportConfig.b6_type = readPram("Bus_line_6", true);
        TransportConfig.b7_type = readPram("Bus_line_7", true);
        TransportConfig.b8_type = readPram("Bus_line_8", true);
        TransportConfig.b9_type = readPram("Bus_line_9", true);

        TransportConfig.tb1_type = readPram("Trolleybus_line_1", true);
        TransportConfig.tb2_type = readPram("Trolleybus_line_2", true);
        TransportConfig.tb3_type = readPram("Trolleybus_line_3", true);
        TransportConfig.tb4_type = readPram("Trolleybus_line_4", true);
        TransportConfig.tb5_type = readPram("Trolleybus_line_5", true);
        TransportConfig.tb6_type = readPram("Trolleybus_line_6", true);
        TransportConfig.tb7_type = readPram("Trolleybus_line_7", true);
        TransportConfig.tb8_type = readPram("Trolleybus_line_8", true);
        TransportConfig.tb9_type = readPram("Trolleybus_line_9", true);

        TransportConfig.t1_type = readPram("Tram_line_1", true);
        TransportConfig.t2_type = readPram("Tram_line_2", true);
        TransportConfig.t3_type = readPram("Tram_line_3", true);
        TransportConfig.t4_type = readPram("Tram_line_4", true);
        TransportConfig.t5_type = readPram("Tram_line_5", true);
        TransportConfig.t6_type = readPram("Tram_line_6", true);
        TransportConfig.t7_type = readPram("Tram_line_7", true);
        TransportConfig.t8_type = readPram("Tram_line_8", true);
        TransportConfig.t9_type = readPram("Tram_line_9", true);

        TransportConfig.u1_type = readPram("Underground_line_1", true);
        TransportConfig.u2_type = readPram("Underground_line_2", true);
        TransportConfig.u3_type = readPram("Underground_line_3", true);
        TransportConfig.u4_type = readPram("Underground_line_4", true);
        TransportConfig.u5_type = readPram("Underground_line_5", true);
        TransportConfig.u6_type = readPram("Underground_line_6", true);
        TransportConfig.u7_type = readPram("Underground_line_7", true);
        TransportConfig.u8_type = readPram("Underground_line_8", true);
        TransportConfig.u9_type = readPram("Underground_line_9", true);
    }

    /**
     * Matches case-insensitively by substring against each line in file order, then returns the
     * text after the first "=" with every space and any further "=" removed. For example, a tab
     * then "Latitude = 51.5" gives "51.5", and "a = b c" gives "bc". When no line matches, it
     * reports through TransportDBG.Err and returns an empty string.
     */
    private static String readPram(final String identifyer, final boolean newConf) {
        List<String> conf = getConfig();
        // The new file is always read first; when newConf is false, those lines are discarded in
        // favour of the old file's lines.
        if (!newConf) conf = getOldConfig();

        for (final String line : conf) {
            if (line.toLowerCase().contains(identifyer.toLowerCase())) {
                final String pram = line.substring(line.indexOf("=") + 1);
                return pram.replace(" ", "").replace("=", "");
            }
        }
        TransportDBG.Err("No config pram called " + identifyer + " found");
        return "";
    }

    private static int readIPram(final String identifyer, final boolean newConf) {
        // Throws NumberFormatException on an empty or non-integer value. readData does not catch
        // it, so registerConfig stops at that point.
        return Integer.parseInt(readPram(identifyer, newConf));
    }

    private static double readDPram(final String identifyer, final boolean newConf) {
        // Double.parseDouble ignores surrounding whitespace and accepts forms such as 1e3, but an
        // empty string still throws NumberFormatException.
        return Double.parseDouble(readPram(identifyer, newConf));
    }
}
