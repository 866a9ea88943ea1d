package com.meltatec.feature.ralnenia_live_broadcast.presentation.ui

import android.Manifest
import android.content.Intent
import app.livebroadcast.CampaignState
import com.meltatec.feature.ralnenia_live.domain.entity.CalvaNoStatus
import backend.BackendStore
import backend.long
import backend.str
import androidx.compose.ui.semantics.SemanticsActions
import com.garlatec.android.all
import com.garlatec.android.clickText
import com.garlatec.android.draw
import com.garlatec.android.roots
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The live broadcaster, started by its manifest entry (nothing in the program opens it): injected by the program's
 * graph, it asks for the camera and microphone, loads the campaign of the backend stand-in and shows its screen; system back
 * closes it while the campaign isn't on air. Its coupon sheet lists the coupons and shows the chosen one to viewers.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveBroadcastTest {
    @Test
    fun theBroadcasterShowsItsCampaignAndBackClosesItBeforeItIsOnAir() {
        // The stand-in puts one market on air each hour: take the next one, whose campaign is READY.
        val onAir = Math.floorMod(java.time.LocalDateTime.now().toEpochSecond(java.time.ZoneOffset.UTC) / 3600, store.markets.size.toLong()).toInt()
        val market = store.markets[(onAir + 1) % store.markets.size]
        val screen = open(market.long("sno"))
        val view = screen.window.decorView
        val title = "${market.str("name")} 라이브"
        settle { draw(view); if (title in texts(view)) true else null }

        val state = screen.viewModel.campaignStateFlow.value as CampaignState.ReadyState
        assertEquals(market.long("sno"), state.campaign.sno)
        assertTrue(title in texts(view))
        assertEquals(CalvaNoStatus.READY, state.campaign.liveStatus)

        // System back goes to the view model, which closes a broadcaster that isn't on air without asking.
        screen.onBackPressedDispatcher.onBackPressed()
        settle { if (screen.isFinishing) true else null }
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theCouponSheetShowsTheChosenCouponToViewers() {
        val market = store.markets.last()
        val sno = market.long("sno")
        val screen = open(sno)
        val view = screen.window.decorView
        settle { draw(view); if (screen.viewModel.campaignStateFlow.value is CampaignState.ReadyState) true else null }

        // The coupon button is the clickable next to its label.
        val nodes = roots(view).flatMap { all(it) }
        val label = nodes.indexOfFirst { "할인 쿠폰 등록" in texts(it) && it.children.isEmpty() }
        nodes.drop(label).first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
        val coupon = store.coupons.first().str("name")!!
        settle { draw(view); if (coupon in texts(view)) true else null }
        assertTrue("노출할 쿠폰을 선택해주세요" in texts(view))

        clickText(roots(view).first { coupon in texts(it) }, coupon)
        settle { draw(view); if ("선택완료 (1)" in texts(view)) true else null }
        clickText(roots(view).first { "선택완료 (1)" in texts(it) }, "선택완료 (1)")

        // The campaign now shows that coupon, and the broadcaster's coupon count follows.
        settle { if (store.campaignCoupons[sno] != null) true else null }
        assertEquals(listOf(store.coupons.first().long("sno")), store.campaignCoupons[sno])
        settle { draw(view); if ((screen.viewModel.campaignStateFlow.value as CampaignState.ReadyState).campaign.registeredCouponCount == 1) true else null }
        assertEquals(1, (screen.viewModel.campaignStateFlow.value as CampaignState.ReadyState).campaign.registeredCouponCount)
        assertFalse(screen.couponViewModel.value.couponState.value.isSheetVisible)
    }

    private fun open(sno: Long): CalvaNoBroadcastActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val intent = Intent().setClassName(app, CalvaNoBroadcastActivity::class.java.name).putExtra("campaign_sno", sno)
        return Robolectric.buildActivity(CalvaNoBroadcastActivity::class.java, intent).setup().get()
    }

    companion object {
        lateinit var store: BackendStore

        @JvmStatic
        @BeforeClass
        fun backend() {
            store = startBackend()
        }
    }
}
