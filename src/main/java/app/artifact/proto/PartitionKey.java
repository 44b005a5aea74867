/*
 * Marker-style interface adding nothing to protobuf's MessageLiteOrBuilder contract.
 */
package app.artifact.proto;

public interface PartitionKey extends com.google.protobuf.MessageLiteOrBuilder {

}
