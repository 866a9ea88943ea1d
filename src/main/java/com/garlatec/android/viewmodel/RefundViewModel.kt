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
 * refund can be paid into ([banks]) and holds the account form (a bank picked of the list, the account
 * number and holder); [confirm] hands the account to the screen ([stateProvider]), as does a failed load.
 */
class RefundViewModel(private val refundAPI: RefundAPI) : BaseViewModel() {

    /** The screen that takes the outcome: the chosen account, or the failure. */
    var stateProvider: StateProvider<RefundAccount>? = null

    private val bankList = MutableLiveData<List<Bank>>()

    val banks: LiveData<List<Bank>> get() = bankList

    /** The form: the picked bank's code and the typed account number and holder. */
    val bankCode = MutableLiveData<String>()
    val accountNumber = MutableLiveData("")
    val accountUserName = MutableLiveData("")

    private val load: Disposable = refundAPI.getBanks()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ response -> bankList.value = response.banks.map { it.toEntity() } }, { stateProvider?.onFail(it) })

    /** Hands the account to the screen; does nothing until a bank is picked (an account needs its bank code). */
    fun confirm() {
        val code = bankCode.value ?: return
        stateProvider?.onSuccess(RefundAccount(code, accountNumber.value.orEmpty(), accountUserName.value.orEmpty()))
    }

    override fun onCleared() {
        load.dispose()
        stateProvider = null
    }
}
