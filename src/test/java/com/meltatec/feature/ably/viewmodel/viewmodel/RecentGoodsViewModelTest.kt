/*
 * Builds RecentGoodsViewModel by hand on a GoodsRepository whose API is a reflection proxy, then
 * makes that API throw to test the refresh error path. The fake helper answers only the method
 * names in its map and errors on any other call, so an unexpected call fails the test. The view
 * model's screen context uses Dispatchers.Unconfined, and the test reads state right after each
 * call without driving a looper.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel

import analytics.Analytics
import analytics3.AnalyticsContext
import analytics3.CompositeTracker
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.config.source.FenbeRiaStore
import app.config2.RequestSettings
import app.effect3.Effect2
import app.goods.carousel.GoodsItemPresenter
import app.goods.carousel.GoodsItemPresenter2
import app.tracing.ActiveSpan
import app.tracing.SpanProvider
import com.garlatec.android.R
import com.meltatec.arch.presentation.effect.global.ToastEffect
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.feature.ably.data.api.GoodsAPI
import com.meltatec.feature.ably.data.dao.goods.ResponseRawGoodsList
import com.meltatec.feature.ably.data.impl.GoodsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharedFlow
import network.ApiProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import selreno.SelreNoMapper
import java.lang.reflect.Proxy

/** The recently viewed goods' error path: a failed load is told, and the list shown so far stays. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecentGoodsViewModelTest {

    /** A stand-in of [T] answering [answers] by method name. */
    private inline fun <reified T> fake(answers: Map<String, (Array<Any?>) -> Any?>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, a ->
            if (method.name in answers) answers.getValue(method.name)(a ?: emptyArray()) else error("not expected: ${method.name}")
        } as T

    @Test
    fun aFailedReloadIsToldAndKeepsTheTitle() {
        // The API lambda captures this flag, so setting it later changes what the same API object
        // answers.
        var failing = false
        val api = fake<GoodsAPI>(mapOf("getRecentlyViewedGoods" to { _ ->
            if (failing) throw java.io.IOException("offline")
            // The first answer is a list titled "Viewed today" with an empty goods list.
            ResponseRawGoodsList("Viewed today", "recently_viewed", null, emptyList(), null, 0, null, null, null)
        }))
        val repository = GoodsRepository(
            fake<ApiProvider>(mapOf("createApi" to { _ -> api })),
            fake<FenbeRiaStore>(mapOf("updateGoodsLikes" to { _ -> Unit })),
        )
        val viewModel = RecentGoodsViewModel(
            repository,
            SelreNoMapper(fake<GoodsItemPresenter.GoodsItemFactory>(emptyMap()), fake<GoodsItemPresenter2.GoodsItemPresenterFactory>(emptyMap())),
            fake<RequestSettings>(emptyMap()),
            object : SpanProvider {
                // Every span, including the root, is ActiveSpan, so tracing has no effect on what
                // is checked.
                override fun startSpan(name: String) = ActiveSpan
                override val rootSpan = ActiveSpan
            },
            ScreenContext(SavedStateHandle(), Analytics(CompositeTracker(AnalyticsContext(), emptySet())), Dispatchers.Unconfined),
        )
        // No load is called here, so the title comes from the load the view model runs while it is
        // built.
        assertEquals("Viewed today", viewModel.title.value)

        failing = true
        viewModel.swipeRefresh()

        // Reads the effects already emitted from the SharedFlow's replay cache; the cast holds
        // only if effects() returns a SharedFlow.
        val told = (viewModel.effects() as SharedFlow<Effect2>).replayCache.filterIsInstance<ToastEffect>()
        // Exactly one toast is expected, and its message is the fail_to_get_goods string resource.
        assertEquals(listOf<Any?>(R.string.fail_to_get_goods), told.map { it.message })
        // The failed refresh keeps the title from the first load.
        assertEquals("Viewed today", viewModel.title.value)
        // The list is empty because the first answer carried no goods.
        assertTrue(viewModel.recentGoods.value.isEmpty())
    }
}
