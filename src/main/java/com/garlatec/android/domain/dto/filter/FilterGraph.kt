/*
 * Names a min-to-max range with a step interval and a list of counts.
 */
package com.garlatec.android.domain.dto.filter

data class FilterGraph(
    val name:String,
    val description:String,
    val interval: Int,
    val min: Int,
    val max: Int,
    val countList: List<Int>
)
