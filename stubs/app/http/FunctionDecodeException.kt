/*
 * Stand-in for app.http.FunctionDecodeException: OkHttp's HttpUrl under the name that the app was
 * built with. OkHttp is served.
 */
package app.http

typealias FunctionDecodeException = okhttp3.HttpUrl
