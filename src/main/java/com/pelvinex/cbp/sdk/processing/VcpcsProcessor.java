package com.pelvinex.cbp.sdk.processing;

import android.content.Context;

import com.pelvinex.cbp.sdk.facade.data.CVMPriority;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.paywave.ErrorStatus;
import com.pelvinex.cbp.sdk.paywave.VcpcsDataSource;

/**
 * The payment processor over the SDK's stored data: it keeps the selected card and its transaction counter (ATC)
 * for the next payment, and the CVM priority in the payWave APDU handler over the data source.
 */
public class VcpcsProcessor {
    public final ErrorStatus statusHandler;
    private TokenKey selected;
    private int atc;

    public VcpcsProcessor(VcpcsDataSource dataSource) {
        this.statusHandler = new ErrorStatus(dataSource);
    }

    /**
     * The card that the next payment uses, with its stored counter; the payWave handler takes its key (its payWave
     * data, which no store keeps, is not loaded here).
     */
    public synchronized void select(TokenKey tokenKey, int storedAtc) {
        selected = tokenKey;
        atc = storedAtc;
        statusHandler.setCurrentKey(tokenKey);
        statusHandler.setTokenKey(tokenKey);
    }

    public synchronized TokenKey getSelected() {
        return selected;
    }

    /** The selected card's next transaction counter, or -1 when no card is selected or the counter is spent. */
    public synchronized int getNextAtc(Context context) {
        if (selected == null || atc >= 0xFFFF) {
            return -1;
        }
        return ++atc;
    }

    public void updateCvmPriority(CVMPriority priority) {
        statusHandler.setCvmPriority(priority);
    }
}
