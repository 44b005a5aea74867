/*
 * Holds the result of an HTTP exchange: status code, body, message, start and end times, and
 * headers. It is Parcelable so it can be passed through a Parcel. Instances come from the Builder
 * via newBuilder, from error for failures created locally, or from CREATOR when reading a parcel.
 * writeToParcel and createFromParcel must use the same field order: code, body, message, start,
 * end, then a header count followed by each key and its list of values.
 */
package com.salesforce.marketingcloud.http

import android.os.Parcel
import android.os.Parcelable

class HttpResponse(
    val code: Int,
    val body: String?,
    val message: String?,
    val startTimeMillis: Long,
    val endTimeMillis: Long,
    val headers: Map<String, List<String>>
) : Parcelable {

    /**
     * Only codes 200 through 299 count as success, so 204 is successful and 304 is not.
     */
    val isSuccessful
        get() = code in 200..299

    /**
     * For example, start 1000 and end 1250 give 250. Responses made by error always give 0.
     */
    val durationMillis
        get() = endTimeMillis - startTimeMillis

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(code)
        dest.writeString(body)
        dest.writeString(message)
        dest.writeLong(startTimeMillis)
        dest.writeLong(endTimeMillis)
        // The count is written first so that createFromParcel knows how many key and list pairs to
        // read back.
        dest.writeInt(headers.size)
        for ((key, values) in headers) {
            dest.writeString(key)
            dest.writeStringList(values)
        }
    }

    /**
     * Code outside the module gets a builder through newBuilder. Fields that are never set keep
     * code 0, null strings and zero times.
     */
    class Builder internal constructor() {
        private var code: Int = 0
        private var body: String? = null
        private var message: String? = null
        private var startTimeMillis: Long = 0
        private var endTimeMillis: Long = 0
        /**
         * This stays null until setHeaders is called, and build then uses an empty map in its
         * place.
         */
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

        @JvmField
        val CREATOR: Parcelable.Creator<HttpResponse> = object : Parcelable.Creator<HttpResponse> {
            override fun createFromParcel(source: Parcel): HttpResponse {
                val code = source.readInt()
                val body = source.readString()
                val message = source.readString()
                val start = source.readLong()
                val end = source.readLong()
                val headers = LinkedHashMap<String, List<String>>()
                repeat(source.readInt()) {
                    // A null key or null list read from the parcel is replaced with an empty one,
                    // so the rebuilt map holds no nulls.
                    val key = source.readString() ?: ""
                    headers[key] = source.createStringArrayList() ?: emptyList()
                }
                return HttpResponse(code, body, message, start, end, headers)
            }

            override fun newArray(size: Int): Array<HttpResponse?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun error(message: String, errorCode: Int): HttpResponse {
            // Start and end share one timestamp. Body stays null and headers end up empty.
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
