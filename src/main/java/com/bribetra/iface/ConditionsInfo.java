/*
 * Holds one entry of a condition evaluation as plain public fields copied from native results.
 * isEvaluated and isRaw are stored as ints, and the two boolean accessors turn them into flags.
 */
package com.bribetra.iface;

public class ConditionsInfo {
	public int isEvaluated;

	public int attributeId;
	public float value;
	public int isRaw;
	public float rangeMin;
	public float rangeMax;
	
	public ConditionsInfo(int isEvaluated, int attributeId, float value, int isRaw,
			float rangeMin, float rangeMax) {
		super();
		this.isEvaluated = isEvaluated;
		this.attributeId = attributeId;
		this.value = value;
		this.isRaw = isRaw;
		this.rangeMin = rangeMin;
		this.rangeMax = rangeMax;
	}

	public int getAttributeId() {
		return attributeId;
	}

	public float getRangeMax() {
		return rangeMax;
	}

	public float getRangeMin() {
		return rangeMin;
	}

	public float getValue() {
		return value;
	}
	
	/**
	 * Only the value 1 counts as true; 0 or any other int gives false.
	 */
	public boolean isEvaluated() {
		try {
			return isEvaluated == 1 ? true : false;
		} catch (ConditionsInfoException ex) {
			return false;
		}
	}
	
	public boolean isRaw() {
		try {
			return isRaw == 1 ? true : false;
		} catch (ConditionsInfoException ex) {
			return false;
		}
	}
}
