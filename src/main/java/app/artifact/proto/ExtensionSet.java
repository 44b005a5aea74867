/*
 * Empty interface; it narrows nothing beyond protobuf's MessageLiteOrBuilder methods.
 */
package app.artifact.proto;

public interface ExtensionSet extends com.google.protobuf.MessageLiteOrBuilder {

}
