package com.meltatec.feature.ably.viewmodel.viewmodel.util

/** A category's sno and name as the analytics log them. */
object AnalyticsTextUtil {

    /** The sno as text; none is logged as "null", as the market values beside it are. */
    fun formatSno(sno: Long?): String = sno.toString()

    /** The "all" category has no name and is logged as "전체". */
    fun formatName(name: String?): String = name.sanitize()

    /** A chosen filter's name; none (the "all" chip) is logged as "전체". */
    fun toAnalyticsValue(name: String?): String = name.sanitize()
}
