package app.payment.wallet;

import android.content.Intent;
import android.os.Build;

import java.util.List;

import app.report.EventReporter;

import app.core3.AppContext;
import app.pipeline.Pipeline;
import app.pipeline.StatusListener;

import app.strings.StringHelper;

import tables.StringTableGA;

import text.StringDecoder;

/**
 * Launches an activity for result and reports back to the pipeline.
 *
 */
public class LaunchHandler implements Pipeline {
    public final WalletController controller;
    public StatusListener listener;
    public List<String> cardIds;

    public LaunchHandler(WalletController ctrl) {
        controller = ctrl;
    }

    /**
     * Returns the pipeline stage identifier for this handler.
     */
    @Override
    public int getStage() {
        try {
            return WalletOperation.SECONDARY.getStage();
        } catch (WalletFaultR1 ex) {
            return 0;
        }
    }

    /**
     * Returns the execution count for this handler.
     */
    @Override
    public int getCount() {
        return 550;
    }

    /**
     * Sends batch events and starts the activity, choosing the intent by API level.
     */
    @Override
    public void run(AppContext context, List<String> tags, List<String> cardIds) {
        try {
            EventReporter.INSTANCE.sendBatch(WalletOperation.SECONDARY, tags);
            this.cardIds = cardIds;
            int seed;
            Intent intent = Build.VERSION.SDK_INT >= 16 ? new Intent(StringDecoder.decode((seed = StringDecoder.seed()) * 4 % seed != 0 ? StringTableGA.decode(121, "") : "", 109, 2)) : new Intent(StringDecoder.decode((seed = StringDecoder.seed()) * 3 % seed == 0 ? "" : StringHelper.transform("", 83), 29, 5));
            controller.getActivity().startActivityForResult(intent, 55011);
        } catch (WalletFaultR1 ex) {}
    }

    /**
     * Sets the status listener for this handler.
     */
    @Override
    public void setListener(StatusListener listener) {
        try {
            this.listener = listener;
        } catch (WalletFaultR1 ex) {}
    }

    /**
     * Handles the activity result, reporting batch events and notifying the listener.
     */
    public void onActivityResult(int requestCode, int resultCode, Object intent) {
        try {
            EventReporter.INSTANCE.sendBatch(WalletOperation.SECONDARY, cardIds);
            listener.onStatus(cardIds);
        } catch (WalletFaultR1 ex) {}
    }
}
