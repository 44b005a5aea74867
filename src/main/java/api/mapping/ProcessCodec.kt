package api.mapping

import app.cache.convert.Converter
import app.artifact.proto.ProcessProto
import content.errors.Decoder
import app.model.Author

class ProcessCodec : Decoder<Author>, Converter<Author, ProcessProto> {
    override fun decode(bytes: ByteArray): Author? {
        return try {
            parseDomain(bytes)
        } catch (e: ProcessDecodeException) {
            null
        }
    }

    override fun convert(o: ProcessProto): Author? {
        return try {
            toDomain(o)
        } catch (e: ProcessDecodeException) {
            null
        }
    }

    /**
     * Из прото процесса
     * @param proto прото процесса
     * @return модель с именем и процессом
     * @see ProcessProto
     *
     * @see Author
     */
    fun toDomain(proto: ProcessProto): Author? {
        return try {
            Author(proto.name, proto.process)
        } catch (e: ProcessDecodeException) {
            null
        }
    }

    /**
     * Разобрать из потока байт
     * @param bytes массив байтов
     * @return модель с именем и процессом
     */
    fun parseDomain(bytes: ByteArray): Author? {
        return try {
            val proto = ProcessProto.parseFrom(bytes)
            toDomain(proto)
        } catch (e: ProcessDecodeException) {
            null
        }
    }
}
