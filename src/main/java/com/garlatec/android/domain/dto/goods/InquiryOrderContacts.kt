/*
 * Holds a title, a description and order items, all defaulting to empty values.
 */
package com.garlatec.android.domain.dto.goods

data class InquiryOrderContacts(
    val description: String = "",
    val orderItems: List<InquiryOrderItem> = emptyList(),
    val title: String = ""
)
