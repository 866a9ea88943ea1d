package com.garlatec.android.model.viewModel

import androidx.lifecycle.viewModelScope
import com.garlatec.android.viewmodel.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import user.UserSession

/**
 * The cart screen's view model (CartActivity): [sync] refreshes the signed-in user from the server,
 * which carries the cart's item count.
 */
class CartViewModel(private val userSession: UserSession) : BaseViewModel() {

    private var syncJob: Job? = null

    /** Starts a refresh, replacing one still running; a failed refresh keeps the cached user. */
    fun sync() {
        syncJob?.cancel()
        syncJob = viewModelScope.launch {
            runCatching { userSession.refreshSession() }
        }
    }

    /** Stops a refresh still running while the screen is not in front. */
    fun onPause() {
        syncJob?.cancel()
        syncJob = null
    }

    /** The screen is gone: nothing of this view model runs any more. */
    fun onDestroy() {
        viewModelScope.cancel()
    }
}
