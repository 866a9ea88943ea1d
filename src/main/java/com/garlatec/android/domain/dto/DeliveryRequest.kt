/*
 * Holds a Long sno and a message that defaults to empty.
 */
package com.garlatec.android.domain.dto

data class DeliveryRequest(
    val sno: Long,
    val message: String = ""
) {
    companion object {
        const val NO_SELECTION = -1L
    }
}
