/*
 * Builds a RequestConfig from an AppProto, either from raw bytes through decode or fromBytes, or
 * from an already parsed message through convert. Bytes are parsed with AppProto.parseFrom and
 * passed to convert, which copies the scalar fields and hands the repeated sdks and each optional
 * sub-message to the injected per-type converters. Every entry point turns an
 * AppConversionException into null, so a failing step gives no config at all rather than a partly
 * filled one.
 */
package api.mapping

import app.artifact.proto.AliasesProto
import app.artifact.proto.AppProto
import app.artifact.proto.BreakpointsProto
import app.artifact.proto.ErrorBranchProto
import app.artifact.proto.SdkProto
import app.artifact.proto.TrackingProto
import app.cache.convert.Converter
import app.model.Bundle2
import app.model.Catalog2
import app.model.Counter
import app.model.RequestConfig
import app.model.Section3
import app.model.Shelf
import content.errors.Decoder

/**
 * Holds one converter per nested message type, and only convert calls them.
 */
internal class AppConverter(
    private val sdkConverter: Converter<Counter, SdkProto>,
    private val errorBranchConverter: Converter<Section3, ErrorBranchProto>,
    private val aliasesConverter: Converter<Bundle2, AliasesProto>,
    private val trackingConverter: Converter<Catalog2, TrackingProto>,
    private val breakpointsConverter: Converter<Shelf, BreakpointsProto>,
) : Decoder<RequestConfig>, Converter<RequestConfig, AppProto> {

    override fun decode(part: ByteArray): RequestConfig? {
        return try {
            this.fromBytes(part)
        } catch (e: AppConversionException) {
            null
        }
    }

    override fun convert(proto: AppProto): RequestConfig? {
        return try {
            // Scalar fields and the properties map are copied unchanged, while sdks keeps one
            // converted entry for each proto entry, in the same order.
            RequestConfig(
                name = proto.name,
                version = proto.version,
                isMainModule = proto.isMainModule,
                institutionCode = proto.institutionCode,
                applicationTheme = proto.applicationTheme,
                startView = proto.startView,
                pushStartView = proto.pushStartView,
                properties = proto.propertiesMap,
                sdks = proto.sdksList.map { sdkConverter.convert(it) },
                // Optional sub-messages are only converted when present
                errorBranch = if(proto.hasErrorBranch()) {
                    // Protobuf getters return a default instance for an unset message, so without
                    // the has-check an empty object would be converted here instead of leaving the
                    // field null.
                    errorBranchConverter.convert(proto.errorBranch)
                } else null,
                aliases = if (proto.hasAliases()) {
                    aliasesConverter.convert(proto.aliases)
                } else null,
                trackingMetadata = if (proto.hasTrackingMetadata()) {
                    trackingConverter.convert(proto.trackingMetadata)
                } else null,
                breakpoints = if (proto.hasBreakpoints()) {
                    breakpointsConverter.convert(proto.breakpoints)
                } else null
            )
        }
        catch (e: AppConversionException) {
            null
        }
    }

    fun fromBytes(artifactBytes: ByteArray): RequestConfig? {
        return try {
            // Only AppConversionException is caught, so any other exception from parsing or
            // converting reaches the caller.
            convert(AppProto.parseFrom(artifactBytes))
        } catch (e: AppConversionException) {
            null
        }
    }

}
