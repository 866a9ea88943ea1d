/*
 * Describes a member group level; every field has a default, so no-argument construction works.
 */
package com.meltatec.arch.user.entity

data class MemberGroup(
    val name: String = "",
    val level: Int = 0,
    val levelColor: String? = null,
    val levelImageUrl: String? = null
)
