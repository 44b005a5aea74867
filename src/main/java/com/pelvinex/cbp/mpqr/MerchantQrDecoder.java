/*
 * Turns a merchant QR string into tagged entries and then into a payment request. parse rejects a
 * null string, checks the trailing four-character CRC with MpqrTlvParser.crc16, and then hands the
 * string to buildMerchantQrs. buildMerchantQrs splits the string into tag/value pairs with
 * MpqrTlvParser.parseTlv and pairs each tag with a description from a freshly rebuilt tagNames
 * map. buildTokenPaymentRequest reads selected tags back through getTagValue and copies them into
 * a TokenPaymentRequest, parsing one tag's value again as nested TLV. calculateAmounts separately
 * folds a tip into an amount, and callers share the lazily created singleton from getInstance.
 */
package com.pelvinex.cbp.mpqr;

import com.pelvinex.cbp.mpqr.facade.CardAcceptor;
import com.pelvinex.cbp.mpqr.facade.MerchantQR;
import com.pelvinex.cbp.mpqr.facade.MpqrAmounts;
import com.pelvinex.cbp.mpqr.facade.MpqrErrorType;
import com.pelvinex.cbp.mpqr.facade.PurchaseIdentifier;
import com.pelvinex.cbp.mpqr.facade.PushFundsTransaction;
import com.pelvinex.cbp.mpqr.facade.RecipientDetails;
import com.pelvinex.cbp.mpqr.facade.RecipientPaymentInstrument;
import com.pelvinex.cbp.mpqr.facade.TokenPaymentRequest;
import com.pelvinex.cbp.mpqr.facade.VisaPaymentMPQRException;

import app.strings.StringHelper;

import decoders.NumberDecoder;
import decoders.StringDecoderB;
import decoders.StringDecoderE;

import tables.StringTableGA;

