package com.salesforce.marketingcloud.http

import android.os.Bundle
import cipher.StringCipher
import codec.KeyCodec
import codec.StringCodec
import codec.TextCodec
import com.salesforce.marketingcloud.Logger
import com.salesforce.marketingcloud.internal.DateFormatter
import strings.StringTable
import text.StringDecoder
import text.TextCipher
import text.TextDecoder
import text.TextMask
import text.TextTable
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import java.util.LinkedHashMap
import javax.net.ssl.HttpsURLConnection
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Represents an HTTP request for the Salesforce Marketing Cloud SDK.
 *
 * This class encapsulates elements of an HTTP request, such as the HTTP method, URL, body,
 * headers, content type, connection timeout, and request identifier. It also provides utility methods
 * for building, executing, and serializing HTTP requests.
 *
 * @property method The HTTP method (e.g., GET, POST, PUT, DELETE) for the request.
 * @property requestBody The body of the request, if any.
 * @property connectionTimeout The timeout for the HTTP connection in milliseconds.
 * @property contentType The media type of the request body (e.g., "application/json").
 * @property url The URL to which the request will be sent.
 * @property headers The HTTP headers for the request, as alternating names and values.
 * @property requestId The unique identifier for the request type.
 *
 * @see HttpResponse
 * @see RequestType
 */
