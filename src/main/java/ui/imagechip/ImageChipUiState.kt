/*
 * Holds the chips, their size and whether the chip list can expand.
 */
package ui.imagechip

import com.meltatec.feature.ably.domain.dto.component.item.ImageChipSize

class ImageChipUiState(
    val chips: ArrayList<*>,
    val chipSize: ImageChipSize,
    val expandable: Boolean,
)
