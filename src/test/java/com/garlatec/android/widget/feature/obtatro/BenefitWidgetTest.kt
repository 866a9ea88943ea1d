package com.garlatec.android.widget.feature.obtatro

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import app.action.ActionGroup
import app.widget.action.model.UpdateAction
import app.widget.action.model.WidgetAction
import backend.BackendServer
import backend.BackendStore
import com.garlatec.android.settle
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import com.garlatec.android.widget.action.center.WidgetActionReceiver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import state.WidgetStateHolder.CommonError

/**
 * The benefit widget on the home screen: the program's start asks each placed widget to update, and
 * the widget keeps and draws the benefit the backend offers the member (here the coupons still to download);
 * a widget that can't reach the backend before it has anything shows the network error.
 */
@RunWith(RobolectricTestRunner::class)
class BenefitWidgetTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = AppWidgetManager.getInstance(app)

    private fun place(appWidgetId: Int) = shadowOf(manager).addBoundWidget(
        appWidgetId,
        AppWidgetProviderInfo().apply { provider = ComponentName(app, ObtaTroWidgetReceiver::class.java) },
    )

    private fun stateOf(appWidgetId: Int): ObtaTroWidgetState = runBlocking {
        getAppWidgetState(app, ObtaTroWidgetState.DefaultStateHolder.DEFAULT, GlanceAppWidgetManager(app).getGlanceIdBy(appWidgetId))
    }

    @Test
    fun theStartLoadsTheBackendsBenefitIntoEachPlacedWidget() {
        place(7)
        startMainScreen()

        val benefit = settle { stateOf(7).benefit } ?: throw AssertionError("the widget kept no benefit")
        assertEquals("COUPON", benefit.code)
        assertTrue(benefit.title, benefit.title.startsWith("받을 수 있는 쿠폰"))
        assertEquals("shopapp://coupons", benefit.deeplink)
        assertEquals(null, stateOf(7).getCommonError())
        // The placed widget draws it.
        val drawn = settle(60) { shadowOf(manager).getViewFor(7)?.let { texts(it) }?.takeIf { benefit.title in it } }
        assertTrue(shadowOf(manager).getViewFor(7)?.let { texts(it) }.toString(), drawn != null)

        // The backend goes away; a widget placed now, asked to update by a widget tap's update action, has nothing
        // to show but the network error, and the first widget keeps its benefit.
        server.stop()
        place(8)
        app.sendBroadcast(Intent(app, WidgetActionReceiver::class.java).putExtra("widget_action_extra", ActionGroup(UpdateAction(WidgetAction.ObtaTro))))
        assertEquals(CommonError.NetworkError, settle { stateOf(8).getCommonError()?.takeIf { it != CommonError.NoData } })
        assertEquals(benefit, stateOf(7).benefit)
    }

    companion object {
        private lateinit var server: BackendServer

        /** The graph reads the backend's address when the application is created. */
        @JvmStatic
        @BeforeClass
        fun backend() {
            server = BackendServer(BackendStore.load()).also { it.start(0) }
        }
    }
}
