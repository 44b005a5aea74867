/*
 * Holds the byte arrays gathered from a card, such as record data, cryptogram, PAN, track 2,
 * expiry, AID, IAD and ATC, as public fields with get and set pairs. Callers may set the fields
 * directly or through the setters, so the setters enforce nothing. Each setter stores the array
 * reference it is given and each getter returns that same reference. A caller that later changes
 * its array therefore changes what this buffer returns. Every field starts null except
 * defaultBytes, and no length or content is checked.
 */
package com.pelvinex.cbp.sdk.reader;

public class CardDataBuffer {

	public byte[] recordData = null;
	public byte[] extraData = null;
	public byte[] responseData = null;
	public byte[] cryptogram = null;
	public byte[] pan = null;
	/**
	 * Three-byte array created with the object; unlike the other fields it is non-null until a
	 * caller replaces it.
	 */
	public byte[] defaultBytes = 	{ 0x00, 0x00, 0x00 };
	public byte[] track2 = null;
	public byte[] expiry = null;
	public byte[] aid = null;
	public byte[] iad = null;
	public byte[] values = null;
	public byte[] atc = null;

	public CardDataBuffer() {

	}

	public void setRecordData(byte[] record) {
		try {
			this.recordData = record;
		} catch (CardDataBufferParseException cddpEx) {
			/* stfu */
		}
	}

	public byte[] getIad() {
		return iad;
	}

	public void setValues(byte[] values) {
		try {
			this.values = values;
		} catch (CardDataBufferParseException cddpEx) {
			/* stfu */
		}
	}

	public byte[] getRecordData() {
		return recordData;
	}

	public void setCryptogram(byte[] cryptogram) {
		try {
			this.cryptogram = cryptogram;
		} catch (CardDataBufferParseException cddpEx) {
			/* stfu */
		}
	}

	public byte[] getResponseData() {
		return responseData;
	}

	public void setExtraData(byte[] extraData) {
		try {
			this.extraData = extraData;
		} catch (CardDataBufferParseException cddpEx) {
			/* stfu */
		}
	}

	public byte[] getTrack2() {
		return track2;
	}

	public void setPan(byte[] pan) {
		try {
			this.pan = pan;
		} catch (CardDataBufferParseException cddpEx) {
			/* stfu */
		}
	}

	public byte[] getPan() {
		return pan;
	}

	public void setExpiry(byte[] expiry) {
		try {
			this.expiry = expiry;
		} catch (CardDataBufferParseException cddpEx) {
			/* stfu */
		}
	}

	public byte[] getExpiry() {
		return expiry;
	}

	public void setResponseData(byte[] responseData) {
		try {
			this.responseData = responseData;
		} catch (CardDataBufferParseException cddpEx) {
			/* stfu */
		}
	}

	public byte[] getCryptogram() {
		return cryptogram;
	}

	public byte[] getDefaultBytes() {
		return defaultBytes;
	}

	public void setIad(byte[] iad) {
		try {
			this.iad = iad;
		} catch (CardDataBufferParseException cddpEx) {
			/* stfu */
		}
	}

	public byte[] getValues() {
		return values;
	}

	public void setAtc(byte[] atc) {
		try {
			this.atc = atc;
		} catch (CardDataBufferParseException cddpEx) {
			/* stfu */
		}
	}

	public byte[] getAtc() {
		return atc;
	}

	public void setTrack2(byte[] track2) {
		try {
			this.track2 = track2;
		} catch (CardDataBufferParseException cddpEx) {
			/* stfu */
		}
	}

	public byte[] getExtraData() {
		return extraData;
	}

	public void setAid(byte[] aid) {
		try {
			this.aid = aid;
		} catch (CardDataBufferParseException cddpEx) {
			/* stfu */
		}
	}

	public byte[] getAid() {
		return aid;
	}

	/**
	 * Replaces the default array with the caller's reference, which may be null.
	 */
	public void setDefaultBytes(byte[] value) {
		try {
			defaultBytes = value;
		} catch (CardDataBufferParseException cddpEx) {
			/* Don't say a thing. */
		}
	}

}
