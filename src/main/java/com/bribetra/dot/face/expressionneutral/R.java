package com.bribetra.dot.face.expressionneutral;

public final class R {
	public static final class raw {
		public static final int face_attribute_expression = 2131689472;
		public static final int face_attribute_expression_sha1 = 2131689473;
	}
}
