/*
 * Member group name and level, with optional color and image URL.
 */
package com.garlatec.android.domain.dto

data class MemberGroup(val name: String = "", val level: Int = 0, val levelColor: String? = null, val levelImageUrl: String? = null)
