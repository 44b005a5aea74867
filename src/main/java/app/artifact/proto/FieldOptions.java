/*
 * Declares no members of its own, only inheriting protobuf's lite message-or-builder interface.
 */
package app.artifact.proto;

public interface FieldOptions extends com.google.protobuf.MessageLiteOrBuilder {

}
