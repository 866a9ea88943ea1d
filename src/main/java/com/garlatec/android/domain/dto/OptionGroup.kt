/*
 * One option level by depth, with hint text and the chosen component, if any.
 */
package com.garlatec.android.domain.dto

data class OptionGroup(
    val depth: Int,
    val hint: String,
    val selectedOptionComponent: OptionComponent?
)
