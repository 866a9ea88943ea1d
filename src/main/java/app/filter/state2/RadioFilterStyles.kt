/*
 * Maps each RadioFilterType to the RadioFilterStyle of the same name.
 */
package app.filter.state2

import com.meltatec.feature.commerce.domain.dto.filter.RadioFilterType

/**
 * The when has no else branch, so a new RadioFilterType fails compilation until it gets a mapping
 * here.
 */
fun RadioFilterType.toRadioFilterStyle(): RadioFilterStyle = when (this) {
    RadioFilterType.TAB -> RadioFilterStyle.TAB
    RadioFilterType.SECONDARY_TAB -> RadioFilterStyle.SECONDARY_TAB
    RadioFilterType.HEADLINE_TAB -> RadioFilterStyle.HEADLINE_TAB
    RadioFilterType.BOX -> RadioFilterStyle.BOX
    RadioFilterType.CHIP -> RadioFilterStyle.CHIP
    RadioFilterType.COUPON_CHIP -> RadioFilterStyle.COUPON_CHIP
    RadioFilterType.CIRCLE_ICON -> RadioFilterStyle.CIRCLE_ICON
}
