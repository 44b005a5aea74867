/*
 * Holds one package-level length constant of 1024.
 */
package com.salesforce.marketingcloud.analytics.piwama

internal object PayloadLimits {
    internal const val MAX_LENGTH = 1024
}
