package com.pelvinex.cbp.sdk.facade;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.pelvinex.cbp.external.common.PaymentDataRequest;
import com.pelvinex.cbp.external.version.VisaSDKVersion;
import com.pelvinex.cbp.mpqr.facade.MerchantQR;
import com.pelvinex.cbp.mpqr.facade.MpqrAmounts;
import com.pelvinex.cbp.mpqr.facade.TokenPaymentRequest;
import com.pelvinex.cbp.sdk.facade.data.CVMPriority;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.reader.TapToEnroll;

import java.security.PublicKey;
import java.util.List;

/**
 * The card SDK's facade, as AbstractCardEnabler (VisaPaymentSDKImpl) implements it.
 */
public interface VisaPaymentSDK {
    MpqrAmounts calculateAmountAndTip(String amount, String tipIndicator, String tipValue);

    PaymentDataRequest constructPaymentDataRequest(Context context, TokenKey key, String encryptionMetaData,
            String clientPaymentDataId, String transactionType);

    TokenPaymentRequest constructTokenPaymentRequest(MerchantQR[] mpqrs);

    MerchantQR[] decodeMpqrCode(String mpqrCodeBase64);

    boolean deselectCard(Context context);

    void disableOfflinePayment(Context context);

    void enableCustomTransit(Context context, boolean customFastTransit);

    void enableOfflinePayment(Context context);

    String generateConsumerDeviceQR(Context context, SQLiteDatabase writableDatabase, PublicKey issuerEncryptionKey,
            TokenKey tokenKey);

    String getDeviceId(Context context);

    List getListOfODATokensForReplenishment(Context context);

    List getListOfTokensForReplenishment(Context context);

    int getMaxTvlRecords(Context context);

    VisaSDKVersion getVersion(Context context);

    void initTokenMigration(Context context, TokenMigrationService migrationService, Activity activity);

    boolean isCustomTransitSupported(Context context);

    boolean isOfflinePaymentSupported(Context context);

    boolean isSessionAvailable();

    boolean isTokenReadyForReplenishment(Context context, TokenKey tokenKey);

    boolean isTokenRepersoComplete(Context context);

    void onBoardDevicePerso(Context context);

    void onBoardDevicePerso(Context context, String deviceId);

    TapToEnroll retrievePanFromContactlessCard(Context context, Activity activity, SQLiteDatabase database,
            PublicKey publicKey, RetrievePanCallback callback);

    boolean setCVMPriorityList(Context context, CVMPriority priority);

    void setCheckStatusPeriod(Context context, long period);
}
