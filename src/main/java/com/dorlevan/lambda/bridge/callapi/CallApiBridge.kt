package com.dorlevan.lambda.bridge.callapi

/** What a script calls to run an API call of the app on its context. */
interface CallApiBridge {
    fun callApi(amount: Int, step: Int)
}
