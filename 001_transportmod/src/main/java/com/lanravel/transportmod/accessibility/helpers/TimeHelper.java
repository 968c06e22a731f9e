/*
 * Reads the local system clock and turns it into an hour-based busyness level, single clock digits
 * and a numeric code built from coordinates and time. Hour, Minute and Second each create a new
 * Date, so every call reads the clock anew, and the other time methods build on these three.
 * Methods that call one of them several times can see readings taken at slightly different
 * instants.
 */
package com.lanravel.transportmod.accessibility.helpers;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Date;

public class TimeHelper
{
    /**
     * Date.getHours gives 0 to 23 in the default time zone.
     */
    public static int Hour()
    {
        Date currentDate = new Date();

        return currentDate.getHours();
    }

    public static int Minute()
    {
        Date currentDate = new Date();

        return currentDate.getMinutes();
    }

    public static int Second()
    {
        Date currentDate = new Date();

        return currentDate.getSeconds();
    }

    public static int weekday()
    {
        // DayOfWeek numbering runs from 1 for Monday to 7 for Sunday, and that number is what gets
        // returned.
        LocalDate localDate = LocalDate.now();
        DayOfWeek dayOfWeek = DayOfWeek.from(localDate);

        return dayOfWeek.getValue();
    }

    /**
     * Levels run from 0 to 3 by hour: 0-4 give 0, 5 gives 1, 6 gives 2, 7-8 give 3, 9 gives 2,
     * 10-11 give 1, 12-14 give 2, 15-16 give 1, 17 gives 2, 18-21 give 3, 22 gives 2 and 23 gives
     * 1.
     */
    public static int GetWorldBusynessState()
    {
        if (Hour()>=0 && Hour()<=4)
        {
            return 0;
        } else
        {
            if (Hour() == 5)
            {
                return 1;
            } else
            {
                if (Hour() == 6)
                {
                    return 2;
                } else
                {
                    if (Hour()>=7 && Hour()<=8)
                    {
                        return 3;
                    } else
                    {
                        if (Hour() == 9)
                        {
                            return 2;
                        } else
                        {
                            if (Hour()>=10 && Hour()<=11)
                            {
                                return 1;
                            } else
                            {
                                if (Hour()>=12 && Hour()<=14)
                                {
                                    return 2;
                                } else
                                {
                                    if (Hour()>=15 && Hour()<=16)
                                    {
                                        return 1;
                                    } else
                                    {
                                        if (Hour() == 17)
                                        {
                                            return 2;
                                        } else
                                        {
                                            if (Hour()>=18 && Hour()<=21)
                                            {
                                                return 3;
                                            } else
                                            {
                                                if (Hour() == 22)
                                                {
                                                    return 2;
                                                } else
                                                {
                                                    if (Hour()>=23)
                                                    {
                                                        return 1;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when none of the hour branches above matched.
        return 0;
    }

    /**
     * Gives the tens digit of the hour: 14 gives 1, and any hour below 10 gives 0.
     */
    public static int ClockPos1()
    {
        if (Hour()>=10)
        {
            return Integer.parseInt(Integer.toString(Hour()).substring(0, 1));
        } else
            return 0;
    }

    /**
     * The hour is read once into a local, so the test and the digit come from the same reading: 14
     * gives 4 and 7 gives 7.
     */
    public static int ClockPos2()
    {
        int hour = Hour();
        if (hour>=10)
        {
            return Integer.parseInt(Integer.toString(hour).substring(1, 2));
        } else
            return hour;
    }

    /**
     * Minutes are split the same way: 37 gives 3 here and 7 from ClockPos4, and a minute below 10
     * gives 0 here.
     */
    public static int ClockPos3()
    {
        if (Minute()>=10)
        {
            return Integer.parseInt(Integer.toString(Minute()).substring(0, 1));
        } else
            return 0;
    }

    public static int ClockPos4()
    {
        int minute = Minute();
        if (minute>=10)
        {
            return Integer.parseInt(Integer.toString(minute).substring(1, 2));
        } else
            return minute;
    }

    /**
     * Seconds follow the same rule, with 45 giving 4 here and 5 from ClockPos6.
     */
    public static int ClockPos5()
    {
        if (Second()>=10)
        {
            return Integer.parseInt(Integer.toString(Second()).substring(0, 1));
        } else
            return 0;
    }

    public static int ClockPos6()
    {
        int second = Second();
        if (second>=10)
        {
            return Integer.parseInt(Integer.toString(second).substring(1, 2));
        } else
            return second;
    }

    /**
     * Truncates each coordinate's absolute value to an int, appends hour, minute and second
     * without zero padding, then parses the joined digits as a double. At 9:05:30 with x=-12.7,
     * y=64 and z=305.2, the parts 12, 64, 305, 9, 5 and 30 join to 12643059530, returned as
     * 1.264305953E10.
     */
    public static double NewIdentCode(double x, double y, double z)
    {
        String xPart = String.valueOf((int)Math.abs(x));
        String yPart = String.valueOf((int)Math.abs(y));
        String zPart = String.valueOf((int)Math.abs(z));
        String hourPart = String.valueOf(Hour());
        String minutePart = String.valueOf(Minute());
        String secondPart = String.valueOf(Second());

        return Double.parseDouble((xPart + yPart + zPart + hourPart + minutePart + secondPart).replace("-", ""));
    }
}
