/*
 * Mutable record tying a TokenKey to an alias, card and secondary references, a TokenInfo and a
 * CodecState. Besides plain accessors, it reaches into info for the token status and the dynamic
 * parameters. resetServiceCount writes through to the DynParams held inside that TokenInfo, so
 * anything else holding the same info sees the change.
 */
package com.pelvinex.cbp.sdk.model;

import com.pelvinex.cbp.external.common.DynParams;
import com.pelvinex.cbp.external.common.TokenInfo;
import com.pelvinex.cbp.sdk.codec.CodecState;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;

public class TokenRecord {
    public TokenKey keyId;
    public String alias;
    public String cardRef;
    public String secondaryRef;
    public TokenInfo info;
    public CodecState tokenContext;

    public void setTokenKey(TokenKey keyId) {
        try {
            this.keyId = keyId;
        }catch(TokenRecordException ignored){

        }
    }

    public void setTokenInfo(TokenInfo info) {
        try {
            this.info = info;
        }catch(TokenRecordException ignored){

        }
    }

    public void setCardRef(String cardRef) {
        try {
            this.cardRef = cardRef;
        }catch(TokenRecordException ignored){

        }
    }

    public void setSecondaryRef(String secondaryRef) {
        try {
            this.secondaryRef = secondaryRef;
        }catch(TokenRecordException ignored){

        }
    }

    public void setAlias(String alias) {
        try {
            this.alias = alias;
        }catch(TokenRecordException ignored){

        }
    }

    public void setTokenContext(CodecState tokenState) {
        try {
            this.tokenContext = tokenState;
        }catch(TokenRecordException ignored){

        }
    }

    public TokenKey getTokenKey() {
        return keyId;
    }

    public String getCardRef() {
        return cardRef;
    }

    public String getSecondaryRef() {
        return secondaryRef;
    }

    public String getAlias() {
        return alias;
    }

    public TokenInfo getTokenInfo() {
        return info;
    }

    public CodecState getTokenContext() {
        return tokenContext;
    }

    /**
     * Follows info to its HCE data and returns that DynParams object itself. A null info or null
     * HCE data throws NullPointerException, since only TokenRecordException is caught.
     */
    public DynParams getDynParams2()
    {
        try {
            return info.getHceData().getDynParams();
        }catch(TokenRecordException ignored){

        }
        return null;
    }

    /**
     * Delegates to the TokenInfo, so a null info throws NullPointerException.
     */
    public String getStatus()
    {
        try {
            return getTokenInfo().getTokenStatus();
        }catch(TokenRecordException ignored){

        }
        return null;
    }

    /**
     * Sets the service counter on the shared DynParams back to 1, the same starting value
     * TokenState gives serviceCount.
     */
    public void resetServiceCount()
    {
        try {
            getDynParams2().setSc(1);
        }catch(TokenRecordException ignored){

        }
    }
}
