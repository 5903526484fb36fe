/*
 * Starts the app under Robolectric and checks that Application.getInstance returns the running
 * application and that getChannel gives "c1001" in this test environment.
 */
package com.quavanor.huizhaoquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    @Test
    public void startsAndFallsBackToTheDefaultChannel() {
        Application app = (Application) RuntimeEnvironment.getApplication();
        assertSame(app, Application.getInstance());
        assertEquals("c1001", app.getChannel());
    }
}
