/*
 * Hands out one shared DebugConfigurationManager through its companion, built from the first
 * ConfigurationReader passed to getOrCreate.
 */
package app.debug

import com.dorlevan.debug_interfaces.configuration.VTDebugConfigurationManager

import app.config.api.ConfigurationReader

import app.codec.KeyDecoder

import app.strings.StringHelper

class DebugConfigurationManager(configurationReader: ConfigurationReader) :
    VTDebugConfigurationManager {
    companion object ConfigFactory {

        /**
         * Set on the first successful getOrCreate and never reset, so readers passed in later
         * calls are ignored.
         */
        private var instance: DebugConfigurationManager? = null

        fun getOrCreate(configurationReader: ConfigurationReader): DebugConfigurationManager? {
            return try {
                if (instance == null) {
                    instance = DebugConfigurationManager(configurationReader)
                }
                // The elvis throw runs only if instance is still null at this point. A
                // DebugFailureException anywhere in the block makes the call return null.
                instance ?: throw NullPointerException(KeyDecoder.decode(3, KeyDecoder.seed().let {
                    if (it * 3 % it != 0) {
                        StringHelper.transform("", 63)
                    } else {
                        ""
                    }
                }))
            } catch (e: DebugFailureException) {
                null
            }
        }
    }
}
