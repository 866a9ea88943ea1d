package com.garlatec.android.ui.activity.sign

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.signup2.AccountInfoViewModel
import app.signup.AblyAccountInfoScreen as AccountInfoScreen
import pellatra.AccountInfoHiltActivity
import pellatra.CreateNewAccountAction
import channel.SignChannel
import analytics.AnalyticsParam
import analytics.AnalyticsScreen
import analytics.logScreenView
import app.effect3.NoOpStateCallback

class AblyAccountInfoActivity : AccountInfoHiltActivity() {
    val viewModel: AccountInfoViewModel by bindViewModel(
        ViewModelLazy(AccountInfoViewModel::class, {
            viewModelStore
        }, {
            defaultViewModelProviderFactory
        }, {
            defaultViewModelCreationExtras
        }),
        NoOpStateCallback(),
    )

    @Composable
    override fun renderContent(savedInstanceState: Bundle?) {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // Nothing is drawn while the UI state is still null.
        uiState?.let { state ->
            AccountInfoScreen(
                uiState = state,
                isLoading = launchCount >= 2 && state.channels.contains(SignChannel.EMAIL),
                onClickLogin = viewModel::onClickLogin,
                onClickNotMyAccount = CreateNewAccountAction(this),
                onClickFindPassword = viewModel::onClickFindPassword,
                onClickEmailVerify = viewModel::onClickEmailVerify,
                onClickFAQ = viewModel::onClickFAQ,
                onClickFindFullId = viewModel::onClickFindFullId,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The count is shared by every instance for the life of the process; a recreation from
        // saved state (such as a rotation) does not count. The first opening gives 1, so no email
        // option is shown. From the second opening on it is 2 or more, and email shows when the
        // channels include EMAIL.
        if (savedInstanceState == null) launchCount++
        super.onCreate(savedInstanceState)
        // The last argument tells the tracker whether the screen was recreated from saved state.
        viewModel.screenContext.tracker.trackScreen(this, AnalyticsScreen.EXISTED_ACCOUNT, savedInstanceState != null)
        viewModel.screenContext.tracker.logScreenView(
            mapOf(
                AnalyticsParam.IS_DISPLAY_NOT_MY_ACCOUNT.withValue(
                    viewModel.accountInfoParams?.verifiedPhone != null,
                ),
                AnalyticsParam.CHANNEL_FROM.withValue(viewModel.accountInfoParams?.signChannel?.name),
            ),
        )
    }

    companion object {
        private var launchCount = 0
    }
}
