package com.bribetra.dot.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.bribetra.dot.core.Content;
import com.bribetra.dot.crypto2.Em;
import com.bribetra.dot.face.commons.liveness.magnifeye.MagnifEyeLivenessContent;

import org.junit.Test;

/**
 * The liveness payload: three face images in a versioned message, encrypted, with the encrypted key
 * as the token of a Content message.
 */
public class EncryptedContentFactoryTest {

    @Test
    public void packsTheImagesInOrderAndWrapsTheEncryptedMessage() throws Exception {
        final byte[] key = {9, 8, 7};
        // The encryption keeps the message as it is, so the test can read it back.
        final EncryptedContentFactory factory = new EncryptedContentFactory(new HybridEncryptor(plaintext -> new Em(key, plaintext)));

        final byte[] payload = factory.create(new byte[] {1}, new byte[] {2, 2}, new byte[] {3, 3, 3});

        final Content content = Content.parseFrom(payload);
        assertArrayEquals(key, content.getToken().toByteArray());
        assertEquals(1, content.getSchemaVersion());
        final MagnifEyeLivenessContent message = MagnifEyeLivenessContent.parseFrom(content.getBytes());
        assertEquals(1, message.getVersion());
        assertEquals(3, message.getImagesCount());
        assertArrayEquals(new byte[] {1}, message.getImages(0).getBytes().toByteArray());
        assertArrayEquals(new byte[] {2, 2}, message.getImages(1).getBytes().toByteArray());
        assertArrayEquals(new byte[] {3, 3, 3}, message.getImages(2).getBytes().toByteArray());
    }
}
