package com.pelvinex.cbp.sdk;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.pelvinex.cbp.sdk.crypto.CryptoService;
import com.pelvinex.cbp.sdk.data.storage.SettingsDao;
import com.pelvinex.cbp.sdk.facade.data.CvmMode;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.facade.data.TokenStatus;
import com.pelvinex.cbp.sdk.facade.exception.VisaPaymentSDKException;
import com.pelvinex.cbp.sdk.model.TokenDetails;
import com.pelvinex.cbp.sdk.storage.TokenDao2;

import java.io.ByteArrayOutputStream;
import java.security.PublicKey;

import javax.crypto.Cipher;

/**
 * The consumer device QR of generateConsumerDeviceQR: for an active token, the EMV tags of its number (5A), its
 * next transaction counter (9F36) and the cardholder verification done (9F34, CvmMode's position), encrypted with
 * the issuer's key and Base64-encoded. No QR (null) for a token that is not active.
 */
public class TokenRequestBuilder {
    private final TokenDao2 tokenDao;
    private final String tokenStatus;
    private final boolean cvmVerified;
    private final CvmMode cvmMode;

    public TokenRequestBuilder(TokenDao2 tokenDao, SettingsDao settingsDao, CryptoService cryptoService, String tokenStatus,
            boolean cvmVerified, CvmMode cvmMode) {
        this.tokenDao = tokenDao;
        this.tokenStatus = tokenStatus;
        this.cvmVerified = cvmVerified;
        this.cvmMode = cvmMode;
    }

    private static void tlv(ByteArrayOutputStream out, int tag, byte[] value) {
        if (tag > 0xFF) {
            out.write(tag >> 8);
        }
        out.write(tag);
        out.write(value.length);
        out.write(value, 0, value.length);
    }

    public String buildToken(Context context, SQLiteDatabase database, PublicKey issuerEncryptionKey, TokenKey tokenKey) {
        TokenDetails details = tokenDao.getTokenDetails(tokenKey);
        if (!TokenStatus.ACTIVE.getValue().equals(tokenStatus) || details == null || details.getTokenNumber() == null) {
            return null;
        }
        String digits = details.getTokenNumber();
        byte[] pan = new byte[(digits.length() + 1) / 2];
        for (int i = 0; i < pan.length * 2; i++) {
            int nibble = i < digits.length() ? Character.digit(digits.charAt(i), 10) : 0xF;
            pan[i / 2] |= (byte) (i % 2 == 0 ? nibble << 4 : nibble);
        }
        int atc = tokenDao.getAtc(tokenKey) + 1;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        tlv(out, 0x5A, pan);
        tlv(out, 0x9F36, new byte[] {(byte) (atc >> 8), (byte) atc});
        tlv(out, 0x9F34, new byte[] {(byte) (cvmVerified ? cvmMode.ordinal() : CvmMode.NONE.ordinal())});
        try {
            Cipher cipher = Cipher.getInstance(issuerEncryptionKey.getAlgorithm());
            cipher.init(Cipher.ENCRYPT_MODE, issuerEncryptionKey);
            return Base64.encodeToString(cipher.doFinal(out.toByteArray()), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new VisaPaymentSDKException(ErrorCodes.CRYPTO_ERROR, e.getMessage());
        }
    }
}
