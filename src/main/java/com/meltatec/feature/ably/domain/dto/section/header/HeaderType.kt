/*
 * Names two header styles and looks one up from a string.
 */
package com.meltatec.feature.ably.domain.dto.section.header

enum class HeaderType {
    HEADLINE_SMALL_ONE_LINE, HEADLINE_X_LARGE_TWO_LINE;

    companion object {
        /**
         * The lookup is exact and case-sensitive. An unknown or differently-cased name returns
         * null rather than throwing as valueOf would.
         */
        fun get(typeName: String): HeaderType? {
            values().forEach { type ->
                if (type.name == typeName)
                    return type
            }
            return null
        }
    }
}
