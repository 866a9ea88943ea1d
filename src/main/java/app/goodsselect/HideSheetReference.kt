package app.goodsselect

import androidx.compose.runtime.MutableState
import app.lorsadex.presenter.StoryView
import verification.TextFieldValueState

/** Dismisses through [callbacks] when one is present. */
internal fun createSheetCallbacks(callbacks: StoryView?): () -> Unit =
    { callbacks?.onDismissed() }

/** True only while the current field state is marked valid. */
internal fun createValidityCheck(state: MutableState<TextFieldValueState>): () -> Boolean =
    { state.value.isValid == true }
