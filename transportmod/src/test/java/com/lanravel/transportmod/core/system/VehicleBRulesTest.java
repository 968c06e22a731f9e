/*
 * Checks VehicleB's speed rules as plain functions, without a game. run applies a rule once per
 * tick until the speed settles, and the test compares either the settled value or a single step.
 * Bus rules take a gear, the speed, a throttle and whether the engine runs. Rail rules also take a
 * current and a speed cap.
 */
package com.lanravel.transportmod.core.system;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The speed rules the driver seat and the automatic run rest on. */
class VehicleBRulesTest {

    /** Steps a rule n times from speed v, as the seat does once a tick. */
    interface Rule {
        double next(double v);
    }

    /**
     * Feeds each result back in n times; with n at 0, v comes back unchanged.
     */
    static double run(Rule rule, double v, int n) {
        for (int i = 0; i < n; i++)
            v = rule.next(v);
        return v;
    }

    @Test
    void busGearsCapTheSpeedAndReverseStopsAt15() {
        // Each run is long enough to reach the cap and stay there: gear 1 settles at 10, gear 2 at
        // 35, gear 5 at 102.
        assertEquals(10, run(v -> VehicleB.busTargetSpeed(1, v, 1, true), 0, 40));
        assertEquals(35, run(v -> VehicleB.busTargetSpeed(2, v, 1, true), 0, 60), "held at the gear 2 cap");
        assertEquals(102, run(v -> VehicleB.busTargetSpeed(5, v, 1, true), 0, 200));
        assertEquals(-15, run(v -> VehicleB.busTargetSpeed(-1, v, 1, true), 0, 40), "in reverse the throttle backs up, to 15 at most");
        assertEquals(0, run(v -> VehicleB.busTargetSpeed(-1, v, -1, true), 0, 5), "and the brake holds it still");
        assertEquals(0, run(v -> VehicleB.busTargetSpeed(0, v, 0, true), 20, 30), "neutral coasts to 0");
        // Single steps: in neutral the throttle keeps 20 at 20, and reverse gear with no throttle
        // takes 31 down to 30.
        assertEquals(20, VehicleB.busTargetSpeed(0, 20, 1, true), "and the throttle only holds the speed");
        assertEquals(30, VehicleB.busTargetSpeed(-1, 31, 0, true), "reverse gear brakes forward speed");
    }

    @Test
    void withTheEngineOffTheVehicleRollsToAStandstill() {
        assertEquals(40, VehicleB.busTargetSpeed(3, 40, 1, false), "the throttle does nothing");
        // With the engine off and no throttle, forward 40 and reverse -10 both coast to 0.
        assertEquals(0, run(v -> VehicleB.busTargetSpeed(3, v, 0, false), 40, 40));
        assertEquals(0, run(v -> VehicleB.busTargetSpeed(-1, v, 0, false), -10, 20));
        assertEquals(0, run(v -> VehicleB.trTargetSpeed(630, 1, v, 0, 82, false), 30, 30));
    }

    @Test
    void railVehiclesNeedMoreThan500CurrentToDrawPower() {
        assertEquals(82, run(v -> VehicleB.trTargetSpeed(630, 1, v, 1, 82, true), 0, 200), "tram cap");
        assertEquals(97, run(v -> VehicleB.trTargetSpeed(630, 1, v, 1, 97, true), 0, 200), "trolleybus cap");
        assertEquals(15, run(v -> VehicleB.trTargetSpeed(630, 1, v, 1, 15, true), 0, 50), "a train over its end car");
        // From 20 with throttle, current 400 gives 19 and current 500 gives 20, so power needs
        // more than 500.
        assertEquals(19, VehicleB.trTargetSpeed(400, 1, 20, 1, 82, true), "low current slows despite throttle");
        assertEquals(20, VehicleB.trTargetSpeed(500, 1, 20, 1, 82, true), "exactly 500 neither pulls nor brakes");
        assertEquals(-15, run(v -> VehicleB.trTargetSpeed(630, -1, v, 1, 82, true), 0, 40));
        assertEquals(-14, VehicleB.trTargetSpeed(630, -1, -15, -1, 82, true), "braking in reverse");
    }

    @Test
    void brakingDistanceGrowsWithSpeedAndIsLongerForTrains() {
        double slow = VehicleB.calculateDistance(20, false), fast = VehicleB.calculateDistance(60, false);
        // Tripling the speed from 20 to 60 more than doubles the distance.
        assertTrue(fast > 2 * slow, slow + " vs " + fast);
        assertTrue(VehicleB.calculateDistance(60, true) > fast);
        assertEquals(0, VehicleB.calculateDistance(0, false));
    }
}
