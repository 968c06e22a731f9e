/*
 * Wraps a shared log4j logger with info, debug and error helpers, and reads one number from the
 * first line of a named text file. Err(String) drops one recurring message before logging. rd and
 * r share the same read-and-split steps and differ only in how they parse the chosen field.
 */
package com.lanravel.transportmod.core.base;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Scanner;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PTMDbg {

    public static final Logger LOGGER = LogManager.getLogger();

    public static void Info(String msg) {
        LOGGER.info(msg);
    }

    public static void Dbg(Object obj) {
        LOGGER.debug(obj.toString());
    }

    public static void Err(String msg) {
        // Messages containing this text are discarded without logging; any other string is logged
        // at error level.
        if (msg.contains("Incorrect moving rot")) {
            return;
        }
        LOGGER.error(msg);
    }

    public static void Err(Exception ex) {
        LOGGER.error("TransportMod Error/Exception: " + ex);
    }

    /**
     * Reads only the first line, splits it on ", " and parses the field at index, so the line
     * "1.5, 2, 3" with index 1 gives 2.0. A missing file yields 0, while an empty file, a bad
     * index or an unparsable field throws.
     */
    public static double rd(String fileNameNoExtention, int index) {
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

            return Double.parseDouble(arr[index]);

        } catch (FileNotFoundException e) {
            Dbg("PTMDBG - File NOT found.");
            return 0;
        }
    }

    /**
     * Works like rd but parses an int, so a field such as "1.5" throws NumberFormatException.
     */
    public static int r(String fileNameNoExtention, int index) {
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

        } catch (FileNotFoundException e) {
            Dbg("PTMDBG - File NOT found.");
            return 0;
        }
    }

}
