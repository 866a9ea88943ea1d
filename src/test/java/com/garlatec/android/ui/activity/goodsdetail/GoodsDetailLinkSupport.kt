package com.garlatec.android.ui.activity.goodsdetail

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import com.garlatec.android.settle
import com.garlatec.android.startMainScreen
import com.garlatec.android.ui.activity.DeepLinkActivity
import config.ConfigHolder
import java.time.Duration
import kotlinx.coroutines.awaitCancellation
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The program started (splash, then the main screen), then [uri] opened through the link screen: the intent it starts. */
@OptIn(InternalComposeUiApi::class)
fun openGoodsLink(uri: String): Intent {
    startMainScreen()
    // The screen's view model reads the experiments the start loads.
    settle(60) { ConfigHolder.experimentManager }
    // The web tabs show a spinning indicator until their pages load, which Robolectric's WebView never does; as in
    // Compose's own test rule, endless animations don't run here (they would keep the paused main looper busy).
    WindowRecomposerPolicy.setFactory { view -> view.createLifecycleAwareWindowRecomposer(NoEndlessAnimations) }
    val link = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setClassName(RuntimeEnvironment.getApplication(), DeepLinkActivity::class.java.name)
    val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()
    return settle { shadowOf(deepLink).nextStartedActivity } ?: throw AssertionError("the link opened no screen")
}

/**
 * Call it after a test that opened a goods link: runs what closing the screens left on the main looper, then puts
 * Compose's own window recomposers back. Closing a screen hands its cancelled coroutines to Compose's one UI
 * dispatcher (a static), which posts a single message to run them; Robolectric drops that message when it resets
 * the looper after the test, and the dispatcher, still waiting on it, never runs a coroutine again (a later test
 * class's splash then routes nowhere).
 */
@OptIn(InternalComposeUiApi::class)
fun restoreRecomposers() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    WindowRecomposerPolicy.setFactory(WindowRecomposerFactory.LifecycleAware)
}

private object NoEndlessAnimations : InfiniteAnimationPolicy {
    override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
}
