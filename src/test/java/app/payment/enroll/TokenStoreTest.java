package app.payment.enroll;

import static org.junit.Assert.assertEquals;

import app.bridge3.TokenListHandler;
import app.payment.wallet.MethodRef;

import com.pelvinex.cbp.sdk.facade.data.TokenKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3 of issue 11: the enrolled tokens that TokenStore keeps in the session's storage, as the wallet lists them. */
@RunWith(RobolectricTestRunner.class)
public class TokenStoreTest {

    @Test
    public void enrolledTokensAreMappedToTheirKeysListedOnceAndRemoved() {
        TokenStore store = TokenStore.getInstance();
        store.storeMapping("tok-1", new TokenKey(41L));
        store.storeMapping("tok-2", new TokenKey(42L));
        store.saveKey(new TokenKey(41L));
        store.saveKey(new TokenKey(42L));
        store.saveKey(new TokenKey(41L));
        assertEquals(41L, Long.parseLong(store.loadKey("tok-1").toString()));

        // the wallet's list command sends the enrolled ids as one JSON array
        List<String> sent = new ArrayList<>();
        TokenListHandler list = new TokenListHandler();
        list.setResultListener((code, details) -> {
            assertEquals(MethodRef.SUCCESS.code(), code);
            sent.addAll(Arrays.asList(details));
        });
        list.execute();
        assertEquals(Arrays.asList("[\"tok-1\",\"tok-2\"]"), sent);

        store.removeEntry("tok-1");
        assertEquals(Arrays.asList("tok-2"), store.loadEntries());
    }
}
