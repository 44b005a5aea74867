/*
 * Wraps a token's row id and bases equality, hash code and string form on that id alone. Two
 * TokenKey objects with the same id match in maps and sets, and toString gives the bare number,
 * such as "-1" for no token.
 */
package com.pelvinex.cbp.sdk.facade.data;

/**
 * The key of a stored token: its row id; -1 stands for no token.
 */
public class TokenKey {
    private long tokenId;

    public TokenKey(final long tokenId) {
        this.tokenId = tokenId;
    }

    public long getTokenId() {
        return tokenId;
    }

    /**
     * Because hashCode follows the id, set the id before the key is put into a hash-based map or
     * set.
     */
    public void setTokenId(final long tokenId) {
        this.tokenId = tokenId;
    }

    @Override
    public boolean equals(final Object other) {
        return other instanceof TokenKey && ((TokenKey) other).tokenId == tokenId;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(tokenId);
    }

    @Override
    public String toString() {
        return Long.toString(tokenId);
    }
}
