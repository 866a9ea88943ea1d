/*
 * Defaults make UserStyleCategory() a record with sno -1 and a null name.
 */
package com.garlatec.android.domain.dto

data class UserStyleCategory(
    val sno: Long = -1,
    val name: String? = null
)
