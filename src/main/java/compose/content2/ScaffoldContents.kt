/*
 * Wraps ScaffoldContent as a row-scoped lambda for the scaffold's actions slot.
 */
package compose.content2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

val scaffoldContents: @Composable RowScope.() -> Unit = { ScaffoldContent() }
