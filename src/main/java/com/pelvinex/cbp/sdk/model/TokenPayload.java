/*
 * Mutable record pairing a TokenKey with a description, a timestamp and a byte payload, with a
 * toString that renders them as text. The three-argument constructor sets the key, description and
 * data but leaves timestamp at 0 until setTimestamp is called. The deprecated no-argument
 * constructor leaves every reference null.
 */
package com.pelvinex.cbp.sdk.model;

import com.pelvinex.cbp.sdk.facade.data.TokenKey;

import encoding.StringDecoderE;

import strings.StringDecoder;
import strings.StringTableA;
import strings.StringTableG;

public class TokenPayload {
    public String description;
    public long timestamp;
    public byte[] data;
    public TokenKey tokenKey;

    /**
     * Leaves tokenKey null, so toString throws NullPointerException on tokenKey.getTokenId() until
     * a key is set.
     */
    @Deprecated
    public TokenPayload() {}

    /**
     * Stores the data array reference as given, so later changes to that array show through
     * getData.
     */
    public TokenPayload(TokenKey tokenKey, String description, byte[] data) {
        this.tokenKey = tokenKey;
        this.description = description;
        this.data = data;
    }

    /**
     * Builds, in order, a prefix, the token id, a separator, the description, a separator and the
     * data, with the fixed text taken from StringDecoder. Appending the byte array uses its
     * Object.toString, so the output shows the array type and hash code rather than its bytes. A
     * null tokenKey throws NullPointerException, which the TokenPayloadException catch does not
     * cover.
     */
    @Override
    public String toString(){
        try {
            int seed1 = StringDecoder.seed();
            StringBuilder builder = new StringBuilder(StringDecoder.decode((seed1*4)%seed1 == 0 ? "" : StringDecoderE.decode(14, ""), 6, 3)).append(tokenKey.getTokenId());
            int seed2 = StringDecoder.seed();
            builder.append(StringDecoder.decode((seed2*3)%seed2 != 0 ? StringTableA.decode(61, 15, "") : "", 7, 4)).append(description);
            int seed3 = StringDecoder.seed();
            builder.append(StringDecoder.decode((seed3*2)%seed3 == 0 ? "" : StringTableG.decode(78, 18, ""), 3, 2)).append(data);
            return builder.toString();
        }catch(TokenPayloadException ignored){

        }
        return null;
    }

    public void setDescription(String description){
        try {
            this.description = description;
        }catch(TokenPayloadException ignored){

        }
    }

    public void setTimestamp(long timestamp){
        try {
            this.timestamp = timestamp;
        }catch(TokenPayloadException ignored){

        }
    }

    public void setTokenKey(TokenKey tokenKey){
        try {
            this.tokenKey = tokenKey;
        }catch(TokenPayloadException ignored){

        }
    }

    public void setData(byte[] data){
        try {
            this.data = data;
        }catch(TokenPayloadException ignored){

        }
    }

    //getters

    public TokenKey getTokenKey() {
        return tokenKey;
    }

    public String getDescription() {
        return description;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Returns the stored array itself, so a caller that changes it changes this payload.
     */
    public byte[] getData() {
        return data;
    }

}
