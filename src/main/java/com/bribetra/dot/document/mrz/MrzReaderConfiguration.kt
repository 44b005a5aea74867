/*
 * Holds the Android Context an MrzReader is built from; the Builder only forwards it.
 */
package com.bribetra.dot.document.mrz

import android.content.Context

data class MrzReaderConfiguration(
    val context:Context
){
    class Builder(val context: Context){
        fun build():MrzReaderConfiguration{
            return MrzReaderConfiguration(context)
        }
    }
}
