package com.dorlevan.lambda.bridge.tracking

/** What a script calls to send tracking events. */
interface TrackingBridge {
    fun register(category: String, action: String, label: String, value: String, metadata: String)

    fun track(eventName: String)
}
