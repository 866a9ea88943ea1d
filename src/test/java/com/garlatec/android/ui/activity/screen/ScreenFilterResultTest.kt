/*
 * Checks that a filter result delivered after the component screen is recreated still narrows that
 * screen's list. The test opens the CATEGORY screen and has it start the filter screen through
 * runEffects, with a NavigationRequest carrying "__TYPE" as saved state. It then recreates the
 * activity and dispatches a RESULT_OK intent with a category_sno to the new instance's result
 * registry under the captured request code. The store's goods names show what the list contains:
 * names from the chosen category against all the others.
 */
package com.garlatec.android.ui.activity.screen

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import app.effect3.EffectRegistryFactory
import app.navigation.NavigationRequest
import backend.BackendStore
import backend.long
import backend.str
import com.garlatec.android.lookUpNioBufferClasses
import com.garlatec.android.draw
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import kotlinx.coroutines.runBlocking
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

/**
 * The component screen's filter result when the screen was recreated while the filter screen was open
 * (ScreenActivity.onStateRestored): the result's values become the screen's fixed filter under the
 * saved "__TYPE", and the list reloads with them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class ScreenFilterResultTest {
    @Test
    fun aFilterResultAfterRecreationNarrowsTheList() {
        lookUpNioBufferClasses()
        startMainScreen()
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(ScreenActivity::class.java,
            Intent("com.meltatec.intent.action.SCREEN").setClassName(app, ScreenActivity::class.java.name).putExtra("screen_name", "CATEGORY")).setup()
        val names = store.goods.map { it.str("name")!! }.toSet()
        // Takes the first category with at least two goods, so the narrowed list can be recognised
        // by two of its names.
        val category = store.categories.first { c -> store.goods.count { it.long("category_sno") == c.long("sno") } >= 2 }
        val own = store.goods.filter { it.long("category_sno") == category.long("sno") }.map { it.str("name")!! }.toSet()
        // Draws on every round so the composed list yields texts; the unfiltered list must show at
        // least two goods from outside the category, otherwise narrowing couldn't be seen.
        val all = settle { draw(controller.get().window.decorView); texts(controller.get().window.decorView).takeIf { t -> t.count { it in names - own } >= 2 } }
            ?: throw AssertionError("no goods: ${texts(controller.get().window.decorView)}")
        assertTrue(all.toString(), all.any { it in names - own })

        // The screen opens the filter screen as a filter chip does (the request's "__TYPE" saved with it) ...
        val screen = controller.get()
        // runEffects is called inside runBlocking, which keeps the effects on the test thread
        // until they complete.
        runBlocking {
            screen.runEffects(EffectRegistryFactory.create(screen.effectHandlerMap), NavigationRequest(
                "com.meltatec.intent.action.SCREEN_FILTER", extras = mapOf("filter_token" to "CATEGORY"),
                savedStateArgs = mapOf("__TYPE" to "FILTER_CHIP"), callback = ActivityResultCallback { },
            ))
        }
        // The request code recorded here is the one the recreated activity must still answer to.
        val filter = shadowOf(screen).nextStartedActivityForResult ?: throw AssertionError("no filter screen")
        assertEquals("com.meltatec.intent.action.SCREEN_FILTER", filter.intent.action)

        // ... is recreated meanwhile, and then gets the filter screen's result.
        controller.recreate()
        val recreated = controller.get()
        // Dispatching straight into the registry stands in for the filter screen returning its
        // result.
        recreated.activityResultRegistry.dispatchResult(filter.requestCode, Activity.RESULT_OK, Intent().putExtra("category_sno", category.long("sno")))
        // Passes only when at least two of the category's goods show and no goods from elsewhere
        // do.
        val narrowed = settle { draw(recreated.window.decorView); texts(recreated.window.decorView).takeIf { t -> t.count { it in own } >= 2 && t.none { it in names - own } } }
            ?: throw AssertionError("the list did not narrow to ${category.str("name")}: ${texts(recreated.window.decorView)}")
        assertTrue(narrowed.toString(), narrowed.none { it in names - own })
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
