/*
 * Model record tied to a market number, with an optional size.
 */
package com.garlatec.android.domain.dto

data class Model(val sno: Long, val marketSno: Long, val name: String, val image: String, val size: ModelSize?)
