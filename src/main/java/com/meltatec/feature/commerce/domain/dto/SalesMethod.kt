/*
 * Enumerates sales methods, each keyed by its string value.
 */
package com.meltatec.feature.commerce.domain.dto

enum class SalesMethod(
    val value: String,
) {
    PRE_ORDER("PRE_ORDER"),
    ;

    companion object {
        fun get(value: String?): SalesMethod? {
            // Null or unknown strings return null.
            return values().find { it.value == value }
        }
    }
}
