/*
 * Draws one list item: it looks up a renderer for the item's type in the registry returned by
 * viewModelProvider and passes that renderer and the item's payload to ComponentItem.
 */
package app.component.screen

import androidx.compose.runtime.Composer
import viewitem.ViewItem
import kotlin.Unit
import app.assembly.BannerType
import app.assembly.ComponentRegistry

class ItemContentRenderer(
    private val viewModelProvider: () -> ComponentRegistry,
) : Function3<ViewItem<BannerType, *>, Composer, Int, Unit> {
    override fun invoke(item: ViewItem<BannerType, *>, composer: Composer, flags: Int) {
        val dirty =
            if ((flags and 6) == 0) {
                // Clear 0x6 bits mean the item's change state is unknown, so the composer is asked
                // (changedInstance when bit 8 is set) and 4 (changed) or 2 (same) is recorded.
                flags or if (if ((flags and 8) == 0) composer.changed(item) else composer.changedInstance(item)) 4 else 2
            } else {
                flags
            }
        // Example: flags 0x10 with an unchanged item give dirty 0x12, so a skipping composer
        // skips; flags 0 give dirty 2, so the item is always drawn.
        if ((dirty and 0x13) != 0x12 || !composer.skipping) {
            val vm = viewModelProvider()
            vm.renderers[item.type]?.let { renderer ->
                ComponentItem(renderer, item.item, composer)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
