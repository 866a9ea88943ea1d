/*
 * Handles the refresh effect by calling refresh on the folder view model.
 */
package com.garlatec.android.ui.activity.folder

import com.meltatec.arch.presentation.effect.EffectAction
import app.effect3.EffectHandler
import com.meltatec.feature.ably.viewmodel.viewmodel.folderdetaillegacy.FolderEffect.RefreshEffect

class RefreshEffectCollector(private val activity: FolderDetailLegacyActivity) : EffectHandler<EffectAction> {
    override suspend fun handle(effect: EffectAction) {
        // Only RefreshEffect is expected here, and the cast throws ClassCastException for any
        // other effect.
        handleRefresh(effect as RefreshEffect)
    }

    private suspend fun handleRefresh(effect: RefreshEffect) {
        activity.folderViewModel.refresh()
    }
}
