package app.insets

import androidx.compose.runtime.MutableState
import f3.i0_2

class FocusStateUpdater(
    private val visible: MutableState<Boolean>,
    private val focused: MutableState<Boolean>,
) : (i0_2) -> Unit {

    override fun invoke(info: i0_2) {
        // Acts only when info.a() differs from visible. Turning visible resets focused, so an
        // earlier keyboard opening no longer counts.
        if (visible.value != info.a()) {
            visible.value = info.a()
            if (visible.value) {
                focused.value = false
            }
        }
    }
}
