/*
 * Pairs a total with a goods list; nothing ties total to goods.size, so they can differ.
 */
package com.garlatec.android.domain.dto

data class GoodsSummary(val total: Int, val goods: List<Goods>)
