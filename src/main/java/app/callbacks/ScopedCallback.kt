/*
 * Two callbacks in one class, chosen by type. Type 0 stores the value as a Rect in owner; any
 * other type sends it as a String to the verification view model's input.
 */
package app.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import com.garlatec.android.ui.activity.verification.SignInVerificationActivity

class ScopedCallback(private val owner: Any, private val type: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(value: Any?) {
        when (type) {
            0 -> (owner as MutableState<Rect>).value = value as Rect
            else -> (owner as SignInVerificationActivity).verificationViewModel.input.send(value as String)
        }
    }
}
