package com.garlatec.android.ui.activity.sign

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.signup2.AccountInfoViewModel
import app.signup.LoginHelpScreens
import pellatra.SignBaseActivity
import pellatra.CreateNewAccountAction
import channel.SignChannel
import analytics.AnalyticsParam
import analytics.AnalyticsScreen
import app.effect3.NoOpStateCallback

class AblyAccountInfoActivity : SignBaseActivity() {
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
            LoginHelpScreens.AccountInfoScreen(
                uiState = state,
                addEmail = launchCount >= 2 && state.channels.contains(SignChannel.EMAIL),
                handleLoginClick = viewModel::onClickLogin,
                newAccountLambda = CreateNewAccountAction(this),
                handleFindPassword = viewModel::onClickFindPassword,
                handleVerifyEmail = viewModel::onClickEmailVerify,
                handleClickFAQ = viewModel::onClickFAQ,
                handleFindFullId = viewModel::onClickFindFullId,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The count is shared by every instance for the life of the process, and recreations count
        // too. The first creation gives 1, so no email option is shown. From the second creation
        // on it is 2 or more, and email shows when the channels include EMAIL.
        launchCount++
        super.onCreate(savedInstanceState)
        // The last argument tells the tracker whether the screen was recreated from saved state.
        viewModel.delegate.analytics.track(this, AnalyticsScreen.EXISTED_ACCOUNT, savedInstanceState != null)
        viewModel.delegate.analytics.trackProperties(
            mapOf(
                AnalyticsParam.IS_DISPLAY_NOT_MY_ACCOUNT.withValue(
                    viewModel.navParams?.notMyAccount != null,
                ),
                AnalyticsParam.CHANNEL_FROM.withValue(viewModel.navParams?.channelFrom?.name),
            ),
        )
    }

    companion object {
        private var launchCount = 0
    }
}
