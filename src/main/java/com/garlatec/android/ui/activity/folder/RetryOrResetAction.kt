/*
 * Retries the page when it can, and otherwise turns selection off in the filter view model.
 */
package com.garlatec.android.ui.activity.folder

class RetryOrResetAction(private val activity: FolderDetailLegacyActivity) : () -> Unit {
    override fun invoke() {
        if (activity.pageViewModel.canRetry()) {
            activity.pageViewModel.retry()
        } else {
            activity.filterViewModel.setSelecting(false)
        }
    }
}
