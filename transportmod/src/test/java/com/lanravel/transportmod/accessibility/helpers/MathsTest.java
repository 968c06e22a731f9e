/*
 * Pins the Maths helpers to worked values: point5(3.9) is 3.5, align5 turns 2.4 into 1.5 and 2.6
 * into 2.5, isBetween counts both bounds as inside, and 200 draws of rndNum(2, 4) all stay within
 * 2..4.
 */
package com.lanravel.transportmod.accessibility.helpers;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class MathsTest {
    @Test
    void blockCentresAndBoundsAreInclusive() {
        assertEquals(3.5, Maths.point5(3.9));
        assertEquals(1.5, Maths.align5(2.4));
        assertEquals(2.5, Maths.align5(2.6));
        assertTrue(Maths.isBetween(5, 5, 7));
        assertTrue(Maths.isBetween(7.0, 5.0, 7.0));
        assertFalse(Maths.isBetween(8, 5, 7));
        for (int i = 0; i < 200; i++) {
            int n = Maths.rndNum(2, 4);
            assertTrue(n >= 2 && n <= 4);
        }
    }
}
