package com.pelvinex.cbp.keystore;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 9 of issue 11 (keystore keys through CryptoProxy): the proxy loads its crypto library by a name in the
 * integrity runtime's hidden class table, which is empty here, so getInstance stops there and no proxy is kept.
 */
@RunWith(RobolectricTestRunner.class)
public class CryptoProxyTest {

    @Test
    public void theProxyStopsAtTheHiddenNameOfItsCryptoLibrary() {
        CryptoProxy.instance = null;
        CryptoProxy.delegate = null;

        assertThrows(ClassNotFoundException.class, () -> CryptoProxy.getInstance(RuntimeEnvironment.getApplication()));
        assertNull(CryptoProxy.instance);
    }
}
