package com.dorlevan.lambda.bridge.services

/** What a script calls to run a service (a module) of the app; it answers the service's message. */
interface ServicesBridge {
    fun callService(name: String, path: String, version: String, source: String, checksum: String): String?
}
