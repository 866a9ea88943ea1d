/*
 * Holds one ordered goods entry with its option strings, order time and two contact deeplink
 * strings.
 */
package com.garlatec.android.domain.dto.goods

import com.garlatec.android.domain.dto.Goods
import java.util.Date

/**
 * Every field has a default, so a bare instance has null goods and orderedAt.
 */
data class InquiryOrderItem(val sno: Long = 0, val ea: Int = 0, val goods: Goods? = null,
    val options: List<String> = listOf(), val orderedAt: Date? = null,
    val contactsDeeplink: String = "", val contactsOrderDeeplink: String = "")
