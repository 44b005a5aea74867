package com.dorlevan.lambda.bridge.tracking

import app.bridge.api.providers.TrackingProvider

/** Hands the script's tracking events to the app's tracking provider. */
class TrackingBridgeImplementation(private val provider: TrackingProvider) : TrackingBridge {
    override fun register(category: String, action: String, label: String, value: String, metadata: String) =
        provider.register(category, action, label, value, metadata)

    override fun track(eventName: String) = provider.track(eventName)
}
