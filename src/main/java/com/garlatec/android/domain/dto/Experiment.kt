/*
 * Key and value pair whose toString joins the two with a colon.
 */
package com.garlatec.android.domain.dto

data class Experiment(
    val key: String = "",
    val value: String = ""
) {
    override fun toString(): String {
        return "$key:$value"
    }
}
