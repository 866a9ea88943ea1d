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
import channel.SignChannel
import com.garlatec.android.all
import com.garlatec.android.find
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import com.meltatec.feature.auth.domain.dto.RegisteredMember
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import verification.EmailVerificationParams
import verification.MaskableEmail

/**
 * The email-verify sheet (ActionStyle.Text) for a member already registered on another channel,
 * opened the way the program's dialog handler opens it ("PARAMS").
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class EmailVerifySheetTest {
    @Test
    fun theSheetShowsTheMaskedEmailAndGoesOnToItsVerification() {
        val main = startMainScreen()
        settle(60) { false }
        val params = EmailVerificationParams(RegisteredMember(5, "mina@example.com", listOf("email"), null), SignChannel.KAKAO, null, MaskableEmail("mi**@example.com"))
        // The program's sheet factory (app.deeplink2.BottomSheetFactory, not built yet) answers
        // Text with EmailVerifyFragment, as this one does.
        val sheetOfStyle = object : FragmentFactory {
            override fun createFragment(action: IntentAction, bundle: Bundle): Fragment? =
                if (action == ActionStyle.Text) EmailVerifyFragment().apply { arguments = bundle } else null
        }
        runBlocking {
            DialogFragmentHandler(main, sheetOfStyle).handle(DialogEvent.ComponentActionSkinInfo(ActionStyle.Text, mapOf("PARAMS" to params), { }, tag = "email-verify"))
        }
        settle(60) { false }
        val sheet = main.supportFragmentManager.findFragmentByTag("email-verify") as EmailVerifyFragment
        assertTrue(sheet.dialog?.isShowing == true)
        val shown = texts(root(sheet))
        assertTrue(shown.toString(), shown.contains("mi**@example.com"))

        all(root(sheet)).first { n -> texts(n).contains("이메일 인증하기") && n.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle(60) { false }
        // The manifest's email verification screen, with the same params.
        val next = shadowOf(main).nextStartedActivity
        assertEquals("com.meltatec.intent.action.EMAIL_VERIFICATION", next.action)
        assertEquals("com.garlatec.android.ui.activity.sign.AblyEmailVerificationActivity", main.packageManager.resolveActivity(next, 0)?.activityInfo?.name)
        assertEquals(params, next.getParcelableExtra<EmailVerificationParams>("params"))
    }

    private fun root(sheet: EmailVerifyFragment): SemanticsNode =
        find(sheet.dialog!!.window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
