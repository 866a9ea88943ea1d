/*
 * Shows a confirm dialog with the "guide_url" argument as its message and the "is_outline_button"
 * argument (false if absent) as its showCloseButton flag. On any dismissal it posts an empty
 * Bundle under the "SimpleDialog" result key, so a listener learns that it closed.
 */
package app.alert

import android.content.DialogInterface
import android.os.Bundle
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.setFragmentResult
import app.ui3.ComposeDialogFragment
import app.ui.actions.showConfirmDialog

class GuideDialogFragment : ComposeDialogFragment() {

    @Composable
    override fun RenderContent() {
        val guideUrl = requireArguments().getString("guide_url")
        val isOutlineButton = requireArguments().getBoolean("is_outline_button", false)

        showConfirmDialog(
            modifier = Modifier.padding(horizontal = 24.dp),
            message = guideUrl,
            onDismiss = ::dismiss,
            showCloseButton = isOutlineButton
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val result = Bundle()
        setFragmentResult("SimpleDialog", result)
    }
}
