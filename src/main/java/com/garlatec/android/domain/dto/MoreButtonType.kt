/*
 * Closed set of more-button targets; each case carries one goods or market number.
 */
package com.garlatec.android.domain.dto

sealed class MoreButtonType {
    data class Coordinate(val goodsSno: Long) : MoreButtonType()
    data class Similar(val goodsSno: Long) : MoreButtonType()
    data class Market(val marketSno: Long) : MoreButtonType()
}
