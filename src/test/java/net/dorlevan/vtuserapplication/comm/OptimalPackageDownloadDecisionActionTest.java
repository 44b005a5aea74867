package net.dorlevan.vtuserapplication.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The package update decision (job 11 of issue 3): the server's index, read through the running session's JSON
 * reader, gives the newest delta of each release above the installed one, or a full download.
 */
@RunWith(RobolectricTestRunner.class)
public class OptimalPackageDownloadDecisionActionTest {

    private static final String INDEX = "{\"hash\":\"full\",\"size\":100,\"resourcesListHash\":\"list\","
            + "\"release\":4,\"version\":2,\"deltas\":["
            + "{\"hash\":\"r2v1\",\"size\":10,\"release\":2,\"version\":1},"
            + "{\"hash\":\"r3v1\",\"size\":10,\"release\":3,\"version\":1},"
            + "{\"hash\":\"r3v2\",\"size\":20,\"release\":3,\"version\":2},"
            + "{\"hash\":\"r4v2\",\"size\":30,\"release\":4,\"version\":2},"
            + "{\"hash\":\"r5v1\",\"size\":30,\"release\":5,\"version\":1}]}";

    private static OptimalPackageDownloadDecisionAction decide(String index, int release, int version) {
        return new OptimalPackageDownloadDecisionAction(index.getBytes(), release, version);
    }

    @Test
    public void aChainOfTheNewestDeltasOrAFullDownload() {
        OptimalPackageDownloadDecisionAction decision = decide(INDEX, 2, 1);
        assertTrue(decision.isDecisionValid());
        assertEquals(4, decision.getRelease());
        assertEquals("list", decision.getResourcesListHash());
        assertEquals(2, decision.getOptimalDeltas().size());
        assertEquals("r3v2", decision.getOptimalDeltas().get(0).hash);
        assertEquals("r4v2", decision.getOptimalDeltas().get(1).hash);
        assertFalse(decision.requiresFullDownload());

        // A first install, another version of the installed release, a downgrade: the full package.
        assertTrue(decide(INDEX, 1, 0).requiresFullDownload());
        assertTrue(decide(INDEX, 4, 1).requiresFullDownload());
        assertTrue(decide(INDEX, 5, 0).requiresFullDownload());
        // Deltas larger than the package together: the full package too.
        assertTrue(decide(INDEX.replace("\"size\":100", "\"size\":40"), 2, 1).requiresFullDownload());
    }
}
