/*
 * Shows a bottom sheet where a folder's name is typed: a single-line field bound to the view
 * model's query flow, a count of its characters under it, and a confirm button whose enabled state
 * follows the view model's submitEnabled flow. Edits reach the field through a SearchQueryListener
 * built from this sheet, and a tap on the button calls viewModel.onClickSubmit. The sheet is
 * injected by handing itself to the component, which must be an OnEventListener.
 */
package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.effect3.NoOpStateCallback
import app.ui.button.ButtonColor
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import app.ui2.AblyBottomSheet

/**
 * 서랍 이름 입력 바텀 시트 (FOLDER_NAME): a new folder's name, or a folder's new name.
 */
class RenameFolderSheet : InjectingComposeSheetFragment() {

    val viewModel: FolderNameViewModel by bindViewModel(viewModels<FolderNameViewModel>(), NoOpStateCallback())

    /**
     * The cast throws a ClassCastException if the component passed in is not an OnEventListener.
     */
    override fun inject(component: Any) {
        (component as OnEventListener).onEvent(this)
    }

    @Composable
    override fun RenderContent() {
        // Both flows are collected only while the lifecycle is at least STARTED, so the field and
        // the button show their latest values from then on.
        val name = viewModel.query.collectAsStateWithLifecycle()
        val submitEnabled = viewModel.submitEnabled.collectAsStateWithLifecycle()
        // Keyed on the sheet, the listener is built once per sheet instance and kept across
        // recompositions, so the field's onValueChange stays the same object.
        val onChange = remember(this) { SearchQueryListener(this) }
        AblyBottomSheet(fullyExpand = false) {
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
                OutlinedTextField(
                    value = name.value,
                    onValueChange = onChange,
                    placeholder = { Text("서랍 이름은 최소 한 글자 이상 입력해주세요") },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
                // The count is the text's length in UTF-16 code units, so "ab" shows "2".
                Text(
                    text = name.value.length.toString(),
                    textAlign = TextAlign.End,
                    modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
                )
            }
            // The button sits under the column inside the sheet; while submitEnabled holds false
            // it ignores taps, so onClickSubmit is reached only when the flow allows it.
            PrimaryButton(
                text = "확인",
                style = PrimaryButtonStyle.Large,
                color = ButtonColor.GRAY,
                onClick = viewModel::onClickSubmit,
                enabled = submitEnabled.value,
                modifier = Modifier.fillMaxWidth().padding(12.dp),
            )
        }
    }
}
