/*
 * Immutable holder for two eye points and a score; the constructor builds each point from its x
 * and y arguments, in the order right eye, then left eye.
 */
package com.bribetra.iface;

import app.geometry.FloatPoint;

public class FaceBasicInfo {
	
	public final FloatPoint rightEye;
	public final FloatPoint leftEye;
	public final float score;
	
	public FaceBasicInfo(float xRightEye, float yRightEye, float xLeftEye, float yLeftEye, float score) {
		this.rightEye = new FloatPoint(xRightEye, yRightEye);
		this.leftEye = new FloatPoint(xLeftEye, yLeftEye);
		this.score = score;
	}

	public FloatPoint getLeftEye() {
		return leftEye;
	}

	public FloatPoint getRightEye() {
		return rightEye;
	}

	public float getScore() {
		return score;
	}
}
