/*
 * Shows an error screen in one of two modes, chosen by the boolean extra EXTRA_IS_REFRESH_ACTION:
 * network error or app update required. Both the title and the refresh button's behaviour branch
 * on that flag. The download state and the immediate-update action come from an AppUpdateManager
 * bound to this activity.
 */
package com.garlatec.android.ui.activity.error

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.activity.AppUpdateManager
import com.garlatec.android.R
import errorbase.ErrorBaseActivity
import app.compose.text.ErrorScreen
import io.sentry.compose.SentryModifier
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier

class ErrorActivity : ErrorBaseActivity() {

    /**
     * Defaults to false when the extra is absent, which selects the update-required mode.
     */
    private val errorViewModel by lazy {
        intent.getBooleanExtra("EXTRA_IS_REFRESH_ACTION", false)
    }

    private val titleText by lazy {
        if (errorViewModel == true) {
            getString(R.string.network_error_snack_bar)
        } else {
            getString(R.string.app_update_required)
        }
    }

    private val cancelAction: Intent? by lazy {
        intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
    }

    private val fallbackIntent: Intent? by lazy {
        packageManager.getLaunchIntentForPackage(packageName)
    }

    private val appViewModel: AppUpdateManager by lazy { AppUpdateManager(this) }

    @Composable
    override fun renderContent(bundle: Bundle?) {
        val downloaded = appViewModel.downloaded.collectAsStateWithLifecycle()
        val handleImmediateUpdate = appViewModel::immediateUpdate
        val onRefreshButtonClick = ::handleRefreshButtonClick
        // The state is read lazily by the screen.
        val updateReadyText = { downloaded.value }

        ErrorScreen(
            titleText,
            onRefreshButtonClick,
            updateReadyText,
            handleImmediateUpdate,
            Modifier.sentryTag("Content")
        )
    }

    /**
     * In update mode the app's launch intent starts first, then any intent passed in EXTRA_INTENT;
     * in network mode only the latter starts. The activity finishes either way, even when neither
     * intent exists.
     */
    private fun handleRefreshButtonClick() {
        if (errorViewModel != true) {
            val it = fallbackIntent
            if (it != null) {
                startActivity(it)
            }
        }
        val it2 = cancelAction
        if (it2 != null) {
            startActivity(it2)
        }
        finish()
    }
}
