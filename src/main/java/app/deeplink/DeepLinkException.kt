package app.deeplink

/** A fault while a deep link is handled, which the handler catches. */
class DeepLinkException : RuntimeException()
