/*
 * Runs both check tasks with a plain Object and a null argument and requires each run to end in
 * ClassNotFoundException.
 */
package com.pelvinex.cbp.sdk;

import static org.junit.Assert.fail;

import org.junit.Test;

public class SecurityChecksTest {

    @Test
    public void checksDoNotPassWithoutTheIntegrityRuntime() {
        Runnable[] checks = {new SecurityCheckTask(new Object(), null), new StartupCheckTask(new Object(), null)};
        for (Runnable check : checks) {
            try {
                check.run();
                // fail() throws AssertionError, which is an Error and not caught by the Exception
                // handler, so a run that returns normally fails the test.
                fail();
            } catch (Exception e) {
                if (!(e instanceof ClassNotFoundException)) {
                    // Any exception other than ClassNotFoundException is rethrown as an
                    // AssertionError, so it fails the test with its cause attached.
                    throw new AssertionError(e);
                }
            }
        }
    }
}
