package com.bribetra.dot.face.passiveliveness;

public final class R {
    public static final class raw {
        public static final int face_attribute_passive_liveness_nearby;
        public static final int face_attribute_passive_liveness_nearby_sha1;

        static {
            face_attribute_passive_liveness_nearby = 2131689480;
            face_attribute_passive_liveness_nearby_sha1 = 2131689481;
        }
    }
}
