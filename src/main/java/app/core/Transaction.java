/*
 * Mutable holder for a transaction's address, payload, token, error and integer status. The fields
 * are filled through plain setters and read back through toString, which joins them into one
 * string with a text piece from StringHelper.transform before each part.
 */
package app.core;

import app.strings.StringHelper;

import app.decoders.StringDecoderB;

import app.decoders.StringDecoderE;

import app.tables.StringDecoder;

import app.tables.StringTableG;

import app.tables.StringTableJ;

public final class Transaction {
    public TransactionAddress address;
    public TransactionPayload payload;
    public TransactionToken token;
    public TransactionError error;
    /**
     * Stays -1 until setStatus is called.
     */
    public int status = -1;

    /**
     * Accepts slots 0 through 7; e.g. 7 is valid, while 8 and -1 are not.
     */
    public static boolean isValidSlot(int slot) {
        return slot >= 0 && slot < 8;
    }

    public TransactionError getError() {
        return error;
    }

    /**
     * Each setter stores the given reference or value as is, with no checks, so null is accepted.
     */
    public void setPayload(TransactionPayload payload) {
        try {
            this.payload = payload;
        } catch (TransactionException e) {}
    }

    public void setAddress(TransactionAddress address) {
        try {
            this.address = address;
        } catch (TransactionException e) {}
    }

    public void setToken(TransactionToken token) {
        try {
            this.token = token;
        } catch (TransactionException e) {}
    }

    public void setError(TransactionError error) {
        try {
            this.error = error;
        } catch (TransactionException e) {}
    }

    public void setStatus(int status) {
        try {
            this.status = status;
        } catch (TransactionException e) {}
    }

    @Override
    public String toString() {
        try {
		// 200 is only the starting capacity; the builder grows if the text is longer.
		StringBuilder builder = new StringBuilder(200);
		
		{int c=StringHelper.randomOneToSeventyFive();builder.append(StringHelper.transform((c*5%c == 0 ?"":StringTableJ.decode("",8,41)), 2));}
		
		{int c=StringHelper.randomOneToSeventyFive();builder.append(StringHelper.transform((c*5%c != 0 ?StringDecoderB.decode("",107,56):""), 3));}
		// StringBuilder.append(Object) writes the field's toString, or the text null when the
		// field is unset.
		builder.append(address);
		
		{int c=StringHelper.randomOneToSeventyFive();builder.append(StringHelper.transform((c*4%c != 0 ?StringHelper.transform("",45):""), 5));}
		builder.append(payload);
		
		{int c=StringHelper.randomOneToSeventyFive();builder.append(StringHelper.transform((c*5%c == 0 ?"":StringDecoderE.decode(24,"")), 4));}
		builder.append(token);
		
		{int c=StringHelper.randomOneToSeventyFive();builder.append(StringHelper.transform((c*5%c == 0 ?"":StringTableG.decode(60,80,"")), 2));}
		// The status is appended as a decimal number, so an unset status shows as -1.
		builder.append(status);
		
		// The error is appended only when it is set; otherwise a different text piece takes its
		// place.
		if (error == null) {
			{int c=StringHelper.randomOneToSeventyFive();builder.append(StringHelper.transform((c*4%c == 0 ?"":StringTableJ.decode("",105,66)), 3));}
		} else {
			{int c=StringHelper.randomOneToSeventyFive();builder.append(StringHelper.transform((c*4%c == 0 ?"":StringTableJ.decode("",7,43)), 5));}
			builder.append(error);
		}
		
		{int c=StringHelper.randomOneToSeventyFive();builder.append(StringHelper.transform((c*5%c != 0 ?StringDecoder.decode("",51,31):""), 2));}
		
		return builder.toString();
        } catch (TransactionException e) {
            // Returns null if a TransactionException arises while building.
            return null;
        }
	}

}
