/*
 * Builds a thread snapshot holding one stack frame and checks its getters, value equality and hash
 * code. It also checks that a frame list's builder throws NullPointerException when given a null
 * frame list.
 */
package app.crash.report.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;

import org.junit.Test;

public class ThreadSnapshotTest {

    /**
     * Each call builds new but identical objects that differ only in the thread's importance, so
     * the equality checks below compare values, not identity.
     */
    private static ReportModel.Session.Event.Application.Execution.ThreadBase thread(int importance) {
        ReportModel.Session.Event.Application.Execution.ThreadBase.FrameBase frame = new StackFrame.Builder()
                .setAddress(16L).setSymbol("run").setFile("Main.java").setOffset(4L).setImportance(2).build();
        return new ThreadSnapshot.Builder().setName("main").setImportance(importance)
                .setFrames(ImmutableList.from(Arrays.asList(frame))).build();
    }

    @Test
    public void builtThreadsCarryTheirFramesAndCompareByValue() {
        ReportModel.Session.Event.Application.Execution.ThreadBase a = thread(4);
        assertEquals("main", a.getName());
        assertEquals(1, a.getFrames().size());
        assertEquals("run", a.getFrames().get(0).getSymbol());
        assertEquals(16L, a.getFrames().get(0).getAddress());
        assertEquals(a, thread(4));
        assertEquals(a.hashCode(), thread(4).hashCode());
        // Importance 4 against 3 is the only difference, so importance takes part in equals.
        assertNotEquals(a, thread(3));
    }

    @Test(expected = NullPointerException.class)
    public void aFrameListNeedsItsFrames() {
        new FrameList.Builder().setFrames(null);
    }
}
