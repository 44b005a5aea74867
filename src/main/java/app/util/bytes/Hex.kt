package app.util.bytes

/**
 * Joins the bytes of this array without a separator, each one formatted by [ByteHexFormatter]
 */
fun ByteArray.toHexString(): String =
    this.joinToString(separator = "", transform = ByteHexFormatter)
