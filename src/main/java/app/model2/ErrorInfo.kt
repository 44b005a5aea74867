/*
 * Carries an error's optional code and message with its required lambda context.
 */
package app.model2

import com.dorlevan.lambda.Context

@Suppress("unused")
class ErrorInfo(
    val context: Context,
    val code: Int?,
    val message: String?
)
