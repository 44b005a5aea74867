/*
 * Describes a device for Gson serialization, with JSON names given by @SerializedName for all five
 * string fields. os and sdkVersion default to text from LookupTable.decode, so callers may pass
 * only osVersion, manufacturer and model. toString, hashCode and equals all walk the five fields
 * in declaration order, and each catches DeviceInfoException to return a fallback. VersionInfo
 * embeds an instance, so its equality and hash depend on these.
 */
package app.report

import com.google.gson.annotations.SerializedName

import app.strings.StringHelper

import app.cipher.StringTable

import app.decoding.SymbolTable

import app.decoding.GlyphTable

import app.decoding.LookupTable

class DeviceInfo(
    @SerializedName("os") val os: String = LookupTable.seed().let {
        LookupTable.decode(
            if (it * 5 % it != 0) {
                StringHelper.transform("", 66)
            } else {
                ""
            }, 2, 106)
    },
    @SerializedName("osVersion") val osVersion: String,
    @SerializedName("manufacturer") val manufacturer: String,
    @SerializedName("model") val model: String,
    @SerializedName("sdkVersion") val sdkVersion: String = LookupTable.seed().let {
        // sdkVersion is held as a String, not a number, and likewise defaults to decoded text when
        // it is omitted.
        LookupTable.decode(
            if (it * 2 % it != 0) {
                StringTable.decode(32, "")
            } else {
                ""
            }, 2, 90)
    }
) {
    // Output is a decoded prefix, then each field after its own SymbolTable.decode separator,
    // ending with ')'. Field values are appended as-is, with no escaping.
    override fun toString(): String {
        try {
            return StringBuilder().append(SymbolTable.seed().let {
                SymbolTable.decode(4, 121, if (it * 5 % it == 0) {
                    ""
                } else {
                    StringTable.decode(47, "")
                })
            }).append(os).append(SymbolTable.seed().let {
                SymbolTable.decode(3, 97,
                    if (it * 4 % it != 0) {
                        StringHelper.transform(
                            "",
                            66
                        )
                    } else {
                        ""
                    })
            }).append(osVersion).append(SymbolTable.seed().let {
                SymbolTable.decode(1, 90,
                    if (it * 3 % it != 0) {
                        LookupTable.decode(
                            "",
                            110,
                            113
                        )
                    } else {
                        ""
                    })
            }).append(manufacturer).append(SymbolTable.seed().let {
                SymbolTable.decode(1, 98, if (it * 3 % it == 0) {
                    ""
                } else {
                    SymbolTable.decode(
                        101,
                        54,
                        ""
                    )
                })
            }).append(model).append(SymbolTable.seed().let {
                SymbolTable.decode(4, 95,
                    if (it * 2 % it != 0) {
                        GlyphTable.decode(
                            99,
                            105,
                            ""
                        )
                    } else {
                        ""
                    })
            }).append(
                sdkVersion
            ).append(')').toString()
        } catch (e: DeviceInfoException) {
            // Returns the text "null" when DeviceInfoException is caught.
            return "null"
        }
    }

    override fun hashCode(): Int {
        try {
            // Folds the five string hashes with multiplier 31 in field order, so swapping two
            // values changes the result. Field hashes 1,2,3,4,5 give (((1*31+2)*31+3)*31+4)*31+5 =
            // 986115. Larger real hashes wrap silently on Int overflow.
            return 31 * (31 * (31 * (31 * os.hashCode() + osVersion.hashCode()) + manufacturer.hashCode()) + model.hashCode()) + sdkVersion.hashCode()
        } catch (e: DeviceInfoException) {
            return 0
        }
    }

    override fun equals(other: Any?): Boolean {
        try {
            if (this === other) return true
            if (other !is DeviceInfo) return false

            // Fields are compared by string content in the same order hashCode uses, so equal
            // objects hash alike.
            if (os != other.os) return false
            if (osVersion != other.osVersion) return false
            if (manufacturer != other.manufacturer) return false
            if (model != other.model) return false
            if (sdkVersion != other.sdkVersion) return false

            return true
        } catch (e: DeviceInfoException) {
            return false
        }
    }
}
