/*
 * Shows the settings screen with the app's version name and forwards each settings action to a
 * Hilt-injected SettingViewModel. Content collects versionName with lifecycle awareness and passes
 * method references to SettingScreen, so the screen itself holds no handling logic. onCreate binds
 * analytics to the SETTING screen and records a screen view.
 */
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
        val versionName by viewModel.versionName.collectAsStateWithLifecycle()
        // versionName is passed as a plain value, so Content recomposes whenever the flow emits a
        // new name.
        SettingScreen(
            versionName = versionName,
            onClickEditMyInfo = viewModel::onClickEditMyInfo,
            onClickManageMyAddress = viewModel::onClickManageMyAddress,
            onClickMyPersonalization = viewModel::onClickMyPersonalization,
            onClickPay = viewModel::onClickPay,
            onClickRegisterPointOfContact = viewModel::onClickRegisterPointOfContact,
            onClickAlarmControl = viewModel::onClickAlarmControl,
            onClickLogout = viewModel::onClickLogout,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate, and the flag is true only when the activity is recreated
        // from saved state.
        viewModel.analytics.bindScreen(this, AnalyticsScreen.SETTING, savedInstanceState != null)
        viewModel.analytics.trackScreenView()
    }
}
