/*
 * Reads the current hour, minute and second from the system clock by formatting the present moment
 * and parsing the digits, and gives the weekday as 1 for Monday up to 7 for Sunday. These readings
 * feed a coarse busyness level for the hour, six single-digit positions for an HH:MM:SS clock
 * display, and a numeric code that mixes coordinates with the time. Every method reads the clock
 * afresh on each call, so values from separate calls may come from different seconds.
 */
package com.lanravel.transportmod.util;

import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Date;

public class TimeHelper {
    public static int Hour(){

        SimpleDateFormat sdf = new SimpleDateFormat("kk");
        String time = sdf.format(new Date());

        // "kk" formats midnight as 24
        if ("24".equals(time)) {
            time = "00";
        }

        int intTime = Integer.parseInt(time);

        return intTime;

    }

    public static int Minute(){

        SimpleDateFormat sdf = new SimpleDateFormat("mm");
        String time = sdf.format(new Date());

        int intTime = Integer.parseInt(time);

        return intTime;

    }

    public static int Second(){

        SimpleDateFormat sdf = new SimpleDateFormat("ss");
        String time = sdf.format(new Date());

        int intTime = Integer.parseInt(time);

        return intTime;

    }

    public static int weekday(){

        LocalDate curDate = LocalDate.now();
        DayOfWeek dayOfWeek = DayOfWeek.from(curDate);

        return dayOfWeek.getValue();

    }

    /**
     * Maps the hour to a level from 0 to 3, peaking at 3 for 7–8 and 18–21; for example, 13 falls
     * in 12–14 and gives 2.
     */
    public static int GetWorldBusynessState(){

        if (Hour()>=0&&Hour()<=4) return 0; // ночь
        if (Hour()==5) return 1; // утро
        if (Hour()==6) return 2; // начало трудового дня
        if (Hour()>=7&&Hour()<=8) return 3; // пик трудового дня
        if (Hour()==9) return 2; // конец трудового дня
        if (Hour()>=10&&Hour()<=11) return 1; // ведутся работы
        if (Hour()>=12&&Hour()<=14) return 2; // обеденное время
        if (Hour()>=15&&Hour()<=16) return 1; // ведутся работы
        if (Hour()==17) return 2; // окончание рабочего дня
        if (Hour()>=18&&Hour()<=21) return 3; // вечер
        if (Hour()==22) return 2; // отдых
        if (Hour()>=23) return 1; // ночные работы

        return 0;

    }

    public static int ClockPos1(){
        // Tens digit of the hour: 17 becomes "17", and its first character gives 1; hours below 10
        // give 0, so the display reads 0 and then the hour.
        if (Hour() >= 10) {
            return Integer.parseInt(Integer.toString(Hour()).substring(0, 1));
        }
        return 0;
    }

    public static int ClockPos2(){
        int hour = Hour();
        // Ones digit: 17 gives 7, while an hour below 10 is already its own ones digit.
        if (hour >= 10) {
            return Integer.parseInt(Integer.toString(hour).substring(1, 2));
        }
        return hour;
    }

    /**
     * The minute and second pairs below follow the same tens and ones split as the hour pair.
     */
    public static int ClockPos3(){
        if (Minute() >= 10) {
            return Integer.parseInt(Integer.toString(Minute()).substring(0, 1));
        }
        return 0;
    }

    public static int ClockPos4(){
        int minute = Minute();
        if (minute >= 10) {
            return Integer.parseInt(Integer.toString(minute).substring(1, 2));
        }
        return minute;
    }

    public static int ClockPos5(){
        if (Second() >= 10) {
            return Integer.parseInt(Integer.toString(Second()).substring(0, 1));
        }
        return 0;
    }

    public static int ClockPos6(){
        int second = Second();
        if (second >= 10) {
            return Integer.parseInt(Integer.toString(second).substring(1, 2));
        }
        return second;
    }

    /**
     * Joins the unpadded whole parts of the absolute coordinates with hour, minute and second;
     * (-12.7, 64, 300) at 9:05:30 yields "12643009530".
     */
    public static float NewIdentCode(double X, double Y, double Z){

        String x = String.valueOf((int)Math.abs(X));
        String y = String.valueOf((int)Math.abs(Y));
        String z = String.valueOf((int)Math.abs(Z));
        String h = String.valueOf(Hour());
        String m = String.valueOf(Minute());
        String s = String.valueOf(Second());

        String identCode = x+y+z+h+m+s;

        identCode = identCode.replace("-", "");

        // A float holds about seven significant digits, so longer codes are rounded and lose
        // trailing time digits.
        return (float)Double.parseDouble(identCode);

    }
}
