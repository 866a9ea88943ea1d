/*
 * On a verified email, shows a success toast and then stores the address, wrapped as
 * MaskableEmail, in the owner's email state.
 */
package app.signup2

import com.garlatec.android.R
import app.navigation.UiEvent
import verification.MaskableEmail

internal class EmailVerifiedHandler(
    private val owner: RegisterPasswordViewModel
) : (String) -> Unit {
    override fun invoke(email: String) {
        owner.emit(UiEvent.ToastEffect(messageRes = R.string.authentication_success))
        owner.mutableEmail.value = MaskableEmail(email)
    }
}
