/*
 * Renders a dialog card inside a BoxWithConstraints scope. The card is a column at most 360 dp
 * wide with 6 dp rounded corners, holding an optional image and one full-width button.
 * showCloseButton picks the button: a small gray close button or a large gray OK button, and
 * either one calls onConfirm. showConfirmDialog builds this class and calls Content inside its
 * box.
 */
package app.ui.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.ButtonColors2
import app.ui.button.ButtonColor
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import app.callbacks2.AsyncImage
import app.ui2.AppTheme
import com.garlatec.android.R
import kotlin.math.min

class ConfirmDialogContent(
    val message: String?,
    val showCloseButton: Boolean,
    val onConfirm: () -> Unit
) {

    /**
     * This is an extension on BoxWithConstraintsScope so that maxWidth can be read, which means it
     * can only be called inside a BoxWithConstraints content block.
     */
    @Composable
    fun BoxWithConstraintsScope.Content() {
        // Takes the smaller of 360 and the available width in dp. A 320 dp box gives a 320 dp
        // card, and a 400 dp box gives 360 dp.
        val minWidth = min(360f, maxWidth.value)

        // clip comes before background, so the rectangular background is cut to the rounded
        // corners.
        Column(
            modifier = Modifier
                .width(minWidth.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(AppTheme.colors.background, RectangleShape)
        ) {
            // The message is the guide's image URL (GuideDialogFragment's guide_url); a null or empty one skips the
            // image entirely, leaving only the button.
            message?.takeIf { it.isNotEmpty() }?.let {
                AsyncImage(model = it, modifier = Modifier.fillMaxWidth())
            }

            // Both branches share the click handler and modifier. They differ only in label, size
            // and color, which comes from ButtonColors2 in one branch and ButtonColor in the
            // other.
            if (showCloseButton) {
                PrimaryButton(
                    text = stringResource(id = R.string.dialog_close),
                    style = PrimaryButtonStyle.ExtraSmall,
                    color = ButtonColors2.GRAY,
                    onClick = onConfirm,
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                )
            } else {
                PrimaryButton(
                    text = stringResource(id = R.string.ok),
                    style = PrimaryButtonStyle.Large,
                    color = ButtonColor.GRAY,
                    onClick = onConfirm,
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                )
            }
        }
    }
}
