/*
 * Checks the guide activity end to end. A guide image address on the test backend is written into
 * the app's DataStore preferences. The activity is then built and polled until its
 * DeliveryGuideSheet fragment is attached. The close button is looked up in the sheet dialog's own
 * window, and clicking it through its semantics must leave the activity finishing.
 */
package com.garlatec.android.ui.activity

import androidx.compose.ui.semantics.SemanticsActions
import app.di.AppComponent
import app.di.ComponentApplication
import com.garlatec.android.innermostNode
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.texts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import storage.datastore.DataStorePreferences

/** The today-delivery guide: its activity shows the guide sheet, and closing the sheet ends the activity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SyroLixGuideSheetTest {
    @Test
    fun theGuideSheetShowsItsCloseButtonAndClosingEndsTheScreen() {
        val app = RuntimeEnvironment.getApplication()
        // The guide image the config sync stores (the backend's delivery config names it).
        val component = (app as ComponentApplication).component() as AppComponent
        // runBlocking waits for the preference edit to finish before the activity is built.
        runBlocking {
            (component.preferenceProvider.get() as DataStorePreferences)
                .edit { putString("TODAY_DELIVERY_GUIDE_IMAGE", System.getProperty("backend.url") + "/guide/today.png") }
        }

        val activity = Robolectric.buildActivity(SyroLixGuideActivity::class.java).setup().get()
        // The safe cast yields null while the tagged fragment is missing or of another type, which
        // keeps settle polling up to its limit of 30.
        val sheet = settle(30) {
            activity.supportFragmentManager.findFragmentByTag("DeliveryGuideSheet") as? SyroLixGuideActivity.DeliveryGuideSheet
        } ?: throw AssertionError("the guide screen shows no sheet")
        val root = sheet.requireDialog().window!!.decorView
        // The search starts at the dialog window's decor view, since the sheet's content is not
        // under the activity's window.
        val close = settle(60) { innermostNode(root) { SemanticsActions.OnClick in it.config && "닫기" in texts(it) } }
            ?: throw AssertionError("the guide sheet shows no close button: " + texts(root))
        // The activity must still be running before the click, so a finish afterwards comes from
        // closing the sheet.
        assertTrue(!activity.isFinishing)

        close.config[SemanticsActions.OnClick].action!!.invoke()
        // settle gives null on timeout, so the comparison with true turns a timeout into this
        // failure message.
        assertTrue("closing the sheet did not end the guide screen", settle(30) { activity.isFinishing } == true)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            // Called only for its side effect; this class keeps no store reference.
            startBackend()
        }
    }
}
