/*
 * Enum whose single constant carries a fixed string in value.
 */
package com.garlatec.android.domain.dto

enum class ToolTip(val value: String) {
    SHAK_DELIVERY("SHAK")
}
