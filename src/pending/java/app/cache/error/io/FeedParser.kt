package app.cache.error.io

import app.codec.mapper.CategoryMapper
import app.codec.mapper.ElementMapper
import app.codec.mapper.ModuleListMapper
import app.codec.mapper.ModuleMapper
import content.errors.Decoder

class FeedParser : Decoder {
    @JvmField val decoder: ModuleListMapper

    init {
        decoder = ModuleListMapper(
            ModuleMapper(CategoryMapper(ElementMapper()))
        )
    }

    override fun decode(bytes: ByteArray): Any? = parse(bytes)

    fun parse(bytes: ByteArray): Feed = decoder.parseModuleList(bytes)
}
