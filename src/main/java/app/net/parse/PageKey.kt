package app.net.parse

import app.core.share.TextSpan
import strings.StringTable

class PageKey(
    val source: TextSpan,
    val name: String,
    val path: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageKey) return false
        if (source != other.source) return false
        if (name != other.name) return false
        return path == other.path
    }

    override fun hashCode(): Int {
        return (source.hashCode() * 31 + name.hashCode()) * 31 + path.hashCode()
    }

    override fun toString(): String {
        return StringBuilder()
            .append(StringTable.decode(4, 99, ""))
            .append(source)
            .append(StringTable.decode(5, 88, ""))
            .append(name)
            .append(StringTable.decode(3, 52, ""))
            .append(path)
            .append(')')
            .toString()
    }
}
