/*
 * Builds a composed modifier that adds 16 dp start and end padding and 24 dp bottom padding, with
 * none on top.
 */
package app.ui.component

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.unit.dp

fun paddingModifier(): Modifier {
    return Modifier.composed(NoInspectorInfo) {
        padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
    }
}
