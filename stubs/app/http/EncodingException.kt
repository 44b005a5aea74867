/*
 * Stand-in for app.http.EncodingException: OkHttp's Cache (a response cache in a directory,
 * of a maximum size) under the name that the app was built with. OkHttp is served.
 */
package app.http

typealias EncodingException = okhttp3.Cache
