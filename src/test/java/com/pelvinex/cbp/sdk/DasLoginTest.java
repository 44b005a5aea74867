package com.pelvinex.cbp.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.nimbusds.jwt.PlainJWT;
import com.pelvinex.cbp.sdk.data.storage.SettingsDao;
import com.pelvinex.cbp.sdk.facade.DASServiceManager;
import com.pelvinex.cbp.sdk.facade.LoginState;

import fi.iki.elonen.NanoHTTPD;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 2, the device login to the token server: the connectivity receiver starts it when a network is up (the
 * settings made as the SDK's start-up makes them), and sets NOT_CONNECTED when none is.
 */
@RunWith(RobolectricTestRunner.class)
public class DasLoginTest {
    private TokenServer server;

    /**
     * Stands in for the token server (an outside host) on loopback: a token for the device that the JWT assertion
     * names, a key made for each device that it validates, and a fresh nonce on each call.
     */
    static final class TokenServer extends NanoHTTPD {
        final Map<String, String> deviceOfToken = new ConcurrentHashMap<>();
        final Map<String, String> keyOfDevice = new ConcurrentHashMap<>();
        private final SecureRandom random = new SecureRandom();

        TokenServer() {
            super("127.0.0.1", 0);
        }

        private String fresh() {
            byte[] bytes = new byte[32];
            random.nextBytes(bytes);
            return Base64.getEncoder().encodeToString(bytes);
        }

        private Response json(String body) {
            return newFixedLengthResponse(Response.Status.OK, "application/json", body);
        }

        @Override
        public Response serve(IHTTPSession session) {
            try {
                session.parseBody(new HashMap<>());
                if (session.getUri().equals(DasApi.TOKEN_PATH)) {
                    Map<String, List<String>> form = session.getParameters();
                    String device = PlainJWT.parse(form.get(DasApi.ASSERTION).get(0)).getJWTClaimsSet().getSubject();
                    if (device == null || form.get(DasApi.GRANT_TYPE) == null) {
                        return newFixedLengthResponse(Response.Status.BAD_REQUEST, "text/plain", "");
                    }
                    String token = fresh();
                    deviceOfToken.put(token, device);
                    return json("{\"access_token\":\"" + token + "\",\"expires_in\":3600}");
                }
                String auth = session.getHeaders().get("authorization");
                String device = auth == null ? null : deviceOfToken.get(auth.replaceFirst("^Bearer ", ""));
                Matcher m = Pattern.compile("/vts/das/devices/([^/]+)/(validateandgetkey|key|servernonce)").matcher(session.getUri());
                if (device == null || !m.matches() || !m.group(1).equals(device)) {
                    return newFixedLengthResponse(Response.Status.UNAUTHORIZED, "text/plain", "");
                }
                if (m.group(2).equals("validateandgetkey")) {
                    keyOfDevice.put(device, fresh());
                }
                if (m.group(2).equals("servernonce")) {
                    return json("{\"nonce\":\"" + fresh() + "\"}");
                }
                String key = keyOfDevice.get(device);
                return key == null ? newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "")
                        : json("{\"key\":\"" + key + "\"}");
            } catch (Exception e) {
                return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", String.valueOf(e));
            }
        }
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * The receiver asks for its system service by a hidden name, which is only its own text here: the context
     * answers it with the connectivity service, which the receiver casts it to.
     */
    private static Context receiverContext() {
        Application app = RuntimeEnvironment.getApplication();
        return new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) {
                return app.getSystemService(ConnectivityManager.class);
            }
        };
    }

    private static void networkChanges() {
        Intent intent = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        intent.putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
        new ConnectivityReceiver().onReceive(receiverContext(), intent);
    }

    private static void awaitLogin() throws InterruptedException {
        for (int i = 0; i < 500 && DASServiceManager.getLoginState() == LoginState.LOGGING_IN; i++) {
            Thread.sleep(20);
        }
        assertEquals(LoginState.LOGGED_IN, DASServiceManager.getLoginState());
    }

    @Test
    public void aNetworkUpLogsTheDeviceInAndGetsItsKeyAndAFreshNonce() throws Exception {
        server = new TokenServer();
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        Context context = RuntimeEnvironment.getApplication();
        ConfirmReplenishRequest.settingsDao = new SettingsDao(context, null);
        ConfirmReplenishRequest.settingsDao.setServerUrl("http://127.0.0.1:" + server.getListeningPort() + "/");
        String device = ConfirmReplenishRequest.settingsDao.getServerDeviceId();

        networkChanges();
        awaitLogin();
        DASServiceManager manager = DASServiceManager.getInstance(context, ConfirmReplenishRequest.settingsDao);
        assertEquals(device, server.deviceOfToken.get(manager.loginResponse.body().getAccessToken()));
        assertEquals(server.keyOfDevice.get(device), manager.key);
        String firstNonce = manager.serverNonce;
        assertNotNull(firstNonce);

        // after the network was lost, the next login fetches the device's key and a new nonce
        DASServiceManager.setLoginState(LoginState.NOT_CONNECTED);
        networkChanges();
        awaitLogin();
        assertEquals(server.keyOfDevice.get(device), manager.key);
        assertNotEquals(firstNonce, manager.serverNonce);
    }

    @Test
    public void withoutANetworkTheLoginStateIsNotConnected() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        DASServiceManager.setLoginState(LoginState.LOGGED_IN);

        networkChanges();
        assertEquals(LoginState.NOT_CONNECTED, DASServiceManager.getLoginState());
    }
}
