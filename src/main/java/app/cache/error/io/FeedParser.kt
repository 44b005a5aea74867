/*
 * Turns raw bytes into a Feed through a nested chain of mappers, built once per parser and reused
 * for each call.
 */
package app.cache.error.io

import app.codec.mapper.CategoryMapper
import app.codec.mapper.ElementMapper
import app.codec.mapper.ModuleListMapper
import app.codec.mapper.ModuleMapper
import app.cache.index.DecodeException
import content.errors.Decoder

class FeedParser : Decoder<Feed> {
    @JvmField val decoder: ModuleListMapper

    init {
        // ElementMapper is innermost; each mapper wraps the next.
        decoder = ModuleListMapper(
            ModuleMapper(CategoryMapper(ElementMapper()))
        )
    }

    /**
     * Never yields null here, since parse throws instead.
     */
    override fun decode(bytes: ByteArray): Feed? = parse(bytes)

    /** The feed in the bytes; bytes that hold no feed are a DecodeException. */
    fun parse(bytes: ByteArray): Feed = decoder.parseModuleList(bytes)
        ?: throw DecodeException(FeedParser::class.java.name)
}
