package banner

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import backend.BackendStore
import backend.long
import backend.str
import com.garlatec.android.all
import com.garlatec.android.roots
import com.garlatec.android.scrollUntil
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.tapUntilStarted
import com.garlatec.android.texts
import com.garlatec.android.todayPage
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The today page's description cards (DESCRIPTION_CARD_CAROUSEL): a standing collection shows as a card with its
 * title, and a tap opens the collection's page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class DescriptionCardCarouselTest {
    @Test
    fun aCollectionCardShowsItsTitleAndOpensItsPage() {
        val events = JsonParser.parseString(BackendStore.readDataFile("events.json")) as JsonArray
        val collection = events.map { it as JsonObject }.first { it.str("type") == "COLLECTION" }
        val main = startMainScreen()
        val page = todayPage(main)
        fun isCard(node: SemanticsNode) = node.config.getOrNull(SemanticsActions.OnClick) != null &&
            texts(node) == listOf(collection.str("title"))
        scrollUntil(main, page) { if ("상시 기획전" in texts(page)) nodes(page).firstOrNull(::isCard) else null }
            ?: throw AssertionError("no collection card: " + texts(page))

        val link = tapUntilStarted(main, page, ::isCard) ?: throw AssertionError("the card opened nothing")
        assertEquals("shopapp://events/${collection.long("sno")}", link.dataString)
    }

    private fun nodes(view: android.view.View): List<SemanticsNode> = roots(view).flatMap { all(it) }

    companion object {
        lateinit var store: BackendStore

        @JvmStatic
        @BeforeClass
        fun backend() {
            store = startBackend()
        }
    }
}
