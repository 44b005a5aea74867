/*
 * Per-token usage counters and key-expiry time, persisted as JSON through Gson. toJsonBytes writes
 * the fields, and fromJsonBytes rebuilds an instance and reattaches the TokenKey, which is
 * transient and so left out of the JSON. A TokenState can also start from DynParams, taking the
 * payment limit, api value, service counter and key expiry from it, with the use and payment
 * counts at 0. The check methods compare useCount with maxPmts and the current second with
 * keyExpiryTs, and can ask a TokenSession for the token's status and repersonalisation state.
 */
package com.pelvinex.cbp.sdk.model;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvinex.cbp.external.common.DynParams;
import com.pelvinex.cbp.sdk.facade.TokenRepersoStatus;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.facade.data.TokenStatus;
import com.pelvinex.cbp.sdk.facade.exception.SDKUnrecoverableException;
import com.pelvinex.cbp.sdk.storage.TokenSession;

import encoding.NumberDecoder;

import text.StringTableGA;

public class TokenState {

    public final long pollIntervalMs = 1000;
    /**
     * transient keeps Gson from writing or reading this field, so it must be set after
     * deserializing, as fromJsonBytes does.
     */
    public transient TokenKey tokenKey;
    /**
     * The counters are boxed Integers, so setting one to null makes the matching increment or
     * check throw NullPointerException on unboxing.
     */
    public Integer useCount = 0;
    public Integer pmtCount = 0;
    public Integer maxPmts = 0;
    public String api;
    /**
     * Starts at 1, the same value TokenRecord.resetServiceCount writes.
     */
    public Integer serviceCount = 1;
    /**
     * isKeyExpired compares this with currentTimeSeconds, so it is read as seconds since the
     * epoch.
     */
    public Long keyExpiryTs = 0L;
    public static final String EMPTY_TOKEN = "";

    public TokenState() {
    }

    /**
     * Copies the limits from dynParams and starts both counters at 0; a null dynParams throws
     * NullPointerException.
     */
    public TokenState(DynParams dynParams) {
        super();

        this.pmtCount = 0;
        this.useCount = 0;
        this.maxPmts = dynParams.getMaxPmts();
        this.api = dynParams.getApi();
        this.serviceCount = dynParams.getSc();
        this.keyExpiryTs = dynParams.getKeyExpTS();

    }

    /**
     * Decodes the bytes with the platform default charset, the same one toJsonBytes uses to
     * encode. Gson builds the object through the no-argument constructor, so fields missing from
     * the JSON keep their defaults: serviceCount 1 and the others 0. Malformed JSON becomes
     * SDKUnrecoverableException. Empty input makes Gson return null, and the next call then throws
     * NullPointerException.
     */
    public static TokenState fromJsonBytes(byte[] data, TokenKey tokenKey) {

        try {
            String json = new String(data);
            Gson gson = new Gson();
            TokenState tokenState = gson.fromJson(json, TokenState.class);
            tokenState.setTokenKey(tokenKey);
            return tokenState;
        }catch (JsonSyntaxException e) {
            int seed1 = StringTableGA.seed();
            throw new SDKUnrecoverableException(StringTableGA.decode(5, (seed1*3)%seed1 == 0 ? "" : NumberDecoder.decode("", 40)));
        }
    }

    /**
     * For incrementing serviceCount
     */
    public int incrementServiceCount(){
        try {
            // Pre-increments and stores, so a serviceCount of 1 returns 2; incrementUseCount and
            // incrementPmtCount work the same way.
            this.serviceCount = ++serviceCount;
            return this.serviceCount;
        }catch(TokenStateException ignored){

        }
        return 0;
    }

    /**
     * Sets serviceCount
     */
    public void setServiceCount(Integer cnt){
        try {
            this.serviceCount = cnt;
        }catch(TokenStateException ignored){

        }
    }

    public int incrementUseCount() {
        try {
            this.useCount = ++useCount;
            return this.useCount;
        }catch(TokenStateException ignored){

        }
        return 0;
    }

