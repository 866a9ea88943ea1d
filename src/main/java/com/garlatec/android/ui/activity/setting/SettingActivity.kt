package com.garlatec.android.ui.activity.setting

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltatec.arch.analytics.presentation.trackScreenView
import com.meltatec.arch.presentation.effect.delegate.EffectDelegateFactory
import analytics.AnalyticsScreen
import com.meltatec.feature.ably.viewmodel.viewmodel.SettingViewModel
import com.garlatec.android.compose.screen.setting.SettingScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingActivity : Hilt_SettingActivity() {

    private val viewModel: SettingViewModel by EffectDelegateFactory.create(this, viewModels<SettingViewModel>())

    @Composable
    override fun Content(savedInstanceState: Bundle?) {
        // Read here, so a new profile summary recomposes SettingScreen; collection pauses below
        // STARTED.
        val profileSummary by viewModel.summaryFlow.collectAsStateWithLifecycle()
        SettingScreen(
            profileSummary = profileSummary,
            onClickProfile = viewModel::onClickProfile,
            onClickManageMyAddress = viewModel::onClickChangeShippingAddress,
            onClickRegisterPointOfContact = viewModel::onClickContactList,
            onClickAlarmControl = viewModel::onClickAlarmControl,
            onClickLogout = viewModel::onClickLogout,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must run first: Hilt injects there, and the lazily created viewModel
        // depends on it.
        super.onCreate(savedInstanceState)
        // A non-null bundle means recreation after a configuration change or process death; it is
        // passed as the restore flag.
        viewModel.analytics.bindScreen(this, AnalyticsScreen.SETTING, savedInstanceState != null)
        viewModel.analytics.trackScreenView()
    }
}
