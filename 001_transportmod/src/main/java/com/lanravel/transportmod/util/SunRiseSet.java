package com.lanravel.transportmod.util;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Sunrise and sunset times for a day at a place, for the real-daylight clock.
 */
public class SunRiseSet {

    /** Official zenith of the sun at sunrise and sunset: 90 degrees 50 minutes. */
    private static final double ZENITH = 90.833;

    /**
     * @param day the day; its time zone is the one of the results
     * @param latitude degrees, north positive
     * @param longitude degrees, east positive
     * @return { sunrise, sunset } on that day, or null where the sun does not rise or does not set
     *         that day (polar day or night)
     */
    public static Calendar[] getSunriseSunset(Calendar day, double latitude, double longitude) {
        Double sunrise = utcHour(day, latitude, longitude, true);
        Double sunset = utcHour(day, latitude, longitude, false);
        if (sunrise == null || sunset == null) {
            return null;
        }
        return new Calendar[] { toCalendar(day, sunrise), toCalendar(day, sunset) };
    }

    /**
     * The hour (UTC, 0 to 24) of sunrise or sunset, by the sunrise equation of the Almanac for
     * Computers; null if the sun stays above or below the horizon.
     */
    private static Double utcHour(Calendar day, double latitude, double longitude, boolean rising) {
        int n = day.get(Calendar.DAY_OF_YEAR);
        double lngHour = longitude / 15.0;
        double t = n + ((rising ? 6.0 : 18.0) - lngHour) / 24.0;

        // Sun's mean anomaly and true longitude
        double m = 0.9856 * t - 3.289;
        double l = normalize(m + 1.916 * sin(m) + 0.020 * sin(2 * m) + 282.634, 360);

        // Right ascension, in the same quadrant as l, in hours
        double ra = normalize(Math.toDegrees(Math.atan(0.91764 * tan(l))), 360);
        ra += Math.floor(l / 90.0) * 90.0 - Math.floor(ra / 90.0) * 90.0;
        ra /= 15.0;

        // Declination and local hour angle
        double sinDec = 0.39782 * sin(l);
        double cosDec = Math.cos(Math.asin(sinDec));
        double cosH = (cos(ZENITH) - sinDec * sin(latitude)) / (cosDec * cos(latitude));
        if (cosH > 1 || cosH < -1) {
            return null;
        }
        double h = Math.toDegrees(Math.acos(cosH));
        if (rising) {
            h = 360.0 - h;
        }
        h /= 15.0;

        double localMeanTime = h + ra - 0.06571 * t - 6.622;
        return normalize(localMeanTime - lngHour, 24);
    }

    /** The given day (in its own time zone) at the given UTC hour, in the day's time zone. */
    private static Calendar toCalendar(Calendar day, double utcHour) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        utc.add(Calendar.SECOND, (int) Math.round(utcHour * 3600));
        Calendar result = Calendar.getInstance(day.getTimeZone());
        result.setTimeInMillis(utc.getTimeInMillis());
        int shift = Integer.compare(dayKey(day), dayKey(result));
        if (shift != 0) {
            utc.add(Calendar.DAY_OF_MONTH, shift);
            result.setTimeInMillis(utc.getTimeInMillis());
        }
        return result;
    }

    private static int dayKey(Calendar c) {
        return c.get(Calendar.YEAR) * 1000 + c.get(Calendar.DAY_OF_YEAR);
    }

    private static double normalize(double value, double range) {
        double v = value % range;
        return v < 0 ? v + range : v;
    }

    private static double sin(double degrees) {
        return Math.sin(Math.toRadians(degrees));
    }

    private static double cos(double degrees) {
        return Math.cos(Math.toRadians(degrees));
    }

    private static double tan(double degrees) {
        return Math.tan(Math.toRadians(degrees));
    }
}
