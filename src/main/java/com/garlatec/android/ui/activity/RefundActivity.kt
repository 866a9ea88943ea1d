/*
 * Shows a form for a refund bank account, prefilled from an account passed in as JSON, and returns
 * the account as JSON to the screen that opened it. On create, the view model is bound to the
 * layout and the passed-in account, if any, is copied into its fields. onSuccess sends the account
 * back as the result and closes the screen; onFail only shows a toast.
 */
package com.garlatec.android.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import com.garlatec.android.R
import com.garlatec.android.data.dto.RefundAccount
import com.garlatec.android.databinding.RefundBinding
import logging.ErrorLogger as Logger
import com.garlatec.android.util.provider.StateProvider
import com.garlatec.android.util.provider.ToastProvider
import com.garlatec.android.viewmodel.RefundViewModel
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

class RefundActivity(override val layoutId: Int = R.layout.activity_refund) : BaseActivity<RefundBinding>(), StateProvider<RefundAccount> {

    lateinit var viewModel: RefundViewModel
    lateinit var toastProvider: ToastProvider
    lateinit var gson: Gson


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds the view model into the layout under variable id 207; the account below is copied
        // into this same view model.
        binding.setVariable(207, viewModel)
        // The account the screen was given, if any, fills the form.
        getDefaultRefundAccount(gson)?.let {
            viewModel.bankCode.value = it.bankCode
            viewModel.accountNumber.value = it.accountNumber
            viewModel.accountUserName.value = it.accountUserName
        }
    }

    /**
     * Inflates no items; returning true still lets the options menu be shown, though it is empty.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean = true

    override fun onSuccess(data: RefundAccount) {
        // The result uses the same "refund_account" key and JSON form that getDefaultRefundAccount
        // reads, so it can be passed straight back in.
        setResult(Activity.RESULT_OK, Intent().apply { putExtra("refund_account", gson.toJson(data)) })
        finish()
    }

    override fun onFail(throwable: Throwable) {
        // The screen stays open on failure; only a toast reports the error.
        toastProvider.errorToast(throwable, R.string.fail_to_get_bank_list)
    }

    companion object {
        // Parses the account passed in as JSON; null when the JSON is malformed
        fun RefundActivity.getDefaultRefundAccount(gson: Gson): RefundAccount? {
            return try {
                gson.fromJson(intent.getStringExtra("refund_account"), RefundAccount::class.java)
            } catch (e: JsonSyntaxException) {
                // After logging, null leaves the form fields unchanged in onCreate.
                Logger.logException(e)
                null
            }
        }
    }
}
