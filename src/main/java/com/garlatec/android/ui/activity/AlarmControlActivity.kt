/*
 * Hosts the alarm-control Compose screen and passes the view model's state and click handlers
 * straight into AlarmControlScreen. Whether push can be toggled is held in a local flag, not in
 * the view model, and is refreshed from the injected notification manager each time the screen
 * resumes. Tapping the system alert setting opens the platform notification settings, and the
 * resume check picks up any change made there.
 */
package com.garlatec.android.ui.activity

import android.os.Bundle
import app.notification.NotificationChannelManager
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltatec.arch.presentation.effect.ViewModelEffectBinder
import com.meltatec.arch.presentation.ui.SystemIntents
import com.meltatec.feature.alarm.viewmodel.AlarmControlViewModel
import com.garlatec.android.compose.screen.alarmcontrol.AlarmControlScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AlarmControlActivity : Hilt_AlarmControlActivity() {

    @Inject
    lateinit var notificationHelper: NotificationChannelManager

    private val viewModel: AlarmControlViewModel by ViewModelEffectBinder.bind(
        this,
        viewModels<AlarmControlViewModel>(),
    )

    @Composable
    override fun Content(savedInstanceState: Bundle?) {
        // Starts false, so push shows as not allowed until the first ON_RESUME check runs; after a
        // recreation the state resets, and the next resume sets it again.
        val pushControlEnabled = remember { mutableStateOf(false) }

        // Re-check the system notification permission every time the screen resumes
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
            pushControlEnabled.value = notificationHelper.areNotificationsEnabled2()
        }

        // Collection pauses while the lifecycle is below STARTED, so the screen shows the last
        // state it received.
        val alarmUiState = viewModel.state.collectAsStateWithLifecycle()
        val context = LocalContext.current
        // The info callback is a no-op.
        AlarmControlScreen(
            info = {},
            allowPush = pushControlEnabled.value,
            openSystemAlertSetting = { context.startActivity(SystemIntents.systemNotificationSettingIntent(context)) },
            alarmUiState = alarmUiState.value,
            onClickSmsAllow = viewModel::onClickSmsAllow,
            onClickBeldeFen = viewModel::onClickBeldeFen,
            onClickNightBeldeFen = viewModel::onClickNightBeldeFen,
            onClickPush = viewModel::onClickPush,
        )
    }
}
