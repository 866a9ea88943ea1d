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
    // When not visible nothing is emitted and no space is taken.
    if (visible) {
      StyledText(
        height = spacing,
        label = label,
        leadingContent = leadingContent,
        trailingContent = trailingContent,
      )
    }
  }
}
