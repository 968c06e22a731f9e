/*
 * Static logging and debug helpers: messages go to a Log4j logger named after TransportMod, Dbg
 * also prints to standard output, and Rd and Ri read one number from the first line of a .txt file
 * in a fixed folder.
 */
package com.lanravel.transportmod.accessibility;

import com.lanravel.transportmod.TransportMod;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Scanner;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TransportDBG {
    public static final Logger LOGGER = LogManager.getLogger(TransportMod.class);

    public static void Info(String msg) {
        LOGGER.info(msg);
    }

    public static void Dbg(Object obj) {
        System.out.println(obj.toString());
        LOGGER.debug(obj.toString());
    }

    public static void Err(String msg) {
        // Any message containing "Incorrect moving rot" is dropped silently; all others are logged
        // at error level.
        if (!msg.contains("Incorrect moving rot")) {
            LOGGER.error(msg);
        }
    }

    public static void Err(Exception ex) {
        LOGGER.error("TransportMod Error/Exception: " + ex);
    }

    // Reads the value at the given index from the first line of a ", "-separated debug text file
    public static double Rd(String fileNameNoExtention, int index) {
        try {
            File file = new File("C:\\Users\\devuser\\Desktop\\" + fileNameNoExtention + ".txt");
            Scanner reader = new Scanner(file);
            String data;
            try {
                data = reader.nextLine();
            } finally {
                reader.close();
            }
            String[] arr = data.split(", ");
            // The line is split on comma plus space, so "1.5, 2, 3" with index 1 gives 2.0; only a
            // missing file is caught and returns 0.
            return Double.parseDouble(arr[index]);
        } catch (FileNotFoundException e) {
            TransportDBG.Dbg("File NOT found.");
            return 0;
        }
    }

    public static int Ri(String fileNameNoExtention, int index) {
        try {
            File file = new File("C:\\Users\\devuser\\Desktop\\" + fileNameNoExtention + ".txt");
            Scanner reader = new Scanner(file);
            String data;
            try {
                data = reader.nextLine();
            } finally {
                reader.close();
            }
            String[] arr = data.split(", ");
            return Integer.parseInt(arr[index]);
        } catch (Exception e) {
            TransportDBG.Dbg("File NOT found.");
            return 0;
        }
    }
}
