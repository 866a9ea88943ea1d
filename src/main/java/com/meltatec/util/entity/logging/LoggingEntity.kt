package com.meltatec.util.entity.logging

/**
 * Logging parameters that travel with a server item: the analytics parameters, the in-house
 * parameters and the parameters sent only to the in-house log.
 */
data class Logging(
    val analytics: Map<String, Any>? = null,
    val inhouse: Map<String, Any>? = null,
    val ablyOnlyLog: Map<String, Any>? = null,
) {
    /** Merges [other] into this logging; on a duplicate key the value of [other] wins. */
    operator fun plus(other: Logging?): Logging {
        if (other == null) return this
        return Logging(
            analytics = analytics + other.analytics,
            inhouse = inhouse + other.inhouse,
            ablyOnlyLog = ablyOnlyLog + other.ablyOnlyLog,
        )
    }

    companion object {
        @JvmField
        val EMPTY = Logging(emptyMap(), emptyMap(), emptyMap())
    }
}
