/*
 * Empty interface extending MessageLiteOrBuilder and adding no methods or constants.
 */
package app.artifact.proto;

public interface SourceRefOwner extends com.google.protobuf.MessageLiteOrBuilder {

}
