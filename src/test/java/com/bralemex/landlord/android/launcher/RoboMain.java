package com.bralemex.landlord.android.launcher;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** java -cp <test class path> ...RoboMain : runs the start command (Start) under Robolectric. */
public final class RoboMain {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Start.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
