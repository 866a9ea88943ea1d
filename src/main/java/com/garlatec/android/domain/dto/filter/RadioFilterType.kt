/*
 * Enumerates three radio filter variants: TAB, BOX and CHIP.
 */
package com.garlatec.android.domain.dto.filter

enum class RadioFilterType {
    TAB,
    BOX,
    CHIP,
}
