package com.bribetra.dot.face.verification;

public final class R {
    public static final class raw {
        public static final int face_verification_fast = 2131689490;
        public static final int face_verification_fast_sha1 = 2131689491;
    }
}
