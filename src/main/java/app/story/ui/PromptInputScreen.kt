/*
 * Shows a full-screen prompt editor: a text field inside promptCard in the centre, with
 * PromptTopBar across the top. The text lives in saveable local state, so it survives
 * configuration changes, and it is handed to onComplete only when the user finishes. Tapping any
 * empty area and the handler given to the top bar both run the same completion lambda.
 */
package app.story.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.input.TextFieldValue
import app.ralrono.sticker.promptCard

/**
 * Prompt 입력 화면
 *
 * @param initialPromptText 초기 프롬프트 텍스트 (복원용)
 * @param onComplete 입력 완료 콜백 - 텍스트 전달
 * @param modifier Modifier
 */
@Composable
fun PromptInputScreen(
    initialPromptText: String,
    onComplete: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // 로컬 텍스트 상태 (필드 값 유지용)
    val localTextState =
        rememberSaveable(stateSaver = TextFieldValue.Saver) {
            // initialPromptText is used only when the state is first created. After that, the
            // saved or edited value wins, and a new argument does not reset the field.
            mutableStateOf(TextFieldValue(initialPromptText))
        }

    val focusRequester = remember { FocusRequester() }

    // 화면 진입 시 입력 필드에 포커스
    LaunchedEffect(Unit) {
        // Runs once per entry into composition. By then, the BasicTextField that carries this
        // requester has been composed in the same pass.
        focusRequester.requestFocus()
    }

    // 완료 버튼 클릭 핸들러
    val onDoneClick = {
        onComplete(localTextState.value.text)
    }

    Box(
        modifier =
            modifier
                .fillMaxSize()
                .imePadding()
                // 빈 영역을 탭하면 입력 완료
                .pointerInput(Unit) {
                    // The state is read when the tap happens, so the latest typed text is passed
                    // on, even though the gesture block is keyed on Unit and is not restarted.
                    detectTapGestures { onDoneClick() }
                },
        contentAlignment = Alignment.TopStart,
    ) {
        promptCard(
            {
                BasicTextField(
                    value = localTextState.value,
                    onValueChange = { localTextState.value = it },
                    modifier = Modifier.focusRequester(focusRequester),
                )
            },
            "사람들의 응답",
            Modifier.align(Alignment.Center),
        )
        PromptTopBar(
            Modifier.align(Alignment.TopCenter).fillMaxWidth(),
            onDoneClick,
        )
    }
}
