/*
 * Keeps a plain-text settings file under config/ in the working directory up to date with the
 * defaults from TransportConfig, and copies its values into TransportConfig's static fields.
 * registerConfig is the entry point. It reads the first line as a version header and brings older
 * files up to date in one of two ways: known versions are rewritten in place by one or two
 * line-by-line passes, and unknown versions are set aside as a backup. It then writes the default
 * lines if no file remains and finally calls readData. Every migration pass and every lookup
 * rereads the whole file through getConfig, so each step sees what the previous step wrote. Values
 * are found by a case-insensitive substring match on a key and parsed as text, int or double; a
 * key that is not found yields an empty string or zero after an error is logged.
 */
package com.lanravel.transportmod.util;

import com.lanravel.transportmod.TransportConfig;
import com.lanravel.transportmod.core.base.PTMDbg;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class ConfigHandler {
    
    /**
     * readData at the end is the step that fills TransportConfig's settings fields from the file,
     * after any migration or default writing has finished.
     */
    public static void registerConfig() {
        
        if (ConfigHandler.configFile().exists()) {
            
            // getCurrentVersion lowercases the first line; on an empty file its get(0) throws
            // IndexOutOfBoundsException out of this method.
            String version = ConfigHandler.getCurrentVersion();
            
            // When the header contains the current version string, nothing is rewritten and the
            // file is only read.
            if (!version.contains(TransportConfig.version)) {
                
                // Both passes run in sequence: update6to7 rewrites the file, then update7to10
                // rereads it, so a v6 header becomes v7 and then v10. The order matters because
                // update7to10 anchors on Train_ lines such as Train_9 =, which update6to7 produces
                // from Underground_ lines.
                if (version.contains("v6")) {
                    
                    update6to7();
                    update7to10();

                    
                } else if (version.contains("v7")) {
                    
                    update7to10();
                    
                } else {
                    
                    // Any other outdated header: the file is copied to TransportMod-config-old.txt
                    // and deleted, so the exists check below fails and fresh defaults are written.
                    updateToLatest();
                    
                }
                
                
                
            } 
            
        }
        
        
        // This is a separate check rather than an else, because updateToLatest may have deleted
        // the file inside the branch above.
        if (!configFile().exists()) {
            createConfigFile();
            
        }
        // This runs on every path, even when file creation failed. In that case getConfig finds no
        // file, every lookup logs an error, and the settings come back as empty strings or zero.
        readData();
        
        
        
    }
    
    
    /**
     * Resolved against the process working directory each call, with the system's separator; every
     * caller builds its own File from this.
     */
    private static File configFile() {
        Path currentRelativePath = Paths.get("");
        // Gives <working directory>/config/TransportMod-config.txt; the config folder itself is
        // not created here.
        String path = (currentRelativePath.toAbsolutePath().toString() + File.separator + "config" + File.separator + "TransportMod-config.txt");
        return new File(path);
        
    }
    
    
    /**
     * Writes each line of TransportConfig.get(), ending each with \n, so the layout and key
     * spellings come from there. Lookups in readData only succeed for keys whose text appears in
     * those lines.
     */
    private static void createConfigFile() {
        try {
            File file = ConfigHandler.configFile();
            // createNewFile returns false for an existing file and throws IOException when the
            // config folder is absent; that exception lands in the catch below and no file is
            // written.
            file.createNewFile();
            
            // FileWriter truncates any existing content and encodes with the platform default
            // charset.
            FileWriter writer = new FileWriter(file);
            
            for (String line : TransportConfig.get()) {
                writer.write(line + "\n");
                
            }
            writer.close();
            
            
            
        }
        catch(IOException e) {
            // The error is only printed, and registerConfig goes on to readData regardless.
            e.printStackTrace();
            
        }
        
        
    }
    
    
    /**
     * Returns all lines of the file in order, without line terminators, opening the file afresh on
     * every call, so readData causes one full read per key it looks up. A missing file gives an
     * empty list after a printed stack trace; a read error gives the lines read so far. The result
     * is never null.
     */
    private static List<String> getConfig() {
        List<String> list = new ArrayList<String>();
        BufferedReader br = null;
        
        try {
            br = new BufferedReader(new FileReader(ConfigHandler.configFile()));
            String line;
            
            while((line = br.readLine()) != null) {
                list.add(line);
                
            }                        
                        
            
        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        catch(IOException e) {
            e.printStackTrace();
            
        } 
        finally {
            // br stays null when the FileReader constructor throws, so close is only attempted on
            // a reader that was opened.
            if (br != null) {
                try {
                    br.close();
                }
                catch (IOException e2) {
                    e2.printStackTrace();
                }
                
            }
            
        }
        return list;
        
    }
    
    
    /**
     * Callers test this with contains, so the first line only has to include a marker such as v6
     * or v7 somewhere.
     */
    private static String getCurrentVersion() {

        return getConfig().get(0).toLowerCase();
        
    }
    
    
    /**
     * Rewrites the whole file. Each line goes through the first rule below that matches it and is
     * collected in newLines, which then replaces the file's content. Lines matching no rule are
     * copied unchanged.
     */
    private static void update6to7() {
        List<String> conf = getConfig();
        List<String> newLines = new ArrayList<String>();
        
        for (String line : conf) {
            // Any Start_fuel line is dropped whatever its value. A fixed Start_fuel = 8 is
            // reinserted after the 100F_price line, so the key appears exactly once provided a
            // 100F_price line exists.
            if (!line.toLowerCase().contains("start_fuel")) {
                // Any line mentioning other values, in any casing, is replaced whole by the
                // bracketed heading.
                if (line.toLowerCase().contains("other values")) {
                    line = "[Other values]";
                    newLines.add(line);
                    continue;
                }
                // The test ignores case but replace does not, so only the Underground_ spelling is
                // renamed; for example, Underground_3 = 5 becomes Train_3 = 5. Other casings pass
                // through as they are.
                if (line.toLowerCase().contains("underground_")) {
                    newLines.add(line.replace("Underground_",  "Train_"));
                    continue;
                }
                // Space-suffixed forms are handled in two casings of their own, so that words in
                // description lines are renamed as well as underscore keys.
                if (line.contains("Underground ")) {
                    newLines.add(line.replace("Underground ",  "Train "));
                    continue;

                }
                if (line.contains("underground ")) {
                    newLines.add(line.replace("underground ",  "train "));
                    continue;
                    
                }
                // Only lines that matched no earlier rule reach this point. A header containing v6
                // becomes v7 here, but a header that also contains Underground_ is taken by the
                // earlier rule and keeps v6.
                if (line.toLowerCase().contains("v6")) {
                    newLines.add(line.replace("v6", "v7"));
                    continue;
                    
                }
                if (line.toLowerCase().contains("100f_price")) {
                    newLines.add(line);
                    // The leading tab matches the indentation of the key lines; readPram does not
                    // depend on it because it matches by substring.
                    newLines.add("	Start_fuel = 8");
                    continue;
                    
                }
                newLines.add(line);

                
            }
            
            
        }
        try {

            File file = ConfigHandler.configFile();
            if (file.exists()) {
                // The file is deleted and recreated, then filled from newLines; between these
                // steps no config file exists.
                file.delete();
                
            }
            file.createNewFile();
            
            FileWriter writer = new FileWriter(file);
            for (String str : newLines) {
                writer.write(str + "\n");
            }
            writer.close();
            
        }
        catch(IOException e) {
            e.printStackTrace();
            
        }
        
        
    }
    
    
    /**
     * Second migration pass, with the same shape as update6to7: reread the file, send each line
     * through the first rule that matches, then rewrite the file. It adds keys that readData looks
     * up: City_driving_speed, Skyway_1 to Skyway_9, Skyway_price, and Skayway_line_1 to
     * Skayway_line_9.
     */
    private static void update7to10() {
        List<String> conf = getConfig();
        List<String> newLines = new ArrayList<String>();
        
        for (String line : conf) {
            // Each new key is inserted right after an existing anchor line, so it is only added if
            // its anchor is present. For example, an Escalator_speed line is followed by
            // City_driving_speed = 50.
            if (line.toLowerCase().contains("escalator_speed")) {
                newLines.add(line);
                newLines.add("	City_driving_speed = 50");
                continue;
                
            }
            // The nine skyway spawn intervals, each 3, go after the Train_9 line together with a
            // heading and a note that the values are minutes.
            if (line.toLowerCase().contains("train_9 =")) {
                newLines.add(line);
                newLines.add("");
                newLines.add("[Time intervals for skyway lines spawning]");
                newLines.add("	All the values are in MINUTES!");
                newLines.add("	Skyway_1 = 3");
                newLines.add("	Skyway_2 = 3");
                newLines.add("	Skyway_3 = 3");
                newLines.add("	Skyway_4 = 3");
                newLines.add("	Skyway_5 = 3");
                newLines.add("	Skyway_6 = 3");
                newLines.add("	Skyway_7 = 3");
                newLines.add("	Skyway_8 = 3");
                newLines.add("	Skyway_9 = 3");
                continue;
                
            }
            // String.replace swaps every occurrence. On the spawn-description line for A, each
            // type becomes stock and each trains becomes underground trains; the lines for B to D
            // get the same treatment.
            if (line.toLowerCase().contains("a to spawn")) {
                newLines.add(line.replace("type",  "stock").replace("trains", "underground trains"));
                continue;
                
            }
            if (line.toLowerCase().contains("b to spawn")) {
                newLines.add(line.replace("type",  "stock").replace("trains", "underground trains"));
                continue;
                
            }
            if (line.toLowerCase().contains("c to spawn")) {
                newLines.add(line.replace("type",  "stock").replace("trains", "underground trains"));
                continue;
                
            }
            if (line.toLowerCase().contains("d to spawn")) {
                newLines.add(line.replace("type",  "stock").replace("trains", "underground trains"));
                continue;
                
            }
            // E is the only letter whose trains become overground trains.
            if (line.toLowerCase().contains("e to spawn")) {
                newLines.add(line.replace("type",  "stock").replace("trains", "overground trains"));
                continue;
                
            }
            // Skyway_price = 32000 is placed right after the Train_e_price line.
            if (line.toLowerCase().contains("train_e_price")) {
                newLines.add(line);
                newLines.add("	Skyway_price = 32000");
                continue;
                
            }
            // The inserted keys are spelled Skayway_line_N, which is the spelling readData looks
            // up, so the two must change together.
            if (line.toLowerCase().contains("train_line_9 =")) {
                newLines.add(line);
                newLines.add("");
                newLines.add("[Skyway line info]");
                newLines.add("	Skayway_line_1 = Beginning Stop - End Stop");
                newLines.add("	Skayway_line_2 = Beginning Stop - End Stop");
                newLines.add("	Skayway_line_3 = Beginning Stop - End Stop");
                newLines.add("	Skayway_line_4 = Beginning Stop - End Stop");
                newLines.add("	Skayway_line_5 = Beginning Stop - End Stop");
                newLines.add("	Skayway_line_6 = Beginning Stop - End Stop");
                newLines.add("	Skayway_line_7 = Beginning Stop - End Stop");
                newLines.add("	Skayway_line_8 = Beginning Stop - End Stop");
                newLines.add("	Skayway_line_9 = Beginning Stop - End Stop");
                continue;
                
            }
            // Fallback for lines that no anchor matched: a line with v7, such as the header,
            // becomes v10, and everything else is copied as it is.
            if (line.toLowerCase().contains("v7")) {
                newLines.add(line.replace("v7",  "v10"));
                
            } else {
                newLines.add(line);
                
                
            }
            
        }
        try {

            File file = ConfigHandler.configFile();
            if (file.exists()) {
                file.delete();
                
            }
            file.createNewFile();
            
            FileWriter writer = new FileWriter(file);
            for (String str : newLines) {
                writer.write(str + "\n");
            }
            writer.close();
            
        }
        catch(IOException e) {
            e.printStackTrace();
            
        }
        
        
    }
    
    
    /**
     * Handles headers that are neither current nor v6 or v7, and attempts no migration. The file
     * is copied byte for byte to TransportMod-config-old.txt in the same folder, replacing any
     * earlier backup, and then deleted so that registerConfig writes fresh defaults. Values from
     * the old file survive only in the backup.
     */
    private static void updateToLatest() {
        
        Path currentRelativePath = Paths.get("");
        String path = (currentRelativePath.toAbsolutePath().toString() + File.separator + "config" + File.separator + "TransportMod-config.txt");
        String oldPath = (currentRelativePath.toAbsolutePath().toString() + File.separator + "config" + File.separator + "TransportMod-config-old.txt");
        
        File source = new File(path);
        File dest = new File(oldPath);
        
        try {
            copyFileUsingStream(source,  dest);
            
        }
        catch(IOException e) {
            e.printStackTrace();
            
        }
        // This delete runs even when the copy threw, because the catch above only prints the
        // error.
        source.delete();
        
        
    }
    
    
    /**
     * Copies raw bytes in 1024-byte chunks. read returns -1 at end of file, which ends the loop,
     * and FileOutputStream truncates dest before writing. Both streams are closed in finally, and
     * IOExceptions pass to the caller.
     */
    private static void copyFileUsingStream(File source, File dest) throws IOException {
        InputStream is = null;
        OutputStream os = null;
        
        try {
            is = new FileInputStream(source);
            os = new FileOutputStream(dest);
            byte[] buffer = new byte[1024];
            int length;
            
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
                
            }
            
        } finally {
            is.close();
            os.close();
            
            
        }
        
    }
    
    
    /**
     * Copies every setting into TransportConfig's static fields with one lookup per key, and each
     * lookup rereads the file. Counts, speeds and prices use readIPram, latitude and longitude use
     * readDPram, and vehicle types and line descriptions are kept as text. A non-numeric value for
     * a number key makes parseInt or parseDouble throw NumberFormatException out of this method,
     * and the fields after that key keep their previous values.
     */
    public static void readData() {
        
        TransportConfig.latitude = ConfigHandler.readDPram("Latitude");
        TransportConfig.longitude = ConfigHandler.readDPram("Longitude");
        
        TransportConfig.escalator_speed = ConfigHandler.readIPram("Escalator_speed");
        TransportConfig.city_driving_speed = ConfigHandler.readIPram("City_driving_speed");
        
        // The key car is also contained in lowercased Car_price, Police_car_price and Card_price,
        // so this reads whichever of those lines comes first in the file.
        TransportConfig.car = ConfigHandler.readIPram("Car");
        TransportConfig.ambulance = ConfigHandler.readIPram("Medical");
        TransportConfig.policecar = ConfigHandler.readIPram("Police");
        TransportConfig.firetruck = ConfigHandler.readIPram("Fire");
        TransportConfig.pedestrian = ConfigHandler.readIPram("Pedestrian");
        
        TransportConfig.b1 = ConfigHandler.readIPram("Bus_1");
        TransportConfig.b2 = ConfigHandler.readIPram("Bus_2");
        TransportConfig.b3 = ConfigHandler.readIPram("Bus_3");
        TransportConfig.b4 = ConfigHandler.readIPram("Bus_4");
        TransportConfig.b5 = ConfigHandler.readIPram("Bus_5");
        TransportConfig.b6 = ConfigHandler.readIPram("Bus_6");
        TransportConfig.b7 = ConfigHandler.readIPram("Bus_7");
        TransportConfig.b8 = ConfigHandler.readIPram("Bus_8");
        TransportConfig.b9 = ConfigHandler.readIPram("Bus_9");
        
        TransportConfig.tb1 = ConfigHandler.readIPram("Trolleybus_1");
        TransportConfig.tb2 = ConfigHandler.readIPram("Trolleybus_2");
        TransportConfig.tb3 = ConfigHandler.readIPram("Trolleybus_3");
        TransportConfig.tb4 = ConfigHandler.readIPram("Trolleybus_4");
        TransportConfig.tb5 = ConfigHandler.readIPram("Trolleybus_5");
        TransportConfig.tb6 = ConfigHandler.readIPram("Trolleybus_6");
        TransportConfig.tb7 = ConfigHandler.readIPram("Trolleybus_7");
        TransportConfig.tb8 = ConfigHandler.readIPram("Trolleybus_8");
        TransportConfig.tb9 = ConfigHandler.readIPram("Trolleybus_9");
        
        TransportConfig.t1 = ConfigHandler.readIPram("Tram_1");
        TransportConfig.t2 = ConfigHandler.readIPram("Tram_2");
        TransportConfig.t3 = ConfigHandler.readIPram("Tram_3");
        TransportConfig.t4 = ConfigHandler.readIPram("Tram_4");
        TransportConfig.t5 = ConfigHandler.readIPram("Tram_5");
        TransportConfig.t6 = ConfigHandler.readIPram("Tram_6");
        TransportConfig.t7 = ConfigHandler.readIPram("Tram_7");
        TransportConfig.t8 = ConfigHandler.readIPram("Tram_8");
        TransportConfig.t9 = ConfigHandler.readIPram("Tram_9");
        
        TransportConfig.u1 = ConfigHandler.readIPram("Train_1");
        TransportConfig.u2 = ConfigHandler.readIPram("Train_2");
        TransportConfig.u3 = ConfigHandler.readIPram("Train_3");
        TransportConfig.u4 = ConfigHandler.readIPram("Train_4");
        TransportConfig.u5 = ConfigHandler.readIPram("Train_5");
        TransportConfig.u6 = ConfigHandler.readIPram("Train_6");
        TransportConfig.u7 = ConfigHandler.readIPram("Train_7");
        TransportConfig.u8 = ConfigHandler.readIPram("Train_8");
        TransportConfig.u9 = ConfigHandler.readIPram("Train_9");
        
        TransportConfig.s1 = ConfigHandler.readIPram("Skyway_1");
        TransportConfig.s2 = ConfigHandler.readIPram("Skyway_2");
        TransportConfig.s3 = ConfigHandler.readIPram("Skyway_3");
        TransportConfig.s4 = ConfigHandler.readIPram("Skyway_4");
        TransportConfig.s5 = ConfigHandler.readIPram("Skyway_5");
        TransportConfig.s6 = ConfigHandler.readIPram("Skyway_6");
        TransportConfig.s7 = ConfigHandler.readIPram("Skyway_7");
        TransportConfig.s8 = ConfigHandler.readIPram("Skyway_8");
        TransportConfig.s9 = ConfigHandler.readIPram("Skyway_9");
        
        TransportConfig.b1_type = ConfigHandler.readPram("Bus_type_1");
        TransportConfig.b2_type = ConfigHandler.readPram("Bus_type_2");
        TransportConfig.b3_type = ConfigHandler.readPram("Bus_type_3");
        TransportConfig.b4_type = ConfigHandler.readPram("Bus_type_4");
        TransportConfig.b5_type = ConfigHandler.readPram("Bus_type_5");
        TransportConfig.b6_type = ConfigHandler.readPram("Bus_type_6");
        TransportConfig.b7_type = ConfigHandler.readPram("Bus_type_7");
        TransportConfig.b8_type = ConfigHandler.readPram("Bus_type_8");
        TransportConfig.b9_type = ConfigHandler.readPram("Bus_type_9");
        
        TransportConfig.tb1_type = ConfigHandler.readPram("Trolleybus_type_1");
        TransportConfig.tb2_type = ConfigHandler.readPram("Trolleybus_type_2");
        TransportConfig.tb3_type = ConfigHandler.readPram("Trolleybus_type_3");
        TransportConfig.tb4_type = ConfigHandler.readPram("Trolleybus_type_4");
        TransportConfig.tb5_type = ConfigHandler.readPram("Trolleybus_type_5");
        TransportConfig.tb6_type = ConfigHandler.readPram("Trolleybus_type_6");
        TransportConfig.tb7_type = ConfigHandler.readPram("Trolleybus_type_7");
        TransportConfig.tb8_type = ConfigHandler.readPram("Trolleybus_type_8");
        TransportConfig.tb9_type = ConfigHandler.readPram("Trolleybus_type_9");
        
        TransportConfig.t1_type = ConfigHandler.readPram("Tram_type_1");
        TransportConfig.t2_type = ConfigHandler.readPram("Tram_type_2");
        TransportConfig.t3_type = ConfigHandler.readPram("Tram_type_3");
        TransportConfig.t4_type = ConfigHandler.readPram("Tram_type_4");
        TransportConfig.t5_type = ConfigHandler.readPram("Tram_type_5");
        TransportConfig.t6_type = ConfigHandler.readPram("Tram_type_6");
        TransportConfig.t7_type = ConfigHandler.readPram("Tram_type_7");
        TransportConfig.t8_type = ConfigHandler.readPram("Tram_type_8");
        TransportConfig.t9_type = ConfigHandler.readPram("Tram_type_9");
        
        TransportConfig.u1_type = ConfigHandler.readPram("Train_type_1");
        TransportConfig.u2_type = ConfigHandler.readPram("Train_type_2");
        TransportConfig.u3_type = ConfigHandler.readPram("Train_type_3");
        TransportConfig.u4_type = ConfigHandler.readPram("Train_type_4");
        TransportConfig.u5_type = ConfigHandler.readPram("Train_type_5");
        TransportConfig.u6_type = ConfigHandler.readPram("Train_type_6");
        TransportConfig.u7_type = ConfigHandler.readPram("Train_type_7");
        TransportConfig.u8_type = ConfigHandler.readPram("Train_type_8");
        TransportConfig.u9_type = ConfigHandler.readPram("Train_type_9");
        
        TransportConfig.b1_line = ConfigHandler.readPram("Bus_line_1");
        TransportConfig.b2_line = ConfigHandler.readPram("Bus_line_2");
        TransportConfig.b3_line = ConfigHandler.readPram("Bus_line_3");
        TransportConfig.b4_line = ConfigHandler.readPram("Bus_line_4");
        TransportConfig.b5_line = ConfigHandler.readPram("Bus_line_5");
        TransportConfig.b6_line = ConfigHandler.readPram("Bus_line_6");
        TransportConfig.b7_line = ConfigHandler.readPram("Bus_line_7");
        TransportConfig.b8_line = ConfigHandler.readPram("Bus_line_8");
        TransportConfig.b9_line = ConfigHandler.readPram("Bus_line_9");
        
        TransportConfig.tb1_line = ConfigHandler.readPram("Trolleybus_line_1");
        TransportConfig.tb2_line = ConfigHandler.readPram("Trolleybus_line_2");
        TransportConfig.tb3_line = ConfigHandler.readPram("Trolleybus_line_3");
        TransportConfig.tb4_line = ConfigHandler.readPram("Trolleybus_line_4");
        TransportConfig.tb5_line = ConfigHandler.readPram("Trolleybus_line_5");
        TransportConfig.tb6_line = ConfigHandler.readPram("Trolleybus_line_6");
        TransportConfig.tb7_line = ConfigHandler.readPram("Trolleybus_line_7");
        TransportConfig.tb8_line = ConfigHandler.readPram("Trolleybus_line_8");
        TransportConfig.tb9_line = ConfigHandler.readPram("Trolleybus_line_9");
        
        TransportConfig.t1_line = ConfigHandler.readPram("Tram_line_1");
        TransportConfig.t2_line = ConfigHandler.readPram("Tram_line_2");
        TransportConfig.t3_line = ConfigHandler.readPram("Tram_line_3");
        TransportConfig.t4_line = ConfigHandler.readPram("Tram_line_4");
        TransportConfig.t5_line = ConfigHandler.readPram("Tram_line_5");
        TransportConfig.t6_line = ConfigHandler.readPram("Tram_line_6");
        TransportConfig.t7_line = ConfigHandler.readPram("Tram_line_7");
        TransportConfig.t8_line = ConfigHandler.readPram("Tram_line_8");
        TransportConfig.t9_line = ConfigHandler.readPram("Tram_line_9");
        
        TransportConfig.u1_line = ConfigHandler.readPram("Train_line_1");
        TransportConfig.u2_line = ConfigHandler.readPram("Train_line_2");
        TransportConfig.u3_line = ConfigHandler.readPram("Train_line_3");
        TransportConfig.u4_line = ConfigHandler.readPram("Train_line_4");
        TransportConfig.u5_line = ConfigHandler.readPram("Train_line_5");
        TransportConfig.u6_line = ConfigHandler.readPram("Train_line_6");
        TransportConfig.u7_line = ConfigHandler.readPram("Train_line_7");
        TransportConfig.u8_line = ConfigHandler.readPram("Train_line_8");
        TransportConfig.u9_line = ConfigHandler.readPram("Train_line_9");
        
        // Looked up with the Skayway spelling that update7to10 writes.
        TransportConfig.s1_line = ConfigHandler.readPram("Skayway_line_1");
        TransportConfig.s2_line = ConfigHandler.readPram("Skayway_line_2");
        TransportConfig.s3_line = ConfigHandler.readPram("Skayway_line_3");
        TransportConfig.s4_line = ConfigHandler.readPram("Skayway_line_4");
        TransportConfig.s5_line = ConfigHandler.readPram("Skayway_line_5");
        TransportConfig.s6_line = ConfigHandler.readPram("Skayway_line_6");
        TransportConfig.s7_line = ConfigHandler.readPram("Skayway_line_7");
        TransportConfig.s8_line = ConfigHandler.readPram("Skayway_line_8");
        TransportConfig.s9_line = ConfigHandler.readPram("Skayway_line_9");
        
        
        /// PRICES
        TransportConfig.prc_sand = ConfigHandler.readIPram("Sand_price");
        TransportConfig.prc_wood = ConfigHandler.readIPram("Wood_price");
        TransportConfig.prc_stone = ConfigHandler.readIPram("Stone_price");
        TransportConfig.prc_coal = ConfigHandler.readIPram("Coal_price");
        TransportConfig.prc_iron = ConfigHandler.readIPram("Iron_price");
        TransportConfig.prc_gold = ConfigHandler.readIPram("Gold_price");
        TransportConfig.prc_lapis = ConfigHandler.readIPram("Lapis_price");
        TransportConfig.prc_redstone = ConfigHandler.readIPram("Redstone_price");
        TransportConfig.prc_emerald = ConfigHandler.readIPram("Emerald_price");
        TransportConfig.prc_diamond = ConfigHandler.readIPram("Diamond_price");
        
        TransportConfig.prc_scooter = ConfigHandler.readIPram("Scooter_price");
        TransportConfig.prc_motorbike = ConfigHandler.readIPram("Motorbike_price");
        TransportConfig.prc_car = ConfigHandler.readIPram("Car_price");
        TransportConfig.prc_police_emcar = ConfigHandler.readIPram("Police_car_price");
        TransportConfig.prc_ambulance = ConfigHandler.readIPram("Ambulance_price");
        TransportConfig.prc_firetruck = ConfigHandler.readIPram("Firetruck_price");
        
        // Bus_price is a substring of Long_bus_price, so the first of those two lines in the file
        // supplies this value.
        TransportConfig.prc_bus = ConfigHandler.readIPram("Bus_price");
        TransportConfig.prc_long_bus = ConfigHandler.readIPram("Long_bus_price");
        
        TransportConfig.prc_old_trolleybus = ConfigHandler.readIPram("Old_trolleybus_price");
        TransportConfig.prc_new_trolleybus = ConfigHandler.readIPram("New_trolleybus_price");
        TransportConfig.prc_long_trolleybus = ConfigHandler.readIPram("Long_trolleybus_price");
        
        TransportConfig.prc_old_tram = ConfigHandler.readIPram("Old_tram_price");
        TransportConfig.prc_modern_tram = ConfigHandler.readIPram("Modern_tram_price");
        
        TransportConfig.prc_train_a = ConfigHandler.readIPram("Train_a_price");
        TransportConfig.prc_train_b = ConfigHandler.readIPram("Train_b_price");
        TransportConfig.prc_train_c = ConfigHandler.readIPram("Train_c_price");
        TransportConfig.prc_train_d = ConfigHandler.readIPram("Train_d_price");
        TransportConfig.prc_train_e = ConfigHandler.readIPram("Train_e_price");
        
        TransportConfig.prc_skyway = ConfigHandler.readIPram("Skyway_price");
        
        TransportConfig.prc_10F = ConfigHandler.readIPram("10F_price");
        TransportConfig.prc_100F = ConfigHandler.readIPram("100F_price");
        
        // Start_fuel is the key that update6to7 resets to 8 after the 100F_price line.
        TransportConfig.start_fuel = ConfigHandler.readIPram("Start_fuel");
        TransportConfig.prc_ticket = ConfigHandler.readIPram("Ticket_price");
        TransportConfig.prc_card = ConfigHandler.readIPram("Card_price");
        TransportConfig.prc_card_fill = ConfigHandler.readIPram("Card_refill_price");
        
        TransportConfig.prc_taxi_starting = ConfigHandler.readIPram("Taxi_starting_price");
        TransportConfig.prc_taxi_50B = ConfigHandler.readIPram("Taxi_50blocks_price");
        
        TransportConfig.prc_scooter_20B = ConfigHandler.readIPram("Scooter_20blocks_price");
        
        
    }
    
    
    /**
     * Finds the first line, in file order, whose lowercased text contains the lowercased key. It
     * returns what follows that line's first =, with one leading space removed and any further =
     * signs dropped; trailing spaces are kept. For example, a line holding Bus_1 = 5 gives 5, and
     * Tram_line_2 = Stop A - Stop B gives Stop A - Stop B.
     */
    private static String readPram(String identifyer) {
        List<String> conf = getConfig();
        
        for (String line : conf) {
            if(line.toLowerCase().contains(identifyer.toLowerCase())) {
                // With no = on the line, indexOf is -1, so substring(0) returns the whole line.
                int index = line.indexOf("=");
                String pram = line.substring(index + 1);
                
                if (pram.startsWith(" ")) {
                    pram = pram.substring(1);
                    
                }
                return pram.replace("=", "");
                
            }
            
        }
        // When no line matches, the error is logged and an empty string is returned, which the
        // numeric readers turn into 0.
        PTMDbg.Err("No config pram called " + identifyer + " found");
        return "";
        
    }
    
    
    /**
     * Removes every space before parsing, so 32 000 reads as 32000. An empty result, such as a
     * missing key or a blank value, gives 0 instead of an exception.
     */
    private static int readIPram(String identifyer) {
        String p = readPram(identifyer).replace(" ", "");
        if (p.length() > 0) {
            return Integer.parseInt(p);
            
        } else {
            return 0;
            
        }
        
    }
    
    
    /**
     * Same scheme with parseDouble; for example, 51.5 stays 51.5, and a missing key gives 0.0.
     */
    private static double readDPram(String identifyer) {
        String p = readPram(identifyer).replace(" ", "");
        if (p.length() > 0) {
            return Double.parseDouble(p);
            
        } else {
            return 0;
            
        }
        
    }
    
}
