/*
 * Marker interface that adds no members to MessageLiteOrBuilder.
 */
package app.artifact.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ScriptSettingsOrBuilder extends MessageLiteOrBuilder {
}
