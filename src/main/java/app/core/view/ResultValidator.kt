package app.core.view

import app.core.share.TextSpan

/** Checks a parsed source span: it holds text, and its start comes before its end. */
class ResultValidator {
    fun isValid(span: TextSpan): Boolean = span.text.isNotEmpty() && span.start in 0..span.end
}
