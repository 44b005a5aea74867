/*
 * Mutable payment request with four string fields and three nested parts. The nested parts start
 * null and are created only by initialize(), so it must run before getRecipientDetails(),
 * getCardAcceptor() or getPushFundsTransaction() are used to fill them. The nested parts have no
 * setters, so initialize() is the only way to create them.
 */
package com.pelvinex.cbp.mpqr.facade;

/**
 * A payment request built from a merchant QR code.
 */
public class TokenPaymentRequest {
    private String initiationMethod;
    private String merchantCategoryCode;
    private String transactionCurrencyCode;
    /**
     * The amount is kept as text, exactly as given, with no parsing.
     */
    private String amount;
    private RecipientDetails recipientDetails;
    private CardAcceptor cardAcceptor;
    private PushFundsTransaction pushFundsTransaction;

    /**
     * Creates the empty parts that the request's fields are filled into.
     */
    public void initialize() {
        // Calling initialize() again replaces all three parts with empty ones, dropping anything
        // already filled in.
        recipientDetails = new RecipientDetails();
        cardAcceptor = new CardAcceptor();
        pushFundsTransaction = new PushFundsTransaction();
    }

    public String getInitiationMethod() {
        return initiationMethod;
    }

    public void setInitiationMethod(final String initiationMethod) {
        this.initiationMethod = initiationMethod;
    }

    public String getMerchantCategoryCode() {
        return merchantCategoryCode;
    }

    public void setMerchantCategoryCode(final String merchantCategoryCode) {
        this.merchantCategoryCode = merchantCategoryCode;
    }

    public String getTransactionCurrencyCode() {
        return transactionCurrencyCode;
    }

    public void setTransactionCurrencyCode(final String transactionCurrencyCode) {
        this.transactionCurrencyCode = transactionCurrencyCode;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(final String amount) {
        this.amount = amount;
    }

    public RecipientDetails getRecipientDetails() {
        return recipientDetails;
    }

    public CardAcceptor getCardAcceptor() {
        return cardAcceptor;
    }

    public PushFundsTransaction getPushFundsTransaction() {
        return pushFundsTransaction;
    }
}
