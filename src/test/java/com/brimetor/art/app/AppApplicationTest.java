package com.brimetor.art.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import art.i8.slhn.ShadowArouterClassUtils;
import art.i8.slhn.ShadowRealViewAnimator;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The plain start: the manifest's Application (AppApplication, through Tinker) stops at the signing check. */
public class AppApplicationTest {

    /** Robolectric creates the manifest's Application and runs its onCreate before the test. */
    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "w360dp-h780dp-xxhdpi", shadows = {ShadowArouterClassUtils.class, ShadowRealViewAnimator.class})
    public static class PlainStart {
        @Test
        public void start() {
        }
    }

    @Test
    public void plainStartStopsAtSignatureCheck() {
        Result r = new JUnitCore().run(PlainStart.class);
        assertEquals(1, r.getFailureCount());
        Throwable t = r.getFailures().get(0).getException();
        while (t.getCause() != null && !(t instanceof NullPointerException)) {
            t = t.getCause();
        }
        assertTrue(String.valueOf(t), t instanceof NullPointerException && t.getMessage().contains("Signature error"));
    }
}
