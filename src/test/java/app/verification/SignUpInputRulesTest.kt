/*
 * Checks the sign-up form's validators against the strings and objects the running app provides.
 * Each test calls a validate or change method on the same view model and then reads the matching
 * state flow's current value, so every assertion sees the state that the call just before it
 * produced. Passwords, the password confirmation and email addresses are covered by one test each.
 */
package app.verification

import app.auth.repository.AuthRepository
import app.di.AppComponent
import app.di.ComponentApplication
import com.garlatec.android.R
import com.garlatec.android.startBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The sign-up form's field rules (email form, password strength, confirmation), with the app's own strings and checks. */
@RunWith(RobolectricTestRunner::class)
class SignUpInputRulesTest {
    /**
     * JUnit makes a new test instance for each test method, so these fields give every test a
     * fresh form with no state left over from another test.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val component = (app as ComponentApplication).component() as AppComponent
    /**
     * The form is built from the app's own DI graph, so its error texts come from the real string
     * resources that the assertions read through app.getString.
     */
    private val form = SignUpInputViewModel(
        component.resourceStrings.get(),
        AuthRepository(component.apiProvider.get(), component.coroutineDelegate.get()),
    )

    @Test
    fun passwordNeedsEightToSixteenAsciiCharactersWithLetterDigitAndSymbol() {
        // Each entry breaks one rule: six characters is too short, the next three each lack a
        // symbol, a digit or a letter, one has non-ASCII letters, and seventeen characters is too
        // long.
        val rejected = listOf("abc12!", "abcdefgh12", "abcdefgh!!", "12345678!!", "비밀번호abc12!", "abcdefghij12345!!")
        for (password in rejected) {
            form.validatePassword(password)
            assertEquals(password, app.getString(R.string.not_valid_password), form.passwordStateFlow.value.errorMessage)
        }
        // These are the bounds that pass: eight characters and sixteen characters, each with a
        // letter, a digit and a symbol.
        for (password in listOf("abcdef1!", "abcdefghij1234!!")) {
            form.validatePassword(password)
            assertEquals(password, true, form.passwordStateFlow.value.isValid)
        }
        // An empty password gets its own message rather than the invalid-password one, so
        // emptiness is checked before the character rules.
        form.validatePassword("")
        assertEquals(app.getString(R.string.please_input_password), form.passwordStateFlow.value.errorMessage)
    }

    @Test
    fun confirmationFollowsThePasswordAsEitherChanges() {
        form.validatePassword("abcdef1!")
        // The confirmation differs from the password only in its last character.
        form.onConfirmPasswordChanged("abcdef1?")
        assertEquals(app.getString(R.string.not_equal_password), form.confirmPasswordStateFlow.value.errorMessage)
        // Changing the password to what was confirmed clears the mismatch.
        form.validatePassword("abcdef1?")
        // The confirmation state is checked again when the password changes, not only when the
        // confirmation itself is typed.
        assertNull(form.confirmPasswordStateFlow.value.errorMessage)
        assertEquals(true, form.confirmPasswordStateFlow.value.isValid)
    }

    @Test
    fun emailMustHaveAnAddressForm() {
        form.validateEmail("")
        assertEquals(app.getString(R.string.please_input_email), form.emailStateFlow.value.errorMessage)
        // An address with no "@" is rejected as badly formed.
        form.validateEmail("member.example.com")
        assertEquals(app.getString(R.string.not_valid_email), form.emailStateFlow.value.errorMessage)
        form.validateEmail("member@example.com")
        assertEquals(true, form.emailStateFlow.value.isValid)
        // A valid address is also kept on the form as the email value.
        assertEquals("member@example.com", form.email)
    }

    companion object {
        /** The application's graph reads the backend address at its start. */
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
