package com.bririrex.app;

import com.bririrex.app.sdk.SdkCore;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * The app's start on this machine: Robolectric is the Android host, so the app runs inside its
 * JUnit runner. It starts the app through VApplication and prints what it started.
 */
public class AppLauncher {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        @Test
        public void start() throws Exception {
            SdkCore core = SdkCore.getInstance();
            System.out.println("VApplication started: " + VApplication.getInstance());
            for (Field field : SdkCore.class.getFields()) {
                Object value = field.get(core);
                System.out.println("  SdkCore." + field.getName() + " = "
                        + (value == null ? "null" : value.getClass().getName()));
            }
        }
    }
}
