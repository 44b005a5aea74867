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
import com.pelvinex.cbp.sdk.paywave.ApduCommandBuilder;
import com.pelvinex.cbp.sdk.paywave.ByteUtil;
import com.pelvinex.cbp.sdk.storage.TokenDao2;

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

    public String buildToken(Context context, SQLiteDatabase database, PublicKey issuerEncryptionKey, TokenKey tokenKey) {
        TokenDetails details = tokenDao.getTokenDetails(tokenKey);
        if (!TokenStatus.ACTIVE.getValue().equals(tokenStatus) || details == null || details.getTokenNumber() == null) {
            return null;
        }
        String digits = details.getTokenNumber();
        byte[] pan = ByteUtil.hexToBytes(digits.length() % 2 == 0 ? digits : digits + "F");
        int atc = tokenDao.getAtc(tokenKey) + 1;
        byte[] plain = ApduCommandBuilder.concat(ApduCommandBuilder.tlv(0x5A, pan),
                ApduCommandBuilder.tlv(0x9F36, new byte[] {(byte) (atc >> 8), (byte) atc}),
                ApduCommandBuilder.tlv(0x9F34, new byte[] {(byte) (cvmVerified ? cvmMode.ordinal() : CvmMode.NONE.ordinal())}));
        try {
            Cipher cipher = Cipher.getInstance(issuerEncryptionKey.getAlgorithm());
            cipher.init(Cipher.ENCRYPT_MODE, issuerEncryptionKey);
            return Base64.encodeToString(cipher.doFinal(plain), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new VisaPaymentSDKException(ErrorCodes.CRYPTO_ERROR, e.getMessage());
        }
    }
}
