package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Renders [StyledText] only when [visible] is true.
 */
class ToggleContentLambda(
  private val visible: Boolean,
  private val spacing: Float,
  private val label: String,
  private val leadingContent: @Composable (() -> Unit)?,
  private val trailingContent: @Composable (RowScope.() -> Unit)?,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // When not visible nothing is emitted and no space is taken. onClick is always null here.
    if (visible) {
      StyledText(
        spacing = spacing,
        label = label,
        onClick = null,
        leadingContent = leadingContent,
        trailingContent = trailingContent,
      )
    }
  }
}
