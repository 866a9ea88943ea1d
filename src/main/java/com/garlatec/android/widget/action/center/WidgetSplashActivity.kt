/*
 * Activity that waits for WidgetStateStore to load and then gives its own launching intent to
 * WidgetActionDispatcher.dispatchIntent, with itself as both host and context. The work runs in
 * lifecycleScope, so it is cancelled if the activity is destroyed first.
 */
package com.garlatec.android.widget.action.center

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import analytics3.CompositeTracker
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.widget.action.BaseWidgetActivity
import app.widget.action.WidgetActionDispatcher
import app.widget.action.WidgetActionHost
import widget.WidgetStateStore

@SuppressLint("CustomSplashScreen")
class WidgetSplashActivity : BaseWidgetActivity(), WidgetActionHost {

    /**
     * Meets the WidgetActionHost contract with the injected tracker; reading it before injection
     * throws.
     */
    override val tracker: CompositeTracker
        get() = compositeTracker

    @Inject
    lateinit var compositeTracker: CompositeTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            WidgetStateStore.widgetIds
            // 비동기 로드 완료까지 대기
            WidgetStateStore.load()
            WidgetActionDispatcher.dispatchIntent(
                host = this@WidgetSplashActivity,
                context = this@WidgetSplashActivity,
                intent = this@WidgetSplashActivity.intent,
            )
        }
    }

    override fun onStop() {
        super.onStop()
        // Finishing on every stop means the activity does not stay in the back stack once it
        // leaves the screen.
        finish()
    }
}
