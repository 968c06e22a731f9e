package com.lanravel.transportmod.util;

import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.PTMStaticData;

import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Date;

import net.minecraft.world.level.LevelAccessor;

/**
 * @category [Transport Utils]
 */
public class TimeHelper{
    /**
     * Simple method to get current hour
     * @return hours
     */
    public static int Hour(){
        // "kk" counts hours 1 to 24, so midnight comes back as "24" and is mapped to 0. The result
        // is always 0 to 23.
        SimpleDateFormat simpleDateFormat= new SimpleDateFormat("kk");
        String date = simpleDateFormat.format(new Date());
        if ("24".equals(date)) {
            date = "00";
        }
        return Integer.parseInt(date);
    }

    /**
     * Simple method to get current minute
     * @return minutes
     */
    public static int Minute(){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm");
        String date = simpleDateFormat.format(new Date());
        return Integer.parseInt(date);
    }

    /**
     * Simple method to get current second
     * @return seconds
     */
    public static int Second(){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("ss");
        String date = simpleDateFormat.format(new Date());
        return Integer.parseInt(date);
    }

    /**
     * Calculates the current day of the week
     * @return day of the week (integer format)
     */
    public static int weekday(){
        LocalDate localDate = LocalDate.now();
        DayOfWeek dayOfWeek = DayOfWeek.from(localDate);
        // ISO numbering: Monday is 1 and Sunday is 7, which isSaturday and isSunday rely on.
        return dayOfWeek.getValue();
    }

    /**
     * Description in general: we're calculating periods of world busyness.
     * Uses the world time if real_daylight is set, otherwise the real clock hour.
     * @param world
     * @return busyness numbers, the higher number is the higher busyness
     */
    public static int GetWorldBusynessState(LevelAccessor world){
        if (PTMStaticData.real_daylight) {
            // World-time bands in ticks: below 1000, 7000 to 13999 and 23000 up are rush hour (3),
            // and 17000 to 20999 is night (0). Negative values fall into the first band.
            int t = PTMWorld.getTime(world);
            if (t < 1000) {
                return 3; // rush hour!
            } else if (t >= 1000 && t < 3000) {
                return 2;
            } else if (t >= 3000 && t < 5000) {
                return 1;
            } else if (t >= 5000 && t < 7000) {
                return 2;
            } else if (t >= 7000 && t < 14000) {
                return 3; // rush hour!
            } else if (t >= 14000 && t < 15000) {
                return 2;
            } else if (t >= 15000 && t < 17000) {
                return 1;
            } else if (t >= 17000 && t < 21000) {
                return 0; // night
            } else if (t >= 21000 && t < 22000) {
                return 1;
            } else if (t >= 22000 && t < 23000) {
                return 2;
            } else if (t >= 23000) {
                return 3; // rush hour!
            }
        } else {
            // Real-clock bands: hours 7-8 and 18-21 are rush hour and 0-4 is night. Since Hour()
            // is 0 to 23, every hour matches a branch.
            if(Hour() >= 0 && Hour() <= 4){
                return 0;
            } else if (Hour() == 5){
                return 1;
            } else if (Hour() == 6){
                return 2;
            } else if (Hour() >= 7 && Hour() <= 8) {
                return 3;
            } else if (Hour() == 9){
                return 2;
            } else if (Hour() >= 10 && Hour() <= 11){
                return 1;
            } else if (Hour() >= 12 && Hour() <= 14){
                return 2;
            } else if (Hour() >= 15 && Hour() <= 16){
                return 1;
            } else if (Hour() == 17){
                return 2;
            } else if (Hour() >= 18 && Hour() <= 21){
                return 3;
            } else if (Hour() == 22){
                return 2;
            } else if (Hour() >= 23){
                return 1;
            }
        }
        return 0;
    }

    /**
     * Checks if it is rush hour
     * @param world
     */
    public static boolean isRushHour(LevelAccessor world){
        return GetWorldBusynessState(world) == 3;
    }

    /**
     * Checks if it is night, based on the world busyness state
     * @param world
     * @return if it is night in our world
     */
    public static boolean isNight(LevelAccessor world){
        return GetWorldBusynessState(world) == 0;
    }

    /**
     * Calculates if it's Saturday
     * @return if it is Saturday
     */
    public static boolean isSaturday(){
        return (weekday() == 6);
    }

    /**
     * Calculates if it's Sunday
     * @return if it is Sunday
     */
    public static boolean isSunday(){
        return (weekday() == 7);
    }

