package com.garlatec.android.ui.activity.goodsdetail

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.long
import backend.str
import com.garlatec.android.all
import com.garlatec.android.draw
import com.garlatec.android.roots
import com.garlatec.android.settle
import com.garlatec.android.texts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The goods detail job: the bottom bar's heart likes the goods at the backend, and once the like is back a second tap takes it back. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class GoodsDetailLikeTest : GoodsDetailTestBase() {
    @Test
    fun theBottomBarHeartLikesTheGoodsAndASecondTapTakesItBack() {
        val goods = store.goods.first()
        val sno = goods.long("sno")
        val controller = openGoodsDetail("shopapp://goods/$sno")
        val binding = controller.get().controller?.binding ?: throw AssertionError("the screen was not set up")
        // A heart tapped before the goods has loaded does nothing, so wait for its name.
        settle(80) { goods.str("name") in texts(controller.get().window.decorView) }

        heart(binding.composeBottomLayout, "좋아요안됨").config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, settle(60) { store.likeDelta[sno]?.takeIf { it == 1 } })
        // The heart follows the backend's like once the like's answer is handled, so the next tap takes it back.
        settle(20) { false }
        heart(binding.composeBottomLayout, "좋아요").config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(0, settle(60) { store.likeDelta[sno]?.takeIf { it == 0 } })
        controller.pause().stop().destroy()
    }

    /** The bottom bar's like button, once it says [state]. */
    private fun heart(bottom: View, state: String): SemanticsNode = settle(60) {
        draw(bottom)
        roots(bottom).flatMap { all(it) }.firstOrNull { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.StateDescription) == state
        }
    } ?: throw AssertionError("the bottom bar shows no heart saying $state")
}
