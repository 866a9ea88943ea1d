/*
 * Holds one cached log entry with an id, an occurrence time and three attribute maps, the last of
 * them optional. Equality and hashing cover all five fields, and maps are compared by their
 * content.
 */
package app.analytics

data class CacheLogging(
    val id: Long,
    val occurredAt: Long,
    val common: Map<String, Any?>,
    val analytics: Map<String, Any?>,
    val ablyOnlyLog: Map<String, Any?>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheLogging) return false
        if (id != other.id) return false
        if (occurredAt != other.occurredAt) return false
        if (common != other.common) return false
        if (analytics != other.analytics) return false
        if (ablyOnlyLog != other.ablyOnlyLog) return false
        return true
    }

    /**
     * Field hashes are combined with multiplier 31, and a null ablyOnlyLog adds 0, so equal
     * entries hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + occurredAt.hashCode()
        result = 31 * result + common.hashCode()
        result = 31 * result + analytics.hashCode()
        result = 31 * result + (ablyOnlyLog?.hashCode() ?: 0)
        return result
    }
}
