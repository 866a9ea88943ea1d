package app.story.ui

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

/**
 * 전달된 FocusRequester에 포커스를 요청하는 effect 블록
 */
fun requestFocusEffect(focusRequester: FocusRequester): suspend CoroutineScope.() -> Unit =
    {
        focusRequester.requestFocus()
    }
