package app.ralrono.sheet

import android.os.Bundle
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import action.ActionStyle
import app.activity.FragmentFactory
import app.di.AppComponent
import com.meltatec.feature.popup.data.PopupAPI
import app.di.ComponentApplication
import app.effect.DialogFragmentHandler
import app.intent.action.IntentAction
import app.navigation.DialogEvent
import com.garlatec.android.all
import com.garlatec.android.find
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.ui.activity.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The main event popup (ActionStyle.MAIN_POPUP): the backend's popup, fetched by the program's
 * popup repository, opened the way PopupFlowViewModel.shouldShowPopup asks the dialog handler to.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class MainPopupTest {
    @Test
    fun theBackendsPopupShowsAndItsCloseAnswersNotClickedAndMarksItSeen() {
        val main = startMainScreen()
        settle(60) { false }
        // The popup the backend offers, through the program's popup API.
        val api = ((RuntimeEnvironment.getApplication() as ComponentApplication).component() as AppComponent).apiProvider.get().createApi(PopupAPI::class.java)
        val popup = runBlocking { api.getPopup() }?.popup
        assertNotNull(popup)

        var result: Map<String, Any?>? = null
        val sheet = openPopup(main, mapOf(
            "POPUP" to popup!!,
            "logging_analytics" to emptyMap<String, Any>(),
            "logging_ablyonlylog" to emptyMap<String, Any>(),
        )) { result = it }
        // No preloaded page: the popup draws its image, with the close target in its corner.
        val close = all(root(sheet)).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "홈팝업닫기" }
        assertNotNull(close)

        close!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle(60) { result }
        // Closed without a click: PopupFlowViewModel resumes with false.
        assertEquals(emptyMap<String, Any?>(), result)
        assertFalse(sheet.dialog?.isShowing == true)
        // The popup was marked seen on opening, so the backend offers another one next.
        assertNotEquals(popup.sno, runBlocking { api.getPopup() }?.popup?.sno)
    }

    /** A MAIN_POPUP request handled as the program's dialog handler handles it. */
    private fun openPopup(main: MainActivity, data: Map<String, Any?>, onResult: (Map<String, Any?>) -> Unit): PopupDialogFragment {
        // The program's sheet factory (app.deeplink2.BottomSheetFactory, not built yet) answers
        // MAIN_POPUP with PopupDialogFragment, as this one does.
        val sheetOfStyle = object : FragmentFactory {
            override fun createFragment(action: IntentAction, bundle: Bundle): Fragment? =
                if (action == ActionStyle.MAIN_POPUP) PopupDialogFragment().apply { arguments = bundle } else null
        }
        runBlocking {
            DialogFragmentHandler(main, sheetOfStyle).handle(
                DialogEvent.ComponentActionSkinInfo(ActionStyle.MAIN_POPUP, data, onResult, tag = "main-popup")
            )
        }
        settle(60) { false }
        val sheet = main.supportFragmentManager.findFragmentByTag("main-popup") as PopupDialogFragment
        assertTrue(sheet.dialog?.isShowing == true)
        return sheet
    }

    private fun root(sheet: PopupDialogFragment): SemanticsNode =
        find(sheet.dialog!!.window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
