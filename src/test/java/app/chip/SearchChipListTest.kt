/*
 * Runs a search from the main screen under Robolectric and checks the keyword chips on its results
 * page against the backend's ranking. The test taps the search bar, opens the search screen and
 * submits a keyword. It then polls with settle until the SearchResultFragment's view shows every
 * expected chip text. Next it invokes the first chip's semantics click action and checks the
 * intent that starts: a VIEW link that DeepLinkActivity resolves. The companion starts the backend
 * once per class and keeps the store that the test reads the ranking from.
 */
package app.chip

import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.ui.semantics.SemanticsActions
import app.search.filter.SearchResultFragment
import backend.BackendStore
import backend.GoodsQuery
import com.garlatec.android.all
import com.garlatec.android.fragments
import com.garlatec.android.roots
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import com.garlatec.android.ui.activity.DeepLinkActivity
import com.garlatec.android.ui.activity.search.submitKeyword
import com.garlatec.android.ui.activity.search.openSearchScreen
import com.garlatec.android.ui.activity.search.tapSearchBar
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The chip row of a search's results (HORIZONTAL_CHIP_LIST): it shows the backend's popular keywords
 * other than the one searched, and a tapped chip opens that keyword's link.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class SearchChipListTest {
    @Test
    fun resultsShowPopularKeywordChipsAndATapOpensOne() {
        val app = RuntimeEnvironment.getApplication()
        val main = startMainScreen()
        val toSearch = tapSearchBar(main)
        val search = openSearchScreen(toSearch)
        val keyword = "니트"
        submitKeyword(search, keyword)

        // Expected chips are the ranking with every entry equal to the searched keyword removed,
        // cut to five; a ranking of [니트, 코트, 패딩] gives [코트, 패딩].
        val chips = GoodsQuery.ranking(store).filter { it != keyword }.take(5)
        // The block returns null until the result fragment's view exists and holds all chip texts,
        // so settle keeps polling; on timeout the error lists the whole window's texts.
        val page = settle {
            fragments(search.supportFragmentManager).firstOrNull { it is SearchResultFragment }?.view
                ?.takeIf { v -> texts(v).containsAll(chips) }
        } ?: throw AssertionError("no chips shown: " + texts(search.window.decorView))
        // Requires the node's texts to be exactly the first chip, so a clickable container holding
        // several chips is not taken.
        val chip = roots(page).flatMap { all(it) }.first { n -> n.config.contains(SemanticsActions.OnClick) && texts(n) == listOf(chips[0]) }
        chip.config[SemanticsActions.OnClick].action!!.invoke()
        // nextStartedActivity hands over the recorded intent once, so it is polled rather than
        // read a single time.
        val next = settle { shadowOf(search).nextStartedActivity } ?: throw AssertionError("the chip opened nothing")
        assertEquals(Intent.ACTION_VIEW, next.action)
        // The template inserts the chip text as it is, so the link must carry the keyword
        // unencoded.
        assertEquals("shopapp://search?query=${chips[0]}", next.dataString)
        // The program's own deep-link entry takes it.
        assertEquals(DeepLinkActivity::class.java.name, app.packageManager.resolveActivity(next, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.name)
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
