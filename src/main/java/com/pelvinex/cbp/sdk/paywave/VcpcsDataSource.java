package com.pelvinex.cbp.sdk.paywave;

import android.content.Context;
import android.net.ConnectivityManager;

import com.pelvinex.cbp.sdk.crypto.CryptoService;
import com.pelvinex.cbp.sdk.data.storage.TokenPolicy;
import com.pelvinex.cbp.sdk.storage.TokenRepository;
import com.pelvinex.cbp.sdk.storage.TokenSession;
import com.pelvinex.cbp.sdk.storage.TvlStore;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.config.RuntimeGuard;

import app.strings.StringHelper;

import codec.OffsetCodec;
import codec.StringCodec;
import codec.TextCodec;

import scramble.CodeScrambler;
import scramble.StringScrambler;

/**
 * TokenStore implementation that delegates to the session, repository,
 * recorder and crypto layers.
 */
public class VcpcsDataSource implements TokenStore {

    /**
     * TAG holds the simple name of the TokenStore interface, not of this class.
     */
    public static final String TAG;

    static {
        String tag = null;
        try {
            tag = TokenStore.class.getSimpleName();
        } catch (VcpcsDataSourceNullGuard e) {
        }
        TAG = tag;
    }

    public TokenSession session;
    public TokenRepository repository;
    public TvlStore sink;
    public TokenPolicy policy;
    public CryptoService cryptoService;

    /**
     * References are stored as given with no null check. Each method catches only
     * VcpcsDataSourceNullGuard and returns null, 0 or nothing. Any other runtime exception,
     * including a NullPointerException from a null collaborator, reaches the caller.
     */
    public VcpcsDataSource(TokenSession session, TokenRepository repository,
                           TvlStore sink, TokenPolicy policy,
                           CryptoService cryptoService) {
        this.session = session;
        this.repository = repository;
        this.sink = sink;
        this.policy = policy;
        this.cryptoService = cryptoService;
    }

    // ----------------------------------------------------------------
    // TokenStore implementation
    // ----------------------------------------------------------------

    @Override
    public String getSessionId(Context context, TokenKey tokenKey) {
        // Null comes back only through the guard; null token details from getTokenDetails throw
        // NullPointerException instead.
        try {
            return session.getTokenDetails(tokenKey).getTokenId();
        } catch (VcpcsDataSourceNullGuard e) {
            return null;
        }
    }

    @Override
    public void storePayload(TokenKey tokenKey, String sessionId, byte[] payloadBytes) {
        try {
            com.pelvinex.cbp.sdk.model.TokenPayload payload =
                    new com.pelvinex.cbp.sdk.model.TokenPayload(tokenKey, sessionId, payloadBytes);
            repository.insert(payload);
        } catch (VcpcsDataSourceNullGuard e) {
        }
    }

    /**
     * Signs with the session MAC key. With no active network or no attestation, and
     * policy.values() true, it takes the valueOf path. Otherwise signData runs, and its
     * attestation public key and session key are both null when there is no attestation.
     */
    @Override
    public byte[] signPayload(Context context, TokenKey tokenKey, byte[] inputData) {
        try {
            // The selector is 1 when RuntimeGuard holds a session key, else 0.
            byte[] macKey = session.valueOf(tokenKey, RuntimeGuard.getSessionKey() == null ? 0 : 1).getMacKey();
            int seed = StringHelper.seed();
            // The first literal is decoded whenever seed is nonzero and seed * 2 does not
            // overflow. A zero seed throws ArithmeticException, which the guard catch does not
            // handle.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                    StringHelper.decode(seed * 2 % seed == 0 ? "4;? .+1+)5-/"
                            : CodeScrambler.decode(111, 119, "\ud866\udf5c"), 4));

            if (cm.getActiveNetworkInfo() == null || RuntimeGuard.getAttestation() == null) {
                // When policy.values() is false, the call falls through to the attested path even
                // without network or attestation.
                if (policy.values()) {
                    // No network or no attestation
                    return cryptoService.valueOf(context, macKey, inputData);
                }
            }

