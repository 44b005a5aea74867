package app.lifecycle.permission.request

/** A fault of a permission request, which the request catches. */
class RequestException : RuntimeException()
