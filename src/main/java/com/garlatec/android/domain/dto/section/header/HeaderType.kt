/*
 * Header layout styles. get matches a constant name exactly and case-sensitively, and returns null
 * for any other string instead of throwing.
 */
package com.garlatec.android.domain.dto.section.header

enum class HeaderType {
    HEADLINE_SMALL_ONE_LINE,
    HEADLINE_X_LARGE_TWO_LINE,
    SHAK_HEADLINE_X_LARGE_TWO_LINE;

    companion object {
        fun get(typeName: String): HeaderType? {
            values().forEach {
                if (it.name == typeName) return it
            }
            return null
        }
    }
}
