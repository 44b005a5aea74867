package com.dorlevan.lambda.bridge.cache

/** What a script calls to read and write the app's registers. */
interface CacheBridge {
    fun findRegister(key: String, header: String)

    fun getRegister(key: String, header: String)

    fun setRegister(key: String, header: String, value: Int)

    fun updateRegister(key: String, header: String, index: Int)

    fun clearAll()

    fun removeRegister(key: String)
}
