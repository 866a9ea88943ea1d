/*
 * Holds one stock count for a goods option.
 */
package com.garlatec.android.datasource.dao.option

data class ResponseGoodsOptionStock (
    val availableStock: Int
)
