/*
 * Hosts the payment card scan screen. It makes the window secure, transparent and edge-to-edge
 * with light system bar icons, then records a screen view. It renders the shared card recognition
 * sections inside the app theme.
 */
package com.meltatec.feature.recognition.ui

import analytics.AnalyticsScreen as ScreenName
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsControllerCompat
import theme.AppTheme
import recognition.ui.card.CardRecognitionBaseActivity as BaseCardRecognitionActivity
import app.textscan.CardScanViewModel
import app.effect3.NoOpStateCallback as ViewModelBinder

class CardRecognitionActivity : BaseCardRecognitionActivity() {
    /**
     * Kept public so CardRecognitionContent can hand it to the shared card sections.
     */
    val viewModel: CardScanViewModel by bindViewModel(viewModels<CardScanViewModel>(), ViewModelBinder())

    override fun onCreate(savedInstanceState: Bundle?) {
        // Prevent screenshots and screen recording of this screen
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // Window colors and bar styles are set before super.onCreate, so they already apply when
        // the base activity's onCreate runs.
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        WindowInsetsControllerCompat(window, window.decorView).apply {
            isAppearanceLightStatusBars = false
            isAppearanceLightNavigationBars = false
        }

        super.onCreate(savedInstanceState)

        // The last argument is true only when the activity is restored from saved state, such as
        // after a configuration change.
        viewModel.screenContext.tracker.trackScreen(this, ScreenName.PAYMENT_CARD_SCAN, savedInstanceState != null)

        setContent {
            AppTheme.Content {
                CardRecognitionContent(this)
            }
        }
    }
}
