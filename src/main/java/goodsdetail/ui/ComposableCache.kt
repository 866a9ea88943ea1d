/*
 * Keeps a single composable lambda that renders NavigationButtons for reuse.
 */
package goodsdetail.ui

import androidx.compose.runtime.Composable
import app.ui2.NavigationButtons

object ComposableCache {
    @JvmField
    val navigationButtons: @Composable () -> Unit = { NavigationButtons() }
}
