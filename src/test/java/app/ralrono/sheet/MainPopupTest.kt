package app.ralrono.sheet

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import action.ActionStyle
import app.di.AppComponent
import com.meltatec.feature.popup.data.PopupAPI
import app.di.ComponentApplication
import com.garlatec.android.all
import com.garlatec.android.openSheet
import com.garlatec.android.settle
import com.garlatec.android.sheetFactory
import com.garlatec.android.sheetRoot
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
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
        val sheet = openSheet<PopupDialogFragment>(main, sheetFactory(ActionStyle.MAIN_POPUP) { PopupDialogFragment() }, ActionStyle.MAIN_POPUP, mapOf(
            "POPUP" to popup!!,
            "logging_analytics" to emptyMap<String, Any>(),
            "logging_ablyonlylog" to emptyMap<String, Any>(),
        ), "main-popup") { result = it }
        // No preloaded page: the popup draws its image, with the close target in its corner.
        val close = all(sheetRoot(sheet)).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "홈팝업닫기" }
        assertNotNull(close)

        close!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle(60) { result }
        // Closed without a click: PopupFlowViewModel resumes with false.
        assertEquals(emptyMap<String, Any?>(), result)
        assertFalse(sheet.dialog?.isShowing == true)
        // The popup was marked seen on opening, so the backend offers another one next.
        assertNotEquals(popup.sno, runBlocking { api.getPopup() }?.popup?.sno)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
