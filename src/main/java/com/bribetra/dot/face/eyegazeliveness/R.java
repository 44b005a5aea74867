package com.bribetra.dot.face.eyegazeliveness;

public final class R {
	public static final class raw {
		public static final int face_liveness = 2131689488;
		public static final int face_liveness_sha1 = 2131689489;
	}
}
