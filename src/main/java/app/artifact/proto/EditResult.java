/*
 * Marker type for edit results that adds nothing to the protobuf lite MessageLiteOrBuilder
 * contract.
 */
package app.artifact.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface EditResult extends MessageLiteOrBuilder {
}
