/*
 * Style category. The defaults, sno -1 and a null name, let it be built with no arguments.
 */
package com.meltatec.feature.ably.domain.dto

data class UserStyleCategory(val sno: Long = -1L, val name: String? = null) {
}
