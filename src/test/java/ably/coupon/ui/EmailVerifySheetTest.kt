/*
 * Opens the email-verify sheet on the started main screen with EmailVerificationParams under
 * "PARAMS" and checks that it shows the masked address. The test then taps the verify button and
 * inspects the intent it starts. The intent's "params" extra must equal the sheet's input, so the
 * sheet is expected to pass its params on unchanged.
 */
package ably.coupon.ui

import action.ActionStyle
import channel.SignChannel
import com.garlatec.android.clickText
import com.garlatec.android.openSheet
import com.garlatec.android.settle
import com.garlatec.android.sheetFactory
import com.garlatec.android.sheetRoot
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import com.meltatec.feature.auth.domain.dto.RegisteredMember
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
        // The masked address is given apart from the RegisteredMember's address, and only the
        // MaskableEmail text is asserted on screen.
        val params = EmailVerificationParams(RegisteredMember(5, "mina@example.com", listOf("email"), null), SignChannel.KAKAO, null, MaskableEmail("mi**@example.com"))
        val sheet = openSheet<EmailVerifyFragment>(main, sheetFactory(ActionStyle.Text) { EmailVerifyFragment() }, ActionStyle.Text, mapOf("PARAMS" to params), "email-verify")
        val shown = texts(sheetRoot(sheet))
        assertTrue(shown.toString(), shown.contains("mi**@example.com"))

        clickText(sheetRoot(sheet), "이메일 인증하기")
        // Lets the click's pending work run before the next started activity is read.
        settle(60) { false }
        // The manifest's email verification screen, with the same params.
        val next = shadowOf(main).nextStartedActivity
        assertEquals("com.meltatec.intent.action.EMAIL_VERIFICATION", next.action)
        // Checking the action alone is not enough: resolving the intent through the package
        // manager checks which activity the manifest maps it to.
        assertEquals("com.garlatec.android.ui.activity.sign.AblyEmailVerificationActivity", main.packageManager.resolveActivity(next, 0)?.activityInfo?.name)
        assertEquals(params, next.getParcelableExtra<EmailVerificationParams>("params"))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
