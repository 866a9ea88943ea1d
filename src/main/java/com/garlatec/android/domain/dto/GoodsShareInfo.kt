/*
 * Pairs goodsSno with a nullable webviewUrl; neither field has a default, so callers must pass
 * both.
 */
package com.garlatec.android.domain.dto

data class GoodsShareInfo(
    val goodsSno: Long,
    val webviewUrl: String?
)
