/*
 * Logs through a log4j logger named after TransportMod. It also reads single numbers from the
 * first line of a fixed local text file.
 */
package com.lanravel.transportmod.core.base;

import com.lanravel.transportmod.TransportMod;

import java.io.File;
import java.util.Scanner;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PTMDbg {
    public static final Logger LOGGER = LogManager.getLogger(TransportMod.class);

    /**
     * A null argument is logged as the text null instead of failing on toString.
     */
    public static void Dbg(Object obj) {
        if (obj == null) {
            obj = "null";
        }
        LOGGER.info(obj.toString());
    }

    public static void Err(String msg) {
        // Messages that contain "Incorrect moving rot" are dropped without being logged.
        if (!msg.contains("Incorrect moving rot")) {
            LOGGER.error(msg);
        }
    }

    public static void Err(Exception ex) {
        LOGGER.error("TransportMod Error/Exception: " + ex);
    }

    /**
     * Only the first line is read, split on a comma plus a space, and the entry at index is
     * parsed. A missing or empty file, an out-of-range index or an unparsable entry all log "File
     * NOT found." and return 0. That result cannot be told apart from a stored zero.
     */
    public static double Rd(int index) {
        try {
            File file = new File("C:\\Users\\devuser\\Desktop\\s.txt");
            Scanner myReader = new Scanner(file);
            String data;
            try {
                data = myReader.nextLine();
            } finally {
                myReader.close();
            }
            String[] arr = data.split(", ");
            return Double.parseDouble(arr[index]);
        } catch(Exception e) {
            Dbg("File NOT found.");
            return 0;
        }
    }

    /**
     * This is the integer form of the same lookup. An entry such as 2.5 fails to parse and yields
     * 0.
     */
    public static int Ri(int index) {
        try {
            File file = new File("C:\\Users\\devuser\\Desktop\\s.txt");
            Scanner myReader = new Scanner(file);
            String data;
            try {
                data = myReader.nextLine();
            } finally {
                myReader.close();
            }
            String[] arr = data.split(", ");
            return Integer.parseInt(arr[index]);
        } catch(Exception e) {
            Dbg("File NOT found.");
            return 0;
        }
    }
}
