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
import com.garlatec.android.tapText
import com.garlatec.android.texts
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The signed-in member's own story with a tagged goods: the footer's goods button opens the owner's goods sheet
 * (its count and goods, delete and add); adding lists the backend's goods, a tapped one is picked and its add
 * button tags it on the story at the backend.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StoryMyGoodsSheetTest : StoryViewerTestBase() {

    @Test
    fun theOwnerAddsAGoodsToTheStory() {
        val (tagged, picked) = store.goods[0] to store.goods[1]
        val (story, view) = openTheGoodsSheet()
        assertTrue(listOf(tagged.str("name"), "상품 삭제", "상품 추가").all { it in shown(view) })

        tapText(view, "상품 추가")
        settle { draw(view); picked.str("name") in shown(view) }
        assertTrue("태그 상품 추가하기" in shown(view))
        tapText(view, picked.str("name")!!)
        settle { draw(view); "1개 추가하기" in shown(view) }
        tapText(view, "1개 추가하기")
        settle { draw(view); story.getAsJsonArray("goods_snos").size() == 2 }
        assertEquals(listOf(tagged.long("sno"), picked.long("sno")), story.getAsJsonArray("goods_snos").map { it.asLong })
    }

    @Test
    fun theAddSheetsSearchButtonOpensTheSearchField() {
        val (_, view) = openTheGoodsSheet()
        tapText(view, "상품 추가")
        settle { draw(view); store.goods[1].str("name") in shown(view) }
        assertFalse("상품명 검색" in shown(view))
        tapText(view, "Search")
        assertEquals(true, settle { draw(view); "상품명 검색" in shown(view) })
    }

    /** The owner's own story, tagged with the first goods, opened in the viewer with its goods sheet showing. */
    private fun openTheGoodsSheet(): Pair<JsonObject, View> {
        val me = store.members.first()
        backend.StoryRoutes.stories(store).removeAll { it.long("profile_sno") == me.long("sno") }
        val sno = viewers.story(me.long("sno"))
        val story = backend.StoryRoutes.stories(store).first { it.long("sno") == sno }
        story.add("goods_snos", JsonArray().apply { add(store.goods[0].long("sno")) })
        val view = viewers.open(me.long("sno")).window.decorView
        settle { draw(view); goodsButton(view) != null }

        goodsButton(view)!!.config[SemanticsActions.OnClick].action!!()
        settle { draw(view); "태그 상품 1개" in shown(view) }
        return story to view
    }

    private fun goodsButton(view: View) = roots(view).flatMap { all(it) }.firstOrNull {
        it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("상품") &&
            it.config.getOrNull(SemanticsActions.OnClick) != null
    }

    private fun shown(view: View) = roots(view).flatMap { texts(it) }
}
