package com.pelvinex.crypto.core.digests;

import org.spongycastle.crypto.digests.SHA256Digest;

/** The digest of SessionKeyDeriver's key derivation: SHA-256, from the served Spongy Castle. */
public class HashFunction extends SHA256Digest {
}
