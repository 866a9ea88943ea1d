/*
 * Sends a back action through the activity's dispatcher, so enabled back callbacks get the first
 * chance to handle it.
 */
package com.garlatec.android.ui.activity.folder

class BackPressHandler(private val activity: FolderDetailLegacyActivity) : () -> Unit {
    override fun invoke() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
