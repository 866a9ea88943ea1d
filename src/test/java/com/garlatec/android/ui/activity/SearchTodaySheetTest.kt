/*
 * Drives the today-delivery search sheet under Robolectric, using the same backend data the sheet
 * reads. The sheet's action is resolved through the package manager, and the activity is then
 * built from a copy of that intent. The view tree is polled with settle until the backend's top
 * ten ranked keywords appear. A keyword is then typed through the Compose SetText semantics action
 * and submitted with the IME action. Finally, the next started activity's action and extras are
 * checked.
 */
package com.garlatec.android.ui.activity

import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import backend.BackendStore
import backend.GoodsQuery
import com.garlatec.android.node
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/** The today-delivery search sheet (SEARCH_TODAY): it lists the backend's recommended keywords; a typed keyword opens the search for today-delivery goods. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class SearchTodaySheetTest {
    @Test
    fun sheetListsRecommendedKeywordsAndSearchesTheTypedOne() {
        val app = RuntimeEnvironment.getApplication()
        startMainScreen()

        // The program's intent for the sheet resolves, through the manifest, to SearchTodayActivity.
        val open = Intent("com.meltatec.intent.action.SEARCH_TODAY").setPackage(app.packageName).putExtra("delivery_type", "today")
        val resolved = app.packageManager.resolveActivity(open, PackageManager.MATCH_DEFAULT_ONLY)
        assertEquals(SearchTodayActivity::class.java.name, resolved?.activityInfo?.name)
        ShadowChoreographer.setPaused(true)
        // The copy keeps the action and the delivery_type extra but names the class explicitly, so
        // the built activity gets the same extras the resolved intent carries.
        val sheet = Robolectric.buildActivity(SearchTodayActivity::class.java, Intent(open).setClassName(app, SearchTodayActivity::class.java.name))
            .setup().get()

        // The sheet lists the backend's recommended keywords under its title.
        val recommended = GoodsQuery.ranking(store).take(10)
        // settle retries the block until it returns non-null, and takeIf gives null until all ten
        // keywords are among the texts. A partly loaded list keeps polling, and a timeout falls to
        // the elvis throw.
        val shown = settle { texts(sheet.window.decorView).takeIf { t -> recommended.all { it in t } } }
            ?: throw AssertionError("recommended keywords not shown: " + texts(sheet.window.decorView))
        assertTrue(shown.toString(), "오늘출발 추천 키워드" in shown)

        // A typed keyword, submitted from the keyboard, opens the search for today-delivery goods.
        val keyword = "니트"
        // The search field is the semantics node exposing SetText, the action Compose gives
        // editable text fields.
        val field = settle { node(sheet.window.decorView) { SemanticsActions.SetText in it.config } }
            ?: throw AssertionError("the sheet shows no search field")
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(keyword))
        // The block is always null, so this polls for settle's whole limit and lets the typed text
        // reach the field's state before the IME action runs.
        settle { null }
        // Invoking OnImeAction does what the keyboard's action key does, submitting the typed
        // keyword.
        field.config[SemanticsActions.OnImeAction].action!!.invoke()
        // Robolectric removes an intent from the queue when nextStartedActivity reads it, so this
        // polls until the sheet has called startActivity.
        val toSearch = settle { shadowOf(sheet).nextStartedActivity } ?: throw AssertionError("the search was not opened")
        assertEquals("com.meltatec.intent.action.SEARCH", toSearch.action)
        assertEquals(keyword, toSearch.getStringExtra("query"))
        // The delivery_type the sheet was opened with must be carried into the search intent.
        assertEquals("today", toSearch.getStringExtra("delivery_type"))
        assertTrue(sheet.isFinishing)
    }

    companion object {
        /**
         * Set only by the BeforeClass method; reading it earlier throws.
         */
        lateinit var store: BackendStore

        @JvmStatic
        @BeforeClass
        fun backend() {
            store = startBackend()
        }
    }
}
