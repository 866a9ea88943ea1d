/*
 * Plain value holding a filter's serial number and its display name.
 */
package com.meltatec.feature.commerce.domain.entity.calvano

data class CalvaNoFilter(
    val sno: Long,
    val name: String,
)
