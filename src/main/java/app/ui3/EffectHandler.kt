/*
 * Registers the fragment's folder-move listener for FolderEvent.Move effects in the given
 * registry.
 */
package app.ui3

import app.effect3.EffectRegistry
import fenberia.event.FolderEvent

class EffectHandler(val fragment: RecommendBottomSheetFragment): (EffectRegistry) -> Unit {

    override fun invoke(it: EffectRegistry) {
        it.register(FolderEvent.Move::class.java, RecommendBottomSheetFragment.FolderMoveListener(fragment))
    }
}
