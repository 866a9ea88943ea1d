/*
 * Handles the sort-selected effect by passing its sort key to the activity's sort radio view
 * model, keeping that selection in step.
 */
package com.garlatec.android.ui.activity.folder

import com.meltatec.arch.presentation.effect.ArchEffectHandler
import com.meltatec.feature.ably.viewmodel.viewmodel.folderdetaillegacy.FolderDetailLegacyEffect

class EffectHandler(private val activity: FolderDetailLegacyActivity) :
    ArchEffectHandler<FolderDetailLegacyEffect.SortSelectedEffect> {
    /**
     * This method is marked suspend but does no suspending work itself.
     */
    override suspend fun onEffect(effect: FolderDetailLegacyEffect.SortSelectedEffect) {
        activity.sortRadioViewModel.selectSortKey(effect.sortKey())
    }
}
