/*
 * Mutable data holder describing one token. It keeps the token's key and identifiers, card and
 * account references, label, requestor, static parameters, start and expiry dates, cardholder name
 * and repersonalisation status. Fields are public and also reachable through plain getters and
 * setters that store the reference passed in, with nothing validated or derived. The only
 * constructor leaves every field null, so values come from the setters or direct field writes.
 */
package com.pelvinex.cbp.sdk.model;

import com.pelvinex.cbp.external.common.ExpirationDate;
import com.pelvinex.cbp.external.common.StaticParams;
import com.pelvinex.cbp.sdk.facade.TokenRepersoStatus;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;

public class TokenDetails {
    public TokenKey tokenKey;
    public String tokenId;
    public String tokenNumber;
    public String appId;
    public String cardRefId;
    public String label;
    public String transactionRef;
    public String accountRef;
    public String requestorId;
    public StaticParams staticParams;
    /**
     * Typed as ExpirationDate even though it holds the start date.
     */
    public ExpirationDate startDate;
    /**
     * Read by TokenState.isRepersoDone, which treats COMPLETED_REPERSO and NO_MIGRATION as
     * finished.
     */
    public TokenRepersoStatus repersoStatus;

    public ExpirationDate expirationDate;
    public String cardholderName;

    /**
     * Leaves every field null; no field has a default value.
     */
    public TokenDetails() {
    }

    // get

    public TokenKey getTokenKey() {
        return tokenKey;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getAppId() {
        return appId;
    }

    public String getCardRefId() {
        return this.cardRefId;
    }

    public String getAccountRef() {
        return accountRef;
    }

    public String getLabel() {
        return this.label;
    }

    public String getRequestorId() {
        return requestorId;
    }

    public String getTransactionRef() {
        return transactionRef;
    }

    public TokenRepersoStatus getRepersoStatus() {
        return repersoStatus;
    }

    public ExpirationDate getExpirationDate() {
        return this.expirationDate;
    }

    public String getCardholderName() {
        return this.cardholderName;
    }

    public StaticParams getStaticParams() {
        return staticParams;
    }

    public ExpirationDate getStartDate() {
        return startDate;
    }

    public String getTokenNumber() {
        return tokenNumber;
    }

    // set
    public void setTokenKey(TokenKey in) {
        // Like every setter here, it stores the reference as given, with no copy or null check,
        // and the catch covers only TokenDetailsException.
        try {
            this.tokenKey = in;
        }catch(TokenDetailsException ignored){

        }
    }

    public void setTokenId(String in) {
        try {
            this.tokenId = in;
        }catch(TokenDetailsException ignored){

        }
    }

    public void setAppId(String in) {
        try {
            this.appId = in;
        }catch(TokenDetailsException ignored){

        }
    }

    public void setCardRefId(String in) {
        try {
            this.cardRefId = in;
        }catch(TokenDetailsException ignored){

        }
    }

    public void setAccountRef(String in) {
        try {
            this.accountRef = in;
        }catch(TokenDetailsException ignored){

        }
    }

    public void setLabel(String in) {
        try {
            this.label = in;
        }catch(TokenDetailsException ignored){

        }
    }

    public void setExpirationDate(ExpirationDate in) {
        try {
            this.expirationDate = in;
        }catch(TokenDetailsException ignored){

        }
    }

    public void setStartDate(ExpirationDate in) {
        try {
            this.startDate = in;
        }catch(TokenDetailsException ignored){

        }
    }

    public void setStaticParams(StaticParams in) {
        try {
            this.staticParams = in;
        }catch(TokenDetailsException ignored){

        }
    }

    public void setCardholderName(String in) {
        try {
            this.cardholderName = in;
        }catch(TokenDetailsException ignored){

        }
    }

    public void setRequestorId(String in) {
        try {
            this.requestorId = in;
        }catch(TokenDetailsException ignored){

        }
    }

    public void setTransactionRef(String in) {
        try {
            this.transactionRef = in;
        }catch(TokenDetailsException ignored){

        }
    }

    public void setTokenNumber(String tokenNumber){
        try {
            this.tokenNumber = tokenNumber;
        }catch(TokenDetailsException ignored){

        }
    }

    public void setRepersoStatus(TokenRepersoStatus in) {
        try {
            this.repersoStatus = in;
        }catch(TokenDetailsException ignored){

        }
    }

}
