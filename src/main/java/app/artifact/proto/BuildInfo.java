/*
 * Empty interface that only extends protobuf's MessageLiteOrBuilder contract and adds nothing to
 * it.
 */
package app.artifact.proto;

public interface BuildInfo extends com.google.protobuf.MessageLiteOrBuilder {

}
