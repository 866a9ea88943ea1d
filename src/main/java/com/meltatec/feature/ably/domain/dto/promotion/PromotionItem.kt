/*
 * Models a promotion as one of three variants with identical fields, so callers branch on the
 * subtype. Because the class is sealed, a when over Event, Collection and Closed needs no else
 * branch.
 */
package com.meltatec.feature.ably.domain.dto.promotion

import java.util.Date

sealed class PromotionItem {
    abstract val eventSno: Long
    /**
     * Only the banner may be null; the other strings fall back to empty when omitted, while
     * eventSno and both dates must be given.
     */
    abstract val bannerImage: String?
    abstract val title: String
    abstract val openedAt: Date
    abstract val closedAt: Date
    abstract val url: String
    abstract val typeName: String

    data class Event(
        override val eventSno: Long,
        override val bannerImage: String? = null,
        override val title: String = "",
        override val openedAt: Date,
        override val closedAt: Date,
        override val url: String = "",
        override val typeName: String = ""
    ) : PromotionItem()

    data class Collection(
        override val eventSno: Long,
        override val bannerImage: String? = null,
        override val title: String = "",
        override val openedAt: Date,
        override val closedAt: Date,
        override val url: String = "",
        override val typeName: String = ""
    ) : PromotionItem()

    /**
     * Data class equality also compares the class, so a Closed never equals an Event holding the
     * same values.
     */
    data class Closed(
        override val eventSno: Long,
        override val bannerImage: String? = null,
        override val title: String = "",
        override val openedAt: Date,
        override val closedAt: Date,
        override val url: String = "",
        override val typeName: String = ""
    ) : PromotionItem()
}
