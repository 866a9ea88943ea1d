package app.live.ui

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import app.livebroadcast.CalvaNoCouponState
import com.garlatec.android.draw
import com.garlatec.android.node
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

/**
 * The broadcaster's coupon selection bar: the submit button is offered only for a change of selection (or while
 * deleted coupons are still exposed), and reads "clear" when the sheet opened with a selection that is now empty.
 */
@RunWith(RobolectricTestRunner::class)
class CouponSelectionBarTest {
    @Test
    fun submitIsOfferedOnlyForAChangeAndAnEmptyListWithDeletedCouponsOnlyStopsExposure() {
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val state = mutableStateOf(CalvaNoCouponState(initialSelectedSnos = setOf(7L)))
        val empty = mutableStateOf(false)
        val bar = ComposeView(host).apply {
            setContent { selectionBottomBar(state.value, empty.value, onClose = {}, onExpose = {}, onStopDeletedExposure = {}) }
        }
        host.addContentView(bar, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        fun button(label: String) = settle(20) {
            draw(bar)
            node(bar) { it.config.contains(SemanticsActions.OnClick) && label in texts(it) }
        } ?: throw AssertionError("no \"$label\" button in ${texts(bar)}")

        // Opened with coupon 7 exposed, now nothing selected: submitting clears the exposure.
        assertFalse(button("선택해제").config.contains(SemanticsProperties.Disabled))
        // Nothing exposed and nothing selected: nothing to submit.
        state.value = CalvaNoCouponState()
        assertTrue(button("선택하기").config.contains(SemanticsProperties.Disabled))
        // One selected: submit shows the count.
        state.value = CalvaNoCouponState(selectedSnos = setOf(3L))
        assertFalse(button("선택완료 (1)").config.contains(SemanticsProperties.Disabled))
        // No coupons left but deleted ones still exposed: stopping the exposure is the only action.
        state.value = CalvaNoCouponState(hasDeletedRegisteredCoupons = true)
        empty.value = true
        button("노출 중지")
        assertEquals(listOf("노출 중지"), texts(bar))
    }

    companion object {
        /** The application the test runs in reads the backend's address at its start. */
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
