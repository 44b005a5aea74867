/*
 * A ProgressListener that tags the global AppSession with this listener's id when a task starts,
 * warns or fails, and that sends two values substituted from the session's config store to
 * configure through reportState. The id is a random int chosen when the listener is built, so each
 * listener normally tags with a different id. onResult does nothing.
 */
package app.update;

import app.core2.AppSession;
import app.core.ProgressListener;
import app.archive.RandomSource;

import codes.CodeTable;

import strings.StringCipher;
import strings.StringDecoder;
import strings.StringTable;

import text.NumberDecoder;

public class ReportListener implements ProgressListener {
    /**
     * Session whose config store supplies the substitutions in reportState.
     */
    public final AppSession client;
    /**
     * Fixed for the listener's lifetime, and used both as the tag and as the id passed to
     * configure.
     */
    public final String clientId;

    @Override // app.core.ProgressListener
    public void onError(int i, String str) {
        try {
            // Tags AppSession.getInstance() rather than the constructor's session; a
            // ClientException is swallowed so it does not reach the notifying task.
            AppSession.getInstance().addTag(this.clientId);
        } catch (ClientException unused) {
        }
    }

    @Override // app.core.ProgressListener
    public void onProgress(int i) {
        try {
            int key = CodeTable.key();
            CodeTable.decode(6, key * 2 % key == 0 ? "" : StringCipher.decode(78, 77, ""));
            String str = i + "";
        } catch (ClientException unused) {
        }
    }

    @Override // app.core.ProgressListener
    public void onResult(String str) {
    }

    @Override // app.core.ProgressListener
    public void onStart() {
        try {
            AppSession.getInstance().addTag(this.clientId);
        } catch (ClientException unused) {
        }
    }

    @Override // app.core.ProgressListener
    public void onWarning(String str) {
        try {
            AppSession.getInstance().addTag(this.clientId);
        } catch (ClientException unused) {
        }
    }

    public ReportListener(AppSession appSession) {
        this.client = appSession;
        this.clientId = String.valueOf(RandomSource.getInstance().nextInt());
    }

    public void reportState() {
        try {
            int key = StringTable.key();
            // Each value comes from substitute with an empty first argument and a decoded second
            // one; configure then receives both values with all three flags false.
            String value = this.client.getConfigStore().substitute("", StringTable.decode(3, 77, key * 4 % key == 0 ? "" : NumberDecoder.decode("", 81)));
            int secondKey = StringTable.key();
            String secondValue = this.client.getConfigStore().substitute("", StringTable.decode(4, 88, secondKey * 2 % secondKey == 0 ? "" : StringDecoder.decode("", 57, 29)));
            AppSession.getInstance().configure(this.clientId, value, secondValue, false, false, false);
        } catch (ClientException unused) {
        }
    }
}
