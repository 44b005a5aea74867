/*
 * Stand-in for app.http.EditResult, the request method that app.http.HttpRequest.Builder.method
 * takes under the name that the app was built with: DEFAULT is OkHttp's default method, GET.
 */
package app.http

enum class EditResult(val verb: String) {
    DEFAULT("GET")
}
