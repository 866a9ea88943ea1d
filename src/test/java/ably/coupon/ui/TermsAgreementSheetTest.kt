package ably.coupon.ui

import android.os.Bundle
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.fragment.app.Fragment
import action.ActionStyle
import app.activity.FragmentFactory
import app.effect.DialogFragmentHandler
import app.intent.action.IntentAction
import app.navigation.DialogEvent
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
 * The terms sheet (ActionStyle.TERMS_AGREEMENT) that sign-in opens before an account is made,
 * opened the way the program's dialog handler opens it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class TermsAgreementSheetTest {
    @Test
    fun theSheetAsksForTheTermsAndADisagreementClosesItWithNoAgreement() {
        val main = startMainScreen()
        settle(60) { false }
        var result: Map<String, Any?>? = null
        // The program's sheet factory (app.deeplink2.BottomSheetFactory, not built yet) answers
        // TERMS_AGREEMENT with TermsAgreementFragment, as this one does.
        val sheetOfStyle = object : FragmentFactory {
            override fun createFragment(action: IntentAction, bundle: Bundle): Fragment? =
                if (action == ActionStyle.TERMS_AGREEMENT) TermsAgreementFragment().apply { arguments = bundle } else null
        }
        runBlocking {
            DialogFragmentHandler(main, sheetOfStyle).handle(
                DialogEvent.ComponentActionSkinInfo(ActionStyle.TERMS_AGREEMENT, mapOf("email" to "a@b.c", "password" to "pw123456!"), { result = it }, tag = "terms")
            )
        }
        settle(60) { false }
        val sheet = main.supportFragmentManager.findFragmentByTag("terms") as TermsAgreementFragment
        assertTrue(sheet.dialog?.isShowing == true)
        val shown = texts(root(sheet))
        listOf("개인정보 수집 및 이용 동의 보기", "동의 안함", "동의").forEach { assertTrue(it, shown.contains(it)) }

        all(root(sheet)).first { n -> texts(n).contains("동의 안함") && n.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle(60) { result }
        // No "termsAgreed": the opener makes no account.
        assertEquals(emptyMap<String, Any?>(), result)
        assertFalse(sheet.dialog?.isShowing == true)
    }

    private fun root(sheet: TermsAgreementFragment): SemanticsNode =
        find(sheet.dialog!!.window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
