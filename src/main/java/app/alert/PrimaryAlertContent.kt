/*
 * Supplies the content of a PrimaryAlertDialog as a composable function object. It reads the
 * texts, alignment, button layout and line-break flag from the fragment's arguments and draws them
 * full width through PrimaryAlertDialog.primaryAlert. Whichever result a button reports goes to
 * fragment.dismissWithResult.
 */
package app.alert

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.navigation.DialogEvent

class PrimaryAlertContent(
    private val fragment: PrimaryAlertDialog
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val title = fragment.arguments?.getString("title")
        val message = fragment.arguments?.getString("message")
        val positiveText = fragment.arguments?.getString("positiveText")
        val negativeText = fragment.arguments?.getString("negativeText")
        // Both enums must be present in the arguments: a missing value or null arguments makes the
        // cast to a non-null type throw.
        val messageAlignment = fragment.arguments?.getSerializable("textAlign") as DialogEvent.AlertDialogEvent.TextAlign
        val buttonStyle = fragment.arguments?.getSerializable("buttonLayout") as DialogEvent.AlertDialogEvent.ButtonLayout
        // Null arguments and a missing key both give false.
        val lineBreakingSpace = fragment.arguments?.getBoolean("lineBreakingSpace") ?: false

        PrimaryAlertDialog.primaryAlert(
            title = title,
            message = message,
            positiveText = positiveText,
            negativeText = negativeText,
            textAlign = messageAlignment,
            buttonLayout = buttonStyle,
            lineBreakingSpace = lineBreakingSpace,
            modifier = Modifier.fillMaxWidth(),
            onClickButton = { result -> fragment.dismissWithResult(result) },
        )
    }
}
