/*
 * Common Parcelable shape of category filter items: a nullable name and a sno.
 */
package com.garlatec.android.domain.dto.filter

import android.os.Parcelable

interface FilterCategoryItem : Parcelable {
    val name: String?
    val sno: Long
}
