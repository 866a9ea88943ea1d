/*
 * A Parcelable name and number pair, so each implementer supplies its own parceling.
 */
package com.meltatec.feature.ably.domain.dto.filter

import android.os.Parcelable

interface FilterCategoryItem : Parcelable {
    val name: String?
    val sno: Long
}
