package com.salesforce.marketingcloud.analytics

/** An order that the app reports: its cart, number, shipping and discount. */
class PiOrder(
    private val orderCart: PiCart,
    private val number: String,
    private val shippingAmount: Double,
    private val discountAmount: Double
) {
    fun cart(): PiCart = orderCart

    fun orderNumber(): String = number

    fun shipping(): Double = shippingAmount

    fun discount(): Double = discountAmount
}
