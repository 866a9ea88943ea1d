package com.meltatec.feature.ralnenia_live_story.viewer.ui

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.long
import backend.str
import com.garlatec.android.all
import com.garlatec.android.draw
import com.garlatec.android.roots
import com.garlatec.android.settle
import com.garlatec.android.texts
import com.google.gson.JsonArray
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Another member's story with a tagged goods: the footer's goods button opens the tagged-goods sheet over the
 * story (its count, the backend's goods, the wrong-goods report link).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StoryTaggedGoodsSheetTest : StoryViewerTestBase() {

    @Test
    fun theGoodsButtonShowsTheTaggedGoods() {
        val member = store.members.last()
        backend.StoryRoutes.stories(store).removeAll { it.long("profile_sno") == member.long("sno") }
        val sno = viewers.story(member.long("sno"))
        val goods = store.goods.first()
        backend.StoryRoutes.stories(store).first { it.long("sno") == sno }
            .add("goods_snos", JsonArray().apply { add(goods.long("sno")) })
        val screen = viewers.open(member.long("sno"))
        val view = screen.window.decorView
        settle { draw(view); goodsButton(view) != null }

        goodsButton(view)!!.config[SemanticsActions.OnClick].action!!()
        settle { draw(view); "태그 상품 1개" in shown(view) }
        assertTrue(goods.str("name") in shown(view))
        assertTrue("잘못 연결된 상품 알리기" in shown(view))
    }

    private fun goodsButton(view: View) = roots(view).flatMap { all(it) }.firstOrNull {
        it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("상품") &&
            it.config.getOrNull(SemanticsActions.OnClick) != null
    }

    private fun shown(view: View) = roots(view).flatMap { texts(it) }
}
