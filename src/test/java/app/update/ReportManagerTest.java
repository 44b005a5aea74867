package app.update;

import static org.junit.Assert.assertEquals;

import app.core.ProgressListener;
import app.core2.AppSession;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The update task as the session runs it (ReportManager's task calls AppSession.installPackage). With no stored
 * user the session installs the bundled package; its raw resources' names are hidden (""), so neither stream opens
 * and the install stops there with the session's general failure (541), which the task reports to its listeners.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportManagerTest {

    private final List<String> heard = new ArrayList<>();

    private final ProgressListener listener = new ProgressListener() {
        @Override public void onStart() { }
        @Override public void onResult(String result) { }
        @Override public void onWarning(String warning) { heard.add("warning"); }
        @Override public void onProgress(int progress) { heard.add("progress " + progress); }
        @Override public void onError(int errorCode, String error) { heard.add("error " + errorCode); }
    };

    @After
    public void tearDown() {
        ReportManager.getListeners().remove(listener);
        ReportManager.setProgressEnabled(true);
    }

    @Test
    public void theTaskInstallsThroughTheSessionAndReportsItsProgressAndOutcome() {
        AppSession session = AppSession.getInstance();
        ReportManager manager = ReportManager.getInstance(session);
        manager.addListener(listener);
        ReportManager.getTaskSemaphore().tryAcquire();
        // The first progress's banner is a substitution of hidden text by the session's rules: left out here.
        ReportManager.setProgressEnabled(false);

        ReportManager.ReportTask task = new ReportManager.ReportTask(session);
        task.onProgressUpdate(40);
        Integer code = task.doInBackground(new Void[0]);
        task.onPostExecute(code);

        assertEquals(List.of("progress 40", "error 541"), heard);
        assertEquals(1, ReportManager.getTaskSemaphore().availablePermits());
    }
}
