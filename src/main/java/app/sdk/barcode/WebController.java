package app.sdk.barcode;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

import app.core2.ui.ResultHandler;
import app.core3.AppContext;
import app.pipeline.Pipeline;
import app.pipeline.StatusListener;
import app.sdk2.StageCodes;

/**
 * The step that opens a web address (its first value) in the device's browser, started for a result from the
 * activity that the controller was made for; the step ends when that result comes back (the SDK's bootstrap hands
 * the activity's results to handleResult). No app that opens the address: 1.
 */
public class WebController implements Pipeline, ResultHandler {

    public static final int REQUEST_CODE = 7001;

    public final Activity activity;
    public StatusListener listener;
    public List<String> pending;

    public WebController(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getStage() {
        return StageCodes.ENCODE_STAGE_SCAN;
    }

    /** The web command's number, after the barcode ones. */
    @Override
    public int getCount() {
        return 119;
    }

    @Override
    public void run(AppContext context, List<String> data, List<String> results) {
        String address = data.isEmpty() ? null : data.get(0);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(address == null ? "" : address));
        if (address == null || address.isEmpty() || intent.resolveActivity(activity.getPackageManager()) == null) {
            listener.onProgress(1);
            return;
        }
        pending = results;
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void handleResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || pending == null) {
            return;
        }
        List<String> results = pending;
        pending = null;
        listener.onStatus(results);
    }

    @Override
    public void setListener(StatusListener listener) {
        this.listener = listener;
    }
}
