package app.account.ui

import android.os.Bundle
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.fragment.app.Fragment
import action.ActionStyle
import app.activity.FragmentFactory
import app.effect.DialogFragmentHandler
import app.intent.action.IntentAction
import app.navigation.DialogEvent
import channel.SignChannel
import com.garlatec.android.all
import com.garlatec.android.find
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The create-new-account sheet (ActionStyle.CREATE_NEW_ACCOUNT) opened the way the program's
 * dialog handler opens it for "not my account" (pellatra/CreateNewAccountAction passes the channel).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class CreateNewAccountSheetTest {
    @Test
    fun theSheetAsksForANewAccountAndReturnsTheChannel() {
        val main = startMainScreen()
        settle(60) { false }
        var result: Map<String, Any?>? = null
        // The program's sheet factory (app.deeplink2.BottomSheetFactory, not built yet) answers
        // CREATE_NEW_ACCOUNT with SignInFragment, as this one does.
        val sheetOfStyle = object : FragmentFactory {
            override fun createFragment(action: IntentAction, bundle: Bundle): Fragment? =
                if (action == ActionStyle.CREATE_NEW_ACCOUNT) SignInFragment().apply { arguments = bundle } else null
        }
        runBlocking {
            DialogFragmentHandler(main, sheetOfStyle).handle(
                DialogEvent.ComponentActionSkinInfo(ActionStyle.CREATE_NEW_ACCOUNT, mapOf("signChannel" to SignChannel.KAKAO), { result = it }, tag = "new-account")
            )
        }
        settle(60) { false }
        val sheet = main.supportFragmentManager.findFragmentByTag("new-account") as SignInFragment
        assertTrue(sheet.dialog?.isShowing == true)
        val shown = texts(root(sheet))
        assertTrue(shown.toString(), shown.any { it.contains("새로 가입할까요?") })

        all(root(sheet)).first { n -> texts(n).contains("새 계정 만들기") && n.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle(60) { result }
        assertEquals(mapOf("signChannel" to SignChannel.KAKAO), result)
        assertFalse(sheet.dialog?.isShowing == true)
    }

    private fun root(sheet: SignInFragment): SemanticsNode =
        find(sheet.dialog!!.window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
