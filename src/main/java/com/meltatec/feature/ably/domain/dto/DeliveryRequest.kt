/*
 * Request pairing a selected sno with an optional message, default empty.
 */
package com.meltatec.feature.ably.domain.dto

data class DeliveryRequest(
    val sno: Long, // [NO_SELECTION] 이면 선택된게 없다.
    val message: String = ""
) {

    companion object {
        const val NO_SELECTION = -1L
    }
}
