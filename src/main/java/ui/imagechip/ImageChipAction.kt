/*
 * Exposes an image chip item and handles clicks on it.
 */
package ui.imagechip

import com.meltatec.feature.ably.domain.dto.component.item.ImageChipItem

interface ImageChipAction {
    val item: ImageChipItem

    fun onClick()
}
