package com.salesforce.marketingcloud.http

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class HttpResponse(
    val code: Int,
    val body: String?,
    val message: String?,
    val startTimeMillis: Long,
    val endTimeMillis: Long,
    val headers: Map<String, List<String>>
) : Parcelable {

    val isSuccessful
        get() = code in 200..299

    val durationMillis
        get() = endTimeMillis - startTimeMillis

    class Builder internal constructor() {
        private var code: Int = 0
        private var body: String? = null
        private var message: String? = null
        private var startTimeMillis: Long = 0
        private var endTimeMillis: Long = 0
        private var headers: Map<String, List<String>>? = null

        fun setCode(code: Int): Builder {
            this.code = code
            return this
        }

        fun setBody(body: String): Builder {
            this.body = body
            return this
        }

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        fun setHeaders(headers: Map<String, List<String>>): Builder {
            this.headers = headers
            return this
        }

        fun setStartTimeMillis(startTimeMillis: Long): Builder {
            this.startTimeMillis = startTimeMillis
            return this
        }

        fun setEndTimeMillis(endTimeMillis: Long): Builder {
            this.endTimeMillis = endTimeMillis
            return this
        }

        fun build(): HttpResponse {
            return HttpResponse(
                code, body, message, startTimeMillis, endTimeMillis, headers ?: emptyMap()
            )
        }
    }

    companion object {

        @JvmStatic
        fun error(message: String, errorCode: Int): HttpResponse {
            val now = System.currentTimeMillis()
            return HttpResponse.newBuilder()
                .setCode(errorCode)
                .setMessage(message)
                .setStartTimeMillis(now)
                .setEndTimeMillis(now)
                .build()
        }

        fun newBuilder(): Builder {
            return Builder()
        }
    }
}
