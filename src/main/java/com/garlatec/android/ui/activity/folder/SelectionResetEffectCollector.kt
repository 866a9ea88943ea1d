/*
 * Handles the selection reset effect by turning selection off in the filter view model.
 */
package com.garlatec.android.ui.activity.folder

import com.meltatec.arch.presentation.effect.EffectAction
import app.effect3.EffectHandler
import com.meltatec.feature.ably.viewmodel.viewmodel.folderdetaillegacy.SelectionEffect

class SelectionResetEffectCollector(
    private val activity: FolderDetailLegacyActivity,
) : EffectHandler<EffectAction> {
    override suspend fun handle(effect: EffectAction) {
        // Only SelectionEffect.Reset is expected here, and the cast throws ClassCastException for
        // any other effect.
        resetSelection(effect as SelectionEffect.Reset)
    }

    private suspend fun resetSelection(effect: SelectionEffect.Reset) {
        activity.filterViewModel.setSelecting(false)
    }
}
