package app.net.parse

import labels.LabelTable

class ParsedPage(val raw: String, val title: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParsedPage) return false
        if (raw != other.raw) return false
        return title == other.title
    }

    override fun hashCode(): Int = raw.hashCode() * 31 + title.hashCode()

    override fun toString(): String =
        StringBuilder().append(LabelTable.decode(4, "")).append(raw)
            .append(LabelTable.decode(4, "")).append(title).append(')').
            toString()
}
