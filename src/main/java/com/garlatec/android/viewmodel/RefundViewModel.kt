package com.garlatec.android.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garlatec.android.data.dto.RefundAccount
import com.garlatec.android.repository.api.RefundAPI
import com.garlatec.android.util.provider.StateProvider
import com.meltatec.feature.ably.domain.entity.order.Bank
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The refund account screen's view model (RefundActivity), bound to its layout: it loads the banks a
 * refund can be paid into ([banks]); a failed load goes to the screen ([stateProvider]).
 */
class RefundViewModel(private val refundAPI: RefundAPI) : BaseViewModel() {

    /** The screen that takes the outcome: the chosen account, or the failure. */
    var stateProvider: StateProvider<RefundAccount>? = null

    private val bankList = MutableLiveData<List<Bank>>()

    val banks: LiveData<List<Bank>> get() = bankList

    private val load: Disposable = refundAPI.getBanks()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ response -> bankList.value = response.banks.map { it.toEntity() } }, { stateProvider?.onFail(it) })

    override fun onCleared() {
        load.dispose()
        stateProvider = null
    }
}
