/*
 * Declares no members, so it only inherits MessageLiteOrBuilder's lite message methods.
 */
package app.artifact.proto;

public interface ProfileMessage extends com.google.protobuf.MessageLiteOrBuilder {

}
