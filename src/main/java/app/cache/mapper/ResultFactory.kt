package app.cache.mapper

class ResultFactory {
    fun createResult(raw: List<String>): app.cache.pages.model.PageInfoHolder? {
        return try {
            app.cache.pages.model.PageInfoHolder(parseRecord(raw))
        } catch (e: MapperException) {
            null
        }
    }

    fun parseRecord(raw: List<String>): app.cache.pages.model.PageInfo? {
        return try {
            app.cache.pages.model.PageInfo(
                raw[app.cache.pages.index.PageIndex.PATH.index],
                raw[app.cache.pages.index.PageIndex.SECOND.index],
                raw[app.cache.pages.index.PageIndex.THIRD.index],
                raw[app.cache.pages.index.PageIndex.NAME.index],
                raw[app.cache.pages.index.PageIndex.FIFTH.index]
            )
        } catch (e: MapperException) {
            null
        }
    }

}
