package com.garlatec.android.ui.activity

import android.content.pm.PackageManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import app.navigation.NavigationRequest
import com.garlatec.android.all
import com.garlatec.android.roots
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The laboratory (LABORATORY): both experiments start off (a flag never set reads as off), and a
 * switch turns its experiment on, which the screen then shows and a reopened screen still shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class LaboratoryJobTest {
    @Test
    fun aSwitchTurnsItsExperimentOn() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")

        // The intent the program builds for the action; the manifest resolves it to this screen.
        val intent = NavigationRequest("com.meltatec.intent.action.LABORATORY").toIntent(app)
        val resolved = app.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        assertEquals(LaboratoryActivity::class.java.name, resolved?.activityInfo?.name)
        intent.setClassName(app, resolved!!.activityInfo.name)
        val screen = Robolectric.buildActivity(LaboratoryActivity::class.java, intent).setup().get()
        settle { "Animated product images" in texts(screen.window.decorView) }
        val shown = texts(screen.window.decorView)
        assertTrue(shown.toString(), listOf("Laboratory", "Choose a folder on every like", "Animated product images").all { it in shown })

        val root = roots(screen.window.decorView).first()
        fun switches(): List<SemanticsNode> = all(root).filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        settle { switches().size == 2 && switches().all { it.config[SemanticsProperties.ToggleableState] == ToggleableState.Off } }
        assertEquals(listOf(ToggleableState.Off, ToggleableState.Off), switches().map { it.config[SemanticsProperties.ToggleableState] })

        // The second switch is the animated images one.
        switches()[1].config[SemanticsActions.OnClick].action!!.invoke()
        settle { switches()[1].config[SemanticsProperties.ToggleableState] == ToggleableState.On }
        assertEquals(listOf(ToggleableState.Off, ToggleableState.On), switches().map { it.config[SemanticsProperties.ToggleableState] })

        // A new screen (its own view model) reads the flags from storage again: the switch is on
        // only if the flag was stored.
        val reopened = Robolectric.buildActivity(LaboratoryActivity::class.java, intent).setup().get()
        settle { "Animated product images" in texts(reopened.window.decorView) }
        val reopenedRoot = roots(reopened.window.decorView).first()
        fun reopenedStates() = all(reopenedRoot).mapNotNull { it.config.getOrNull(SemanticsProperties.ToggleableState) }
        settle { reopenedStates() == listOf(ToggleableState.Off, ToggleableState.On) }
        assertEquals(listOf(ToggleableState.Off, ToggleableState.On), reopenedStates())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
