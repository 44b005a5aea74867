package app.payment.wallet;

import android.content.ComponentName;
import android.content.Intent;

import java.util.List;

import app.report.EventReporter;

import decoding.NumberDecoder;
import decoding.StringDecoderB;

import app.core3.AppContext;
import app.pipeline.Pipeline;
import app.pipeline.StatusListener;

import net.dorlevan.hcewrapper.HCEPaymentService;

import app.strings.StringHelper;

/**
 * Handles the initialization of the HCE (Host Card Emulation) payment pipeline.
 *
 */
public class HceSetupHandler implements Pipeline {

    public final WalletController controller;
    public List<String> cardIds;
    public StatusListener listener;

    public HceSetupHandler(WalletController ctrl) {
        controller = ctrl;
    }

    /**
     * Returns the pipeline stage identifier for HCE.
     */
    @Override
    public int getStage() {
        try {
            return WalletOperation.PRIMARY.getStage();
        } catch (WalletFaultH ex) {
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
     * Executes HCE card payment setup, sending batch events and launching the payment service activity.
     */
    @Override
    public void run(AppContext context, List<String> tags, List<String> cardIds) {
        try {
            EventReporter.INSTANCE.sendBatch(WalletOperation.PRIMARY, tags);
            this.cardIds = cardIds;
            ComponentName svc = new ComponentName(controller.getActivity(), HCEPaymentService.class.getCanonicalName());
            int seed;
            Intent intent = new Intent(StringDecoderB.decode((seed = StringDecoderB.seed()) * 2 % seed == 0 ? "" : NumberDecoder.decode("", 38), 2, 66));
            intent.putExtra(StringDecoderB.decode((seed = StringDecoderB.seed()) * 3 % seed == 0 ? "" : StringHelper.transform("", 79), 5, 27), StringDecoderB.decode((seed = StringDecoderB.seed()) * 3 % seed == 0 ? "" : StringHelper.transform("", 69), 5, 5));
            intent.putExtra(StringDecoderB.decode((seed = StringDecoderB.seed()) * 3 % seed != 0 ? StringHelper.transform("", 50) : "", 4, 92), svc);
            controller.getActivity().startActivityForResult(intent, 55012);
        } catch (WalletFaultH ex) {}
    }

    /**
     * Sets the status listener for this handler.
     */
    @Override
    public void setListener(StatusListener listener) {
        try {
            this.listener = listener;
        } catch (WalletFaultH ex) {}
    }

    /**
     * Handles the activity result from the HCE payment service.
     */
    public void onActivityResult(int requestCode, int resultCode, Object intent) {
        try {
            cardIds.set(0, resultCode == -1 ? String.valueOf(ResultStatus.SUCCESS.getCode()) : String.valueOf(ResultStatus.FAILURE.getCode()));
            EventReporter.INSTANCE.sendItems(WalletOperation.PRIMARY, cardIds);
            listener.onStatus(cardIds);
        } catch (WalletFaultH ex) {}
    }
}
