/*
 * Pairs a DeviceInfo with binary and configuration version strings for Gson serialization, under
 * the names given in @SerializedName. copy builds a new instance with any field replaced. The
 * text, hash and equality overrides delegate to DeviceInfo for the nested device. Each method
 * catches VersionInfoException and returns a fallback instead of throwing.
 */
package app.report

import com.google.gson.annotations.SerializedName

import app.codec.TextDecoder

import app.decoding.StringDecoder

import app.decoding.GlyphTable

import app.decoding.LookupTable

class VersionInfo(
    @SerializedName("device") val device: DeviceInfo,
    @SerializedName("binaryVersion") val binaryVersion: String,
    @SerializedName("configurationVersion") val configurationVersion: String
) {
    /**
     * Each parameter defaults to the current value, so copy(binaryVersion = b) keeps device and
     * configurationVersion. The result is nullable only because a VersionInfoException from the
     * constructor becomes null. The DeviceInfo reference is passed on as is, not rebuilt.
     */
    fun copy(
        device: DeviceInfo = this.device,
        binaryVersion: String = this.binaryVersion,
        configurationVersion: String = this.configurationVersion
    ): VersionInfo? {
        return try {
            VersionInfo(device, binaryVersion, configurationVersion)
        } catch (e: VersionInfoException) {
            null
        }
    }

    override fun toString(): String {
        try {
            // The prefix and separators come from StringDecoder.decode. device is appended through
            // DeviceInfo.toString, so its text sits nested inside this one.
            return StringBuilder().append(StringDecoder.seed().let {
                StringDecoder.decode(
                    if (it * 5 % it != 0) {
                        TextDecoder.decode(
                            "",
                            46,
                            73
                        )
                    } else {
                        ""
                    }, 110, 5)
            }).append(device).append(StringDecoder.seed().let {
                StringDecoder.decode(
                    if (it * 5 % it != 0) {
                        LookupTable.decode(
                            "",
                            88,
                            77
                        )
                    } else {
                        ""
                    }, 34, 5)
            }).append(
                binaryVersion
            ).append(StringDecoder.seed().let {
                StringDecoder.decode(
                    if (it * 2 % it != 0) {
                        GlyphTable.decode(55, 67, "")
                    } else {
                        ""
                    }, 57, 2)
            }).append(
                configurationVersion
            ).append(')').toString()
        } catch (e: VersionInfoException) {
            return "null"
        }
    }

    override fun hashCode(): Int {
        return try {
            // Combines the three hashes with multiplier 31. For example, hashes 2, 3 and 4 give
            // 31*(31*2+3)+4 = 2019.
            31 * (31 * device.hashCode() + binaryVersion.hashCode()) + configurationVersion.hashCode()
        } catch (e: VersionInfoException) {
            0
        }
    }

    override fun equals(other: Any?): Boolean {
        try {
            if (this === other) return true
            if (other !is VersionInfo) return false

            // device equality goes through DeviceInfo.equals, which compares all five of its
            // fields.
            if (device != other.device) return false
            if (binaryVersion != other.binaryVersion) return false
            if (configurationVersion != other.configurationVersion) return false

            return true
        } catch (e: VersionInfoException) {
            // On VersionInfoException the two objects are reported unequal.
            return false
        }
    }
}
