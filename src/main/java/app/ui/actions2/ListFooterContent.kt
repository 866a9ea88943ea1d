/*
 * Draws the list as two columns of outfit cards; callers must pass only OutfitCardContract
 * elements, because the cast is unchecked.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import app.outfit.OutfitCardContract
import banner.TwoColumnOutfitList

internal val ListFooterContent: @Composable (List<Any>) -> Unit = { item ->
    @Suppress("UNCHECKED_CAST")
    TwoColumnOutfitList(item as List<OutfitCardContract>)
}
