/*
 * Puts balloon content in a non-merging semantics Box that turns on testTagsAsResourceId.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

class BalloonLayoutContent(val content: @Composable () -> Unit) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Remembered so recompositions reuse one SemanticsSetup instance instead of allocating a
        // new lambda.
        val semanticsProperties = remember { SemanticsSetup() }
        Box(Modifier.semantics(false, semanticsProperties)) {
            content()
        }
    }
}
