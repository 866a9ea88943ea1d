package app.insets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.focus.onFocusChanged

object FocusClearModifier {
    @Composable
    operator fun invoke(
        modifier: Modifier,
    ): Modifier {
        val visible = remember {
            mutableStateOf(false)
        }
        val focused = remember {
            // 키보드가 열리면 true 가 되고, visible 이 true 로 바뀌면 false 로 돌아간다.
            mutableStateOf(false)
        }

        // The keyboard is watched only while visible. When visible turns false, this effect leaves
        // composition and is cancelled.
        if (visible.value) {
            val isKeyboardOpenState = rememberKeyboardOpen()
            val cps = androidx.compose.ui.platform.LocalFocusManager.current
            val view = LocalView.current
            // Keyed on keyboard state and view, so each open or close restarts the effect.
            LaunchedEffect(isKeyboardOpenState.value, view) {
                try {
                    when {
                        isKeyboardOpenState.value -> {
                            focused.value = true
                        }

                        else -> {
                            // 키보드가 열렸다가 닫힌 경우에만 호출한다.
                            if (focused.value && view.isAttachedToWindow) {
                                cps.clearFocus(false)
                            }
                        }
                    }
                } catch (e: IllegalStateException) { // dispose 되었는데 일시 상태를 읽는 경우

                }
            }
        }

        // remember keeps one listener across recompositions, tied to these same two states.
        val listener = remember { FocusStateUpdater(visible, focused) }
        return modifier.onFocusChanged(listener)
    }

    // The form Modifier.composed takes: clears focus once the keyboard closes after having opened.
    val factory: @Composable Modifier.() -> Modifier = { invoke(this) }

}
