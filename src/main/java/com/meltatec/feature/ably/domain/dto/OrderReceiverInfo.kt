/*
 * Holds an order receiver's name, phone, address parts and postcode.
 */
package com.meltatec.feature.ably.domain.dto

data class OrderReceiverInfo(
    val name: String,
    val tel: String,
    val address: String,
    val addressDetail: String,
    val postcode: String,
)
