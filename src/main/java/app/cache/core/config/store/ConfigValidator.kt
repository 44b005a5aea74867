/*
 * Each call to open asks the provider for a fresh Record and turns it into an Outcome. Only
 * ConfigStoreException is caught, so any other exception from provide reaches the caller.
 */
package app.cache.core.config.store

import app.cache.core.config.SdkState
import app.cache.core.config.source.Outcome
import app.cache.core.config.source.Record
import app.cache.core.config.store.provider.ConfigProvider
import app.cache.core.config.store.provider.ConfigProviderSource

/** Opens the provided Record: a Record with an empty field is a failure (SdkState.ErrorFactory). */
class ConfigValidator(private val provider: ConfigProvider) : ConfigProviderSource {

    override fun open(): Outcome<Record> = try {
        val record = provider.provide()
        // With ConfigFetcher as the provider, an unset setting reads as "", so a missing server
        // URL fails here with code 2.
        if (listOf(record.key, record.value, record.prefix, record.suffix, record.label).any { it.isEmpty() })
            Outcome.Failure(SdkState.ErrorFactory.code())
        else Outcome.Success(record)
    } catch (e: ConfigStoreException) {
        // A ConfigStoreException from provide gives code 1, which keeps it apart from the
        // empty-field code 2.
        Outcome.Failure(SdkState.unknown.code())
    }
}
