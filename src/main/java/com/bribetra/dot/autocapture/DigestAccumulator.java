/*
 * Wraps a MessageDigest so callers feed byte ranges that begin at offset zero and then collect the
 * hash. MessageDigest.digest resets the digest, so the wrapper can be reused.
 */
package com.bribetra.dot.autocapture;

import java.security.MessageDigest;

public final class DigestAccumulator {

    public final MessageDigest digest;

    public DigestAccumulator(MessageDigest digest) {
        this.digest = digest;
    }

    public final void update(byte[] bytes, int length) {
        this.digest.update(bytes, 0, length);
    }

    public final byte[] finish() {
        return this.digest.digest();
    }

    public final int getDigestLength() {
        return this.digest.getDigestLength();
    }

}
