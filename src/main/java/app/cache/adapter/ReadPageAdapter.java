package app.cache.adapter;

import android.app.Activity;

import app.auth.FingerprintAuth;
import app.auth.FingerprintCallback;
import app.core3.AppContext;
import app.pipeline.ScanPipeline;
import app.pipeline.StatusListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The fingerprint module's unlock step, which FingerprintAuth registers: it asks for the fingerprint with the
 * prompt's title and description (inputs 0 and 1) within the page's timeout, and answers with the result code
 * ("000" once recognised, else the error's code) and, once recognised, the value that the fingerprint unlocks.
 */
public class ReadPageAdapter implements ScanPipeline {
    public final FingerprintAuth auth;
    public StatusListener listener;

    public ReadPageAdapter(Activity activity, FingerprintAuth auth) {
        this.auth = auth;
    }

    @Override
    public int getStage() {
        return 3;
    }

    @Override
    public int getCount() {
        return SecurePageAdapter.MODULE;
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
        auth.authenticate(inIds.size() > 0 ? inIds.get(0) : "", inIds.size() > 1 ? inIds.get(1) : "",
                FingerprintAuth.getTimeoutMillis(context), new FingerprintCallback() {
                    @Override
                    public void onCancel() {
                        // A fingerprint that was not recognised: the prompt stays for another try.
                    }

                    @Override
                    public void onError(int code) {
                        answer(outIds, code, null);
                    }

                    @Override
                    public void onHelp(String value) {
                        recognised(inIds);
                        answer(outIds, 0, value);
                    }
                });
    }

    /** What a recognised fingerprint does besides answering: here, nothing. */
    protected void recognised(List<String> inIds) {
    }

    public void answer(List<String> outIds, int code, String value) {
        List<String> out = outIds != null ? outIds : new ArrayList<>();
        out.add(0, FingerprintAuth.padWithZeros(String.valueOf(code), 3));
        out.add(1, value != null ? value : "");
        if (listener != null) {
            listener.onStatus(out);
        }
    }
}
