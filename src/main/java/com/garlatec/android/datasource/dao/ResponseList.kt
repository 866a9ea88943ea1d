/*
 * Generic wrapper holding a single itemList of elements of type T.
 */
package com.garlatec.android.datasource.dao

data class ResponseList<T>(
    val itemList: List<T>
)
