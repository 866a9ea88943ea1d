/*
 * Models a more button's label and, by subtype, the market or goods it opens.
 */
package com.meltatec.feature.ably.domain.dto

sealed class MoreButtonType {

    abstract val text: String

    data class Market(override val text: String, val marketSno: Long) : MoreButtonType()

    data class Goods(override val text: String, val type: String, val goodsSno: Long) : MoreButtonType()
}
