package com.pelvinex.cbp.sdk.facade.data;

/**
 * One entry of a token's transaction verification log (TVL): when the payment was made, the reader's
 * unpredictable number, the application transaction counter, the transaction type and the cryptogram.
 */
public class TvlEntry {
    private long timeStamp;
    private String unpredictableNumber;
    private int atc;
    private String transactionType;
    private String cryptogram;

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getUnpredictableNumber() {
        return unpredictableNumber;
    }

    public void setUnpredictableNumber(String unpredictableNumber) {
        this.unpredictableNumber = unpredictableNumber;
    }

    public int getAtc() {
        return atc;
    }

    public void setAtc(int atc) {
        this.atc = atc;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getCryptogram() {
        return cryptogram;
    }

    public void setCryptogram(String cryptogram) {
        this.cryptogram = cryptogram;
    }
}
