package app.cache.adapter;

import android.app.Activity;

import app.auth.FingerprintAuth;
import app.core3.AppContext;
import app.pipeline.ScanPipeline;
import app.pipeline.StatusListener;

import java.util.List;

/**
 * The fingerprint module's state step, which FingerprintAuth registers: it answers with the result code, whether
 * fingerprint unlock is available ("1"/"0") and whether a fingerprint is enrolled ("1"/"0").
 */
public class SecurePageAdapter implements ScanPipeline {
    /** The fingerprint module's number, under which its steps are called (its three steps are 1 to 3). */
    public static final int MODULE = 610;

    public final FingerprintAuth auth;
    public StatusListener listener;

    public SecurePageAdapter(Activity activity, FingerprintAuth auth) {
        this.auth = auth;
    }

    @Override
    public int getStage() {
        return 1;
    }

    @Override
    public int getCount() {
        return MODULE;
    }

    @Override
    public void setListener(StatusListener listener) {
        this.listener = listener;
    }

    @Override
    public List<Integer> getFoundIds() {
        return null;
    }

    @Override
    public List<Integer> getFailedIds() {
        return null;
    }

    @Override
    public void run(AppContext context, List<String> inIds, List<String> outIds) {
        outIds.add(0, FingerprintAuth.padWithZeros(String.valueOf(0), 3));
        outIds.add(1, String.valueOf(auth.getAvailability()));
        outIds.add(2, auth.isFingerprintEnrolled() ? "1" : "0");
        if (listener != null) {
            listener.onStatus(outIds);
        }
    }
}
