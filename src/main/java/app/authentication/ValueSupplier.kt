package app.authentication

import androidx.compose.runtime.State
import com.meltatec.arch.presentation.listener.OnWebViewLoadListener
import verification.TextFieldValueState

// kind 0: whether the name field should show its error; any other kind: the wrapped listener itself.
class ValueSupplier(
    kind: Int,
    value: Any?,
) : () -> Any? {
    val kind = kind
    val value = value

    override fun invoke(): Any? {
        when (kind) {
            // The error shows only after the user has edited the field, so an untouched invalid
            // value stays quiet.
            0 -> return (value as State<TextFieldValueState>).value.isValid == false && (value as State<TextFieldValueState>).value.isChanged
            else -> return value as OnWebViewLoadListener
        }
    }
}
