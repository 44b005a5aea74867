package api.mapping

import app.cache.convert.Converter
import app.artifact.proto.FileInfoProto
import content.errors.Decoder
import app.model.Link

class FileInfoCodec : Decoder<Link>, Converter<Link, FileInfoProto> {
    override fun decode(bytes: ByteArray): Link? {
        return try {
            parseDomain(bytes)
        } catch (e: FileInfoDecodeException) {
            null
        }
    }

    override fun convert(o: FileInfoProto): Link? {
        return try {
            toDomain(o)
        } catch (e: FileInfoDecodeException) {
            null
        }
    }

    /**
     * Из прото файла инфы
     *
     * @param proto файл
     * @return информация о файле
     * @see FileInfoProto
     *
     * @see Link
     */
    fun toDomain(proto: FileInfoProto): Link? {
        return try {
            val name = proto.name
            val size = proto.size
            val base = proto.base
            Link(name, size, base)
        } catch (e: FileInfoDecodeException) {
            null
        }
    }

    /**
     * Разобрать из потока байт
     *
     * @param bytes массив байтов
     * @return информация о файле
     * @see FileInfoProto
     *
     * @see Link
     */
    fun parseDomain(bytes: ByteArray): Link? {
        return try {
            val proto = FileInfoProto.parseFrom(bytes)
            toDomain(proto)
        } catch (e: FileInfoDecodeException) {
            null
        }
    }
}
