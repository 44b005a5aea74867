package com.salesforce.marketingcloud.analytics.piwama

/** The payloads' own failures, each caught where its payload builds its JSON. */
open class PageViewPayloadIOException : RuntimeException()

open class PushOpenPayloadIOException : RuntimeException()

open class CartPayloadIOException : RuntimeException()

open class OrderPayloadIOException : RuntimeException()
