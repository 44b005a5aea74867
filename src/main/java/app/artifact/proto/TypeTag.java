/*
 * Adds nothing to protobuf's MessageLiteOrBuilder, so implementers meet only that contract.
 */
package app.artifact.proto;

public interface TypeTag extends com.google.protobuf.MessageLiteOrBuilder {

}
