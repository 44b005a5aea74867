/*
 * Exposes the library version as a fixed string through a static getter.
 */
package com.bribetra.dot.document

object DotDocumentLibrary {
    @JvmStatic
    val versionName: String
        get() = "5.1.0"
}
