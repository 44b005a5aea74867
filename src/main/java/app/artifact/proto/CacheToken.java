/*
 * Adds no members, so implementing it means only meeting MessageLiteOrBuilder's contract.
 */
package app.artifact.proto;

public interface CacheToken extends com.google.protobuf.MessageLiteOrBuilder {

}