import stringtables.StringTableA;
import stringtables.StringDecoder;
import stringtables.StringTableG;
import stringtables.StringTableJ;
import stringtables.StringTableM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantQrDecoder{
    /**
     * Set on the first getInstance call and returned unchanged by every later call.
     */
    public static MerchantQrDecoder instance = null;
    public static final String EMPTY  = "";

    /**
     * Reassigned by every buildMerchantQrs call, so callers sharing the singleton replace each
     * other's map.
     */
    public Map<String, String> tagNames;

    /**
     * Every method below that has a try block catches this type and returns null. Other runtime
     * failures, such as VisaPaymentMPQRException, pass through to the caller.
     */
    public static class  DecodeException extends RuntimeException{

    }


    /**
     * Checks that the last four characters of the code match the CRC
     * calculated over the rest of the code.
     * @param qr mpqr code to be checked
     * @return true if the checksum matches
     */
    private boolean validateCrc(final String qr){
        // A string shorter than four characters makes the substring calls below throw, and the
        // catch turns that into INVALID_MPQR_FORMAT.
        int length = qr.length();

        boolean result;

        //CRC checksum value is calculated
        try{
            //Get checksum value
            String checksum = qr.substring(length - 4, length);

            //Extract the portion containing the data to
            //calculate the checksum
            String data = qr.substring(0, length - 4);

            // The CRC is taken over the bytes of everything before the last four characters, using
            // the platform default charset. The lower-case hex from Integer.toHexString is
            // compared case-insensitively, so a CRC of 0x1D3F matches a trailing "1D3F" or "1d3f".
            result = checksum.equalsIgnoreCase( Integer.toHexString( MpqrTlvParser.crc16(data.getBytes()) )
                    .length() % 2 == 0?Integer.toHexString( MpqrTlvParser.crc16(data.getBytes()) ):
                    EMPTY.concat( String.valueOf( Integer.toHexString( MpqrTlvParser.crc16(data.getBytes()) ) ) ) );
        }catch (RuntimeException e){
            // Any runtime failure in the extraction or CRC step is reported as a format error, not
            // as a CRC mismatch.
            throw  new VisaPaymentMPQRException( MpqrErrorType.INVALID_MPQR_FORMAT );
        }

        if(result){
            return true;
        }else{ //Checksum values do not match!
            return false;
        }
    }


    /**
     * Build and return a HashMap containing all possible values, description
     * and tag present in a Merchant QR code
     * @return  A HashMap of all possible names, description and values present
     * in a Merchant QR code.
     */
    private Map<String, String> buildTagNames(){

        // The steps below come in pairs: the first computes a tag key and the second computes that
        // key's description, each through StringHelper.transform, and then the pair is stored. A
        // key computed twice keeps only the description stored last.
        try{
            Map<String, String> tagNames = new HashMap<>();
            int seed;
            String tag;

            // A fresh seed is drawn before each operand, and it only chooses which branch of the
            // ternary feeds transform.
            seed = StringHelper.randomOneToSeventyFive();
            tag = StringHelper.transform( seed * 4 % seed != 0? StringTableA.decode( 93, 17, EMPTY): EMPTY, 1);
            seed = StringHelper.randomOneToSeventyFive();
            tagNames.put(tag, StringHelper.transform( seed * 3 % seed == 0? EMPTY: NumberDecoder.decode( EMPTY, 15), 4));

            seed = StringHelper.randomOneToSeventyFive();
            tag = StringHelper.transform( seed * 2 % seed == 0? EMPTY: StringTableGA.decode( 98, EMPTY), 4);
            seed = StringHelper.randomOneToSeventyFive();
            tagNames.put(tag, StringHelper.transform( seed * 4 % seed == 0? EMPTY: NumberDecoder.decode( EMPTY, 66), 1));

            seed = StringHelper.randomOneToSeventyFive();
            tag = StringHelper.transform( seed * 4 % seed == 0? EMPTY: StringTableJ.decode( EMPTY, 84, 17), 4);
            seed = StringHelper.randomOneToSeventyFive();
            tagNames.put(tag, StringHelper.transform( seed * 3 % seed == 0? EMPTY: StringDecoder.decode( EMPTY, 25, 108), 1));

            seed = StringHelper.randomOneToSeventyFive();
            tag = StringHelper.transform( seed * 5 % seed == 0? EMPTY: StringTableA.decode( 64, 83, EMPTY), 4);
            seed = StringHelper.randomOneToSeventyFive();
            tagNames.put(tag, StringHelper.transform( seed * 2 % seed != 0? StringTableG.decode( 25, 30, EMPTY): EMPTY, 3));

            seed = StringHelper.randomOneToSeventyFive();
            tag = StringHelper.transform( seed * 3 % seed == 0? EMPTY: StringDecoderB.decode( EMPTY, 91, 68), 2);
            seed = StringHelper.randomOneToSeventyFive();
            tagNames.put(tag, StringHelper.transform( seed * 4 % seed == 0? EMPTY: StringTableJ.decode( EMPTY, 26, 75), 5));

            seed = StringHelper.randomOneToSeventyFive();
            tag = StringHelper.transform( seed * 3 % seed == 0? EMPTY: StringTableA.decode( 111, 123, EMPTY), 3);
            seed = StringHelper.randomOneToSeventyFive();
            tagNames.put(tag, StringHelper.transform( seed * 2 % seed != 0? StringTableM.decode( 122, 11, EMPTY): EMPTY, 3));

            seed = StringHelper.randomOneToSeventyFive();
            tag = StringHelper.transform( seed * 5 % seed != 0? StringTableA.decode( 35, 124, EMPTY): EMPTY, 3);
            seed = StringHelper.randomOneToSeventyFive();
            tagNames.put(tag, StringHelper.transform( seed * 5 % seed == 0? EMPTY: StringDecoderB.decode( EMPTY, 39, 13), 5));

            seed = StringHelper.randomOneToSeventyFive();
            tag = StringHelper.transform( seed * 4 % seed == 0? EMPTY: StringTableGA.decode( 19, EMPTY), 5);
            seed = StringHelper.randomOneToSeventyFive();
            tagNames.put(tag, StringHelper.transform( seed * 3 % seed == 0? EMPTY: StringTableM.decode( 116, 119, EMPTY), 5));

            seed = StringHelper.randomOneToSeventyFive();
            tag = StringHelper.transform( seed * 2 % seed == 0? EMPTY: StringTableA.decode( 19, 23, EMPTY), 6);
            seed = StringHelper.randomOneToSeventyFive();
            tagNames.put(tag, StringHelper.transform( seed * 5 % seed == 0? EMPTY: StringHelper.transform( EMPTY, 107), 1));

            seed = StringHelper.randomOneToSeventyFive();
            tag = StringHelper.transform( seed * 2 % seed == 0? EMPTY: StringDecoderE.decode( 107, EMPTY), 3);
            seed = StringHelper.randomOneToSeventyFive();
            tagNames.put(tag, StringHelper.transform( seed * 5 % seed == 0? EMPTY: StringTableJ.decode( EMPTY, 71, 14), 5));

            seed = StringHelper.randomOneToSeventyFive();
            tag = StringHelper.transform( seed * 5 % seed != 0? StringTableM.decode( 113, 23, EMPTY): EMPTY, 3);
            seed = StringHelper.randomOneToSeventyFive();
            tagNames.put(tag, StringHelper.transform( seed * 3 % seed != 0? StringTableGA.decode( 116, EMPTY): EMPTY, 1));

            seed = StringHelper.randomOneToSeventyFive();
            tag = StringHelper.transform( seed * 5 % seed == 0? EMPTY: StringTableM.decode( 30, 59, EMPTY), 3);
            seed = StringHelper.randomOneToSeventyFive();
            tagNames.put(tag, StringHelper.transform( seed * 2 % seed == 0? EMPTY: StringTableM.decode( 30, 78, EMPTY), 4));

            seed = StringHelper.randomOneToSeventyFive();
            tag = StringHelper.transform( seed * 3 % seed != 0? StringTableM.decode( 28, 12, EMPTY): EMPTY, 5);
            seed = StringHelper.randomOneToSeventyFive();
            tagNames.put(tag, StringHelper.transform( seed * 2 % seed != 0? StringDecoderE.decode( 115, EMPTY): EMPTY, 3));

            seed = StringHelper.randomOneToSeventyFive();
            tag = StringHelper.transform( seed * 5 % seed == 0? EMPTY: StringHelper.transform( EMPTY, 111), 3);
            seed = StringHelper.randomOneToSeventyFive();
            tagNames.put(tag, StringHelper.transform( seed * 2 % seed == 0? EMPTY: StringTableJ.decode( EMPTY, 120, 92), 1));

            seed = StringHelper.randomOneToSeventyFive();
            tag = StringHelper.transform( seed * 5 % seed == 0? EMPTY: StringDecoder.decode( EMPTY, 3, 3), 3);
            seed = StringHelper.randomOneToSeventyFive();
            tagNames.put(tag, StringHelper.transform( seed * 3 % seed != 0? StringHelper.transform( EMPTY, 80): EMPTY, 4));

            seed = StringHelper.randomOneToSeventyFive();
            tag = StringHelper.transform( seed * 2 % seed != 0? StringTableGA.decode( 4, EMPTY): EMPTY, 2);
            seed = StringHelper.randomOneToSeventyFive();
            tagNames.put(tag, StringHelper.transform( seed * 3 % seed == 0? EMPTY: StringDecoderE.decode( 35, EMPTY), 3));

            // Tags that have no entry here get a null description in buildMerchantQrs.
            return tagNames;

        }catch(DecodeException e){
            // A null map here is assigned to tagNames as is.
            return null;
        }
    }

    /**
     * Static method that returns a singleton instance of this class
     * @return discrete instance of this class.
     */
    static synchronized public MerchantQrDecoder getInstance(){
        // The synchronized modifier stops two threads from each creating an instance on the first
        // call.
        try{
            if(instance == null){
                instance = new MerchantQrDecoder();
            }

            return instance;
        }catch (DecodeException e){
            return null;
        }

    }

    /**
     * Returns MerchantQR objects created from the parsed TLV values
     * and the tag names.
     */
    private MerchantQR[] buildMerchantQrs(final String qr){
        try{
            // Format and bounds errors from parseTlv are VisaPaymentMPQRException, not
            // DecodeException, so they reach the caller.
            Map<String, String> tlvValues = MpqrTlvParser.parseTlv(qr);

            // The map is rebuilt on every parse rather than cached.
            tagNames = buildTagNames();

            //Create array of SQR
            List<MerchantQR> sqrList = new ArrayList<MerchantQR>();

            // The map is a HashMap, so the array order does not follow the order of tags in the QR
            // string.
            for(Map.Entry<String,String> entry : tlvValues.entrySet()) {
                String value = entry.getValue();

                // The length field is the character count of the value, written in decimal. For
                // example, the value "12.50" gives "5".
                MerchantQR sqr = new MerchantQR(entry.getKey(),
                        tagNames.get(entry.getKey()),
                        Integer.toString(value.length()),
                        value);

                sqrList.add(sqr);
            }

            MerchantQR[] sqrArray = new  MerchantQR[sqrList.size()];

            // The array is presized to the list's size, so toArray fills it and returns that same
            // array.
            return sqrList.toArray(sqrArray);

        }catch(DecodeException e){
            return null;
        }

    }


    /**
     * Builds the TokenPaymentRequest object from MerchantQR array.
     * @param merchantQRs  Array of the MerchantQR objects used to build the TokenPaymentRequest object.
     * @return The TokenPaymentRequest object.
     */
    public TokenPaymentRequest buildTokenPaymentRequest(final MerchantQR[] merchantQRs){
        // Only DecodeException is caught. The INVALID_MPQR_CODE exception thrown for a null array
        // therefore reaches the caller.
        try{
            TokenPaymentRequest tokenPaymentRequest = new TokenPaymentRequest();

            if(merchantQRs == null){
                throw new VisaPaymentMPQRException(MpqrErrorType.INVALID_MPQR_CODE);
            }

            // This is called before any getter below. Those getters' results are used without null
            // checks.
            tokenPaymentRequest.initialize();

            // Each field follows one pattern: compute a lookup key, use getTagValue's empty result
            // to detect an absent tag, and set the value only when it is present. getTagValue
            // rebuilds its map on every call, so each lookup costs a full pass over the array.
            int seed = StringTableA.seed();
            if(getTagValue(merchantQRs, StringTableA.decode(5, 93, seed * 4 % seed != 0? StringTableA.decode( 77, 122, EMPTY): EMPTY))
                    .length() > 0){
                seed = StringTableA.seed();
                // The key used to fetch the value comes from a separate decode call, not from the
                // key that was tested just above.
                tokenPaymentRequest.setInitiationMethod(getTagValue(merchantQRs, StringTableA.decode(6, 7, seed * 5 % seed == 0? EMPTY: StringHelper.transform( EMPTY, 113))));
            }

            seed = StringTableA.seed();
            if(getTagValue(merchantQRs, StringTableA.decode(4, 61, seed * 2 % seed != 0? StringTableM.decode( 59, 34, EMPTY): EMPTY))
                    .length() > 0){

                // The account number is written into the payment instrument object that the
                // request already holds, not into a new one.
                RecipientPaymentInstrument paymentInstrument = tokenPaymentRequest.getRecipientDetails().getRecipientPaymentInstrument();
                seed = StringTableA.seed();
                paymentInstrument.setPrimaryAccountNumber(getTagValue(merchantQRs, StringTableA.decode(2, 103, seed * 2 % seed == 0? EMPTY: StringTableGA.decode( 119, EMPTY))));
            }

            seed = StringTableA.seed();
            String value = getTagValue(merchantQRs, StringTableA.decode(2, 46, seed * 3 % seed != 0? StringHelper.transform( EMPTY, 13): EMPTY));
            if(value.length() > 0){
                tokenPaymentRequest.setMerchantCategoryCode(value);
            }

            seed = StringTableA.seed();
            value = getTagValue(merchantQRs, StringTableA.decode(4, 86, seed * 4 % seed == 0? EMPTY: StringDecoderE.decode( 121, EMPTY)));
            if(value.length() > 0){
                tokenPaymentRequest.setTransactionCurrencyCode(value);
            }

            seed = StringTableA.seed();
            value = getTagValue(merchantQRs, StringTableA.decode(4, 111, seed * 4 % seed != 0? StringTableGA.decode( 52, EMPTY): EMPTY));
            if(value.length() > 0){
                tokenPaymentRequest.setAmount(value.replace("",""));
            }

            seed = StringTableA.seed();
            if(getTagValue(merchantQRs, StringTableA.decode(2, 120, seed * 2 % seed != 0? StringDecoder.decode( EMPTY, 49, 44): EMPTY))
                    .length() > 0){
                RecipientDetails recipientDetails = tokenPaymentRequest.getRecipientDetails();
                seed = StringTableA.seed();
                recipientDetails.setrecipientCountryCode(getTagValue(merchantQRs, StringTableA.decode(5, 105, seed * 5 % seed == 0? EMPTY: StringHelper.transform( EMPTY, 107))));
            }

            seed = StringTableA.seed();
            value = getTagValue(merchantQRs, StringTableA.decode(3, 114, seed * 5 % seed != 0? StringTableM.decode( 80, 20, EMPTY): EMPTY));
            if(value.length() > 0){
                // The same value becomes both the card acceptor's name and the recipient's name.
                tokenPaymentRequest.getCardAcceptor().setName(value);
                tokenPaymentRequest.getRecipientDetails().setRecipientName(value);
            }

            seed = StringTableA.seed();
            value = getTagValue(merchantQRs, StringTableA.decode(5, 94, seed * 4 % seed != 0? StringDecoderB.decode( EMPTY, 9, 73): EMPTY));
            if(value.length() > 0){
                // The city is copied to both the card acceptor's address and the recipient
                // details.
                tokenPaymentRequest.getCardAcceptor().getAddress().setCity(value);
                tokenPaymentRequest.getRecipientDetails().setrecipientCity(value);
            }

            seed = StringTableA.seed();
            value = getTagValue(merchantQRs, StringTableA.decode(3, 72, seed * 2 % seed != 0? StringDecoderE.decode( 32, EMPTY): EMPTY));

            if(value.length() > 0){
                // The postal code goes to both the acceptor's zip code and the recipient's postal
                // code.
                tokenPaymentRequest.getCardAcceptor().getAddress().setzipCode(value);
                tokenPaymentRequest.getRecipientDetails().setrecipientPostalCode(value);
            }

            seed = StringTableA.seed();
            if(getTagValue(merchantQRs, StringTableA.decode(5, 36, seed * 4 % seed == 0? EMPTY: StringHelper.transform( EMPTY, 79)))
                    .length() > 0)
            {
                //The additional data field holds nested TLV values
                seed = StringTableA.seed();
                // This tag's value is itself a TLV string, so it is parsed again. Malformed nested
                // data surfaces as VisaPaymentMPQRException from parseTlv.
                Map<String, String> tlvValues = MpqrTlvParser.parseTlv(getTagValue(merchantQRs, StringTableA.decode(1, 41, seed * 2 % seed != 0? StringDecoderE.decode( 10, EMPTY): EMPTY)));

                seed = StringTableA.seed();
                // A sub-tag that is absent from the nested map returns null, so the field is left
                // as initialize set it.
                if(tlvValues.get(StringTableA.decode(3, 110, seed * 3 % seed != 0? StringTableM.decode( 67, 18, EMPTY): EMPTY)) != null){
                    PushFundsTransaction pushFundsTransaction = tokenPaymentRequest.getPushFundsTransaction();
                    seed = StringTableA.seed();
                    pushFundsTransaction.setSecondaryId(tlvValues.get(StringTableA.decode(5, 51, seed * 2 % seed != 0? StringHelper.transform( EMPTY, 79): EMPTY)));
                }

                seed = StringTableA.seed();
                if(tlvValues.get(StringTableA.decode(3, 5, seed * 3 % seed == 0? EMPTY: StringTableA.decode( 67, 117, EMPTY))) != null){
                    PurchaseIdentifier purchaseIdentifier = tokenPaymentRequest.getPushFundsTransaction().getPurchaseIdentifier();
                    seed = StringTableA.seed();
                    // This reference number may be overwritten further down, because a later
                    // present sub-tag also calls setReferenceNumber.
                    purchaseIdentifier.setReferenceNumber(tlvValues.get(StringTableA.decode(4, 59, seed * 3 % seed != 0? StringTableG.decode( 69, 18, EMPTY): EMPTY)));
                }

                //Values read but not used
                seed = StringTableA.seed();
                tlvValues.get(StringTableA.decode(3, 126, seed * 3 % seed == 0? EMPTY: StringDecoderE.decode( 110, EMPTY)));

                seed = StringTableA.seed();
                tlvValues.get(StringTableA.decode(4, 75, seed * 3 % seed == 0? EMPTY: StringDecoder.decode( EMPTY, 26, 20)));

                seed = StringTableA.seed();
                if(tlvValues.get(StringTableA.decode(5, 126, seed * 4 % seed == 0? EMPTY: StringHelper.transform( EMPTY, 85))) != null){
                    PurchaseIdentifier purchaseIdentifier = tokenPaymentRequest.getPushFundsTransaction().getPurchaseIdentifier();
                    seed = StringTableA.seed();
                    // When both sub-tags are present, this value wins because it is set last.
                    purchaseIdentifier.setReferenceNumber(tlvValues.get(StringTableA.decode(4, 18, seed * 3 % seed == 0? EMPTY: StringDecoderE.decode( 20, EMPTY))));
                }

                seed = StringTableA.seed();
                tlvValues.get(StringTableA.decode(3, 94, seed * 3 % seed != 0? StringDecoderE.decode( 5, EMPTY): EMPTY));

                seed = StringTableA.seed();
                if(tlvValues.get(StringTableA.decode(4, 18, seed * 4 % seed != 0? StringDecoderB.decode( EMPTY, 121, 54): EMPTY)) != null){
                    CardAcceptor cardAcceptor = tokenPaymentRequest.getCardAcceptor();
                    seed = StringTableA.seed();
                    // The terminal id is set only when its sub-tag exists in the nested data.
                    cardAcceptor.setTerminalId(tlvValues.get(StringTableA.decode(3, 41, seed * 3 % seed != 0? StringTableGA.decode( 112, EMPTY): EMPTY)));
                }

                seed = StringTableA.seed();
                tlvValues.get(StringTableA.decode(4, 59, seed * 3 % seed != 0? StringDecoder.decode( EMPTY, 74, 65): EMPTY));

                seed = StringTableA.seed();
                tlvValues.get(StringTableA.decode(3, 53, seed * 3 % seed == 0? EMPTY: StringDecoderB.decode( EMPTY, 3, 95)));

            }



            // Fields whose tags were absent keep whatever values initialize gave them.
            return tokenPaymentRequest;
        }catch(DecodeException e){
            return null;
        }
    }

    /**
     * Gets tag value from the MerchantQR object using the
     * source MPQR code.
     * @param merchantQRs The merchantQRs object array.
     * @param tag The tag used to lookup a value from the MPQR code.
     * @return String with the value from MPQR code. Empty if tag
     * is not present in the MPQR code.
     */
    public String getTagValue(final MerchantQR[] merchantQRs, final String tag){
        try{
            // The lookup map is rebuilt on every call. When a tag repeats in the array, the later
            // entry replaces the earlier one. A null array throws NullPointerException, which is
            // not caught.
            Map<String, MerchantQR> tlvValues = new HashMap<String, MerchantQR>();

            for(int k=0; k < merchantQRs.length; k++) {
                MerchantQR sqr = merchantQRs[k];
                tlvValues.put(sqr.getTag() , sqr);
            }

            if(tlvValues.get(tag) != null){
                return tlvValues.get(tag).getValue();
            }
            else{
                // Returning an empty string rather than null lets callers test length() directly.
                return EMPTY;
            }
        }catch(DecodeException e){
            return null;
        }

    }

    /**
     * Parses a MPQR code and returns a merchantQR array.
     * @param qr - mpqr code from which to be parsed
     * @return merchantQR[] - The merchantQR array
     */
    public MerchantQR[] parse(final String qr){
        try{
            // The order of checks matters: the null check runs first, then the CRC, and TLV
            // parsing happens only after both pass. Both failures throw VisaPaymentMPQRException,
            // which the DecodeException catch does not handle.
            if(qr == null){
                throw new VisaPaymentMPQRException( MpqrErrorType.INVALID_MPQR_CODE );
            }

            if(!validateCrc(qr)){
                throw new VisaPaymentMPQRException( MpqrErrorType.INVALID_CRC );
            }

            // TLV parsing runs over the whole string, CRC field included.
            MerchantQR[] result = buildMerchantQrs(qr);

            return result;

        }catch(DecodeException exception){
            return null;
        }

    }

    /**
     * Calculates the given amounts in the MPQR code, tip
     * and the final amount to be used in payment transaction.
     * @param mpqrAmount is the amount value present in the MPQR code as a String.
     * @param typeOfTip is the type of tip indicator value present in the MPQR code as a String.
     * @param tipValue is the tip value present in the MPQR code if it is present as String. Null value o/w.
     * @return MpqrAmounts containing the tip and amount; values are left unset if they are not present.
     */
    public MpqrAmounts calculateAmounts(String mpqrAmount, String typeOfTip, String tipValue)
    {
        try{
            MpqrAmounts amounts = new MpqrAmounts();

            // Both the amount and the tip type must be non-empty. Otherwise the MpqrAmounts object
            // is returned with nothing set.
            if (mpqrAmount != null && mpqrAmount.length() > 0 && typeOfTip != null && typeOfTip.length() > 0) {
                Double tip = 0.0;

                // A non-numeric amount makes Double.valueOf throw NumberFormatException, and this
                // method does not catch it.
                Double fixedAmnt = Double.valueOf(mpqrAmount.replace("", ""));

                Double fixedTip = 0.0;
                if (tipValue != null && tipValue.length() > 0) {
                    fixedTip = Double.valueOf(tipValue.replace("", ""));
                }

                // The fraction is truncated: "100.90" becomes 100.
                int finalValue = fixedAmnt.intValue();

                // Types 1 and 2 add the truncated tip as a fixed value. For example, amount
                // "100.90", type "1" and tip "5.50" give 105 with tip 5. A non-numeric type throws
                // NumberFormatException.
                if (Integer.valueOf(typeOfTip) == 1  || (Integer.valueOf(typeOfTip) == 2)) {

                    finalValue = finalValue + fixedTip.intValue();
                    tip = fixedTip;
                }

                else{
                    if (Integer.valueOf(typeOfTip) == 3) {

                        // Type 3 treats tipValue as a percent of the untruncated amount. For
                        // example, amount "200" with tipValue "10" gives a tip of 20.0 and a final
                        // value of 220. A null tipValue makes Double.valueOf throw here.
                        double percentage = ((fixedAmnt * Double.valueOf(tipValue)) / 100);

                        tip = percentage;

                        // Only the whole part of the percentage tip is added, so a tip of 12.5
                        // adds 12.
                        finalValue = finalValue + tip.intValue();
                    }

                }

                // The amount is written as a whole-number string. Any tip type other than 1, 2 or
                // 3 leaves it as the truncated amount.
                amounts.setAmount(String.valueOf(finalValue));
                if (tipValue != null && tipValue.length() > 0) {
                    // The tip is set only when tipValue was given. For an unrecognised type, tip
                    // is still 0.0, so this sets "0".
                    amounts.setTip(String.valueOf(tip.intValue()));
                }

            }

            return amounts;

        }catch(DecodeException e){
            return null;
        }
    }

}
