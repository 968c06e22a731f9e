package com.lanravel.transportmod.util;

import com.lanravel.transportmod.core.data.PTMStaticData;

/**
 * @category [Transport Utils]
 */
public class Units {
    /**
     * Simple method to convert kmph to mph on the fly!
     * @param kmph
     * @return kmph if metric_units, otherwise mph
     */
    public static int v(int kmph)
    {
        // The factor converts km to miles and the cast truncates, so 50 gives 31 and 100 gives 62.
        if (PTMStaticData.metric_units)
            return (kmph);
        else
            return (int) (kmph * 0.62137);
    }
}
