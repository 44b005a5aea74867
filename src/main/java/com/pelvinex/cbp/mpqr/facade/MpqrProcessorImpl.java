package com.pelvinex.cbp.mpqr.facade;

import com.pelvinex.cbp.mpqr.MerchantQrDecoder;

import java.util.Base64;

/**
 * The merchant QR entry points of the SDK, handed on to MerchantQrDecoder.
 */
public class MpqrProcessorImpl {

    /**
     * Decodes a Base64 merchant QR code and parses its TLV entries.
     */
    public MerchantQR[] decodeMpqrCode(final String mpqrCodeBase64) {
        final String qr;
        try {
            qr = new String(Base64.getDecoder().decode(mpqrCodeBase64));
        } catch (IllegalArgumentException e) {
            throw new VisaPaymentMPQRException(MpqrErrorType.INVALID_MPQR_FORMAT);
        }
        return MerchantQrDecoder.getInstance().parse(qr);
    }

    public TokenPaymentRequest constructTokenPaymentRequest(final MerchantQR[] mpqrs) {
        return MerchantQrDecoder.getInstance().buildTokenPaymentRequest(mpqrs);
    }

    public MpqrAmounts calculateAmountAndTip(final String amount, final String tipIndicator, final String tipValue) {
        return MerchantQrDecoder.getInstance().calculateAmounts(amount, tipIndicator, tipValue);
    }
}
