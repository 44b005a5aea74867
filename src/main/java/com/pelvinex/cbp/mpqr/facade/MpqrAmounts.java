package com.pelvinex.cbp.mpqr.facade;

/**
 * The final amount of a merchant QR payment and its tip; unset values stay null.
 */
public class MpqrAmounts {
    private String amount;
    private String tip;

    public String getAmount() {
        return amount;
    }

    public void setAmount(final String amount) {
        this.amount = amount;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(final String tip) {
        this.tip = tip;
    }
}
