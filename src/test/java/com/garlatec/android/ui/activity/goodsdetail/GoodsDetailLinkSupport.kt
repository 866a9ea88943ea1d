package com.garlatec.android.ui.activity.goodsdetail

import android.content.Intent
import android.net.Uri
import backend.BackendStore
import com.garlatec.android.restoreRecomposers
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.stopEndlessAnimations
import com.garlatec.android.ui.activity.DeepLinkActivity
import config.ConfigHolder
import org.junit.After
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The program started (splash, then the main screen), then [uri] opened through the link screen: the intent it starts. */
fun openGoodsLink(uri: String): Intent {
    startMainScreen()
    // The screen's view model reads the experiments the start loads.
    settle(60) { ConfigHolder.experimentManager }
    // The web tabs show a spinning indicator until their pages load, which Robolectric's WebView never does.
    stopEndlessAnimations()
    val link = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setClassName(RuntimeEnvironment.getApplication(), DeepLinkActivity::class.java.name)
    val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()
    return settle { shadowOf(deepLink).nextStartedActivity } ?: throw AssertionError("the link opened no screen")
}

/** A goods detail test's setup: the backend stand-in started once per class, Compose's recomposers put back after each test. */
abstract class GoodsDetailTestBase {
    protected val store: BackendStore get() = started

    @After
    fun restore() = restoreRecomposers()

    /** [uri] opened from the started program ([openGoodsLink]), and the goods detail screen it starts set up. */
    protected fun openGoodsDetail(uri: String): ActivityController<GoodsDetailActivity> =
        Robolectric.buildActivity(GoodsDetailActivity::class.java, openGoodsLink(uri)).setup()

    companion object {
        private lateinit var started: BackendStore

        @JvmStatic
        @BeforeClass
        fun backend() {
            started = startBackend()
        }
    }
}
