package com.pelvinex.cbp.mpqr;

import com.pelvinex.cbp.mpqr.facade.MpqrErrorType;
import com.pelvinex.cbp.mpqr.facade.VisaPaymentMPQRException;

import java.util.HashMap;
import java.util.Map;

/**
 * Useful for parsing any character data encoded as TLV format input.
 * The message is expected to encode the calculated CRC in a string
 * seeded with a constant value
 */
public class MpqrTlvParser {

    public static class CrcException  extends RuntimeException{}

    /**
     * Calculates and returns the CRC value for received
     * mpqr code.
     */
    public static int crc16(final byte[] buffer) {

        int crc = 0xFFFF;
        int polynom = 0x1021;

        try{
            for (int index = 0; index < buffer.length; index++) {
                byte b = buffer[index];
                for (int i = 0; i < 8; i++) {
                    boolean bit = ((b >> (7 - i) & 1) == 1);
                    boolean c15 = ((crc >> 15 & 1) == 1);
                    crc <<= 1;
                    if (c15 ^ bit)
                        crc ^= polynom;
                }
            }
        }catch (MpqrTlvParser.CrcException e){
            return 0;
        }

        crc &= 0xffff;


        return crc;
    }

    /**
     * Parses a MPQR code and returns a map of TAG to its value
     * from the code. Note: if two tags are repeated in the mpqr code,
     * the value of the last one will be returned only.
     */
    public static Map<String, String> parseTlv(String input){
        //HashMap to contain the decoded TLV data
        Map<String, String> tlvValues = new HashMap<String, String>();

        int positionId = 0;
        while (positionId < input.length()) {
            int lengthPosition = positionId + 2;
            try{
                //Tag value(s)
                String tag = input.substring(positionId, lengthPosition);

                //If it's a nested value then add the next 2 characters
                if ((Integer.parseInt(tag, 16) & 0x1F) == 0x1F) {
                    tag += input.substring(lengthPosition, lengthPosition + 2);
                    lengthPosition += 2;
                }

                int dataPosition = lengthPosition + 2;

                //Length value
                int length = Integer.parseInt(input.substring(lengthPosition, dataPosition), 10);

                //Long form: the following (length - 0x80) * 2 characters hold the real length in hex
                if (length > 0x7F) {
                    length -= 0x80;
                    int lengthEnd = (length << 1) + dataPosition;
                    length = Integer.parseInt(input.substring(dataPosition, lengthEnd), 16);
                    dataPosition = lengthEnd;
                }

                //Value
                positionId = length + dataPosition;
                String value = input.substring(dataPosition, positionId);

                tlvValues.put(tag, value);
            }catch(NumberFormatException ne){
                throw  new VisaPaymentMPQRException( MpqrErrorType.INVALID_MPQR_FORMAT );
            }catch(IndexOutOfBoundsException oe){
                throw  new VisaPaymentMPQRException( MpqrErrorType.OUT_OF_BOUNDS );
            }

        }

        return tlvValues;
    }
}
