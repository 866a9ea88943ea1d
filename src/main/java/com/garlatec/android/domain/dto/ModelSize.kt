/*
 * Four sizes kept as text: height, top, bottom and shoes.
 */
package com.garlatec.android.domain.dto

data class ModelSize(val height: String, val top: String, val bottom: String, val shoes: String)
