package com.bribetra.dot.core;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view of an Image message, implemented by the message and its Builder.
 */
public interface ImageOrBuilder extends MessageLiteOrBuilder {

  ByteString getBytes();
}