    /**
     * Calculates Weekends and is it weekend now.
     * @return calculated weekends
     */
    public static boolean isWeekend()
    {
        // The weekend runs from Friday 16:00 to Sunday 21:59 on the system clock, not the world
        // time.
        LocalDateTime dt = LocalDateTime.now();

        switch (dt.getDayOfWeek())
        {
            case SATURDAY:
                return true;
            case SUNDAY:
                return (dt.getHour() < 22);
            case FRIDAY:
                return (dt.getHour() >= 16);
            default:
                return false;
        }
    }

    /**
     * Calculates Workdays.
     * @return calculated workdays
     */
    public static boolean isWorkday()
    {
        // Workdays end Friday at 15:59, where isWeekend begins. From Sunday 22:00 to midnight both
        // methods return false.
        LocalDateTime dt = LocalDateTime.now();

        switch (dt.getDayOfWeek())
        {
            case MONDAY:
            case TUESDAY:
            case WEDNESDAY:
            case THURSDAY:
                return true;
            case FRIDAY:
                return (dt.getHour() < 16);
            default:
                return false;
        }
    }

    /**
     * Calculates if it's morning between 5AM and 9AM.
     * @return calculated morning
     */
    public static boolean isMorning()
    {
        int hour = LocalDateTime.now().getHour();
        // The check is on the hour alone and inclusive, so 9:59 still counts as morning.
        return (hour >= 5 && hour <= 9);
    }

    /**
     * Calculates Evenings everything between 5PM and 11PM
     * @return calculated evening
     */
    public static boolean isEvening()
    {
        int hour = LocalDateTime.now().getHour();
        // Hour 23 is included, so the evening lasts until 23:59.
        return (hour >= 17 && hour <= 23);
    }

    /**
     * Clock block digits:
     * positions 1-2 hour, 3-4 minute, 5-6 second
     */
    public static int ClockPos1(){
        int digit;
        // Tens digit of the hour: 14 gives 1, and hours 0 to 9 give 0.
        if(Hour() >= 10 && Hour() <= 23){
            digit = Integer.parseInt(Integer.toString(Hour()).substring(0, 1));
        } else {
            digit = 0;
        }
        return digit;
    }

    public static int ClockPos2(){
        int digit;
        int hour = Hour();
        if (hour > 23){
            return 0;
        }
        // Ones digit of the hour: 14 gives 4 and 7 gives 7.
        if (hour >= 10){
            digit = Integer.parseInt(Integer.toString(hour).substring(1, 2));
        } else {
            digit = hour;
        }
        return digit;
    }

    public static int ClockPos3(){
        int digit;
        // Tens digit of the minute, 0 below ten. ClockPos5 does the same for seconds.
        if (Minute() >= 10){
            digit = Integer.parseInt(Integer.toString(Minute()).substring(0, 1));
        } else {
            digit = 0;
        }
        return digit;
    }

    public static int ClockPos4(){
        int digit;
        // Ones digit of the minute: 45 gives 5. ClockPos6 does the same for seconds.
        int minute = Minute();
        if (minute >= 10){
            digit = Integer.parseInt(Integer.toString(minute).substring(1, 2));
        } else {
            digit = minute;
        }
        return digit;
    }

    public static int ClockPos5(){
        int digit;
        if (Second() >= 10){
            digit = Integer.parseInt(Integer.toString(Second()).substring(0, 1));
        } else {
            digit = 0;
        }
        return digit;
    }

    public static int ClockPos6(){
        int digit;
        int second = Second();
        if (second >= 10){
            digit = Integer.parseInt(Integer.toString(second).substring(1, 2));
        } else {
            digit = second;
        }
        return digit;
    }

    public static int NewIdentCode()
    {
        // Both bounds are inclusive: 100000 to 200000000.
        return Maths.rndInt(100000, 200000000);
    }

    /**
     * Busyness by the real clock hour only, for callers without a world.
     */
    public static int GetWorldBusynessState() {
        if (Hour() >= 0 && Hour() <= 4) return 0;
        if (Hour() == 5) return 1;
        if (Hour() == 6) return 2;
        if (Hour() >= 7 && Hour() <= 8) return 3;
        if (Hour() == 9) return 2;
        if (Hour() >= 10 && Hour() <= 11) return 1;
        if (Hour() >= 12 && Hour() <= 14) return 2;
        if (Hour() >= 15 && Hour() <= 16) return 1;
        if (Hour() == 17) return 2;
        if (Hour() >= 18 && Hour() <= 21) return 3;
        if (Hour() == 22) return 2;
        return 1;
    }
}
