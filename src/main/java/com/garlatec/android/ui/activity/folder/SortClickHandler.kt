/*
 * Callback that forwards a sort tap to the sort radio view model and keeps no state of its own.
 */
package com.garlatec.android.ui.activity.folder

import com.meltatec.feature.ably.viewmodel.viewmodel.folderdetaillegacy.SortRadioViewModel

class SortClickHandler(private val viewModel: SortRadioViewModel) : () -> Unit {
    private fun clickSort() {
        viewModel.onClickSort()
    }

    override fun invoke() {
        clickSort()
    }
}
