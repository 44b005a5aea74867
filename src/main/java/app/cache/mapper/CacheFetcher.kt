package app.cache.mapper

import app.flow.status.ErrorCode
import app.flow.status.StatusCode

class CacheFetcher(@JvmField val factory: ResultFactory) {
    fun fetch(raw: List<String>): app.cache.result.Result<app.cache.pages.model.PageInfoHolder>? {
        return try {
            val result = factory.createResult(raw)!!
            val code = resolveCode(result.getInfo())
            if (code != StatusCode.SUCCESS.code) return app.cache.result.Result.Failure(code)
            app.cache.result.Result.Success(result)
        } catch (e: FetcherException) {
            null
        }
    }

    fun resolveCode(info: app.cache.pages.model.PageInfo): Int {
        return try {
            if (info.getPath().isNotEmpty() && info.getName().isNotEmpty()) StatusCode.SUCCESS.code
            else ErrorCode.MISSING_FIELD.code
        } catch (e: FetcherException) {
            0
        }
    }

}