    public void setPmtCount(Integer cnt){
        try {
            this.pmtCount = cnt;
        }catch(TokenStateException ignored){

        }
    }

    public void setUseCount(Integer cnt){
        try {
            this.useCount = cnt;
        }catch(TokenStateException ignored){

        }
    }

    public int incrementPmtCount() {
        try {
            this.pmtCount = ++pmtCount;
            return this.pmtCount;
        }catch(TokenStateException ignored){

        }
        return 0;
    }

    public void setKeyExpiryTs(Long ts) {
        try {
            this.keyExpiryTs = ts;
        }catch(TokenStateException ignored){

        }
    }

    public void setTokenKey(TokenKey in) {
        try {
            this.tokenKey = in;
        }catch(TokenStateException ignored){

        }
    }

    public void setMaxPmts(Integer in) {
        try {
            this.maxPmts = in;
        }catch(TokenStateException ignored){

        }
    }

    public void setApi(String in) {
        try {
            this.api = in;
        }catch(TokenStateException ignored){

        }
    }

    public long currentTimeSeconds(){
        try {
            return System.currentTimeMillis() / 1000L;
        }catch(TokenStateException ignored){

        }
        return 0;
    }

    public boolean isKeyExpired() {
        try {
            // The key counts as expired only once the current second is past keyExpiryTs. With
            // keyExpiryTs 1000, second 1000 is not expired and second 1001 is.
            return currentTimeSeconds() <= getKeyExpiryTs() ? false : true;
        }catch(TokenStateException ignored){

        }
        return false;
    }

    public boolean isUseCountExhausted() {
        try {
            // Exhausted once useCount reaches maxPmts, so useCount 3 with maxPmts 3 gives true.
            // With the default maxPmts of 0, a fresh state already counts as exhausted.
            return this.useCount < getMaxPmts() ? false : true;
        }catch(TokenStateException ignored){

        }
        return false;
    }

    public boolean isTokenActive(TokenSession session, TokenKey tokenKey) {
        try {
            String status = session.getTokenStatus(tokenKey);
            // A null status from the session gives false, because equals on the ACTIVE value
            // returns false for null.
            return TokenStatus.ACTIVE.getValue().equals(status) ? true : false;
        }catch(TokenStateException ignored){

        }
        return false;
    }

    public boolean isRepersoDone(TokenSession tokenSession, TokenKey tokenKey) {
        try {
            // A null TokenDetails from the session throws NullPointerException, which is not
            // caught.
            TokenDetails tokenDetails = tokenSession.getTokenDetails(tokenKey);
            final TokenRepersoStatus status = tokenDetails.getRepersoStatus();
            return ((status == TokenRepersoStatus.COMPLETED_REPERSO) || (status == TokenRepersoStatus.NO_MIGRATION));
        }catch(TokenStateException ignored){

        }

        return false;
    }

    /**
     * Returns true only when the use count is exhausted or the key has expired, and the session
     * also reports the token active. When neither limit is reached, it returns false without
     * consulting the session.
     */
    public boolean canUseToken(TokenSession tokenSession, TokenKey tokenKey) {
        boolean canUse = false;
        try {
            if (isUseCountExhausted() || isKeyExpired()) {
                canUse = canUse || isTokenActive(tokenSession, tokenKey);
            }
        }catch(TokenStateException ignored){

        }

        return canUse;
    }

    //getters

    public byte[] toJsonBytes() {
        // Gson skips the transient tokenKey and the static EMPTY_TOKEN; getBytes uses the platform
        // default charset.
        try {
            String json = new Gson().toJson(this);
            return json.getBytes();
        }catch(TokenStateException ignored){

        }
        return null;
    }

    public TokenKey getTokenKey() {
        return tokenKey;
    }

    public Integer getServiceCount() {
        return serviceCount;
    }

    public Integer getUseCount() {
        return useCount;
    }

    public Integer getPmtCount() {
        return pmtCount;
    }

    public Long getKeyExpiryTs() {
        return keyExpiryTs;
    }

    public String getApi() {
        return api;
    }

    public Integer getMaxPmts() {
        return maxPmts;
    }

}
