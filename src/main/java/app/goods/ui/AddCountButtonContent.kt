/*
 * Builds a full-width medium gray primary button whose label is the item count followed by the
 * Korean add text, and whose click hands the current selection over.
 */
package app.goods.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.button.ButtonColors2
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle

@Composable
fun AddCountButtonContent(
    itemCount: Int,
    onConfirmSelection: (List<Long>) -> Unit,
    selectedSnos: Set<Long>
) {
    // For itemCount 3 the label reads "3개 추가하기".
    val label: String = buildString {
        append(itemCount)
        append("개 추가하기")
    }
    val style = PrimaryButtonStyle.Medium
    val color = ButtonColors2.GRAY
    // Copies the set into a list at click time.
    val onClick: () -> Unit = {
        onConfirmSelection(selectedSnos.toList())
    }
    PrimaryButton(
        text = label,
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        style = style,
        color = color
    )
}
