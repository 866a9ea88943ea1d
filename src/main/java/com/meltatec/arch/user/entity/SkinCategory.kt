/*
 * Pairs a numeric sno with a name for one skin option.
 */
package com.meltatec.arch.user.entity

data class SkinCategory(
    val sno: Long,
    val name: String
)