            byte[] confirmData = null;
            byte[] storedKey = null;
            if (RuntimeGuard.getAttestation() != null) {
                confirmData = RuntimeGuard.getAttestation().getPublicKey();
                storedKey = RuntimeGuard.getSessionKey();
            }
            return cryptoService.signData(context, macKey, inputData, confirmData, storedKey);
        } catch (VcpcsDataSourceNullGuard e) {
            return null;
        }
    }

    @Override
    public int updateState(Context context, TokenKey tokenKey, int delta) {
        try {
            // A guarded failure also returns 0, which callers cannot tell apart from a real result
            // of 0.
            return session.updateCounter(context, tokenKey, delta);
        } catch (VcpcsDataSourceNullGuard e) {
            return 0;
        }
    }

    @Override
    public void removeSession(Context context, TokenKey tokenKey) {
        try {
            session.removeSession(context, tokenKey);
        } catch (VcpcsDataSourceNullGuard e) {
        }
    }

    @Override
    public void logError(Exception exception) {
        if (exception != null) {
            try {
                exception.getMessage();
            } catch (VcpcsDataSourceNullGuard e) {
            }
        }
    }

    /**
     * Same flow as signPayload. ReplenishAckRequest is the fallback and encryptSecure is the
     * attested call.
     */
    @Override
    public byte[] encryptSecurely(Context context, TokenKey tokenKey, byte[] inputData) {
        try {
            byte[] macKey = session.valueOf(tokenKey, RuntimeGuard.getSessionKey() == null ? 0 : 1).getMacKey();
            int seed = StringCodec.seed();
            // Same branch rule as in signPayload, with a multiplier of 3.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                    StringCodec.decode(5, seed * 3 % seed == 0 ? "ib~}szhvtl|r"
                            : TextCodec.decode("4s\u007fc!*p5s|6fk848$ an .9.9!3>-!bnphk1", 125)));

            if (cm.getActiveNetworkInfo() == null || RuntimeGuard.getAttestation() == null) {
                if (policy.values()) {
                    return cryptoService.ReplenishAckRequest(context, macKey, inputData);
                }
            }

            byte[] confirmData = null;
            byte[] storedKey = null;
            if (RuntimeGuard.getAttestation() != null) {
                confirmData = RuntimeGuard.getAttestation().getPublicKey();
                storedKey = RuntimeGuard.getSessionKey();
            }
            return cryptoService.encryptSecure(context, macKey, inputData, confirmData, storedKey);
        } catch (VcpcsDataSourceNullGuard e) {
            return null;
        }
    }

    @Override
    public void recordTlv(Context context, TokenKey tokenKey,
                          com.pelvinex.cbp.sdk.payload.tlv.TlvPayload tlvPayload) {
        try {
            sink.saveEntry(tokenKey, tlvPayload, policy.getMaxRecords());
        } catch (VcpcsDataSourceNullGuard e) {
        }
    }

    /**
     * Same flow again. MAC key and IV come from one SessionKeys lookup, and only the fallback also
     * passes keys.getPayload().
     */
    @Override
    public byte[] encryptWithKeys(Context context, TokenKey tokenKey, byte[] inputData,
                                  byte[] cleartextId, byte[] sessionId,
                                  byte[] wrappingKey, String algorithm) {
        try {
            com.pelvinex.cbp.sdk.keys.SessionKeys keys = session.valueOf(tokenKey, RuntimeGuard.getSessionKey() == null ? 0 : 1);
            byte[] macKey = keys.getMacKey();
            byte[] iv = keys.getIv();
            int seed = StringScrambler.seed();
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                    StringScrambler.decode(57, 2, seed * 2 % seed == 0 ? "fq9~,a/};ok!"
                            : OffsetCodec.decode("e3trf2'v}6vub}$\"h2=r1it=43%!h3qsahus", 73, 32)));

            if (cm.getActiveNetworkInfo() == null || RuntimeGuard.getAttestation() == null) {
                if (policy.values()) {
                    return cryptoService.ConfirmReplenishRequest(context, macKey,
                            inputData, cleartextId, sessionId, wrappingKey,
                            iv, algorithm, keys.getPayload());
                }
            }

            byte[] confirmData = null;
            byte[] storedKey = null;
            if (RuntimeGuard.getAttestation() != null) {
                confirmData = RuntimeGuard.getAttestation().getPublicKey();
                storedKey = RuntimeGuard.getSessionKey();
            }
            return cryptoService.encryptPayload(context, macKey,
                    inputData, cleartextId, sessionId, wrappingKey,
                    iv, algorithm, confirmData, storedKey);
        } catch (VcpcsDataSourceNullGuard e) {
            return null;
        }
    }
}
