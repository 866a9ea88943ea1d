package com.garlatec.android.model.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlatec.android.datasource.api.CartAPI
import com.garlatec.android.viewmodel.BaseViewModel
import com.meltatec.feature.ably.domain.dto.cart.CartItem
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import logging.ErrorLogger
import user.UserSession

/**
 * The cart screen's view model (CartActivity): [sync] refreshes the signed-in user from the server,
 * which carries the cart's item count, and loads the cart's lines ([cartItems]).
 */
class CartViewModel internal constructor(private val userSession: UserSession, private val cartAPI: CartAPI) : BaseViewModel() {

    private var syncJob: Job? = null

    private var cartLoad: Disposable? = null

    private val items = MutableLiveData<List<CartItem>>()

    /** The cart's lines in the server's order (by delivery type, then by market). */
    val cartItems: LiveData<List<CartItem>> get() = items

    /** Starts a refresh, replacing one still running; a failed refresh keeps the cached user and lines. */
    fun sync() {
        syncJob?.cancel()
        syncJob = viewModelScope.launch {
            runCatching { userSession.refreshSession() }
        }
        cartLoad?.dispose()
        cartLoad = cartAPI.getCarts().subscribeOn(Schedulers.io()).subscribe(
            { response -> items.postValue(response.cartItems.flatMap { group -> group.goodsSections.flatMap { it.goods } }) },
            { ErrorLogger.logException(it) },
        )
    }

    /** Stops a refresh still running while the screen is not in front. */
    fun onPause() {
        syncJob?.cancel()
        syncJob = null
        cartLoad?.dispose()
        cartLoad = null
    }

    /** The screen is gone: nothing of this view model runs any more. */
    fun onDestroy() {
        viewModelScope.cancel()
        cartLoad?.dispose()
    }
}
