package com.meltatec.feature.ably.viewmodel.viewmodel.util

/**
 * A category name as the analytics get it: the "all" category has no name and is logged as "전체",
 * as the other category chip filters log it.
 */
fun String?.sanitize(): String = this ?: "전체"
