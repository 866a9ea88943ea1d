/*
 * Models a promotion as one of three fixed variants with identical fields, so callers can branch
 * exhaustively with `when` on Event, Collection or Closed. Each variant requires only eventSno,
 * openedAt and closedAt; the other fields have defaults.
 */
package com.garlatec.android.domain.dto.promotion

import java.util.Date

sealed class PromotionItem {
    abstract val eventSno: Long
    /**
     * Only bannerImage is nullable and defaults to null, while the text fields default to an empty
     * string.
     */
    abstract val bannerImage: String?
    abstract val title: String
    /**
     * Nothing here checks that openedAt comes before closedAt.
     */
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
    ): PromotionItem()

    data class Collection(
        override val eventSno: Long,
        override val bannerImage: String? = null,
        override val title: String = "",
        override val openedAt: Date,
        override val closedAt: Date,
        override val url: String = "",
        override val typeName: String = ""
    ): PromotionItem()

    /**
     * An item is Closed only because this class was chosen at construction; no code here compares
     * its dates with the current time.
     */
    data class Closed(
        override val eventSno: Long,
        override val bannerImage: String? = null,
        override val title: String = "",
        override val openedAt: Date,
        override val closedAt: Date,
        override val url: String = "",
        override val typeName: String = ""
    ): PromotionItem()
}
