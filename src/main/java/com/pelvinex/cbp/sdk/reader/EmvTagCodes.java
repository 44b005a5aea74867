/*
 * Lists EMV tag numbers as short constants, which TlvNode searches match against TlvNode.tag.
 * Casting narrows two-byte tags above 0x7FFF, so they are stored as negative shorts. Compare them
 * only with values cast the same way, not with int literals.
 */
package com.pelvinex.cbp.sdk.reader;

public interface EmvTagCodes {
    short FCI_TEMPLATE = (short) 0x6F;
    short FCI_PROPRIETARY_TEMPLATE = (short)0xA5;
    /**
     * 0xBF0C is 48908, which the cast turns into -16628; TlvNode stores parsed tags as shorts, so
     * the two still compare equal.
     */
    short FCI_DISCRETIONARY = (short) 0xBF0C;
    short DF_NAME = (short) 0x84;
    short PDOL = (short) 0x9F38;
    short CARD_TRANSACTION_QUALIFIERS = (short) 0x9F6C;
    short AMOUNT_AUTHORIZED = (short)0x9F02;
    short VALUES_TAG = (short)0x94;
    short TOKEN_INFO = (short)0x5F24;
    short MAC = (short)0x9F69;
    short ENCRYPTION_METADATA = (short)0x9F48;
    short TVLS = (short)0x93;
    short TRACK2 = (short)0x57;
    short CA_PUBLIC_KEY_INDEX = (short)0x8F;
    short ISSUER_PUBLIC_KEY_CERTIFICATE = (short)0x90;
    short SDA_TAG_LIST = (short)0x9F4A;
    short SIGNATURE_DATA = (short)0x9F47;
    short ISSUER_AUTH_DATA = (short)0x91;
    short PRIORITY_INDICATOR = (short)0x87;
    short APPLICATION_TEMPLATE = (short)0x61;
    short APPLICATION_PAN = (short)0x5A;
    short APP_LABEL = (short)0x50;
    short AID = (short)0x4F;
    short APP_PREFERRED_NAME = (short)0x9F12;

    short SET_TVLS = (short)0x9F46;
    short ISSUER_PUBLIC_KEY_REMAINDER = (short)0x92;
    short SET_SIGNATURE = (short)0x9F49;
    short SET_MAC = (short)0x9F4B;
    short SET_ENCRYPTION_METADATA = (short)0x9F36;

    short VALUE_OF_TAG = (short)0x9F66;

}
