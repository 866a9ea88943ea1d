/*
 * Each test gives the signed-in member's address list at the backend either two seeded addresses
 * or none. It then opens the settings screen, follows its ADDRESS_LIST row to AddressListActivity,
 * and drives the list and its add sheet by test tags. The list memberAddresses returns is checked
 * against what the screen's actions changed at the backend, and
 * aFailedDeleteSaysSoAndShowsTheBackendsList alters it behind the screen's back. Almost every
 * check polls through settle and draws the decor view each round. Loads and writes finish on
 * background threads, and drawing is what lays out and composes the Compose content whose
 * semantics these checks read.
 */
package com.garlatec.android.ui.activity

import android.app.Activity
import android.content.pm.PackageManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.navigation.NavigationRequest
import backend.BackendStore
import backend.long
import com.garlatec.android.all
import com.garlatec.android.draw
import com.garlatec.android.roots
import com.garlatec.android.settle
import com.garlatec.android.signInMember
import com.garlatec.android.startBackend
import com.garlatec.android.texts
import com.garlatec.android.ui.activity.setting.SettingActivity
import com.google.gson.JsonObject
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The member's delivery addresses, opened from the settings menu's row (the program's ADDRESS_LIST
 * request): the backend's addresses listed, another made the default, one deleted; with none the add
 * sheet opens, whose form refuses an invalid mobile number and saves a whole address; a failed delete
 * says so.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class AddressListJobTest {
    @Test
    fun listChangeTheDefaultAndDelete() {
        val addresses = memberAddresses(seed = true)
        val screen = openFromSettings()
        shows(screen, "Kim Mina")
        shows(screen, "Lee Jun")
        // The first seeded address is the default, so its row must carry the address_default
        // string among its texts.
        assertTrue(texts(screen.window.decorView).toString(), app().getString(com.garlatec.android.R.string.address_default) in texts(row(screen, addresses[0].long("sno"))))

        // The second address becomes the default at the backend and on its row.
        click(row(screen, addresses[1].long("sno")), "SET_DEFAULT")
        // The backend changes the flag on the same JsonObject held in this list. settle keeps
        // polling while the value is false and returns once it is true.
        settle { addresses[1].get("is_default_address").asBoolean } ?: throw AssertionError("the backend kept the old default")
        assertFalse(addresses[0].get("is_default_address").asBoolean)
        // The second row must come to hold a node tagged DEFAULT, and the row is looked up anew
        // each round.
        settle { draw(screen.window.decorView); all(row(screen, addresses[1].long("sno"))).any { it.tag == "DEFAULT" } }
            ?: throw AssertionError("the second row shows no default mark")

        // The first address is deleted at the backend and leaves the list.
        val first = addresses[0]
        // first is kept as a reference before the delete, because the backend removes it from the
        // list and addresses[0] then names the other address.
        click(row(screen, first.long("sno")), "DELETE")
        // Polls until the deleted object is no longer in the backend's list.
        settle { first !in addresses } ?: throw AssertionError("the backend kept the deleted address")
        settle { draw(screen.window.decorView); "Kim Mina" !in texts(screen.window.decorView) }
            ?: throw AssertionError("the deleted address is still listed")
        shows(screen, "Lee Jun")
    }

    @Test
    fun withNoAddressTheAddSheetOpensAndSavesAWholeAddress() {
        val addresses = memberAddresses(seed = false)
        val screen = openFromSettings()
        // With an empty list, the add sheet, tagged ADDRESS_SHEET, opens without any tap.
        settle { draw(screen.window.decorView); node(screen, "ADDRESS_SHEET") } ?: throw AssertionError("no add sheet with no address")

        // Each form field is found by its tag, given text through SetText, and waited on until it
        // shows that text.
        type(screen, "NAME", "Park Sora")
        type(screen, "ZIPCODE", "04001")
        type(screen, "ADDRESS", "396 World Cup-ro, Mapo-gu, Seoul")
        type(screen, "ADDRESS_DETAIL", "Apt 1203")
        // A number that is no mobile number keeps save off and says so.
        type(screen, "MOBILE", "02-123-4567")
        // A landline-style number must bring up the address_mobile_invalid notice.
        settle { draw(screen.window.decorView); app().getString(com.garlatec.android.R.string.address_mobile_invalid) in texts(screen.window.decorView) }
            ?: throw AssertionError("no notice of the invalid mobile number")
        // The save button carries the Disabled property while the mobile number is invalid.
        assertTrue(SemanticsProperties.Disabled in node(screen, "SAVE")!!.config)

        type(screen, "MOBILE", "010-1234-5678")
        // After a valid mobile number is typed, polling goes on until Disabled leaves the save
        // button.
        settle { draw(screen.window.decorView); SemanticsProperties.Disabled !in node(screen, "SAVE")!!.config } ?: throw AssertionError("save stays off")
        node(screen, "SAVE")!!.config[SemanticsActions.OnClick].action!!.invoke()

        // Saved at the backend (the mobile as its digits), listed, the sheet closed.
        val saved = settle { addresses.firstOrNull() } ?: throw AssertionError("the backend got no address")
        // The saved address is the first entry in the backend's list, which started empty.
        assertEquals("Park Sora", saved.get("name").asString)
        // Typed as 010-1234-5678, the number is stored as digits only, 01012345678.
        assertEquals("01012345678", saved.get("mobile").asString)
        assertEquals("Apt 1203", saved.get("address_detail").asString)
        // Both conditions must hold in the same round: the sheet has closed and the new name is
        // listed.
        settle { draw(screen.window.decorView); node(screen, "ADDRESS_SHEET") == null && "Park Sora" in texts(screen.window.decorView) }
            ?: throw AssertionError("the saved address is not listed, or the sheet stays: " + texts(screen.window.decorView))
    }

    @Test
    fun aFailedDeleteSaysSoAndShowsTheBackendsList() {
        val addresses = memberAddresses(seed = true)
        val screen = openFromSettings()
        shows(screen, "Kim Mina")
        // Gone at the backend meanwhile (deleted elsewhere): the delete is refused.
        val gone = addresses.removeAt(0)
        // The screen still lists the address, but it was already taken out of the backend's list,
        // so this delete is refused.
        click(row(screen, gone.long("sno")), "DELETE")
        // Waits for any toast, then checks that it is the fail_to_delete string.
        settle { ShadowToast.getTextOfLatestToast() } ?: throw AssertionError("no notice of the failed delete")
        assertEquals(app().getString(com.garlatec.android.R.string.fail_to_delete), ShadowToast.getTextOfLatestToast())
        // The address removed from the backend disappears only if the screen loads the list again
        // after the failure.
        settle { draw(screen.window.decorView); "Kim Mina" !in texts(screen.window.decorView) }
            ?: throw AssertionError("the list was not reloaded")
        shows(screen, "Lee Jun")
    }

    /**
     * The application object, looked up on each call.
     */
    private fun app() = RuntimeEnvironment.getApplication()

    /** The signed-in member's addresses at the backend; [seed] gives them two, the first the default. */
    private fun memberAddresses(seed: Boolean): MutableList<JsonObject> {
        // The member is the first one in the backend's data, and its address list is kept under
        // the key "m" followed by its sno.
        val sno = store.members.first().long("sno")
        // The startup initializers are set up before signInMember reads the application's
        // component.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        signInMember(sno)
        val list = store.userState("m$sno").addresses
        // The list is cleared on each call, so addresses left by an earlier test in this class
        // don't carry over.
        list.clear()
        if (seed) {
            // Each address takes a fresh sno from the store; the first is marked the default, the
            // second not.
            list.add(address(store.nextId(), "Kim Mina", "03925", "396 World Cup-buk-ro", true))
            list.add(address(store.nextId(), "Lee Jun", "06236", "152 Teheran-ro", false))
        }
        return list
    }

    /**
     * Every address built here shares the same detail and mobile, so the tests tell rows apart by
     * name and by sno.
     */
    private fun address(sno: Long, name: String, zipcode: String, address: String, isDefault: Boolean) = JsonObject().apply {
        addProperty("sno", sno)
        addProperty("name", name)
        addProperty("zipcode", zipcode)
        addProperty("address", address)
        addProperty("address_detail", "1F")
        addProperty("mobile", "010-2222-3333")
        addProperty("is_default_address", isDefault)
    }

    /** The settings menu as the program opens it, then its address row; gives the screen that row opens. */
    private fun openFromSettings(): Activity {
        // The settings intent is built from the program's own NavigationRequest for the SETTING
        // action. The class is then named outright so Robolectric can build SettingActivity.
        val intent = NavigationRequest("com.meltatec.intent.action.SETTING").toIntent(app()).setClassName(app(), SettingActivity::class.java.name)
        val setting = Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
        // The row is the first node tagged ADDRESS_LIST under any Compose root of the settings
        // screen.
        val row = settle { roots(setting.window.decorView).firstNotNullOfOrNull { r -> all(r).firstOrNull { it.tag == "ADDRESS_LIST" } } }
            ?: throw AssertionError("the settings menu has no address row")
        row.config[SemanticsActions.OnClick].action!!.invoke()
        val opened = settle { shadowOf(setting).nextStartedActivity } ?: throw AssertionError("the address row opened no screen")
        // Resolving with MATCH_DEFAULT_ONLY checks that the manifest sends the started intent to
        // AddressListActivity. The class is then set on the intent so Robolectric builds that
        // screen.
        val resolved = app().packageManager.resolveActivity(opened, PackageManager.MATCH_DEFAULT_ONLY)
        assertEquals(AddressListActivity::class.java.name, resolved?.activityInfo?.name)
        return Robolectric.buildActivity(AddressListActivity::class.java, opened.setClassName(app(), resolved!!.activityInfo.name)).setup().get()
    }

    /**
     * The node's test tag, or null if it has none.
     */
    private val SemanticsNode.tag: String? get() = config.getOrNull(SemanticsProperties.TestTag)

    /**
     * The first node tagged tag across every Compose root under the decor view, or null if none is
     * tagged so.
     */
    private fun node(screen: Activity, tag: String): SemanticsNode? =
        roots(screen.window.decorView).firstNotNullOfOrNull { r -> all(r).firstOrNull { it.tag == tag } }

    /**
     * Rows are tagged ADDRESS_ followed by the sno, so sno 7 gives ADDRESS_7. The screen is drawn
     * each round until the row appears.
     */
    private fun row(screen: Activity, sno: Long): SemanticsNode =
        settle { draw(screen.window.decorView); node(screen, "ADDRESS_$sno") } ?: throw AssertionError("no row for address $sno: " + texts(screen.window.decorView))

    /**
     * Clicks the first node in the row tagged tag, checking the row itself first. It throws if no
     * such node exists.
     */
    private fun click(row: SemanticsNode, tag: String) =
        all(row).first { it.tag == tag }.config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * Fails with every text the screen shows if text never appears.
     */
    private fun shows(screen: Activity, text: String) {
        settle { draw(screen.window.decorView); text in texts(screen.window.decorView) }
            ?: throw AssertionError("$text is not shown: " + texts(screen.window.decorView))
    }

    private fun type(screen: Activity, tag: String, text: String) {
        val field = settle { node(screen, tag) } ?: throw AssertionError("no field $tag")
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        // Accepts either form the field may show the typed value in: a Text entry or its
        // EditableText.
        settle { draw(screen.window.decorView); node(screen, tag)?.let { n -> texts(n).contains(text) || n.config.getOrNull(SemanticsProperties.EditableText)?.text == text } }
            ?: throw AssertionError("$tag does not show $text")
    }

    companion object {
        /**
         * Set once per class in backend, then read by memberAddresses in every test.
         */
        private lateinit var store: BackendStore

        @JvmStatic
        @BeforeClass
        fun backend() {
            store = startBackend()
        }
    }
}
