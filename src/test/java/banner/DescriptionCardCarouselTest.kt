/*
 * Finds the first standing collection in the backend's event data and checks that the today page
 * shows it as a description card with exactly its title. A tap on the card must start the
 * collection's event deep link.
 */
package banner

import backend.BackendStore
import backend.long
import backend.str
import com.garlatec.android.openFromTodayPage
import com.garlatec.android.startBackend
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
        // The collection is read straight from the raw events data file, not from the started
        // store.
        val events = JsonParser.parseString(BackendStore.readDataFile("events.json")) as JsonArray
        // first throws if the data holds no COLLECTION event, which fails the test before the page
        // is opened.
        val collection = events.map { it as JsonObject }.first { it.str("type") == "COLLECTION" }
        // The card is found under the section named by the second argument, and its texts must be
        // exactly the one title.
        val link = openFromTodayPage("collection card", "상시 기획전") { it == listOf(collection.str("title")) }
        assertEquals("shopapp://events/${collection.long("sno")}", link)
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
