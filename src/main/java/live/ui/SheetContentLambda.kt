/*
 * Adapts the fragment's RenderContent composable into a composable function value.
 */
package live.ui

import androidx.compose.runtime.Composable

internal class SheetContentLambda(
  private val viewModel: GoodsSheetFragment
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    viewModel.RenderContent()
  }
}