data class HttpRequest(
    val method: String,
    val requestBody: String?,
    val connectionTimeout: Int,
    val contentType: String,
    val url: String,
    val headers: List<String>,
    val requestId: RequestType
){

    /**
     * The response body for the request.
     */
    var responseBody: String? = null

    /** What the sender keeps with the request until its response (the uploader's event ids). */
    var tag: String? = null

    /** The request's type and its id, under the names that the manager and the publishers call. */
    fun getRequestKey(): RequestType = requestId

    fun getId(): String = requestId.name

    /**
     * Executes the HTTP request and returns the response.
     *
     * @return The [HttpResponse] containing the response details.
     */
    fun execute(): HttpResponse {
        var conn: HttpURLConnection? = null
        val start = System.currentTimeMillis()
        return try {
            val requestUrl = URL(url)
            val urlConnection = requestUrl.openConnection()
            conn = urlConnection as HttpsURLConnection
            conn.requestMethod = method
            conn.doInput = true
            conn.useCaches = false
            conn.allowUserInteraction = false
            conn.connectTimeout = connectionTimeout

            var index = 0
            while (index < headers.size) {
                val key = headers[index]
                val value = headers[index + 1]
                conn.setRequestProperty(key, value)
                index += 2
            }

            val localRequestBody = requestBody
            if (localRequestBody != null) {
                conn.doOutput = true
                conn.setRequestProperty(
                    StringTable.decode(2, run {
                        val seed = StringTable.seed()
                        if (seed * 5 % seed == 0) "" else StringDecoder.decode("", 105, 49)
                    }),
                    contentType
                )
                conn.outputStream.use { it.write(localRequestBody.toByteArray(DateFormatter.charset())) }
            }

            val bodyResponseBuilder = HttpResponse.newBuilder()
            bodyResponseBuilder.setCode(conn.responseCode)
            bodyResponseBuilder.setMessage(conn.responseMessage)
            bodyResponseBuilder.setHeaders(conn.headerFields)

            try {
                readStream(conn.inputStream)?.let { bodyResponseBuilder.setBody(it) }
            } catch (e: IOException) {
                // Error responses fail on the input stream; their body comes from the error stream.
                readStream(conn.errorStream)?.let { bodyResponseBuilder.setBody(it) }
            }

            bodyResponseBuilder.setStartTimeMillis(start)
            bodyResponseBuilder.setEndTimeMillis(System.currentTimeMillis())
            bodyResponseBuilder.build()
        } catch (e: Exception) {
            Logger.e(LOG_TAG, e) {
                TextTable.decode(59, 3, run {
                    val seed = TextTable.seed()
                    if (seed * 5 % seed == 0) "" else TextDecoder.decode("", 13, 41)
                })
            }
            HttpResponse.error(
                StringTable.decode(5, run {
                    val seed = StringTable.seed()
                    if (seed * 5 % seed == 0) "" else StringTable.decode(109, "")
                }),
                ERROR_CODE
            )
        } finally {
            conn?.disconnect()
        }
    }

    private fun readStream(inputStream: InputStream?): String? {
        var responseStream: String? = null
        if (inputStream != null) {
            BufferedReader(InputStreamReader(inputStream, DateFormatter.charset())).use { reader ->
                val stringBuilder = StringBuilder()
                var line = reader.readLine()
                while (line != null) {
                    stringBuilder.append(line).append('\n')
                    line = reader.readLine()
                }
                responseStream = stringBuilder.toString()
            }
        }
        return responseStream
    }

    /**
     * Converts the HTTP request to a [Bundle] representation.
     *
     * @return A [Bundle] containing the HTTP request data.
     */
    fun toBundle(): Bundle {
        val parts = Bundle()
        parts.putString(StringTable.decode(3, run {
            val seed = StringTable.seed()
            if (seed * 3 % seed != 0) TextCodec.decode("", 21) else ""
        }), method)
        parts.putString(StringTable.decode(2, run {
            val seed = StringTable.seed()
            if (seed * 3 % seed == 0) "" else StringCipher.decode("", 122)
        }), requestBody)
        parts.putInt(StringTable.decode(3, run {
            val seed = StringTable.seed()
            if (seed * 2 % seed == 0) "" else TextCipher.decode(105, 6, "")
        }), connectionTimeout)
        parts.putString(StringTable.decode(1, run {
            val seed = StringTable.seed()
            if (seed * 4 % seed == 0) "" else StringTable.decode(72, "")
        }), contentType)
        parts.putString(StringTable.decode(4, run {
            val seed = StringTable.seed()
            if (seed * 5 % seed == 0) "" else TextTable.decode(7, 109, "")
        }), url)
        parts.putStringArrayList(StringTable.decode(3, run {
            val seed = StringTable.seed()
            if (seed * 4 % seed != 0) TextCodec.decode("", 42) else ""
        }), if (headers is ArrayList) headers else ArrayList(headers))
        parts.putInt(StringTable.decode(4, run {
            val seed = StringTable.seed()
            if (seed * 4 % seed == 0) "" else StringTable.decode(24, "")
        }), requestId.ordinal)
        parts.putString(StringTable.decode(1, run {
            val seed = StringTable.seed()
            if (seed * 3 % seed == 0) "" else StringTable.decode(15, "")
        }), responseBody)

        return parts
    }

    companion object {
        const val METHOD_GET: String = "GET"
        const val EMPTY_STRING: String = ""
        const val EMPTY_TEXT: String = ""
        const val ERROR_CODE: Int = -100
        const val DEFAULT_TIMEOUT: Int = 30 * 1000
        val LOG_TAG: String = Logger.tag(StringTable.decode(3, run {
            val seed = StringTable.seed()
            if (seed * 2 % seed == 0) "" else TextDecoder.decode("", 49, 82)
        }))

        /**
         * Parses a [Bundle] into an [HttpRequest] object.
         *
         * @param data The [Bundle] containing the HTTP request data.
         * @return The [HttpRequest] object.
         */
        @JvmStatic
        fun fromBundle(data: Bundle): HttpRequest {
            val request = newBuilder()
                .apply {
                    data.getString(StringCodec.decode(run {
                        val seed = StringCodec.seed()
                        if (seed * 2 % seed != 0) StringDecoder.decode("", 17, 12) else ""
                    }, 5, 103))?.let { setMethod(it) }
                    data.getString(StringCodec.decode(run {
                        val seed = StringCodec.seed()
                        if (seed * 4 % seed != 0) StringTable.decode(55, "") else ""
                    }, 4, 23))?.let { setRequestBody(it) }
                    setConnectionTimeout(data.getInt(StringCodec.decode(run {
                        val seed = StringCodec.seed()
                        if (seed * 3 % seed != 0) KeyCodec.decode(126, "") else ""
                    }, 1, 54)))
                    data.getString(StringCodec.decode(run {
                        val seed = StringCodec.seed()
                        if (seed * 5 % seed != 0) KeyCodec.decode(70, "") else ""
                    }, 4, 87))?.let { setContentType(it) }
                    data.getString(StringCodec.decode(run {
                        val seed = StringCodec.seed()
                        if (seed * 5 % seed != 0) TextDecoder.decode("", 92, 1) else ""
                    }, 4, 49))?.let { setUrl(it) }
                    data.getStringArrayList(StringCodec.decode(run {
                        val seed = StringCodec.seed()
                        if (seed * 2 % seed != 0) StringCipher.decode("", 26) else ""
                    }, 5, 99))?.let { this.setHeaders(it) }
                    val requestTypes = RequestType.values()
                    setRequestId(requestTypes[data.getInt(StringCodec.decode(run {
                        val seed = StringCodec.seed()
                        if (seed * 2 % seed == 0) "" else StringCipher.decode("", 123)
                    }, 4, 113), 0)])
                }
                .build()

            return request
                .apply {
                    responseBody = data.getString(StringCodec.decode(run {
                        val seed = StringCodec.seed()
                        if (seed * 5 % seed != 0) TextCipher.decode(57, 80, "") else ""
                    }, 3, 10))
                }
        }

        @JvmStatic
        fun newBuilder(): HttpRequestBuilder {
            return HttpRequestBuilder()
        }
    }

    /**
     * Builder class for constructing instances of [HttpRequest].
     *
     * This class provides a fluent API for setting various properties
     * of an [HttpRequest] such as method, URL, headers, request body,
     * content type, connection timeout, and request ID.
     */
    class HttpRequestBuilder {


        private var method: String? = null
        private var url: String? = null
        private var connectionTimeout = DEFAULT_TIMEOUT
        private var requestBody: String? = null
        private var contentType: String? = null
        private var requestId: RequestType? = null
        private var customHeaders: MutableMap<String, String> = LinkedHashMap()
        private var headers: List<String>? = null

        /**
         * Sets the timeout for the HTTP connection.
         *
         * @param connectionTimeout The timeout value in milliseconds.
         * @return The builder instance for chaining.
         */
        fun setConnectionTimeout(connectionTimeout: Int): HttpRequestBuilder {
            return apply { this.connectionTimeout = connectionTimeout }
        }

        /**
         * Sets the unique identifier for the request type.
         *
         * @param requestId The [RequestType] for this request.
         * @return The builder instance for chaining.
         */
        fun setRequestId(requestId: RequestType): HttpRequestBuilder {
            return apply { this.requestId = requestId }
        }
        /**
         * Sets the HTTP method (e.g., GET, POST).
         *
         * @param method The HTTP method.
         * @return The builder instance for chaining.
         */
        fun setMethod(method: String): HttpRequestBuilder {
            return apply { this.method = method }
        }

        /**
         * Sets the body of the request.
         *
         * @param requestBody The request body as a [String].
         * @return The builder instance for chaining.
         */
        fun setRequestBody(requestBody: String): HttpRequestBuilder {
            return apply { this.requestBody = requestBody }
        }
        /**
         * Sets the URL for the request.
         *
         * @param url The target URL.
         * @return The builder instance for chaining.
         */
        fun setUrl(url: String): HttpRequestBuilder {
            return apply { this.url = url }
        }
        /**
         * Sets the content type of the request body.
         *
         * @param contentType The content type (e.g., "application/json").
         * @return The builder instance for chaining.
         */
        fun setContentType(contentType: String): HttpRequestBuilder {
            return apply { this.contentType = contentType }
        }
        /**
         * Adds a custom header to the request.
         *
         * @param key The header key.
         * @param value The header value.
         * @return The builder instance for chaining.
         */
        fun addHeader(key: String, value: String): HttpRequestBuilder {
            return apply { customHeaders[key] = value.trim() }
        }
        /**
         * Builds and returns an [HttpRequest] instance.
         *
         * This method validates that all required fields are set before returning the [HttpRequest] object.
         *
         * @return The [HttpRequest] instance.
         * @throws IllegalStateException if any required field is not set.
         */
        fun build(): HttpRequest {
            val result = when {
                headers != null -> headers as List<String>
                customHeaders.isNotEmpty() -> ArrayList<String>().apply {
                    for ((headerKey, headerValue) in customHeaders.entries) {
                        addAll(listOf(headerKey) + headerValue)
                    }
                }
                else -> emptyList()
            }
            if (requestBody == null) {
                contentType = EMPTY_TEXT
            }
            return HttpRequest(
                method = checkNotNull(method) {
                    TextMask.decode(50, 4, run {
                        val seed = TextMask.seed()
                        if (seed * 2 % seed == 0) "" else TextTable.decode(32, 103, "")
                    })
                },
                requestBody = requestBody,
                url = checkNotNull(url) {
                    TextMask.decode(44, 5, run {
                        val seed = TextMask.seed()
                        if (seed * 3 % seed != 0) StringCipher.decode("", 88) else ""
                    })
                },
                connectionTimeout = connectionTimeout,
                contentType = checkNotNull(contentType) {
                    TextMask.decode(112, 4, run {
                        val seed = TextMask.seed()
                        if (seed * 5 % seed == 0) "" else TextDecoder.decode("", 66, 33)
                    })
                },
                requestId = checkNotNull(requestId) {
                    TextMask.decode(70, 3, run {
                        val seed = TextMask.seed()
                        if (seed * 3 % seed == 0) "" else StringDecoder.decode("", 66, 23)
                    })
                },
                headers = result

            )

        }

        /**
         * Sets the headers for the request.
         *
         * @param headers A list of header strings (e.g., "key", "value").
         */
        fun setHeaders(headers: List<String>) {
            this.headers = headers
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class RetainedAtSource


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return if (other !is HttpRequest) false
        else if (method != other.method) false
        else if (requestBody != other.requestBody) false
        else if (connectionTimeout != other.connectionTimeout) false
        else if (contentType != other.contentType) false
        else if (url != other.url) false
        else if (headers != other.headers) false
        else requestId == other.requestId
    }

    override fun hashCode(): Int {
        var result = method.hashCode()
        result = 31 * result + (requestBody?.hashCode() ?: 0)
        result = 31 * result + connectionTimeout
        result = 31 * result + contentType.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + headers.hashCode()
        result = 31 * result + requestId.hashCode()
        return result
    }

    override fun toString(): String =
        StringBuilder()
            .append(StringDecoder.decode(run {
                val seed = StringDecoder.seed()
                if (seed * 3 % seed != 0) TextCipher.decode(107, 98, "") else ""
            }, 46, 4)).append(method)
            .append(StringDecoder.decode(run {
                val seed = StringDecoder.seed()
                if (seed * 3 % seed != 0) TextMask.decode(118, 25, "") else ""
            }, 121, 1)).append(requestBody)
            .append(StringDecoder.decode(run {
                val seed = StringDecoder.seed()
                if (seed * 4 % seed == 0) "" else TextCipher.decode(89, 23, "")
            }, 68, 2)).append(connectionTimeout)
            .append(StringDecoder.decode(run {
                val seed = StringDecoder.seed()
                if (seed * 2 % seed == 0) "" else TextTable.decode(77, 107, "")
            }, 39, 3)).append(contentType)
            .append(StringDecoder.decode(run {
                val seed = StringDecoder.seed()
                if (seed * 2 % seed == 0) "" else TextCipher.decode(89, 109, "")
            }, 64, 2)).append(url)
            .append(StringDecoder.decode(run {
                val seed = StringDecoder.seed()
                if (seed * 4 % seed == 0) "" else StringDecoder.decode("", 120, 97)
            }, 107, 1)).append(headers)
            .append(StringDecoder.decode(run {
                val seed = StringDecoder.seed()
                if (seed * 5 % seed == 0) "" else TextCipher.decode(44, 85, "")
            }, 41, 3)).append(requestId)
            .append(')')
            .toString()
}
