/*
 * Maps artifact protobuf messages to Link3 models, from bytes through decode and parse or from a
 * parsed message through convert, and both paths end in toModel. A ResourceMappingException yields
 * null instead of propagating.
 */
package api.mapping

import app.artifact.proto.ArtifactInfo
import app.cache.convert.Converter
import app.model.Link3
import content.errors.Decoder

class ResourceMapper : Decoder<Link3>, Converter<Link3, ArtifactInfo> {
    override fun decode(bytes: ByteArray): Link3? {
        return try {
            parse(bytes)
        } catch (e: ResourceMappingException) {
            null
        }
    }
    override fun convert(proto: ArtifactInfo): Link3? {
        return try {
            toModel(proto)
        } catch (e: ResourceMappingException) {
            null
        }
    }
    fun toModel(artifact: ArtifactInfo): Link3? = try {
        val id = artifact.id
        val hash = artifact.hash
        val format = artifact.format
        val srcFile = artifact.srcFile
        val remote = artifact.remote
        // All five values are passed by position, so id, hash, format, srcFile and remote must
        // stay in Link3's constructor order.
        Link3(id, hash, format, srcFile, remote)
    } catch (e: ResourceMappingException) {
        null
    }
    fun parse(bytes: ByteArray): Link3? = try { val artifact = ArtifactInfo.parseFrom(bytes)
        toModel(artifact)
    } catch (e: ResourceMappingException) {
        null
    }
}
