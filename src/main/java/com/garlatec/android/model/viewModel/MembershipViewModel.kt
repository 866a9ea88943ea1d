package com.garlatec.android.model.viewModel

import androidx.lifecycle.viewModelScope
import com.garlatec.android.viewmodel.BaseViewModel
import kotlinx.coroutines.cancel

/**
 * The membership benefit screen's view model (MembershipBenefitActivity), bound to its layout.
 */
class MembershipViewModel : BaseViewModel() {

    /** The screen is gone: nothing of this view model runs any more. */
    fun onDestroy() {
        viewModelScope.cancel()
    }
}
