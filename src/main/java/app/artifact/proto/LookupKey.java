/*
 * Empty extension of MessageLiteOrBuilder with no methods or constants of its own.
 */
package app.artifact.proto;

public interface LookupKey extends com.google.protobuf.MessageLiteOrBuilder {

}
